/*
 * Stand-in for the FaceUnity core SDK's logger (com.faceunity.core.utils.FULogger, vendor AAR, not
 * served).
 */
package com.faceunity.core.utils;

import android.util.Log;

public final class FULogger {
    private FULogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
