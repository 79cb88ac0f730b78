package com.ironsource.d.g;

// Stand-in for ironSource's rewarded placement (obfuscated name of Placement)
public class l {
}
