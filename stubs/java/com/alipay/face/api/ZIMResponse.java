/*
 * Stand-in for the Aliyun real-person verification SDK's ZIMResponse (vendor AAR, not served): the
 * code of a verification (1000 passed, 1001 system error, 1003 interrupted, 2002 network error,
 * 2003 device time wrong, 2006 face not matched) and its reason.
 */
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String msg;
    public String deviceToken;
    public String videoFilePath;

    @Override
    public String toString() {
        return "ZIMResponse{code=" + code + ", reason='" + reason + "'}";
    }
}
