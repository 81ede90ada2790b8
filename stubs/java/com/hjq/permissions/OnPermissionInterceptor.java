/*
 * Stand-in for XXPermissions' OnPermissionInterceptor (com.github.getActivity:XXPermissions, not served):
 * the steps of a request, each of which an app's interceptor may take over.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * By default, launching adds a PermissionFragment, the granted and denied steps forward to a
 * non-null callback, and finishing does nothing.
 */
public interface OnPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions,
                                          List<String> grantedPermissions, boolean allGranted,
                                          OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, allGranted);
        }
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                         List<String> deniedPermissions, boolean doNotAskAgain,
                                         OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }

    default void finishPermissionRequest(Activity activity, List<String> allPermissions,
                                         boolean skipRequest, OnPermissionCallback callback) {
    }
}
