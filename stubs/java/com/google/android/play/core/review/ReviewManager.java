package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

// Stand-in for Play's in-app review manager: no store; the review flow "shows" at once, and shownOn keeps the
// activity it was shown on for a test to read.
public class ReviewManager {
    public static Activity shownOn;

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    /**
     * Always records a showing; Play may show nothing past its quota.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        shownOn = activity;
        return new Task<>(null);
    }
}
