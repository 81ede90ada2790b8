/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android, not served): sign-in
 * through Alipay never succeeds here; it answers cancelled by the user (6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.CANCELED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
