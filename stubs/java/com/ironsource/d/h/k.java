package com.ironsource.d.h;

import com.ironsource.d.e.c;

// Stand-in for ironSource's interstitial listener (obfuscated name of InterstitialListener)
public interface k {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(c error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdShowFailed(c error);

    void onInterstitialAdClicked();
}
