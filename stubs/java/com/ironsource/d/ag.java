package com.ironsource.d;

import android.app.Activity;

import com.ironsource.d.c.b;
import com.ironsource.d.g.l;
import com.ironsource.d.h.k;
import com.ironsource.d.h.p;
import com.ironsource.d.h.r;

// Stand-in for the ironSource mediation SDK (obfuscated name of its IronSource class): no network; once started,
// its ads are always there and play through at once. A test reads appKey, userId and consent, and may set
// offerwallAvailable, interstitialReady and totalCredits (the offerwall credits the user holds).
public class ag {
    public enum a_2 {
        OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER
    }

    public static final double REVENUE = 0.012;

    public static String appKey;
    public static String userId;
    public static Boolean consent;
    public static boolean offerwallAvailable;
    public static boolean interstitialReady;
    public static int totalCredits;

    private static p offerwallListener;
    private static r rewardedVideoListener;
    private static k interstitialListener;
    private static b impressionListener;
    private static boolean started;
    private static int creditsReported;

    public static void a(p listener) {
        offerwallListener = listener;
    }

    public static void a(r listener) {
        rewardedVideoListener = listener;
    }

    public static void a(k listener) {
        interstitialListener = listener;
    }

    public static void a(b listener) {
        impressionListener = listener;
    }

    public static void a(String id) {
        userId = id;
    }

    public static void a(boolean adaptersDebug) {
    }

    public static void b(boolean hasConsent) {
        consent = hasConsent;
    }

    public static void a(Activity activity, String key, ag.a_2... adUnits) {
        appKey = key;
        started = true;
        offerwallAvailable = true;
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        offerwallListener.onOfferwallAvailable(true);
    }

    public static boolean b() {
        return started;
    }

    public static void a() {
        impressionListener.onImpressionSuccess(impression("rewarded_video"));
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new l());
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static void c() {
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean e() {
        return interstitialReady;
    }

    public static void d() {
        impressionListener.onImpressionSuccess(impression("interstitial"));
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialReady = false;
        interstitialListener.onInterstitialAdClosed();
    }

    public static boolean g() {
        return offerwallAvailable;
    }

    public static void f() {
        offerwallListener.onOfferwallOpened();
        offerwallListener.onOfferwallClosed();
    }

    public static void h() {
        int credits = totalCredits - creditsReported;
        creditsReported = totalCredits;
        offerwallListener.onOfferwallAdCredited(credits, totalCredits, false);
    }

    private static com.ironsource.d.c.a_2 impression(String adUnit) {
        return new com.ironsource.d.c.a_2("DefaultPlacement", "US", adUnit, "ironSource", "Bidding", REVENUE);
    }
}
