/*
 * Stand-in for Aliyun number auth's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth, vendor AAR,
 * not served). There is no carrier gateway here: one-click sign-in is not available on its own
 * (code 600008, the environment can't be used), so the app takes its other sign-in path; only a
 * test's own call (setNextToken) makes the next attempt give a token (code 600000).
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_UNAVAILABLE = "600008";

    private static volatile String nextToken;

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /** For tests: the token the next attempt gives. */
    public static void setNextToken(String token) {
        nextToken = token;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void getLoginToken(Context context, int timeout) {
        String token = nextToken;
        nextToken = null;
        if (listener == null) {
            return;
        }
        if (token != null) {
            listener.onTokenSuccess(new TokenRet(CODE_SUCCESS, "获取token成功", token).toJsonString());
        } else {
            listener.onTokenFailed(new TokenRet(CODE_UNAVAILABLE, "终端环境检查失败", null).toJsonString());
        }
    }

    public void quitLoginPage() {
    }
}
