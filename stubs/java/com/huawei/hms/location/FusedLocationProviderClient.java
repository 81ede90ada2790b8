/*
 * Stand-in for HMS location's FusedLocationProviderClient (com.huawei.hms:location, not served):
 * fixes come from Android's LocationManager (GPS for high accuracy, else the network provider,
 * else whichever provider is on), with the address from Android's Geocoder when asked for.
 */
package com.huawei.hms.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Task<Void> task = new Task<>();
        String provider = pickProvider(request.getPriority());
        if (provider == null) {
            task.setException(new IllegalStateException("no location provider is enabled"));
            return task;
        }
        LocationListener listener = new LocationListener() {
            int delivered;

            @Override
            public void onLocationChanged(Location location) {
                delivered++;
                if (delivered >= request.getNumUpdates()) {
                    removeLocationUpdates(callback);
                }
                // The address comes from Android's Geocoder, looked up before the callback on the
                // looper's thread, and is null when no geocoder is present or the lookup fails;
                // HMS fills it from its own service.
                Address address = request.isNeedAddress() ? addressOf(location) : null;
                callback.onLocationResult(new LocationResult(Collections.singletonList(new HWLocation(location, address))));
            }
        };
        try {
            synchronized (listeners) {
                LocationListener old = listeners.put(callback, listener);
                if (old != null) {
                    locationManager.removeUpdates(old);
                }
            }
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener,
                    looper != null ? looper : Looper.getMainLooper());
            task.setResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            synchronized (listeners) {
                listeners.remove(callback);
            }
            task.setException(e);
        }
        return task;
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Task<Void> task = new Task<>();
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        task.setResult(null);
        return task;
    }

    private String pickProvider(int priority) {
        if (locationManager == null) {
            return null;
        }
        String[] order = priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String p : order) {
            if (locationManager.isProviderEnabled(p)) {
                return p;
            }
        }
        List<String> enabled = locationManager.getProviders(true);
        return enabled.isEmpty() ? null : enabled.get(0);
    }

    @SuppressWarnings("deprecation")
    private Address addressOf(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (java.io.IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
