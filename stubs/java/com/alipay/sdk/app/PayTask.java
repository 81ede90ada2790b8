/*
 * Stand-in for the Alipay pay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served). There is
 * no Alipay here: a payment ends unpaid, as cancelled by the user (resultStatus 6001), unless a
 * test's own call has set how the next payment ends.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELED = "6001";

    private static volatile String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the resultStatus the next payment answers ("9000" = paid). */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = nextResultStatus != null ? nextResultStatus : CANCELED;
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELED.equals(status) ? "用户取消" : "");
        return result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> r = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + r.get("resultStatus") + "};memo={" + r.get("memo") + "};result={" + r.get("result") + "}";
    }
}
