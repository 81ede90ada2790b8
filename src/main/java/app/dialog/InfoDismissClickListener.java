/*
 * Click handler for InfoDialog; type 0 is used for the confirm button and type 1 for the left
 * icon, and both cases dismiss the dialog.
 */
package app.dialog;

import android.view.View;

public final class InfoDismissClickListener implements View.OnClickListener {
    public final int type;
    public final InfoDialog dialog;

    public InfoDismissClickListener(InfoDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
