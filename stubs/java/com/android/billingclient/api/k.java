package com.android.billingclient.api;

// Stand-in for Play Billing's product details (obfuscated name of SkuDetails)
public class k {
    private final String productId;

    k(String productId) {
        this.productId = productId;
    }

    public String a() {
        return productId;
    }
}
