package com.anythink.core.a;

// Stand-in for AnyThink's EU traffic callback (obfuscated name)
public interface i {
    void onResultCallback(boolean isEuTraffic);

    void onErrorCallback(String error);
}
