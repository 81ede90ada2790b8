/*
 * Drives the phone-verification flow of VerifyCodeActivity, with mode picking which request's
 * result is handled. Mode 1 may set useV2Api, then calls requestVerifyCode on success or failure.
 * Mode 0's success starts a 60-second countdown on the activity's handler. Mode 2 logs the user
 * in; for an incomplete profile it chains an initUser request handled by mode 3. Mode 3 saves the
 * returned settings to MMKV and TempDataUtil and opens MainActivity. onBefore and onAfter show and
 * hide the sending indicator for modes 0 to 2.
 */
package com.prilalia.activity;

import android.content.Intent;

import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.UserInit;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.List;

import retrofit2.Call;

import cache.ChannelCache;
import stack.ActivityStack;
import app.network.ApiClient;
import app.network.RequestCallback;

/**
 * {@link VerifyCodeActivity} 各接口的 {@link RequestCallback}。
 *
 * <ul>
 *   <li>mode 0：发送验证码，成功后开始 60 秒倒计时</li>
 *   <li>mode 1：查询注册方式，之后请求验证码</li>
 *   <li>mode 2：验证码登录</li>
 *   <li>mode 3：用户初始化配置</li>
 * </ul>
 */
public final class VerifyCodeResultCallback extends RequestCallback {

    public final int mode;
    public final VerifyCodeActivity activity;

    public VerifyCodeResultCallback(VerifyCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onBefore() {
        // Modes 0, 1 and 2 all show the same indicator; mode 3 shows none.
        switch (mode) {
            case 0:
            case 1:
                activity.binding.sendingIndicator.showLoading();
                break;
            case 2:
                activity.binding.sendingIndicator.showLoading();
                break;
        }
    }

    @Override
    public boolean onFailure(Call call, XtomResult result) {
        switch (mode) {
            case 0:
                return false;
            case 1:
                // A failed mode-1 lookup still requests the code, only without setting useV2Api.
                activity.requestVerifyCode();
                return false;
        }
        return false;
    }

    @Override
    public void onSuccess(Call call, List data) {
        switch (mode) {
            case 0: {
                if (data != null) {
                    // The view shows 60 at once, and the first countdownRunnable tick is posted
                    // 1000 ms later.
                    activity.countdownSeconds = 60;
                    activity.updateCountdownView();
                    activity.handler.postDelayed(activity.countdownRunnable, 1000);
                }
                break;
            }
            case 1: {
                // Only getWill_reg_independent() equal to 1 on the first element switches to the
                // V2 API. Any other value, or null data, leaves useV2Api as it was.
                if (data != null && ((Generic) data.get(0)).getWill_reg_independent() == 1) {
                    activity.useV2Api = true;
                }
                activity.requestVerifyCode();
                break;
            }
            case 2: {
                if (data != null) {
                    User user = (User) data.get(0);
                    // This path saves the user to TempDataUtil and the token to MMKV but never
                    // calls setUser.
                    if (user.getUnsubscribe_status() == 1) {
                        // 注销状态为 1：打开注销提示页
                        TempDataUtil.instance().user = user;
                        MMKV.defaultMMKV().encode("token", user.getToken());
                        activity.startActivity(new Intent(activity, UnsubscribeDialogActivity.class));
                    } else {
                        String channel = AppUtils.getChannel(activity.getApplicationContext());
                        // For channels "15" and "16", a mobile number starting with the fixed
                        // prefix forces type 2 before the user is stored.
                        if ("16".equals(channel) || "15".equals(channel)) {
                            String mobile = user.getMobile();
                            if (mobile != null && mobile.startsWith("169000000"))
                                user.setType(2);
                        }
                        activity.getApplicationContext().setUser(user);
                        activity.log_w("uid = " + user.getUser_id());
                        // A complete value of 0 chains initUser("1") through a new mode-3
                        // callback, and navigation then happens in that callback instead of here.
                        if (user.getComplete() == 0) {
                            activity.getDataFromServer((Call) ApiClient.api.getService().initUser("1"), new VerifyCodeResultCallback(activity, 3));
                        } else {
                            // PhotoWallActivity instances and the LoginMobileActivity found on the
                            // stack are closed before IntroduceActivity opens and this screen
                            // finishes.
                            ActivityStack.finishActivitiesOf(PhotoWallActivity.class);
                            ActivityStack.findActivity(LoginMobileActivity.class).finish();
                            activity.startActivity(new Intent(activity, IntroduceActivity.class));
                            activity.finish();
                        }
                    }
                }
                break;
            }
            default: {
                // mode 3：保存用户初始化配置后进入首页
                UserInit userInit = (UserInit) data.get(0);
                MMKV mmkv = MMKV.defaultMMKV();
                // The menu name and visible channels go to both MMKV and TempDataUtil. Publish
                // channels, heartbeat info and the same-city flag go only to MMKV. The channel
                // lists are stored as Gson JSON.
                mmkv.encode("selected_menu_name", userInit.getSelected_menu().getName());
                TempDataUtil.instance().selectedMenuName = userInit.getSelected_menu().getName();
                mmkv.encode("can_show_channels", new Gson().toJson(userInit.getCan_show_channels()));
                TempDataUtil.instance().channelList = userInit.getCan_show_channels();
                mmkv.encode("can_publish_channels", new Gson().toJson(userInit.getCan_publish_channels()));
                mmkv.encode("heartbeat_count_info", userInit.getHeartbeat_count_info());
                mmkv.encode("hide_same_city_module", userInit.getHide_same_city_module());
                ChannelCache.saveServerChannels(mmkv, userInit.getServer_channels());
                // Same stack clean-up as the profile-complete path in mode 2, but the destination
                // is MainActivity.
                ActivityStack.finishActivitiesOf(PhotoWallActivity.class);
                ActivityStack.findActivity(LoginMobileActivity.class).finish();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }

    @Override
    public void onAfter() {
        switch (mode) {
            case 0:
            case 1:
                activity.binding.sendingIndicator.hideLoading();
                break;
            case 2:
                // Mode 2 re-enables submitButton when the request ends, whatever the outcome.
                activity.binding.submitButton.setEnabled(true);
                activity.binding.sendingIndicator.hideLoading();
                break;
        }
    }

    private void handleStepA() {

    }

    private void handleStepB() {

    }

}
