/*
 * Handles taps on the about screen, and the action code given at construction decides what a tap
 * does. Codes 0, 1 and 3 open web pages in CommonWebActivity. Code 2 sends a system-init request
 * that RequestCallback answers. Any other code copies a fixed text to the clipboard. Codes 1 and 3
 * read their URLs from a WebInit cached in the default MMKV store under "webInit", so that entry
 * has to exist before those taps.
 */
package com.dx.prilalia.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;

import app.callback.RequestCallback;
import app.network.ApiClient;
import toast.ToastUtil;

import retrofit2.Call;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; every code above 3 shares the clipboard branch.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int action) {
        this.action = action;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity aboutActivity = this.activity;
        switch (this.action) {
            case 0:
                // The web pages' address: setting prilalia.web.base_url, else the API server's.
                CommonWebActivity.open(AboutActivity.AboutActivity_getActivityG(aboutActivity), System.getProperty("prilalia.web.base_url", ApiClient.BASE_URL) + "app/page/privacy_android.html");
                return;
            case 1:
                CommonWebActivity.open(AboutActivity.AboutActivity_getActivityH(aboutActivity), MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getRule_user());
                return;
            case 2:
                int i = AboutActivity.DEFAULT_VALUE;
                // The reply goes to a RequestCallback built with the about activity and code 14,
                // and nothing is shown here.
                aboutActivity.getDataFromServer((Call) ApiClient.api.getService().initSystem("1"), new RequestCallback(aboutActivity, 14));
                return;
            case 3:
                CommonWebActivity.open(AboutActivity.AboutActivity_getActivityI(aboutActivity), MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getWeb_link());
                return;
            default:
                // When a clipboard service is returned, the text is copied, a toast is shown, and
                // the activity's updateRunnable is posted one second later if it has a handler.
                // With no service, the tap does nothing.
                ClipboardManager clipboardManager = (ClipboardManager) AboutActivity.AboutActivity_getActivityJ(aboutActivity).getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText((CharSequence) null, "示例应用"));
                    ToastUtil.show("复制成功，请前往“微信-添加朋友”中添加");
                    if (aboutActivity.handler != null) {
                        aboutActivity.handler.postDelayed(aboutActivity.updateRunnable, 1000);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
