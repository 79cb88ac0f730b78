package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

// Stand-in for the Tapjoy offerwall SDK: no network; it connects with any non-empty SDK key and answers
// with the currency balance it holds, which a test may raise.
public class Tapjoy {
    public static int balance;
    private static boolean connected;

    public static void connect(Context context, String sdkKey) {
        connected = !TextUtils.isEmpty(sdkKey);
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String userId) {
    }

    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        // The name is always coins here; Tapjoy reports the app's own currency.
        listener.onGetCurrencyBalanceResponse("coins", balance);
    }
}
