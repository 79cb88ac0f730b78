/*
 * Keeps static references to the game's Application and to the activity resumed most recently, so
 * SDK code can reach a Context and an Activity without taking them as arguments. init must run
 * first: it stores the Application and registers the lifecycle callbacks that update
 * currentActivity.
 */
package com.lanvotec.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Holds the game's Application, handed in once at its start, and the activity in front
public class OkApplication {
    private static Application application;
    /**
     * Null until some activity resumes after init, and null again once that activity is destroyed.
     */
    private static Activity currentActivity;

    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compared by identity, so destroying a background activity leaves the one in
                // front in place.
                if (currentActivity == activity) currentActivity = null;
            }
        });
    }

    public static Application get() {
        return application;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static String getPackageName() {
        // Throws NullPointerException if init has not run.
        return application.getPackageName();
    }
}
