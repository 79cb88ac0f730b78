package com.android.billingclient.api;

// Stand-in for Play Billing's connection listener (obfuscated name of BillingClientStateListener)
public interface d {
    void onBillingSetupFinished(f billingResult);

    void onBillingServiceDisconnected();
}
