/*
 * Single-field holder, read when the vendor server answers an order report.
 */
package com.lanvotec.sdk;

// The vendor server's answer to a reported order: consume 0 means the purchase is to be consumed
public class OrderResult {
    public int consume;
}
