/*
 * Click handler for the login screen, chosen by kind. Kind 0 asks the server to text a code to the
 * entered phone number; any other kind logs in with that number and the typed code. Both read the
 * phone input first and send nothing when checkPhoneNumber rejects it.
 */
package com.prilalia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prilalia.app.PhotoWallCallback;
import com.dx.prilalia.util.AppUtils;
import app.network.ApiClient;
import toast.ToastUtil;

import retrofit2.Call;

public final class LoginClickHandler implements View.OnClickListener {

    public final int kind;
    public final LoginActivity owner;

    public LoginClickHandler(LoginActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int selectIndex = this.kind;
        LoginActivity owner = this.owner;
        if (selectIndex == 0) {
            String phoneNum = owner.binding.phoneInput.getText().toString();
            if (AppUtils.checkPhoneNumber(phoneNum)) {
                //请求验证码
                owner.getDataFromServer((Call) ApiClient.api.service().sendSmsCode(phoneNum), new PhotoWallCallback(10));
            }
        } else {
            String phoneNum = owner.binding.phoneInput.getText().toString();
            if (AppUtils.checkPhoneNumber(phoneNum)) {
                String verifyCode = owner.binding.codeInput.getText().toString();

                // An empty code shows a toast and sends no request.
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show("请输入验证码");
                } else {
                    // Sends "1", the phone, the code and two nulls; the reply goes to
                    // LoginResultCallback kind 0.
                    owner.getDataFromServer((Call) ApiClient.api.service().login("1", phoneNum, verifyCode, null, null), new LoginResultCallback(owner, 0));
                }
            }
        }
    }

}
