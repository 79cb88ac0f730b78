package com.adjust.sdk;

// Stand-in for Adjust's OnEventTrackingSucceededListener (obfuscated name)
public interface an {
    void onFinishedEventTrackingSucceeded(Object response);
}
