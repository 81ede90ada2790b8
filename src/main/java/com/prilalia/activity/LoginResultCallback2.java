/*
 * Handles the mobile login flow's network requests, with the variant naming the request. Variant 0
 * handles a check that can switch the activity to an alternate API and then asks for a verify
 * code. Variant 1 handles the login result. Variant 2 stores the user's init data and opens the
 * main screen. Other variants start the code countdown. onBefore and onAfter show and hide the
 * progress view; variant 1's success starts a variant 2 request when the profile is incomplete.
 */
package com.prilalia.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.SmsCode;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.UserInit;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.List;

import retrofit2.Call;

import cache.ChannelCache;
import app.network.ApiClient;
import app.network.RequestCallback;
import stack.ActivityStack;

public final class LoginResultCallback2 extends RequestCallback {
    public final int variant;
    public final LoginMobileActivity activity;

    public LoginResultCallback2(LoginMobileActivity loginMobileActivity, int i) {
        this.variant = i;
        this.activity = loginMobileActivity;
    }

    private final void emptyHook() {
        return;
    }

    private final void emptyStub() {
        return;
    }

    @Override // network.RequestCallback
    public final void onAfter() {
        switch (this.variant) {
            case 0:
                this.activity.binding.progressView.hideLoading();
                return;
            case 1:
                LoginMobileActivity loginMobileActivity = this.activity;
                // Variant 1 is the only one that touches btnLogin here; it turns the button back
                // on together with hiding the loader.
                loginMobileActivity.binding.btnLogin.setEnabled(true);
                loginMobileActivity.binding.progressView.hideLoading();
                return;
            // Variant 2 runs only from variant 1's onSuccess, and it neither shows nor hides the
            // loader itself.
            case 2:
                return;
            default:
                this.activity.binding.progressView.hideLoading();
                return;
        }
    }

    @Override // network.RequestCallback
    public final void onBefore() {
        switch (this.variant) {
            case 0:
                this.activity.binding.progressView.showLoading();
                return;
            case 1:
                this.activity.binding.progressView.showLoading();
                return;
            case 2:
                return;
            default:
                this.activity.binding.progressView.showLoading();
                return;
        }
    }

    @Override // network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.variant) {
            case 0:
                int i = LoginMobileActivity.ZERO;
                // A failed check still asks for the verify code, and useAlternateApi keeps its
                // previous value.
                this.activity.requestVerifyCode();
                return false;
            default:
                return false;
        }
    }

    @Override // network.RequestCallback
    public final void onSuccess(Call call, List list) {
        LoginMobileActivity loginMobileActivity = this.activity;
        switch (this.variant) {
            case 0:
                // Only the first entry is read. A null list skips the flag but still requests the
                // code, while an empty list throws IndexOutOfBoundsException.
                if (list != null && ((Generic) list.get(0)).getWill_reg_independent() == 1) {
                    loginMobileActivity.useAlternateApi = true;
                }
                int i = LoginMobileActivity.ZERO;
                loginMobileActivity.requestVerifyCode();
                return;
            case 1:
                if (list != null) {
                    User user = (User) list.get(0);
                    // An unsubscribe status of 1 stores the user and token and opens
                    // UnsubscribeDialogActivity. This branch leaves the login activity open and
                    // skips setUser.
                    if (user.getUnsubscribe_status() == 1) {
                        TempDataUtil.instance().user = user;
                        MMKV.defaultMMKV().encode("token", user.getToken());
                        loginMobileActivity.startActivity(new Intent(LoginMobileActivity.getUnsubscribeContext(loginMobileActivity), UnsubscribeDialogActivity.class));
                    } else {
                        String channel = AppUtils.getChannel(LoginMobileActivity.getApp(loginMobileActivity));
                        // The type override is applied before setUser, so the user kept by the
                        // application already carries type 2.
                        if ("16".equals(channel) || "15".equals(channel)) {
                            String mobile = user.getMobile();
                            if (mobile != null && mobile.startsWith("169000000")) {
                                user.setType(2);
                            }
                        }
                        loginMobileActivity.getApplicationContext().setUser(user);
                        loginMobileActivity.log_w("uid = " + user.getUser_id());
                        // A complete value of 0 sends initUser("1") to variant 2, which opens
                        // MainActivity. Any other value goes straight to IntroduceActivity.
                        if (user.getComplete() == 0) {
                            loginMobileActivity.getDataFromServer((Call) ApiClient.api.service().initUser("1"), new LoginResultCallback2(loginMobileActivity, 2));
                        } else {
                            loginMobileActivity.startActivity(new Intent(LoginMobileActivity.getIntroduceContext(loginMobileActivity), IntroduceActivity.class));
                            // Open PhotoWallActivity instances are finished along with this
                            // activity, so going back does not return to them.
                            ActivityStack.finishActivitiesOf(PhotoWallActivity.class);
                            loginMobileActivity.finish();
                        }
                    }
                }
                return;
            case 2:
                // Without init data there is nothing to store, so the branch returns early.
                if (list == null || list.get(0) == null) {
                    return;
                }
                UserInit userInit = (UserInit) list.get(0);
                MMKV defaultMMKV = MMKV.defaultMMKV();
                // Every value goes to the default MMKV store. The menu name and the show channels
                // are also kept in TempDataUtil for in-memory reads.
                defaultMMKV.encode("selected_menu_name", userInit.getSelected_menu().getName());
                TempDataUtil.instance().selectedMenuName = userInit.getSelected_menu().getName();
                // Both channel lists are stored as Gson JSON strings, so readers must parse them
                // back from JSON.
                defaultMMKV.encode("can_show_channels", new Gson().toJson(userInit.getCan_show_channels()));
                TempDataUtil.instance().channelList = userInit.getCan_show_channels();
                defaultMMKV.encode("can_publish_channels", new Gson().toJson(userInit.getCan_publish_channels()));
                defaultMMKV.encode("heartbeat_count_info", userInit.getHeartbeat_count_info());
                defaultMMKV.encode("hide_same_city_module", userInit.getHide_same_city_module());
                ChannelCache.saveServerChannels(defaultMMKV, userInit.getServer_channels());
                ActivityStack.finishActivitiesOf(PhotoWallActivity.class);
                loginMobileActivity.startActivity(new Intent(LoginMobileActivity.getMainContext(loginMobileActivity), MainActivity.class));
                loginMobileActivity.finish();
                return;
            default:
                if (list != null) {
                    SmsCode smsCode = (SmsCode) list.get(0);
                    // countdownSeconds is set to 60 before updateCountdownView, so the first
                    // display reads 60. countdownTask first runs one second later.
                    loginMobileActivity.binding.codeEdit.requestFocus();
                    loginMobileActivity.countdownSeconds = 60;
                    LoginMobileActivity.updateCountdownView(loginMobileActivity);
                    loginMobileActivity.uiHandler.postDelayed(loginMobileActivity.countdownTask, 1000L);
                    return;
                }
                return;
        }
    }
}
