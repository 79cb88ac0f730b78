package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for Google Play Billing's client (obfuscated name of BillingClient): no store. A purchase answers
// unpaid (code 3, billing unavailable) unless a test sets nextPurchasePaid for the next one; owned holds the
// account's purchases until they are consumed.
public class b {
    public static boolean nextPurchasePaid = false;
    public static final List<i> owned = new CopyOnWriteArrayList<>();

    private final j listener;
    private boolean ready;

    private b(j listener) {
        this.listener = listener;
    }

    public static a_2 a(Context context) {
        return new a_2();
    }

    public static class a_2 {
        private j listener;

        public a_2 a() {
            return this;
        }

        public a_2 a(j listener) {
            this.listener = listener;
            return this;
        }

        public b b() {
            return new b(listener);
        }
    }

    public boolean a() {
        return ready;
    }

    public void a(d listener) {
        ready = true;
        listener.onBillingSetupFinished(new f(0, ""));
    }

    public void a(l params, m listener) {
        List<k> products = new ArrayList<>();
        for (String id : params.productIds) {
            products.add(new k(id));
        }
        listener.onSkuDetailsResponse(new f(0, ""), products);
    }

    public f a(Activity activity, e params) {
        if (!nextPurchasePaid) {
            f result = new f(3, "Billing service unavailable on device.");
            listener.onPurchasesUpdated(result, null);
            return result;
        }
        nextPurchasePaid = false;
        i purchase = new i(params.product.a(), UUID.randomUUID().toString(), 1);
        owned.add(purchase);
        f result = new f(0, "");
        listener.onPurchasesUpdated(result, Collections.singletonList(purchase));
        return result;
    }

    public i.a_2 a(String type) {
        return new i.a_2(new ArrayList<>(owned));
    }

    public void a(g params, h listener) {
        for (i purchase : owned) {
            if (purchase.b().equals(params.token)) {
                owned.remove(purchase);
            }
        }
        listener.onConsumeResponse(new f(0, ""), params.token);
    }
}
