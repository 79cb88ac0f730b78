package com.android.billingclient.api;

// Stand-in for Play Billing's result (obfuscated name of BillingResult)
public class f {
    private final int code;
    private final String message;

    f(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
