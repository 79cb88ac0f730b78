package com.ironsource.d.c;

// Stand-in for ironSource's impression data (obfuscated name of ImpressionData)
public class a_2 {
    private final String placement;
    private final String country;
    private final String adUnit;
    private final String adNetwork;
    private final String instanceName;
    private final double revenue;

    public a_2(String placement, String country, String adUnit, String adNetwork, String instanceName, double revenue) {
        this.placement = placement;
        this.country = country;
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
        this.revenue = revenue;
    }

    public String a() {
        return placement;
    }

    public String b() {
        return country;
    }

    public String c() {
        return adUnit;
    }

    public String d() {
        return adNetwork;
    }

    public String e() {
        return instanceName;
    }

    public double f() {
        return revenue;
    }

    @Override
    public String toString() {
        return "placement: " + placement + ", country: " + country + ", adUnit: " + adUnit + ", adNetwork: " + adNetwork
                + ", instanceName: " + instanceName + ", revenue: " + revenue;
    }
}
