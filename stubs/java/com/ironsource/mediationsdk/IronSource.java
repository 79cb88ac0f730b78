package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

// Stand-in for the ironSource mediation SDK: no network; once started, its ads are always there and play through
// at once. A test reads appKey, userId and consent, and may set offerwallAvailable, interstitialReady and
// totalCredits (the offerwall credits the user holds).
public class IronSource {
    public enum AD_UNIT {
        OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER
    }

    public static final double REVENUE = 0.012;

    public static String appKey;
    public static String userId;
    public static Boolean consent;
    public static boolean offerwallAvailable;
    public static boolean interstitialReady;
    public static int totalCredits;

    private static OfferwallListener offerwallListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static ImpressionDataListener impressionListener;
    private static boolean started;
    private static int creditsReported;

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListener = listener;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setAdaptersDebug(boolean adaptersDebug) {
    }

    public static void setConsent(boolean hasConsent) {
        consent = hasConsent;
    }

    /**
     * Calls both listeners before returning, so they must be set first; ironSource reports
     * availability later, once ads load.
     */
    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        appKey = key;
        started = true;
        offerwallAvailable = true;
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        offerwallListener.onOfferwallAvailable(true);
    }

    /**
     * Stays true after a video plays; ironSource turns false until another video loads.
     */
    public static boolean isRewardedVideoAvailable() {
        return started;
    }

    /**
     * Rewarded always comes before closed here; ironSource fixes no order between them.
     */
    public static void showRewardedVideo() {
        impressionListener.onImpressionSuccess(impression("rewarded_video"));
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        impressionListener.onImpressionSuccess(impression("interstitial"));
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialReady = false;
        interstitialListener.onInterstitialAdClosed();
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        offerwallListener.onOfferwallOpened();
        offerwallListener.onOfferwallClosed();
    }

    public static void getOfferwallCredits() {
        int credits = totalCredits - creditsReported;
        creditsReported = totalCredits;
        offerwallListener.onOfferwallAdCredited(credits, totalCredits, false);
    }

    /**
     * Fixed values here; ironSource fills them from the ad actually shown.
     */
    private static ImpressionData impression(String adUnit) {
        return new ImpressionData("DefaultPlacement", "US", adUnit, "ironSource", "Bidding", REVENUE);
    }
}
