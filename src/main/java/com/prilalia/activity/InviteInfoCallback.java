/*
 * Handles two kinds of MyInviteCodeActivity requests, and both end by storing a MyInviteInfo and
 * calling renderInfo. Type 0 replaces inviteInfo outright. Any other type refreshes it but carries
 * the coupon channel, coupon intro and WeChat QR code over from the previous object. Both types
 * show the progress view before the request and hide it after, and only log a warning on failure.
 */
package com.prilalia.activity;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.MyInviteInfo;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;

public final class InviteInfoCallback extends RequestCallback {
    public final int type;
    public final MyInviteCodeActivity activity;

    public InviteInfoCallback(MyInviteCodeActivity myInviteCodeActivity, int i) {
        this.type = i;
        this.activity = myInviteCodeActivity;
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        int i = this.type;
        MyInviteCodeActivity myInviteCodeActivity = this.activity;
        switch (i) {
            // Both branches are identical, so the progress view is hidden for every type.
            case 0:
                ((ProgressView) myInviteCodeActivity.binding.progressView).hideLoading();
                return;
            default:
                ((ProgressView) myInviteCodeActivity.binding.progressView).hideLoading();
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        int i = this.type;
        MyInviteCodeActivity myInviteCodeActivity = this.activity;
        switch (i) {
            case 0:
                ((ProgressView) myInviteCodeActivity.binding.progressView).showLoading();
                return;
            default:
                ((ProgressView) myInviteCodeActivity.binding.progressView).showLoading();
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        // Failure only logs and returns false for every type; inviteInfo keeps its previous value.
        switch (i) {
            case 0:
                int i2 = MyInviteCodeActivity.MODE_DEFAULT;
                baseActivity.log_w("onFailure");
                return false;
            default:
                int i3 = MyInviteCodeActivity.MODE_DEFAULT;
                baseActivity.log_w("onFailure");
                return false;
        }
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        int i = this.type;
        MyInviteCodeActivity myInviteCodeActivity = this.activity;
        switch (i) {
            case 0:
                // Takes the first result item, so the list must not be empty.
                myInviteCodeActivity.inviteInfo = (MyInviteInfo) list.get(0);
                MyInviteCodeActivity.renderInfo(myInviteCodeActivity);
                return;
            // The current inviteInfo must already be non-null here, since its three fields are
            // read before the new result replaces it.
            default:
                // Keep the locally known channel, intro and QR code across the refresh
                String coupon_channel = myInviteCodeActivity.inviteInfo.getCoupon_channel();
                String coupon_intro = myInviteCodeActivity.inviteInfo.getCoupon_intro();
                String wechat_qrcode = myInviteCodeActivity.inviteInfo.getWechat_qrcode();
                // The three saved values overwrite whatever the new result carries for those
                // fields, even when the old values are null.
                myInviteCodeActivity.inviteInfo = (MyInviteInfo) list.get(0);
                myInviteCodeActivity.inviteInfo.setCoupon_channel(coupon_channel);
                myInviteCodeActivity.inviteInfo.setCoupon_intro(coupon_intro);
                myInviteCodeActivity.inviteInfo.setWechat_qrcode(wechat_qrcode);
                // Renders only after the three fields are restored, so the view never shows the
                // new object without them.
                MyInviteCodeActivity.renderInfo(myInviteCodeActivity);
                return;
        }
    }
}
