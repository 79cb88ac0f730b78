package com.adjust.sdk;

// Stand-in for Adjust's attribution (obfuscated name of AdjustAttribution)
public class f {
    public String c; // network
    public String e; // adgroup
    public String f; // creative
    public String h; // adid
}
