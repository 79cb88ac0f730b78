package com.android.billingclient.api;

// Stand-in for Play Billing's product details
public class SkuDetails {
    /**
     * Only the id here; Play Billing's details also carry price and title.
     */
    private final String productId;

    SkuDetails(String productId) {
        this.productId = productId;
    }

    public String getSku() {
        return productId;
    }
}
