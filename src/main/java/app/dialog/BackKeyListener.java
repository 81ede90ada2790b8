/*
 * Routes a dialog's back-key release to one of two owner dialogs, chosen by the type code given at
 * construction. Type 0 casts the owner to DayRecommendDialog and starts its fly animation; any
 * other type casts it to VoiceNoteDialog2 and stops and dismisses it. The owner must be of the
 * class that matches the type, or the cast throws ClassCastException. Returning true consumes the
 * release, so the dialog's default back handling does not also run.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.prilalia.app.BaseDialogFragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int type;
    public final BaseDialogFragment owner;

    public BackKeyListener(BaseDialogFragment baseDialogFragment, int type) {
        this.type = type;
        this.owner = baseDialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                // Acts only on key-up of KEYCODE_BACK. Key-down and other keys are not
                // consumed.
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                ((DayRecommendDialog) this.owner).playFlyAnimation();
                return true;
            default:
                // Same filter as type 0: back key-down and all other keys return false, so only
                // the back release stops the owner.
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                ((VoiceNoteDialog2) this.owner).stopAndDismiss();
                return true;
        }
    }
}
