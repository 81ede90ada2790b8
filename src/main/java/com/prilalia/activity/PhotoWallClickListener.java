/*
 * Click listener for PhotoWallActivity whose kind picks the action. Kind 0 starts one-key login
 * when the agreement box is checked, and otherwise shows a choice dialog about the agreements.
 * Kind 1 opens the user rules page from the WebInit cached in MMKV. Any other kind opens the
 * Android privacy page under the web base URL.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.CheckBox;

import ui.dialog.ChoiceDialog;
import app.network.ApiClient;

import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;

public final class PhotoWallClickListener implements View.OnClickListener {

    public final int kind;
    public final PhotoWallActivity activity;

    public PhotoWallClickListener(PhotoWallActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The pending flag is set before the check, so it is set both when login starts
                // and when the agreement dialog appears.
                activity.requestPending = true;
                if (activity.binding.cbAgree.isChecked()) {
                    PhotoWallActivity.showOneKeyLogin(activity);
                } else {
                    String titleStr = "使用App前，请认真阅读并了解平台相关协议， 点击同意即表示您已阅读并同意相关条款";
                    int colorNo = -7565935;
                    int colorYes = -26297;
                    new ChoiceDialog(activity, titleStr, null, "拒绝", "同意并继续", colorNo, colorYes, activity.adapterHelper).show();
                }
                break;
            }
            case 1: {
                WebInit webInit = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class);
                CommonWebActivity.open(PhotoWallActivity.getActivityForToast(activity), webInit.getRule_user());
                break;
            }
            default: {
                // The base URL comes from the prilalia.web.base_url system property and falls back
                // to ApiClient.BASE_URL when that property is unset.
                CommonWebActivity.open(PhotoWallActivity.getActivityForDialog(activity), System.getProperty("prilalia.web.base_url", ApiClient.BASE_URL) + "app/page/privacy_android.html");
                break;
            }
        }
    }
}
