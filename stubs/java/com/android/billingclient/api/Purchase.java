package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's purchase; PurchasesResult is the purchases query's result
public class Purchase {
    public interface PurchaseState {
        /**
         * Play Billing also has PENDING and UNSPECIFIED_STATE; only PURCHASED exists here.
         */
        int PURCHASED = 1;
    }

    private final String productId;
    private final String token;
    private final int state;

    public Purchase(String productId, String token, int state) {
        this.productId = productId;
        this.token = token;
        this.state = state;
    }

    public String getSku() {
        return productId;
    }

    public String getPurchaseToken() {
        return token;
    }

    public int getPurchaseState() {
        return state;
    }

    @Override
    public String toString() {
        return "Purchase: " + productId + " " + token + " state " + state;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
