/*
 * Click handler for RechargeTipDialog buttons. Every click dismisses the dialog, and action 0 also
 * passes the same click on to the dialog's presenter.
 */
package app.dialog;

import android.view.View;

import app.fans.FanOpenClickListener;

public final class ConfirmClickListener implements View.OnClickListener {
    public final RechargeTipDialog dialog;
    public final int action;

    public ConfirmClickListener(RechargeTipDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                RechargeTipDialog dialog = this.dialog;
                // dismiss() is called before the presenter's onClick. When the presenter is null,
                // only the dismissal happens.
                dialog.dismiss();
                FanOpenClickListener fanBuyListener = dialog.presenter;
                if (fanBuyListener != null) {
                    fanBuyListener.onClick(v);
                }
                break;
            }
            default:
                dialog.dismiss();
                break;
        }
    }
}
