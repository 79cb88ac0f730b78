/*
 * Thin static wrapper over a single SharedPreferences file named lanvotec that stores only
 * strings.
 */
package com.lanvotec.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

// Keeps the SDK's small values (balances, GDPR answer, local orders) in the app's SharedPreferences
public class DataUtils {
    private static Context context;

    public static void setContext(Context c) {
        // Keeps the application context, so passing in an Activity does not keep a reference to
        // that Activity.
        context = c.getApplicationContext();
    }

    private static SharedPreferences preferences() {
        // Reads context directly, so setContext must have run before any get or save.
        return context.getSharedPreferences("lanvotec", Context.MODE_PRIVATE);
    }

    public static String getData(String key) {
        return preferences().getString(key, null);
    }

    public static void saveData(String key, String value) {
        // A null value removes the key; apply writes to disk in the background, but the new value
        // can be read at once.
        preferences().edit().putString(key, value).apply();
    }

    /**
     * Any input that does not parse gives 0: null, an empty string, "12a", or "3000000000", which
     * is beyond the int range.
     */
    public static int convertToInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
