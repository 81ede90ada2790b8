/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the SDK's log.
 */
package com.dtf.face.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "DTFace";
    public static boolean logValue;

    private LogUtils() {
    }

    public static boolean needLog() {
        return logValue;
    }

    public static void save(String certifyId, String action, String content) {
        if (logValue) {
            Log.d(TAG, certifyId + " " + action + " " + content);
        }
    }
}
