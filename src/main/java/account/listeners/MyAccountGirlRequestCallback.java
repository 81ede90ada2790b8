/*
 * Request callback for MyAccountGirlActivity with two uses chosen by mode. Mode 0 receives the
 * account info and fills the balance, income, withdrawal and Alipay views. Any other mode is a
 * submitted request whose success shows a toast and closes the screen. Both modes show
 * progressView before the request and hide it after, and failures are only logged.
 */
package account.listeners;

import android.view.View;
import android.widget.TextView;

import com.dx.prilalia.activity.account.MyAccountGirlActivity;
import com.dx.prilalia.model.AccountInfo;
import com.dx.prilalia.model.XtomResult;

import java.util.List;

import retrofit2.Call;

import app.network.RequestCallback;
import text.StringJoiner;
import text.StringUtils;
import toast.ToastUtil;

public final class MyAccountGirlRequestCallback extends RequestCallback {
    public final int mode;
    public final MyAccountGirlActivity activity;

    public MyAccountGirlRequestCallback(MyAccountGirlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAfter() {
        // Both branches hide the same view, so mode changes nothing here; the same holds for
        // onBefore and onFailure.
        switch (mode) {
            case 0: {
                activity.binding.progressView.hideLoading();
                break;
            }
            default: {
                activity.binding.progressView.hideLoading();
                break;
            }
        }
    }

    @Override
    public final void onBefore() {
        switch (mode) {
            case 0: {
                activity.binding.progressView.showLoading();
                break;
            }
            default: {
                activity.binding.progressView.showLoading();
                break;
            }
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (mode) {
            case 0:
                activity.log_w("onFailure");
                break;
            default:
                activity.log_w("onFailure");
                break;
        }
        return false;
    }

    @Override
    public final void onSuccess(Call call, List dataList) {
        switch (mode) {
            case 0: {
                // The first list entry becomes the host's accountInfo, the source of every value
                // shown below.
                AccountInfo accountInfo = (AccountInfo) dataList.get(0);
                activity.accountInfo = accountInfo;
                ((TextView) activity.binding.animationTwo).setText(String.valueOf(activity.accountInfo.getMine_balance()));

                // Recharge, complimentary and exchange balances go to hintView, leftText and
                // noteView. Income balance appears twice, in panelLayout and animationView.
                // rightIcon shows the withdrawable amount after a "withdrawable ¥" label.
                activity.binding.hintView.setText(String.valueOf(activity.accountInfo.getRecharge_balance()));
                activity.binding.leftText.setText(String.valueOf(activity.accountInfo.getComplimentary_balance()));
                activity.binding.noteView.setText(String.valueOf(activity.accountInfo.getExchange_balance()));


                ((TextView) activity.binding.panelLayout).setText(String.valueOf(activity.accountInfo.getIncome_balance()));
                ((TextView) activity.binding.animationView).setText(String.valueOf(activity.accountInfo.getIncome_balance()));

                ((TextView) activity.binding.rightIcon).setText("可提现 ¥" + activity.accountInfo.getWithdrawable_money_desc());


                // 已绑定支付宝时显示实名
                if (!activity.isNull(activity.accountInfo.getAlipay_account()) && !activity.isNull(activity.accountInfo.getAlipay_real_name())) {
                    // Runs only when both the Alipay account and the real name pass isNull. It
                    // hides labelView, shows the real name in subtitleView, and swaps titleView
                    // for valueView; otherwise these views keep their layout state.
                    activity.binding.labelView.setVisibility(View.GONE);
                    activity.binding.subtitleView.setText(activity.accountInfo.getAlipay_real_name());
                    activity.binding.subtitleView.setVisibility(View.VISIBLE);

                    activity.binding.titleView.setVisibility(View.INVISIBLE);
                    activity.binding.valueView.setVisibility(View.VISIBLE);
                }

                // Skipped when isListNull rejects the list. Otherwise the entries are joined with
                // StringJoiner.concat using "\n", passed through StringUtils.trimEnd(1, 0, ...),
                // and shown in rightText.
                if (!activity.isListNull(activity.accountInfo.getWithdraw_info())) {
                    String tips = "";
                    for (String item : activity.accountInfo.getWithdraw_info()) {
                        tips = StringJoiner.concat(tips, item, "\n");
                    }

                    tips = StringUtils.trimEnd(1, 0, tips);

                    activity.binding.rightText.setText(tips);
                }
                break;
            }
            default: {
                // Shows "application successful" and closes the screen.
                ToastUtil.show("申请成功");
                activity.finish();
                break;
            }
        }
    }
}
