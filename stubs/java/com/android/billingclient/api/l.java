package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's product query (obfuscated name of SkuDetailsParams) and its builder
public class l {
    final List<String> productIds;

    private l(List<String> productIds) {
        this.productIds = productIds;
    }

    public static a_2 d() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> productIds;

        public a_2 a(List<String> productIds) {
            this.productIds = productIds;
            return this;
        }

        public a_2 a(String type) {
            return this;
        }

        public l a() {
            return new l(productIds);
        }
    }
}
