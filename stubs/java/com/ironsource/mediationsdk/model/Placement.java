package com.ironsource.mediationsdk.model;

// Stand-in for ironSource's rewarded placement
public class Placement {
}
