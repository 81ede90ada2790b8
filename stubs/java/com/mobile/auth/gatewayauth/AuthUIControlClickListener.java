/*
 * Stand-in for Aliyun number auth's AuthUIControlClickListener (com.mobile.auth.gatewayauth,
 * vendor AAR, not served): taps on the sign-in page's controls, by code.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
