/*
 * Location listener for MainActivity. A non-null fix saves longitude and latitude to MMKV and
 * starts a GeocodeTask that reports to the activity's geocodeCallback. A null fix marks location
 * done and not pending and posts "event_location_done" on TagBus. Compared with
 * MainLocationCallback, it stores no city, state or county and removes no location updates.
 */
package com.prilalia.activity;

import android.location.Location;

import com.dx.prilalia.util.GeocodeTask;
import com.king.location.OnLocationListener;
import com.tencent.mmkv.MMKV;

import app.bus.TagBus;

public final class MainLocationListener extends OnLocationListener {
    public final MainActivity activity;

    public MainLocationListener(MainActivity that) {
        this.activity = that;
    }

    @Override
    public final void onLocationChanged(Location location) {
        MainActivity that = this.activity;
        if (location != null) {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("longitude", location.getLongitude());
            mmkv.encode("latitude", location.getLatitude());
            String str = "start_location2 longitude =";
            int i = MainActivity.ZERO_VALUE;
            that.log_w(str + location.getLongitude());
            // Resolve the coordinates in the background
            GeocodeTask geocodeTask = new GeocodeTask();
            geocodeTask.latitude = location.getLatitude();
            geocodeTask.longitude = location.getLongitude();
            geocodeTask.callback = that.geocodeCallback;
            geocodeTask.activity = that;
            // The coordinates reach the task through its fields, not the execute argument.
            geocodeTask.execute(new String[]{""});
            return;
        }
        // A null location ends the wait the same way a null result does in MainLocationCallback,
        // so listeners of the event proceed with no position.
        that.locationDone = true;
        that.locationPending = false;
        TagBus.getInstance().post("event_location_done", "event_location_done");
    }
}
