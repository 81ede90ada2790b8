/*
 * Handles the clicks on the invite withdraw screen, with mode choosing the action for the view
 * this listener is attached to. Modes 0 and 1 start withdraw and exchange requests, and modes 2
 * and 3 open the record list and the Alipay binding screen. Modes 4 and 5 switch between two tabs
 * by toggling views in the activity's binding, and mode 6 and the default open rule web pages.
 * Exchange replies go to a WithdrawCallback in mode 1, which reports success and closes the
 * screen.
 */
package app.invite.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.activity.account.BindAlipayActivity;
import com.dx.prilalia.activity.invite.InviteWithDrawActivity;
import com.dx.prilalia.activity.invite.InviteWithDrawListActivity;
import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;

import app.network.ApiClient;

import toast.ToastUtil;

import retrofit2.Call;

public final class InviteWithdrawClickListener implements View.OnClickListener {
    public final InviteWithDrawActivity activity;
    public final int mode;

    public InviteWithdrawClickListener(InviteWithDrawActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InviteWithDrawActivity activity, activity3, activity4, activity5, activity6, activity7;
        switch (this.mode){
            case 0:
                InviteWithDrawActivity.requestWithdraw(this.activity);
                return;

            case 1:
                activity7 = this.activity;
                String exchangeValue = activity7.binding.goldsInput.getEditableText().toString();
                // An amount that the activity's isNull rejects only shows a toast asking for a
                // quantity, so no request is sent.
                if(activity7.isNull(exchangeValue))
                    ToastUtil.show("请输入兑换数量");
                else {
                    // The input text is sent as typed, and mode 1 of WithdrawCallback shows the
                    // loading view around the call and the exchange-success toast.
                    activity7.getDataFromServer((Call) ApiClient.api.getService().requestExchange(exchangeValue), new WithdrawCallback(activity7, 1));
                }
                return;

            case 2:
                activity6 = this.activity;
                Activity host2 = InviteWithDrawActivity.getPickerHost(activity6);
                Intent pickerIntent = new Intent(host2, InviteWithDrawListActivity.class);
                activity6.startActivity(pickerIntent);
                return;

            case 3:
                activity5 = this.activity;
                Activity host = InviteWithDrawActivity.getConfirmHost(activity5);
                Intent confirmIntent = new Intent(host, BindAlipayActivity.class);
                // Launched through resultLauncher rather than startActivity, so the binding
                // screen's result comes back to the activity's registered handler.
                activity5.resultLauncher.launch(confirmIntent);
                return;

            case 4:
                activity4 = this.activity;
                activity4.binding.clearInput.setTextColor(Color.WHITE);
                activity4.binding.clearLine.setVisibility(View.VISIBLE);
                activity4.binding.withdrawStepsText.setTextColor(Color.LTGRAY);
                activity4.binding.stepsLine.setVisibility(View.INVISIBLE);
                // Tab 4 shows the card content and rule button and hides the balance and bill
                // views, and mode 5 sets exactly the opposite state, so the two branches must be
                // changed together when views are added.
                activity4.binding.cardContent.setVisibility(View.VISIBLE);
                activity4.binding.balanceLayout.setVisibility(View.GONE);
                activity4.binding.ruleButton.setVisibility(View.VISIBLE);
                activity4.binding.billButton.setVisibility(View.GONE);
                return;

            case 5:
                activity3 = this.activity;
                activity3.binding.withdrawStepsText.setTextColor(Color.WHITE);
                activity3.binding.stepsLine.setVisibility(View.VISIBLE);
                activity3.binding.clearInput.setTextColor(Color.LTGRAY);
                activity3.binding.clearLine.setVisibility(View.INVISIBLE);
                activity3.binding.cardContent.setVisibility(View.INVISIBLE);
                activity3.binding.balanceLayout.setVisibility(View.VISIBLE);
                activity3.binding.ruleButton.setVisibility(View.GONE);
                activity3.binding.billButton.setVisibility(View.VISIBLE);
                return;

            case 6:
                // Both rule pages build their URL from rule_normal of the WebInit cached in MMKV
                // under "webInit", adding a type query of 1 here and 2 in the default branch.
                WebInit cancelInit = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class);
                Activity host4 = InviteWithDrawActivity.getCancelHost(this.activity);
                CommonWebActivity.open(host4, cancelInit.getRule_normal() + "?type=1");
                return;

            default:
                activity = this.activity;

                WebInit authInit = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class);
                Activity host3 = InviteWithDrawActivity.getAuthHost(activity);
                CommonWebActivity.open(host3, authInit.getRule_normal() + "?type=2");
        }
    }
}
