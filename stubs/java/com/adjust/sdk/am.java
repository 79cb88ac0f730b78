package com.adjust.sdk;

// Stand-in for Adjust's OnEventTrackingFailedListener (obfuscated name)
public interface am {
    void onFinishedEventTrackingFailed(Object response);
}
