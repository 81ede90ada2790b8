/*
 * Handles a permission result for an owner that must be a BaseActivity. Once every permission is
 * granted, it passes the stored address, mode, payload, device name and secure flag to
 * checkBluetooth, with 1 as the first argument.
 */
package com.prilalia.app

import com.hjq.permissions.OnPermissionCallback

class PermissionResultCallback(
    val owner: Any,
    var address: Any?,
    var mode: Int,
    var payload: Any?,
    var deviceName: Any?,
    var secure: Boolean,
) : OnPermissionCallback {
    override fun onDenied(list: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            val currentTimeMillis = System.currentTimeMillis()
            val activity = owner as BaseActivity
            // A permanent denial that arrives less than 300 after permission_start_time shows the
            // video permission tip; later denials show nothing.
            if (currentTimeMillis - activity.permission_start_time < 300) {
                activity.showVideoPermissionTip()
            }
        }
    }

    override fun onGranted(list: MutableList<String>, allGranted: Boolean) {
        if (!allGranted) {
            return
        }
        (owner as BaseActivity).checkBluetooth(
            1,
            address as String?,
            mode,
            payload as String?,
            deviceName as String?,
            secure,
        )
    }
}
