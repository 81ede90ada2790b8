/*
 * Stand-in for Aliyun number auth's TokenResultListener (com.mobile.auth.gatewayauth, vendor AAR,
 * not served): the JSON answer (see TokenRet) of a one-click sign-in attempt.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
