package com.dx.prilalia.model;

/**
 * The latest version of the app in one app market.
 */
public class MarketVersion {
    private String market;
    private String version;
    private String description;

    public String getMarket() {
        return market;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }
}
