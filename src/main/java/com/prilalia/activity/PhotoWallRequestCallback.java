/*
 * Handles server responses in PhotoWallActivity's login flow, with kind picking which response is
 * parsed. Kind 0 reads a Generic flag that turns on the carrier request. Kind 2 and above take the
 * logged-in User. Kind 1 takes the init-user reply, which the User branch requests when
 * getComplete() is 0. So that path runs the User branch and then kind 1 and ends in MainActivity,
 * while other complete values go to IntroduceActivity.
 */
package com.prilalia.activity;

import android.content.Intent;

import app.network.ApiClient;
import app.network.RequestCallback;

import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.UserInit;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.TempDataUtil;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.List;

import cache.ChannelCache;

import retrofit2.Call;

public final class PhotoWallRequestCallback extends RequestCallback {

    public final int kind;
    public final PhotoWallActivity activity;

    public PhotoWallRequestCallback(PhotoWallActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    @Override
    public final void onBefore() {
        // onBefore and onAfter do no work for any kind.
        int i = kind;
    }

    @Override
    public final void onAfter() {
        int i = kind;
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        switch (kind) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onSuccess(Call call, List data) {
        switch (kind) {
            case 0: {
                // Only a non-null list whose first Generic has will_reg_independent equal to 1
                // sets the carrier flag; anything else leaves it unchanged.
                if (data != null && ((Generic) data.get(0)).getWill_reg_independent() == 1) {
                    activity.useCarrierRequest = true;
                }
                return;
            }
            case 1: {
                UserInit init = (UserInit) data.get(0);
                // Every value goes into default MMKV, with the channel lists stored as Gson JSON
                // strings. The menu name and visible channels are also kept in TempDataUtil, and
                // the server channels are saved through ChannelCache before MainActivity starts.
                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("selected_menu_name", init.getSelected_menu().getName());
                TempDataUtil.instance().selectedMenuName = init.getSelected_menu().getName();
                mmkv.encode("can_show_channels", new Gson().toJson(init.getCan_show_channels()));
                TempDataUtil.instance().channelList = init.getCan_show_channels();
                mmkv.encode("can_publish_channels", new Gson().toJson(init.getCan_publish_channels()));
                mmkv.encode("heartbeat_count_info", init.getHeartbeat_count_info());
                mmkv.encode("hide_same_city_module", init.getHide_same_city_module());
                ChannelCache.saveServerChannels(mmkv, init.getServer_channels());
                // Finishing after starting MainActivity removes this screen from the back stack.
                activity.startActivity(new Intent(PhotoWallActivity.getActivityForInit(activity), MainActivity.class));
                activity.finish();
                return;
            }
            default: {
                if (data != null) {
                    User user = (User) data.get(0);
                    // Unsubscribe status 1 keeps the user in TempDataUtil and the token in MMKV,
                    // then opens UnsubscribeDialogActivity without finishing, so the steps below
                    // are skipped.
                    if (user.getUnsubscribe_status() == 1) {
                        TempDataUtil.instance().user = user;
                        MMKV.defaultMMKV().encode("token", user.getToken());
                        Intent intent = new Intent(PhotoWallActivity.getActivityForAuth(activity), UnsubscribeDialogActivity.class);
                        activity.startActivity(intent);
                        return;
                    }
                    // Otherwise the user is set on the application context and its id is logged.
                    activity.getApplicationContext().setUser(user);
                    StringBuilder sb = new StringBuilder();
                    sb.append("uid = ");
                    sb.append(user.getUser_id());
                    String string = sb.toString();
                    int loginActionNoOp = PhotoWallActivity.PLACEHOLDER;
                    activity.log_w(string);
                    // When complete is 0, the server is asked to init the user and the flow
                    // continues in kind 1; any other value goes straight to IntroduceActivity.
                    if (user.getComplete() == 0) {
                        activity.getDataFromServer((Call) ApiClient.api.getService().initUser("1"), new PhotoWallRequestCallback(activity, 1));
                        return;
                    }
                    Intent intent2 = new Intent(PhotoWallActivity.getActivityForRequest(activity), IntroduceActivity.class);
                    activity.startActivity(intent2);
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
