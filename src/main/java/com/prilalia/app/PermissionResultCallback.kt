package com.prilalia.app

import com.hjq.permissions.OnPermissionCallback
import item.ListItem
import kind.ItemKinds
import app.viewutil.ItemList

class PermissionResultCallback(
    val owner: Any,
    var address: Any?,
    var mode: Int,
    var payload: Any?,
    var deviceName: Any?,
    var secure: Boolean,
) : OnPermissionCallback {
    /**
     * Both lists are read at the index plus mode. Items match when they are the same reference or
     * the same class. The !! throws when exactly one of them is null.
     */
    fun areItemsEqual(i: Int, i2: Int): Boolean {
        val obj = (payload as ItemList).items[i + this.mode] as ListItem?
        val obj2 = (deviceName as ItemList).items[i2 + this.mode] as ListItem?
        val kind = ItemKinds.DEFAULT
        return obj == obj2 || obj!!.javaClass == obj2!!.javaClass
    }

    override fun onDenied(list: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            val currentTimeMillis = System.currentTimeMillis()
            val activity = owner as BaseActivity
            // The tip is shown only when a permanent denial arrives within 300 ms of
            // permission_start_time.
            if (currentTimeMillis - activity.permission_start_time < 300) {
                activity.showVideoPermissionTip()
            }
        }
    }

    override fun onGranted(list: MutableList<String>, allGranted: Boolean) {
        // A partial grant does nothing.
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
