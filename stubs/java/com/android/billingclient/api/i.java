package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's purchase (obfuscated name of Purchase); a_2 is the purchases query's result
public class i {
    private final String productId;
    private final String token;
    private final int state;

    public i(String productId, String token, int state) {
        this.productId = productId;
        this.token = token;
        this.state = state;
    }

    public String a() {
        return productId;
    }

    public String b() {
        return token;
    }

    public int c() {
        return state;
    }

    @Override
    public String toString() {
        return "Purchase: " + productId + " " + token + " state " + state;
    }

    public static class a_2 {
        private final List<i> purchases;

        a_2(List<i> purchases) {
            this.purchases = purchases;
        }

        public List<i> a() {
            return purchases;
        }
    }
}
