/*
 * Handles two views of UserInfoDialog by action code: 0 closes the dialog, and any other code
 * copies the dialog's wechat value to the clipboard as plain text and confirms it with a toast.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import toast.ToastUtil;

public final class CopyClickListener implements View.OnClickListener {
    public final UserInfoDialog dialog;

    public final int action;

    public CopyClickListener(UserInfoDialog instance, int type) {
        action = type;
        dialog = instance;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> dialog.dismiss();
            default -> {
                UserInfoDialog dialog = this.dialog;
                ClipboardManager clipboard = (ClipboardManager) dialog.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service nothing is copied and no toast appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, dialog.wechat));
                    ToastUtil.show("已复制");
                }
            }
        }
    }

}
