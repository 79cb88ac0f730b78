package com.adjust.sdk;

// Stand-in for Adjust's OnSessionTrackingFailedListener
public interface OnSessionTrackingFailedListener {
    /**
     * Takes an Object here; Adjust passes an AdjustSessionFailure.
     */
    void onFinishedSessionTrackingFailed(Object response);
}
