/*
 * Stand-in for the Aliyun real-person verification SDK's ZIMFacade (vendor AAR, not served). There
 * is no face camera and no verification service here: a verification ends interrupted (1003) and
 * never passes on its own; only a test's own call to setNextResponseCode (the start command's
 * face:pass / face:fail: the person in front of the camera) decides how the next one ends. The
 * result is delivered on the main thread, as the SDK does.
 */
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class ZIMFacade {
    public static final int ZIM_RESPONSE_SUCCESS = 1000;
    public static final int ZIM_RESPONSE_SYSTEM_ERROR = 1001;
    public static final int ZIM_RESPONSE_INTERRUPTED = 1003;

    private static volatile boolean installed;
    private static volatile Integer nextResponseCode;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
        installed = true;
    }

    /** The device description the server needs to create a verification (certifyId). */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("deviceModel", Build.MODEL);
            meta.put("appName", context == null ? "" : context.getPackageName());
            meta.put("installed", installed);
            meta.put("bioMetaInfo", "none");
        } catch (JSONException ignored) {
        }
        return meta.toString();
    }

    /** For tests: the code the next verification answers (1000 = passed). */
    public static void setNextResponseCode(int code) {
        nextResponseCode = code;
    }

    public void verify(String certifyId, boolean useMsgBox, HashMap<String, String> extParams, ZIMCallback callback) {
        Integer next = nextResponseCode;
        nextResponseCode = null;
        ZIMResponse response = new ZIMResponse();
        if (certifyId == null || certifyId.isEmpty()) {
            response.code = ZIM_RESPONSE_SYSTEM_ERROR;
            response.reason = "Z1001";
            response.msg = "no certifyId";
        } else {
            response.code = next != null ? next : ZIM_RESPONSE_INTERRUPTED;
            response.reason = response.code == ZIM_RESPONSE_SUCCESS ? "Z5120" : "Z1008";
            response.msg = response.code == ZIM_RESPONSE_SUCCESS ? "passed" : "interrupted";
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
        }
    }
}
