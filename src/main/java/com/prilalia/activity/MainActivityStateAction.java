/*
 * Rx action that updates the main screen by mode. Mode 0 loads vouchers, modes 1 and 2 check the
 * message or mine tab, and any other mode reports a failed charge pack purchase.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.widget.RadioButton;

import app.dialog.ChargePackDialog2;
import rx.functions.Action1;

public final class MainActivityStateAction implements Action1 {
    public final MainActivity activity;
    public final int mode;

    public MainActivityStateAction(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Vouchers load only when a user is present and their gender value is 1; otherwise
                // the event is ignored.
                if (mainActivity.getUser_2() != null && mainActivity.getUser_2().getGender() == 1) {
                    mainActivity.loadVouchers();
                    return;
                }
                return;
            case 1:
                mainActivity.binding.rbMsg.setChecked(true);
                return;
            case 2:
                mainActivity.binding.rbMine.setChecked(true);
                return;
            default:
                // In this mode the emitted value must be an Integer; it is passed unchanged to the
                // fail dialog under the key sel_pay_index.
                int intValue = ((Integer) obj).intValue();
                int i = MainActivity.ZERO_VALUE;
                mainActivity.log_w("mlp  showChargePackFailFragment fail");
                // The loading flag is cleared before the fail dialog appears, ending the
                // in-progress state for this purchase.
                mainActivity.chargePackLoading = false;
                mainActivity.getClass();
                ChargePackDialog2 chargePackDialog2 = new ChargePackDialog2();
                Bundle bundle = new Bundle();
                bundle.putInt("sel_pay_index", intValue);
                chargePackDialog2.setArguments(bundle);
                chargePackDialog2.show(mainActivity.getSupportFragmentManager(), "ChargePackFailDialog");
                return;
        }
    }
}
