/*
 * Click handler whose kind 0 closes the pay screen; every other kind reads DEFAULT_TYPE and
 * returns without effect.
 */
package app.fans;

import android.app.Activity;
import android.view.View;

import com.dx.prilalia.activity.fans.PayFansActivity;

public final class PayFansClickListener implements View.OnClickListener {
    public final int kind;
    public final PayFansActivity activity;

    public PayFansClickListener(PayFansActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (kind) {
            case 0: {
                final int defaultType = PayFansActivity.DEFAULT_TYPE;
                activity.finish();
                return;
            }
            // Any kind other than 0 leaves the screen as it is, so adding an action here changes
            // what all those listeners do.
            default:{
                // no action
                final int defaultType = PayFansActivity.DEFAULT_TYPE;
                return;
            }
        }
    }
}
