package com.adjust.sdk;

// Stand-in for Adjust's OnEventTrackingSucceededListener
public interface OnEventTrackingSucceededListener {
    /**
     * Takes an Object here; Adjust passes an AdjustEventSuccess.
     */
    void onFinishedEventTrackingSucceeded(Object response);
}
