/*
 * Handles clicks on ReminderDialogFragment: action 0 dismisses the dialog, and any other action
 * starts a write-storage permission request for it, leaving the dialog open.
 */
package app.dialog;

import android.view.View;

import app.call.ui.CallUtils2;
import app.listener.CallbackAdapter;
import com.hjq.permissions.XXPermissions;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final int action;
    public final ReminderDialogFragment dialog;

    public StoragePermissionClickListener(ReminderDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.dialog.dismiss();
                break;
            }
            default: {
                ReminderDialogFragment fragment = this.dialog;
                String message = "为了保存图片，需要您授权文件读写的权限";
                // The request is bound to the fragment and passed with the message to
                // CallUtils2.interceptPermissions. The request it returns delivers its result to a
                // CallbackAdapter for the same fragment.
                XXPermissions permissions = XXPermissions.with(fragment).permission("android.permission.WRITE_EXTERNAL_STORAGE");
                CallUtils2.interceptPermissions(message, permissions).request(new CallbackAdapter(fragment, 29));
            }
        }
    }
}
