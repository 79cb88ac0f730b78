package com.anythink.core.api;

import android.content.Context;

// Stand-in for AnyThink's GDPR consent calls: no network and no page. A test may set euTraffic, the stored level
// and the consent page's answer.
public class ATSDK {
    public static final int PERSONALIZED = 0;
    public static final int NONPERSONALIZED = 1;
    public static final int UNKNOWN = 2;

    public static boolean euTraffic = false;
    public static int level = UNKNOWN;
    public static int answer = NONPERSONALIZED;

    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        callback.onResultCallback(euTraffic);
    }

    public static int getGDPRDataLevel(Context context) {
        return level;
    }

    public static void showGdprAuth(Context context, ATGDPRAuthCallback callback) {
        level = answer;
        callback.onAuthResult(answer);
    }
}
