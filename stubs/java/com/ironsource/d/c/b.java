package com.ironsource.d.c;

// Stand-in for ironSource's impression data listener (obfuscated name of ImpressionDataListener)
public interface b {
    void onImpressionSuccess(a_2 impressionData);
}
