package com.adjust.sdk;

// Stand-in for Adjust's OnSessionTrackingSucceededListener (obfuscated name)
public interface ap {
    void onFinishedSessionTrackingSucceeded(Object response);
}
