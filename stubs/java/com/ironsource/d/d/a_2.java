package com.ironsource.d.d;

import android.app.Activity;

// Stand-in for ironSource's integration check (obfuscated name of IntegrationHelper): nothing to check here
public class a_2 {
    public static void a(Activity activity) {
    }
}
