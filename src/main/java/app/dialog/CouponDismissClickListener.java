/*
 * Click handler for CouponDialog. Its type only records which view it was attached to, and every
 * type dismisses the dialog.
 */
package app.dialog;

import android.view.View;

public final class CouponDismissClickListener implements View.OnClickListener {
    public final int type;
    public final CouponDialog dialog;

    public CouponDismissClickListener(CouponDialog dialog, int type) {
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
