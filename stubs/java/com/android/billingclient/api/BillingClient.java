package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for Google Play Billing's client: no store. A purchase answers unpaid (billing unavailable) unless a
// test sets nextPurchasePaid for the next one; owned holds the account's purchases until they are consumed.
public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public static boolean nextPurchasePaid = false;
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Ready at once, with the callback made before returning; Play Billing connects in the
     * background.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> products = new ArrayList<>();
        for (String id : params.productIds) {
            products.add(new SkuDetails(id));
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), products);
    }

    /**
     * Answers synchronously and never with ITEM_ALREADY_OWNED, so a product still owned can be
     * bought again; Play Billing refuses that until it is consumed.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!nextPurchasePaid) {
            BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
            listener.onPurchasesUpdated(result, null);
            return result;
        }
        nextPurchasePaid = false;
        Purchase purchase = new Purchase(params.product.getSku(), UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED);
        owned.add(purchase);
        BillingResult result = new BillingResult(BillingResponseCode.OK, "");
        listener.onPurchasesUpdated(result, Collections.singletonList(purchase));
        return result;
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        return new Purchase.PurchasesResult(new ArrayList<>(owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.token)) {
                owned.remove(purchase);
            }
        }
        // Always OK, even for an unknown token, where Play Billing reports ITEM_NOT_OWNED.
        listener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.token);
    }
}
