package com.ironsource.mediationsdk.integration;

import android.app.Activity;

// Stand-in for ironSource's integration check: nothing to check here
public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
    }
}
