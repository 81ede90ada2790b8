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
    /** The environment check's success code. */
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static volatile String nextToken;

    private TokenResultListener listener;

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

    /** The listener later answers (getLoginToken) go to; null detaches it. */
    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    /** Answers whether one-click sign-in can be used: only after a test's setNextToken. */
    public void checkEnvAvailable(int serviceType) {
        if (listener == null) {
            return;
        }
        if (nextToken != null) {
            listener.onTokenSuccess(new TokenRet(CODE_ENV_AVAILABLE, "终端支持认证", null).toJsonString());
        } else {
            listener.onTokenFailed(new TokenRet(CODE_UNAVAILABLE, "终端环境检查失败", null).toJsonString());
        }
    }

    /** Prepares the sign-in page; there is no carrier here unless a test gave a token. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        if (nextToken != null) {
            listener.onTokenSuccess("stand-in");
        } else {
            listener.onTokenFailed("stand-in", CODE_UNAVAILABLE);
        }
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
