/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the client configuration switches.
 */
package com.dtf.face.utils;

public final class ClientConfigUtil {
    private ClientConfigUtil() {
    }

    /** Whether this device is listed for the video-extended check; no list here. */
    public static boolean isCfgVideoExDevice() {
        return false;
    }
}
