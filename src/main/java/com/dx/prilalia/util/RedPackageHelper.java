package com.dx.prilalia.util;

import android.os.Handler;

/**
 * The red-packet helper MainActivity pokes on start (message 7 to its handler) while one is
 * running, and its log line.
 */
public class RedPackageHelper {
    public static RedPackageHelper instance;
    public static Handler handler;

    public static void log(String msg) {
        AppLogger.d(msg);
    }
}
