/*
 * Routes payment callbacks and player-monitor reports to one stored target object, picking the
 * target's type from the kind given at construction. Both fields are set once by a constructor and
 * read by every callback. In the pay callbacks, kind 2 treats the target as a RechargeDialog and
 * any other kind as a VipFragment. monitor ignores kind and always treats the target as a
 * TestActivity.
 */
package com.google.android.material.navigation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bus.TagBus;

import com.dx.prilalia.alphaplayer.TestActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;

import textutil.TextHelper;

import app.dialog.RechargeDialog;

import app.network.ApiClient;

import app.pay.PayCallback;

import monitoring.Monitor;

import toast.ToastUtil;

import app.ui.vip.VipFragment;

public final class n_2 implements Monitor, PayCallback {
    /**
     * Fixed per instance: 2 selects the RechargeDialog branch of each pay callback; every other
     * value falls to the VipFragment branch.
     */
    public final int kind;
    public Object target;

    public n_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The layout argument is not stored; only the view becomes the target.
     */
    public n_2(ConstraintLayout constraintLayout, View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public void onPayCancel() {
        switch (this.kind) {
            case 2:
                ((RechargeDialog) this.target).getClass();
                ToastUtil.show("取消支付");
                return;
            default:
                ((VipFragment) this.target).getClass();
                ToastUtil.show("取消支付");
                return;
        }
    }

    @Override
    public void monitor(boolean state, String playType, int what, int extra, String errorInfo) {
        // Builds one log line from all five report values and passes it to the activity's debug
        // log.
        StringBuilder builder = new StringBuilder("call monitor(), state:");
        builder.append(state);
        builder.append(" playType = ");
        builder.append(playType);
        builder.append(" what = ");
        TextHelper.append(builder, what, " extra = ", extra, " errorInfo = ");
        String message = builder.append(errorInfo).toString();
        int defaultValue = TestActivity.DEFAULT_VALUE;
        ((TestActivity) this.target).log_d(message);
    }

    @Override
    public void onPayFailed(String message) {
        switch (this.kind) {
            case 2:
                RechargeDialog rechargeDialog = (RechargeDialog) this.target;
                ToastUtil.show("支付失败");
                // Dialog state 0 reports error code 3 and state 1 reports code 2; any other state
                // only shows the toast.
                int state = rechargeDialog.state;
                if (state == 0) {
                    rechargeDialog.getApp().note_third_error(3, message, "");
                    return;
                } else {
                    if (state == 1) {
                        rechargeDialog.getApp().note_third_error(2, message, "");
                        return;
                    }
                    return;
                }
            default:
                VipFragment vipFragment = (VipFragment) this.target;
                ToastUtil.show("支付失败");
                // Here page 1 maps to code 3 and page 2 to code 2, so the mapping differs from the
                // dialog's state-based one.
                int pageIndex = vipFragment.pageIndex;
                if (pageIndex == 1) {
                    vipFragment.getApp().note_third_error(3, message, "");
                    return;
                } else {
                    if (pageIndex == 2) {
                        vipFragment.getApp().note_third_error(2, message, "");
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public void onPaySuccess() {
        switch (this.kind) {
            case 2:
                RechargeDialog rechargeDialog = (RechargeDialog) this.target;
                // A non-empty pendingText must parse as a decimal int, otherwise parseInt throws
                // and the toast and dismiss are skipped; an empty one posts 0.
                if (rechargeDialog.isStringEmpty(rechargeDialog.pendingText)) {
                    TagBus.getInstance().post(0, "event_recharge_ok");
                } else {
                    TagBus.getInstance().post(Integer.parseInt(rechargeDialog.pendingText), "event_recharge_ok");
                }
                ToastUtil.show("充值成功");
                rechargeDialog.dismiss();
                return;
            default:
                VipFragment vipFragment = (VipFragment) this.target;
                // A positive VIP level shows the renewal toast, otherwise the first-purchase
                // toast. The VIP info is fetched again either way.
                if (vipFragment.vipInfo.getVip_level() > 0) {
                    ToastUtil.show("续费成功");
                } else {
                    ToastUtil.show("开通成功");
                }
                TagBus.getInstance().post("event_buy_vip", "event_buy_vip");
                // Requests the product list again; the response handler is built with kind 10.
                vipFragment.getDataFromServer(ApiClient.api.getService().getVipProducts(null), new ApiResponseHandler(vipFragment, 10));
                return;
        }
    }
}
