package com.adjust.sdk;

// Stand-in for Adjust's OnEventTrackingFailedListener
public interface OnEventTrackingFailedListener {
    /**
     * Takes an Object here; Adjust passes an AdjustEventFailure.
     */
    void onFinishedEventTrackingFailed(Object response);
}
