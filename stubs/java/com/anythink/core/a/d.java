package com.anythink.core.a;

import android.content.Context;

// Stand-in for AnyThink's GDPR consent calls (obfuscated name): no network and no page. A test may set
// euTraffic, the stored level (0 personalised, 1 not, 2 unknown) and the consent page's answer.
public class d {
    public static boolean euTraffic = false;
    public static int level = 2;
    public static int answer = 1;

    public static void a(Context context, i callback) {
        callback.onResultCallback(euTraffic);
    }

    public static int a(Context context) {
        return level;
    }

    public static void a(Context context, b callback) {
        level = answer;
        callback.onAuthResult(answer);
    }
}
