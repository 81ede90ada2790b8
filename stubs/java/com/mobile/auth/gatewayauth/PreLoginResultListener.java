/*
 * Stand-in for Aliyun number auth's PreLoginResultListener (com.mobile.auth.gatewayauth, vendor AAR,
 * not served): the answer to accelerateLoginPage.
 */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
