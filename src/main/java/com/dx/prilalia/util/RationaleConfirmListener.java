/*
 * Carries the values captured when the rationale dialog is built into its confirm button, so a
 * click can start the real permission request with the same activity, permission list, interceptor
 * and callback.
 */
package com.dx.prilalia.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.List;

/** "Go and authorize" on the permission rationale dialog: closes it and starts the request. */
public final class RationaleConfirmListener implements DialogInterface.OnClickListener {
    private final PermissionRationaleInterceptor interceptor;
    private final Activity activity;
    private final List allPermissions;
    private final OnPermissionCallback callback;

    public RationaleConfirmListener(PermissionRationaleInterceptor interceptor, Activity activity,
                                    List allPermissions, OnPermissionCallback callback) {
        this.interceptor = interceptor;
        this.activity = activity;
        this.allPermissions = allPermissions;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before the request launches, so it is no longer showing when the
        // request starts.
        dialog.dismiss();
        // The interceptor is passed back in, so the same interceptor sees this request start and
        // finish.
        PermissionFragment.launch(activity, allPermissions, interceptor, callback);
    }
}
