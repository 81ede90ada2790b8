/*
 * Handles the buttons of the incoming call dialog: mode 0 asks for the permissions needed to
 * answer, and any other mode hangs up the dialog's call id and closes the activity.
 */
package com.dx.prilalia.callplus;

import android.view.View;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.dx.prilalia.util.MultiTypeHandler;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import app.listener.DispatchListener;

public final class CallDialogClickListener implements View.OnClickListener {
    public final ReveiveCallDialogActivity activity;

    public CallDialogClickListener(ReveiveCallDialogActivity activity, int mode) {
        this.mode=mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Media type 0 needs only the microphone; any other type asks for camera and
                // microphone, and each path hands the result to a different handler.
                if (activity.callMediaType == 0) {
                    XXPermissions.with(activity).permission(Permission.RECORD_AUDIO).request(new MultiTypeHandler(activity, 22));

                } else {
                    String[] permissions = {
                            Permission.CAMERA,
                            Permission.RECORD_AUDIO
                    };
                    XXPermissions.with(activity).permission(permissions).request(new DispatchListener(activity, 19));
                }
                break;
            default:
                RCCallPlusClient.getInstance().hangup(activity.callId);
                activity.finish();
                break;
        }
    }
}
