package com.adjust.sdk;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Adjust's event
public class AdjustEvent {
    public final String eventToken;
    public final Map<String, String> callbackParameters = new HashMap<>();
    public double revenue;
    public String currency;
    public String orderId;

    /**
     * The token goes unchecked here, unlike Adjust, which rejects invalid event tokens.
     */
    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
