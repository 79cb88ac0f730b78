package com.ironsource.adapters.supersonicads;

// Stand-in for ironSource's offerwall adapter config: the stand-in always reports credits to the client
public class SupersonicConfig {
    private static final SupersonicConfig config = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return config;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
