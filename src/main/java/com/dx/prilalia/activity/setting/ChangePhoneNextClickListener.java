/*
 * Handles the second phone-change step, where the new number is typed in. Type 0 sends an SMS code
 * to that number, and any other type submits the number and the typed code to change the mobile.
 * Both paths do nothing more when AppUtils.checkPhoneNumber rejects the number.
 */
package com.dx.prilalia.activity.setting;

import android.view.View;

import app.callback.RequestCallback;
import app.network.ApiClient;
import com.prilalia.activity.MultiCallback;
import com.dx.prilalia.util.AppUtils;
import toast.ToastUtil;
import retrofit2.Call;

public final class ChangePhoneNextClickListener implements View.OnClickListener {
    public final int type;
    public final ChangePhoneActivity2 activity;

    public ChangePhoneNextClickListener(ChangePhoneActivity2 changePhoneActivity2, int type) {
        this.type = type;
        this.activity = changePhoneActivity2;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                String phone = this.activity.binding.etPhone.getEditableText().toString();
                if (AppUtils.checkPhoneNumber(phone)) {
                    // RequestCallback type 15 handles the response to the code request for the new
                    // number.
                    this.activity.getDataFromServer((Call) ApiClient.api.getService().sendSmsCode(phone), new RequestCallback(this.activity, 15));
                    return;
                }
                return;
            default:
                String phone2 = this.activity.binding.etPhone.getEditableText().toString();
                String code = this.activity.binding.etCode.getEditableText().toString();
                if (AppUtils.checkPhoneNumber(phone2)) {
                    if (this.activity.isNull(code)) {
                        ToastUtil.showToast("请输入验证码");
                        return;
                    } else {
                        // MultiCallback type 2 receives the new number along with the activity, so
                        // its handler has the number without reading the input again.
                        this.activity.getDataFromServer((Call) ApiClient.api.getService().changeMobile(phone2, code), new MultiCallback(2, this.activity, phone2));
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
