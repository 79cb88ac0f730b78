package com.adjust.sdk;

// Stand-in for Adjust's attribution listener (obfuscated name of OnAttributionChangedListener)
public interface ak {
    void onAttributionChanged(f attribution);
}
