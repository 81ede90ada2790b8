/*
 * Stand-in for HMS location's HWLocation (com.huawei.hms:location, not served): a fix with the
 * address parts Android's Geocoder gives for it, when the request asked for them.
 */
package com.huawei.hms.location;

import android.location.Address;
import android.location.Location;

public class HWLocation {
    private final Location location;
    private final Address address;

    public HWLocation(Location location, Address address) {
        this.location = new Location(location);
        this.address = address;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public String getProvider() {
        return location.getProvider();
    }

    public long getTime() {
        return location.getTime();
    }

    /** Province or state. */
    public String getState() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    /** District. */
    public String getCounty() {
        return address == null ? null : address.getSubLocality();
    }

    Location toLocation() {
        return new Location(location);
    }
}
