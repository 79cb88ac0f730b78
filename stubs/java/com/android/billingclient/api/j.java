package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's purchases listener (obfuscated name of PurchasesUpdatedListener)
public interface j {
    void onPurchasesUpdated(f billingResult, List<i> purchases);
}
