package com.ironsource.mediationsdk.impressionData;

// Stand-in for ironSource's impression data
public class ImpressionData {
    /**
     * Six fields only; ironSource's impression data has more, such as the auction id and
     * precision.
     */
    private final String placement;
    private final String country;
    private final String adUnit;
    private final String adNetwork;
    private final String instanceName;
    private final double revenue;

    public ImpressionData(String placement, String country, String adUnit, String adNetwork, String instanceName, double revenue) {
        this.placement = placement;
        this.country = country;
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
        this.revenue = revenue;
    }

    public String getPlacement() {
        return placement;
    }

    public String getCountry() {
        return country;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public double getRevenue() {
        return revenue;
    }

    @Override
    public String toString() {
        return "placement: " + placement + ", country: " + country + ", adUnit: " + adUnit + ", adNetwork: " + adNetwork
                + ", instanceName: " + instanceName + ", revenue: " + revenue;
    }
}
