package com.adjust.sdk;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Adjust's event (obfuscated name of AdjustEvent)
public class h {
    public final String token;
    public final Map<String, String> parameters = new HashMap<>();
    public double revenue;
    public String currency;
    public String orderId;

    public h(String token) {
        this.token = token;
    }

    public void a(String key, String value) {
        parameters.put(key, value);
    }

    public void a(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void a(String orderId) {
        this.orderId = orderId;
    }
}
