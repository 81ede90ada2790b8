/*
 * The refusing counterpart on the rationale dialog keeps only the callback and the list to report,
 * and it launches no request.
 */
package com.dx.prilalia.util;

import android.content.DialogInterface;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/** "Deny" on the permission rationale dialog: closes it and reports the permissions as denied. */
public final class RationaleDenyListener implements DialogInterface.OnClickListener {
    private final OnPermissionCallback callback;
    private final List deniedPermissions;

    public RationaleDenyListener(OnPermissionCallback callback, List deniedPermissions) {
        this.callback = callback;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A null callback is allowed: the dialog still closes and nothing is reported.
        if (callback != null) {
            callback.onDenied(deniedPermissions, false);
        }
    }
}
