/*
 * Stand-in for king location's OnLocationListener (com.github.jenly1314:location, not served).
 */
package com.king.location;

import android.location.Location;

public abstract class OnLocationListener {
    public abstract void onLocationChanged(Location location);
}
