package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's product details listener (obfuscated name of SkuDetailsResponseListener)
public interface m {
    void onSkuDetailsResponse(f billingResult, List<k> products);
}
