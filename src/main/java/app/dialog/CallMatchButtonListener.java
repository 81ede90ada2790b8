/*
 * Handles clicks on the buttons of a RemindDialog, with the type given at construction choosing
 * the action. Type 0 starts CallMatchActivity with call_type set to 1 and then closes the dialog.
 * Every other type only closes the dialog.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.dx.prilalia.callplus.CallMatchActivity;

public final class CallMatchButtonListener implements View.OnClickListener {
    public final int type;
    public final RemindDialog dialog;

    public CallMatchButtonListener(RemindDialog remindDialog, int type) {
        this.type = type;
        this.dialog = remindDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RemindDialog remindDialog = this.dialog;
                Intent intent = new Intent(remindDialog.getActivity(), CallMatchActivity.class);
                intent.putExtra("call_type", 1);
                remindDialog.startActivity(intent);
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
