/*
 * Continues a pending call or service request after a permission prompt, with the same action
 * whether permissions were granted or denied. The captured key decides which one: when
 * owner.isNull(key) is true, a CallRequest built from callType, uid, isFree and from is posted as
 * event_call_plus_request. Otherwise the application requests the service for key with
 * serviceFlag.
 */
package com.prilalia.app;

import com.dx.prilalia.model.CallRequest;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.bus.TagBus;

public final class PermissionRequestCallback implements OnPermissionCallback {
    public final BaseActivity owner;
    public final String key;
    public final int callType;
    public final String uid;
    public final int isFree;
    public final String from;
    public final boolean serviceFlag;

    @Override
    public void onDenied(List<String> denied, boolean permanent) {
        // A denial, even a permanent one, does not stop the request; it proceeds exactly as in
        // onGranted.
        BaseActivity activity = owner;
        String serviceKey = key;
        if (activity.isNull(serviceKey)) {
            TagBus.getInstance().post(new CallRequest(callType, uid, isFree, from), "event_call_plus_request");
            return;
        }
        MyApplication app = activity.getApplicationContext();
        app.request_service(serviceKey, serviceFlag);
    }

    @Override
    public void onGranted(List<String> granted, boolean allGranted) {
        BaseActivity activity = owner;
        String serviceKey = key;
        if (activity.isNull(serviceKey)) {
            TagBus.getInstance().post(new CallRequest(callType, uid, isFree, from), "event_call_plus_request");
            return;
        }
        MyApplication app = activity.getApplicationContext();
        app.request_service(serviceKey, serviceFlag);
    }

    public PermissionRequestCallback(BaseActivity owner, String key, int callType, String uid, int isFree, String from, boolean serviceFlag) {
        this.owner = owner;
        this.key = key;
        this.callType = callType;
        this.uid = uid;
        this.isFree = isFree;
        this.from = from;
        this.serviceFlag = serviceFlag;
    }
}
