/*
 * Handles clicks in ChargePackDialog2 by action code. Action 0 closes the dialog when it was
 * opened with fromMyAccount equal to 1. Otherwise it asks the server for a recharge of the
 * dialog's charge pack and hands the reply to ApiResponseHandler with code 4. Every other action
 * just closes the dialog.
 */
package app.dialog;

import android.view.View;

import app.network.ApiClient;

public final class ChargeDialogClickListener implements View.OnClickListener {

    public final int action;
    public final ChargePackDialog2 dialog;

    public ChargeDialogClickListener(ChargePackDialog2 dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ChargePackDialog2 d = this.dialog;
                if (d.fromMyAccount == 1) {
                    d.dismiss();
                } else {
                    String type;
                    // selPayIndex 0 sends type "1", 1 sends "2", and any other value sends "0".
                    if (d.selPayIndex == 0) {
                        type = "1";
                    } else if (d.selPayIndex == 1) {
                        type = "2";
                    } else {
                        type = "0";
                    }
                    d.getDataFromServer(ApiClient.api.getService().requestRechargeWithActivity(null, type, String.valueOf(d.chargePack.getProduct_id()), "1"), new com.dx.prilalia.fragment.ApiResponseHandler(d, 4));
                }
                return;
            }
            default: {
                ChargePackDialog2 d = this.dialog;
                d.dismiss();
            }
        }
    }
}
