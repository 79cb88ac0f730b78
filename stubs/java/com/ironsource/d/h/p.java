package com.ironsource.d.h;

import com.ironsource.d.e.c;

// Stand-in for ironSource's offerwall listener (obfuscated name of OfferwallListener)
public interface p {
    void onOfferwallAvailable(boolean available);

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOfferwallCreditsFailed(c error);

    void onOfferwallOpened();

    void onOfferwallShowFailed(c error);

    void onOfferwallClosed();
}
