// Stand-in for RongCloud IMLib's io.rong.imlib.common.DeviceUtils (not served here).
package io.rong.imlib.common;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceUtils {
    private static String generated;

    private DeviceUtils() {
    }

    /** The device's Android id; a device without one gets an id of its own for this run. */
    public static synchronized String getDeviceId(Context context) {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            if (generated == null) {
                generated = UUID.randomUUID().toString();
            }
            id = generated;
        }
        return id;
    }
}
