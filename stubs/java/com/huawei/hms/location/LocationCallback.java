/*
 * Stand-in for HMS location's LocationCallback (com.huawei.hms:location, not served).
 */
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
