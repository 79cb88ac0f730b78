package com.adjust.sdk;

import android.content.Context;

// Stand-in for Adjust's config (obfuscated name of AdjustConfig); the stand-in sends nothing, so it reports to no listener
public class g {
    public g(Context context, String appToken, String environment) {
    }

    public void a(ah logLevel) {
    }

    public void a(ak listener) {
    }

    public void a(an listener) {
    }

    public void a(am listener) {
    }

    public void a(ap listener) {
    }

    public void a(ao listener) {
    }

    public void a(boolean sendInBackground) {
    }
}
