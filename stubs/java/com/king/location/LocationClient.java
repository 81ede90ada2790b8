/*
 * Stand-in for king location's LocationClient (com.github.jenly1314:location, not served): fixes from
 * Android's LocationManager, on the provider that best meets the option's accuracy and power.
 */
package com.king.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * startLocation picks the best enabled provider for the option's accuracy and power, may first
 * hand over that provider's last known fix, then asks for updates on the main looper; a once-only
 * option stops updates before a fix is handed over, a missing provider reports code 1 and a
 * SecurityException reports code 2.
 */
public class LocationClient {
    public static final int ERROR_NO_PROVIDER = 1;
    public static final int ERROR_PERMISSION = 2;

    private final LocationManager locationManager;
    private LocationOption locationOption = new LocationOption();
    private OnLocationListener onLocationListener;
    private OnExceptionListener onExceptionListener;
    private boolean started;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public LocationOption getLocationOption() {
        return locationOption;
    }

    public void setLocationOption(LocationOption option) {
        locationOption = option;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        onLocationListener = listener;
    }

    public void setOnExceptionListener(OnExceptionListener listener) {
        onExceptionListener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(locationOption.getAccuracy());
        criteria.setPowerRequirement(locationOption.getPowerRequirement());
        String provider = locationManager == null ? null : locationManager.getBestProvider(criteria, true);
        if (provider == null) {
            fail(ERROR_NO_PROVIDER, new IllegalStateException("no location provider is enabled"));
            return;
        }
        try {
            started = true;
            if (locationOption.isLastKnownLocation()) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(last);
                    if (!started) {
                        return;
                    }
                }
            }
            locationManager.requestLocationUpdates(provider, locationOption.getMinTime(),
                    locationOption.getMinDistance(), listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            started = false;
            fail(ERROR_PERMISSION, e);
        }
    }

    public void stopLocation() {
        started = false;
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    private void deliver(Location location) {
        if (locationOption.isOnceLocation()) {
            stopLocation();
        }
        if (onLocationListener != null) {
            onLocationListener.onLocationChanged(location);
        }
    }

    private void fail(int code, Exception e) {
        if (onExceptionListener != null) {
            onExceptionListener.onException(code, e);
        }
    }
}
