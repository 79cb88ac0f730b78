package com.anythink.core.api;

// Stand-in for AnyThink's consent page callback
public interface ATGDPRAuthCallback {
    void onAuthResult(int result);

    void onPageLoadFail();
}
