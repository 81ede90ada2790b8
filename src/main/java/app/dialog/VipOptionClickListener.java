/*
 * Handles taps in VipDialog. Types 0 and 1 select the first or second option by writing
 * selectedType and swapping the two rows' backgrounds and check icons. Any other type confirms: it
 * passes the dialog's current selectedType on as the tapped view's tag, calls confirmListener and
 * then dismisses.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class VipOptionClickListener implements View.OnClickListener {
    public final VipDialog dialog;
    /**
     * 0 and 1 pick an option; every other value confirms.
     */
    public final int type;

    public VipOptionClickListener(VipDialog vipDialog, int type) {
        this.type = type;
        this.dialog = vipDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Select the first option
                VipDialog vipDialog = this.dialog;
                vipDialog.selectedType = 0;
                ((RelativeLayout) vipDialog.binding.option1Row).setBackgroundResource(2131231127);
                ((ImageView) vipDialog.binding.option1Check).setVisibility(View.VISIBLE);
                ((RelativeLayout) vipDialog.binding.option2Row).setBackgroundResource(2131231008);
                ((ImageView) vipDialog.binding.option2Check).setVisibility(View.GONE);
                break;
            case 1:
                // Select the second option
                VipDialog vipDialog2 = this.dialog;
                vipDialog2.selectedType = 1;
                ((RelativeLayout) vipDialog2.binding.option1Row).setBackgroundResource(2131231008);
                ((ImageView) vipDialog2.binding.option1Check).setVisibility(View.GONE);
                ((RelativeLayout) vipDialog2.binding.option2Row).setBackgroundResource(2131231127);
                ((ImageView) vipDialog2.binding.option2Check).setVisibility(View.VISIBLE);
                break;
            default:
                // Confirm: pass the selected option on as the view's tag
                VipDialog vipDialog3 = this.dialog;
                // The tag is how confirmListener learns the choice, so it must be set before the
                // call.
                view.setTag(Integer.valueOf(vipDialog3.selectedType));
                // confirmListener must be non-null here; the dialog closes only after it returns.
                vipDialog3.confirmListener.onClick(view);
                vipDialog3.dismiss();
                break;
        }
    }
}
