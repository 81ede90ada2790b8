/*
 * Applies the account returned by the Alipay-binding screen to the withdrawal screen that launched
 * it, chosen by kind. onActivityResult ignores every result code other than RESULT_OK and reads
 * the two extras once. It then casts activity to the screen that kind selects. It writes both
 * values into that screen's account object before swapping the screen's unbound hint for the bound
 * name.
 */
package io.rong.imlib.url;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dx.prilalia.activity.account.MyAccountGirlActivity;
import com.dx.prilalia.activity.account.WithdrawalActivity;
import com.dx.prilalia.activity.invite.InviteWithDrawActivity;

/**
 * The Alipay-binding result of the withdrawal screens (BindAlipayActivity hands back
 * "alipay_num" and "alipay_name" with RESULT_OK): kind 8 MyAccountGirlActivity, 9
 * WithdrawalActivity, 12 InviteWithDrawActivity. The bound account is stored and the row shows
 * the bound state, as each screen does when its account loads.
 */
public final class AlipayBindResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * This is held as Object and cast in onActivityResult, so kind must match the activity's real
     * class or the cast throws.
     */
    public final Object activity;
    public final int kind;

    public AlipayBindResultCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        String account = data.getStringExtra("alipay_num");
        String name = data.getStringExtra("alipay_name");
        // Any kind other than 8 or 9 falls to the default branch.
        switch (kind) {
            case 8: {
                MyAccountGirlActivity host = (MyAccountGirlActivity) activity;
                host.accountInfo.setAlipay_account(account);
                host.accountInfo.setAlipay_real_name(name);
                // The hint is hidden and the subtitle shows the name instead. titleView becomes
                // INVISIBLE rather than GONE, so it keeps its space in the layout.
                host.binding.labelView.setVisibility(View.GONE);
                host.binding.subtitleView.setText(name);
                host.binding.subtitleView.setVisibility(View.VISIBLE);
                host.binding.titleView.setVisibility(View.INVISIBLE);
                host.binding.valueView.setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                WithdrawalActivity host = (WithdrawalActivity) activity;
                host.accountInfo.setAlipay_account(account);
                host.accountInfo.setAlipay_real_name(name);
                // The name follows a fixed prefix. labelThree gets the same text, color and end
                // icon as the default branch gives bindAlipayText.
                host.binding.labelTwo.setText("提现至 " + name);
                host.binding.labelTwo.setVisibility(View.VISIBLE);
                host.binding.labelOne.setVisibility(View.GONE);
                host.binding.labelThree.setText("更换");
                host.binding.labelThree.setTextColor(-6447715);
                host.binding.labelThree.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230808, 0);
                return;
            }
            default: {
                InviteWithDrawActivity host = (InviteWithDrawActivity) activity;
                // Like the other branches, this stores the account before the views change.
                host.account.setAlipay_account(account);
                host.account.setAlipay_real_name(name);
                host.binding.bindAlipayHint.setVisibility(View.GONE);
                host.binding.alipayName.setText(name);
                host.binding.alipayName.setVisibility(View.VISIBLE);
                host.binding.bindAlipayText.setText("更换");
                host.binding.bindAlipayText.setTextColor(-6447715);
                host.binding.bindAlipayText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230808, 0);
            }
        }
    }
}
