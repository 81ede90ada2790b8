/*
 * Dispatches clicks from ChargePackDialog's views by an action code fixed at construction: 0
 * closes, 1 and 2 choose a payment row, 3 starts the purchase, and 4 to 6 highlight packs one to
 * three. The branches read or write the dialog's binding, selectedIndex, selectedPack and
 * chargePacks, so the dialog's view must exist when a click arrives.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import app.network.ApiClient;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.model.ChargePack;
import com.dx.prilalia.util.TempDataUtil;

public final class PackClickListener implements View.OnClickListener {
    public final int action;

    public PackClickListener(ChargePackDialog instance, int type) {
        action = type;
        dialog = instance;
    }

    public final ChargePackDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> dialog.dismiss();
            case 1 -> {
                ChargePackDialog dialog = this.dialog;
                ((ImageView) dialog.binding.firstPayCheck).setImageResource(2131232530);
                ((ImageView) dialog.binding.secondPayCheck).setImageResource(2131232528);
                dialog.selectedIndex = 0;
            }
            case 2 -> {
                ChargePackDialog dialog = this.dialog;
                ((ImageView) dialog.binding.firstPayCheck).setImageResource(2131232528);
                ((ImageView) dialog.binding.secondPayCheck).setImageResource(2131232530);
                dialog.selectedIndex = 1;
            }
            case 3 -> {
                ChargePackDialog dialog = this.dialog;
                // The request is sent only when selectedPack points inside the list; otherwise the
                // tap does nothing.
                if (dialog.selectedPack < dialog.chargePacks.size()) {
                    int index = dialog.selectedIndex;
                    // Pay type sent to the server for the chosen payment option
                    String payType = index == 0 ? "1" : (index == 1 ? "2" : "7");
                    TempDataUtil.instance().chargePack = (ChargePack) dialog.chargePacks.get(dialog.selectedPack);
                    // Sends the pack's product id with the pay type, and the response goes to
                    // ApiResponseHandler with code 3.
                    dialog.getDataFromServer(ApiClient.api.getService().requestRechargeWithActivity(null, payType, String.valueOf(((ChargePack) dialog.chargePacks.get(dialog.selectedPack)).getProduct_id()), "1"), new ApiResponseHandler(dialog, 3));
                }
            }
            case 4 -> {
                ChargePackDialog.selectPack(dialog, 1);
            }
            case 5 -> {
                ChargePackDialog.selectPack(dialog, 2);
            }
            // Action 6 and any unlisted code select the third pack.
            default -> {
                ChargePackDialog.selectPack(dialog, 3);
            }
        }
    }
}
