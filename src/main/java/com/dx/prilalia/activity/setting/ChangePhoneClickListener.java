/*
 * Handles the two buttons of the first phone-change step, both using the current user's stored
 * mobile number. Type 0 requests an SMS code for that number, and any other type submits the
 * number with the typed code. Each request runs through getDataFromServer with a SendCodeCallback
 * of the same type, so the response handler knows which request it follows.
 */
package com.dx.prilalia.activity.setting;

import android.view.View;

import app.network.ApiClient;
import toast.ToastUtil;
import retrofit2.Call;

public final class ChangePhoneClickListener implements View.OnClickListener {
    public final int type;
    public final ChangePhoneActivity1 activity;

    public ChangePhoneClickListener(ChangePhoneActivity1 changePhoneActivity1, int type) {
        this.type = type;
        this.activity = changePhoneActivity1;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                int i = ChangePhoneActivity1.DEFAULT_VALUE;
                String phone = this.activity.getUser_2().getMobile();
                this.activity.getDataFromServer((Call) ApiClient.api.getService().sendSmsCode(phone), new SendCodeCallback(this.activity, 0));
                return;
            default:
                int i2 = ChangePhoneActivity1.DEFAULT_VALUE;
                String phone2 = this.activity.getUser_2().getMobile();
                // If isNull reports the typed code as empty, a toast is shown and no request is
                // sent.
                String code = this.activity.binding.etCode.getEditableText().toString();
                if (this.activity.isNull(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                } else {
                    this.activity.getDataFromServer((Call) ApiClient.api.getService().requestChangeMobile(phone2, code), new SendCodeCallback(this.activity, 1));
                    return;
                }
        }
    }
}
