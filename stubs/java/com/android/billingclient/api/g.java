package com.android.billingclient.api;

// Stand-in for Play Billing's consume parameters (obfuscated name of ConsumeParams) and its builder
public class g {
    final String token;

    private g(String token) {
        this.token = token;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private String token;

        public a_2 a(String token) {
            this.token = token;
            return this;
        }

        public g a() {
            return new g(token);
        }
    }
}
