package com.adjust.sdk;

// Stand-in for Adjust's OnSessionTrackingFailedListener (obfuscated name)
public interface ao {
    void onFinishedSessionTrackingFailed(Object response);
}
