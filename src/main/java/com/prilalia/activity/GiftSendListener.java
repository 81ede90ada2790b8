/*
 * Reacts to gift actions and to a user-id event on the old home page, writing results into the
 * activity's shared fields. onGive stores the chosen gift and sends the gift request for the
 * page's user, with the reply going to the request callback of kind 5. onMore replaces the gift
 * dialog with a bottom dialog for entering a custom amount, with focus and the keyboard forced
 * open. call marks the fans check status when the event names this page's user.
 */
package com.prilalia.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.dx.prilalia.model.Gift;
import com.dx.prilalia.util.GiftActionListener;
import com.dx.prilalia.util.MultiTypeHandler;

import keyboard.KeyboardUtil;
import app.network.ApiClient;

import retrofit2.Call;

import rx.functions.Action1;

/**
 * 旧版首页（HomePageOld）的送礼监听器，并处理粉丝审核状态事件。
 */
public final class GiftSendListener implements GiftActionListener, Action1 {
    public final HomePageOldActivity activity;

    public GiftSendListener(HomePageOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The event payload is cast to a String user id, so a payload of any other type throws
        // ClassCastException.
        String userId = (String) o;
        HomePageOldActivity activity = this.activity;
        // State changes only for an event about the user this page shows, and only after userHome
        // has loaded.
        if (userId.equals(activity.userId)) {
            if (activity.userHome != null) {
                activity.userHome.getFans_info().setCheck_status(2);
            }
        }
    }

    @Override
    public void onGive(Gift gift, String count) {
        HomePageOldActivity activity = this.activity;
        // 赠送礼物
        activity.selectedGift = gift;
        String goodsId = activity.selectedGift.getGoods_id();
        String toUserId = activity.userId;
        // The first argument is passed as null and the last as the literal "1"; count is forwarded
        // as the raw string from the gift dialog.
        Call call = (Call) ApiClient.api.getService().sendGifts(null, toUserId, goodsId, count, "1");
        activity.getDataFromServer(call, new HomePageOldRequestCallback(activity, 5));
    }

    @Override
    public void onMore(Gift gift) {
        HomePageOldActivity activity = this.activity;
        // Nothing happens unless the gift dialog exists. The custom-amount dialog takes its place
        // and is held in the activity's progressDialog field, which the window setup below reads
        // back.
        if (activity.giftDialog != null) {
            activity.giftDialog.dismiss();
            activity.selectedGift = gift;        // 输入自定义数量的弹窗
        activity.progressDialog = new Dialog(activity, 2131952697);
        activity.progressDialog.setContentView(2131493575);
        Window window = activity.progressDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // The dialog spans the full width at the bottom.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        activity.progressDialog.show();
        ((EditText) activity.progressDialog.findViewById(2131296925)).requestFocus();
        
        activity.progressDialog.findViewById(2131298990).setOnClickListener(new HomePageOldClickListener2(activity, 3));
        KeyboardUtil.registerKeyboardListener(activity, new MultiTypeHandler(activity, 11));
        // The keyboard opens with the dialog.
        activity.progressDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
