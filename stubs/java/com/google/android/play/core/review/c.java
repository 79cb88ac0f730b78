package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.e.e;

// Stand-in for Play's in-app review manager (obfuscated name of ReviewManager): no store; the review flow
// "shows" at once, and shownOn keeps the activity it was shown on for a test to read.
public class c {
    public static Activity shownOn;

    public e<ReviewInfo> a() {
        return new e<>(new ReviewInfo());
    }

    public e<Void> a(Activity activity, ReviewInfo reviewInfo) {
        shownOn = activity;
        return new e<>(null);
    }
}
