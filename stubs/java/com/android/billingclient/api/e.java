package com.android.billingclient.api;

// Stand-in for Play Billing's purchase flow parameters (obfuscated name of BillingFlowParams) and its builder
public class e {
    final k product;

    private e(k product) {
        this.product = product;
    }

    public static a_2 j() {
        return new a_2();
    }

    public static class a_2 {
        private k product;

        public a_2 a(k product) {
            this.product = product;
            return this;
        }

        public e a() {
            return new e(product);
        }
    }
}
