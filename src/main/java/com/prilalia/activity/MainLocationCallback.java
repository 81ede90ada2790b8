/*
 * Location callback for the HMS location client on MainActivity. A result stores longitude,
 * latitude, city, state and county in MMKV, stops further updates and hands the coordinates to a
 * background GeocodeTask that reports to the activity's geocodeCallback. A null result marks
 * location as done and no longer pending and broadcasts "event_location_done" on TagBus, so
 * waiting code can go on without a position.
 */
package com.prilalia.activity;

import com.dx.prilalia.util.GeocodeTask;
import com.huawei.hms.location.HWLocation;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationResult;
import com.tencent.mmkv.MMKV;

import app.bus.TagBus;

public final class MainLocationCallback extends LocationCallback {
    public final MainActivity activity;

    public MainLocationCallback(MainActivity that) {
        this.activity = that;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        MainActivity that = this.activity;
        if (locationResult != null) {
            // Only the last location in the result is used.
            HWLocation hWLocation = locationResult.getLastHWLocation();
            String str = "mlp location onLocationResult getLongitude:";
            int i = MainActivity.ZERO_VALUE;
            that.log_w(str + hWLocation.getLongitude());
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("longitude", hWLocation.getLongitude());
            mmkv.encode("latitude", hWLocation.getLatitude());
            mmkv.encode("city", hWLocation.getCity());
            mmkv.encode("state", hWLocation.getState());
            mmkv.encode("county", hWLocation.getCounty());
            // Removing the activity's locationCallback right after the first result makes this a
            // single fix rather than continuous tracking.
            that.fusedLocationClient.removeLocationUpdates(that.locationCallback);
            // Resolve the coordinates in the background
            GeocodeTask geocodeTask = new GeocodeTask();
            geocodeTask.latitude = hWLocation.getLatitude();
            geocodeTask.longitude = hWLocation.getLongitude();
            geocodeTask.callback = that.geocodeCallback;
            geocodeTask.activity = that;
            // The coordinates reach the task through the fields set above, not through the execute
            // argument.
            geocodeTask.execute(new String[]{""});
            return;
        }
        int i2 = MainActivity.ZERO_VALUE;
        that.log_w("location locationResult == null");
        // These flags are set here only for a null result; the success path leaves them untouched
        // in this method.
        that.locationDone = true;
        that.locationPending = false;
        TagBus.getInstance().post("event_location_done", "event_location_done");
    }
}
