/*
 * Serves as the click listener for each button of a QrCodeDialog, with the action code given at
 * construction choosing the effect: close, share the image to a WeChat target, or ask for storage
 * permission.
 */
package app.dialog;

import android.view.View;

import app.call.ui.CallUtils2;
import app.dispatch3.ActionDispatcher;

import com.hjq.permissions.XXPermissions;

public  final class ShareDialogClickListener implements View.OnClickListener {

    public final int action;
    public final QrCodeDialog dialog;
    public ShareDialogClickListener(QrCodeDialog dialog,int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.shareImage("Wechat");
                break;
            case 3:
                dialog.shareImage("WechatMoments");
                break;
            // Any other code, negative ones included, requests WRITE_EXTERNAL_STORAGE with a
            // reason text passed through CallUtils2.interceptPermissions, and the result goes to
            // an ActionDispatcher for the dialog.
            default:
                QrCodeDialog fragment = dialog;
                String intercept = "为了保存图片，需要您授权文件读写的权限";
                XXPermissions request = XXPermissions.with(fragment).permission("android.permission.WRITE_EXTERNAL_STORAGE");
                CallUtils2.interceptPermissions(intercept, request)
                        .request(new ActionDispatcher(fragment, 27));
        }
    }
}
