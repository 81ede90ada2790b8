package com.dx.prilalia.util;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import java.util.List;
import java.util.Locale;

/**
 * Resolves a location fix (latitude, longitude) to an address in the background and hands the
 * result, or null when none is found, to the callback on the main thread.
 */
public class GeocodeTask extends AsyncTask<String, Void, Address> {
    public interface Callback {
        void onAddress(Address address);
    }

    public double latitude;
    public double longitude;
    public Callback callback;
    public Activity activity;

    @Override
    protected Address doInBackground(String... params) {
        try {
            List<Address> list = new Geocoder(activity, Locale.CHINA).getFromLocation(latitude, longitude, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Address address) {
        if (callback != null) {
            callback.onAddress(address);
        }
    }
}
