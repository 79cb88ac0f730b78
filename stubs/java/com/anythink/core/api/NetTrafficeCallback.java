package com.anythink.core.api;

// Stand-in for AnyThink's EU traffic callback
public interface NetTrafficeCallback {
    void onResultCallback(boolean isEuTraffic);

    void onErrorCallback(String error);
}
