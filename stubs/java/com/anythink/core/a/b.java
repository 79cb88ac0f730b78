package com.anythink.core.a;

// Stand-in for AnyThink's consent page callback (obfuscated name)
public interface b {
    void onAuthResult(int result);

    void onPageLoadFail();
}
