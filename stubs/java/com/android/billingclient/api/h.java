package com.android.billingclient.api;

// Stand-in for Play Billing's consume listener (obfuscated name of ConsumeResponseListener)
public interface h {
    void onConsumeResponse(f billingResult, String purchaseToken);
}
