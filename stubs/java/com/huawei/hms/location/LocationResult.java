/*
 * Stand-in for HMS location's LocationResult (com.huawei.hms:location, not served).
 */
package com.huawei.hms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its own copy of the fixes; the last fix is null when the list is empty.
 */
public class LocationResult {
    private final List<HWLocation> locations;

    public LocationResult(List<HWLocation> locations) {
        this.locations = new ArrayList<>(locations);
    }

    public List<HWLocation> getHWLocationList() {
        return new ArrayList<>(locations);
    }

    public HWLocation getLastHWLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public Location getLastLocation() {
        HWLocation last = getLastHWLocation();
        return last == null ? null : last.toLocation();
    }
}
