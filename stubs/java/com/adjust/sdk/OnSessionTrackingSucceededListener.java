package com.adjust.sdk;

// Stand-in for Adjust's OnSessionTrackingSucceededListener
public interface OnSessionTrackingSucceededListener {
    /**
     * Takes an Object here; Adjust passes an AdjustSessionSuccess.
     */
    void onFinishedSessionTrackingSucceeded(Object response);
}
