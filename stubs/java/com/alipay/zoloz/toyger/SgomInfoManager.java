/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the device-risk token of the verification. No risk service here: the token is one this device makes itself.
 */
package com.alipay.zoloz.toyger;

import android.content.Context;

import java.util.UUID;

public final class SgomInfoManager {
    public interface IReport {
        void report(String message);
    }

    public static IReport sReportCrash;
    private static String token;

    private SgomInfoManager() {
    }

    public static synchronized void updateToken() {
        token = UUID.randomUUID().toString();
    }

    public static synchronized String getTokenResult(Context context) {
        if (token == null) {
            updateToken();
        }
        return token;
    }

    /** The risk configuration id for the given key; none here. */
    public static String updateSgomInfo(int key, String data) {
        return null;
    }
}
