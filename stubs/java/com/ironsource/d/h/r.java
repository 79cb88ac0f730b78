package com.ironsource.d.h;

import com.ironsource.d.e.c;
import com.ironsource.d.g.l;

// Stand-in for ironSource's rewarded video listener (obfuscated name of RewardedVideoListener)
public interface r {
    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdRewarded(l placement);

    void onRewardedVideoAdShowFailed(c error);

    void onRewardedVideoAdClicked(l placement);
}
