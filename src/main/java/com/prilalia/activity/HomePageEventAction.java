/*
 * Handles two bus events for the home page, chosen by kind: kind 0 marks the viewed user's
 * follower feature as activated and redraws that section, and any other kind offers a recharge
 * dialog flagged as out of money.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.os.Bundle;

import app.dialog.RechargeDialog;
import app.ui4.AppUtils;

import rx.functions.Action1;

/**
 * 首页（HomePage）的事件处理：激活粉丝状态更新、余额不足时弹出充值框。
 */
public final class HomePageEventAction implements Action1 {
    public final int kind;
    public final HomePageActivity activity;

    public HomePageEventAction(HomePageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        HomePageActivity activity = this.activity;
        
        switch (kind) {
            case 0:
        // The update applies only when the user returned by getUser_2 has the same id as the user
        // this page shows.
        if (activity.getUser_2().getUser_id().equals(activity.userId)) {
            activity.userHome.setIs_activate_follower(1);
            activity.updateFollowerSection();
        }
        return;
            default:
        // 仅当本页位于栈顶时弹出
        Activity topActivity = AppUtils.getTopActivity();
        // This keeps a home page in the background from showing the dialog over another screen.
        if (topActivity.equals(activity)) {
            RechargeDialog rechargeDialog = new RechargeDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("out_no_money", true);
            rechargeDialog.setArguments(bundle);
            rechargeDialog.show(activity.getSupportFragmentManager(), "RechargeDialog");
        }
        } 
    }
}
