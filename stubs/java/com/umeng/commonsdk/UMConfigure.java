/*
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common, not served): keeps the settings the
 * app starts the SDK with.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static volatile boolean initialized;
    private static volatile String appKey;
    private static volatile String channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
