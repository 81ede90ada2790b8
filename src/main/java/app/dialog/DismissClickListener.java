/*
 * Click handler for ChargePackDialog3 that dismisses the dialog whatever its action value.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final ChargePackDialog3 dialog;

    public DismissClickListener(ChargePackDialog3 dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 and all other values behave the same.
        switch (action) {
            case 0 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }
}
