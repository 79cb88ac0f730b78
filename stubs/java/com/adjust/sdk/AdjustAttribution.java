package com.adjust.sdk;

// Stand-in for Adjust's attribution
public class AdjustAttribution {
    public String network;
    public String adgroup;
    public String creative;
    public String adid;
}
