/*
 * Stand-in for king location's LocationOption (com.github.jenly1314:location, not served): how a
 * LocationClient asks Android's LocationManager for fixes.
 */
package com.king.location;

import android.location.Criteria;

/**
 * Setters store values unchecked and return this; defaults are fine accuracy, high power, a
 * 10-second minimum time, zero distance, continuous updates and the last known fix first.
 */
public class LocationOption {
    private int accuracy = Criteria.ACCURACY_FINE;
    private int powerRequirement = Criteria.POWER_HIGH;
    private long minTime = 10000L;
    private float minDistance;
    private boolean onceLocation;
    private boolean lastKnownLocation = true;

    public LocationOption setAccuracy(int accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public LocationOption setPowerRequirement(int powerRequirement) {
        this.powerRequirement = powerRequirement;
        return this;
    }

    public int getPowerRequirement() {
        return powerRequirement;
    }

    public LocationOption setMinTime(long minTime) {
        this.minTime = minTime;
        return this;
    }

    public long getMinTime() {
        return minTime;
    }

    public LocationOption setMinDistance(float minDistance) {
        this.minDistance = minDistance;
        return this;
    }

    public float getMinDistance() {
        return minDistance;
    }

    public LocationOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** Hand over the provider's last known fix at once, if it has one. */
    public LocationOption setLastKnownLocation(boolean lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
        return this;
    }

    public boolean isLastKnownLocation() {
        return lastKnownLocation;
    }
}
