package app.dialog;

import android.view.View;

import app.network.ApiClient;

public final class ClickRequestListener implements View.OnClickListener {
    public final int mode;
    public final DiamondDialogFragment owner;

    public ClickRequestListener(DiamondDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 closes the dialog. Any other mode requests a diamond order paid the owner's
        // current way (page, passed as a string) and hands the result to DiamondPurchaseCallback mode 1.
        switch (mode) {
            case 0:
                owner.dismiss();
                return;
            default:
                DiamondDialogFragment dialog = owner;
                dialog.getDataFromServer(ApiClient.api.getService().requestDiamond(String.valueOf(dialog.page)),
                        new DiamondPurchaseCallback(dialog, 1));
                return;
        }
    }
}
