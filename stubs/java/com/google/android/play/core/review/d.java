package com.google.android.play.core.review;

import android.content.Context;

// Stand-in for Play's in-app review manager factory (obfuscated name of ReviewManagerFactory)
public class d {
    public static c a(Context context) {
        return new c();
    }
}
