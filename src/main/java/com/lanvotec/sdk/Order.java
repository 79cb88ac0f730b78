/*
 * Strings start empty rather than null; PayTest fills only productId and devOrderCode, and the
 * rest stay empty.
 */
package com.lanvotec.sdk;

// A purchase order, kept locally as JSON until it is delivered
public class Order {
    public String productId = "";
    public String token = "";
    public String devOrderCode = "";
    public String serverName = "";
    public String user = "";
    public String devParams = "";
    public long addtime;
}
