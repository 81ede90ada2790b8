/*
 * Stand-in for the Aliyun real-person verification SDK's ZIMFacadeBuilder (vendor AAR, not served).
 */
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
