/*
 * Reports the result of a withdraw or exchange request on InviteWithDrawActivity. Mode 0 is the
 * withdraw request, and any other mode is the exchange request, which is sent with mode 1. Both
 * modes show the progress view before the call and hide it after, log failures, and on success
 * post an event, show a toast and close the screen.
 */
package app.invite.ui;

import com.dx.prilalia.activity.invite.InviteWithDrawActivity;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.XtomResult;

import app.network.RequestCallback;

import app.bus.TagBus;

import toast.ToastUtil;

import java.util.List;

import retrofit2.Call;

public final class WithdrawCallback extends RequestCallback {
    public final InviteWithDrawActivity activity;
    public final int mode;

    public WithdrawCallback(InviteWithDrawActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onBefore() {
        switch (this.mode){
            case 0:
                this.activity.binding.progressView.showLoading();
                break;

            default:
                this.activity.binding.progressView.showLoading();
        }
    }

    @Override
    public final void onAfter() {
        switch (this.mode){
            case 0:
                this.activity.binding.progressView.hideLoading();
                break;

            default:
                this.activity.binding.progressView.hideLoading();
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        BaseActivity activity = this.activity;
        switch (this.mode){
            case 0:
                // The condition compares DEFAULT_MODE with itself, so it is always false and both
                // arms give "onFailure"; both modes return false.
                activity.log_w(((InviteWithDrawActivity.DEFAULT_MODE < InviteWithDrawActivity.DEFAULT_MODE) ? 1 : 0) != 0 ? "onFailure" : "onFailure");
                break;

            default:
                activity.log_w(((InviteWithDrawActivity.DEFAULT_MODE < InviteWithDrawActivity.DEFAULT_MODE) ? 1 : 0) != 0 ? "onFailure" : "onFailure");
        }
        return false;
    }

    @Override
    public final void onSuccess(Call call, List dataList) {
        switch (this.mode){
            case 0:
                // The same "event_exchange_or_withdraw" value is posted on TagBus for withdraw and
                // exchange before finish, so listeners cannot tell the two apart from it.
                TagBus.getInstance().post("event_exchange_or_withdraw", "event_exchange_or_withdraw");
                ToastUtil.show("申请提现成功");
                this.activity.finish();
                break;

            default:
                TagBus.getInstance().post("event_exchange_or_withdraw", "event_exchange_or_withdraw");
                ToastUtil.show("申请兑换成功");
                this.activity.finish();
        }
    }
}
