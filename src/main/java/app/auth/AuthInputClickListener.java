/*
 * Routes taps on the auth input screen by the mode set at construction. Mode 0 opens the identity
 * dialog, mode 1 allows the talent application only for artist-authed users, and any other mode
 * opens the beautiful auth flow through the activity's helper.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import app.dialog.IdentityAuthDialog;

import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;

public final class AuthInputClickListener implements View.OnClickListener {
    public final int mode;
    public final RealAuthInputActivity activity;

    public AuthInputClickListener(RealAuthInputActivity realAuthInputActivity, int mode) {
        this.mode = mode;
        this.activity = realAuthInputActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Clearing pendingStep makes a later real-name success open RealAuthOkActivity
                // rather than BeautifulAuthActivity.
                this.activity.pendingStep = 0;
                new IdentityAuthDialog().show(this.activity.getSupportFragmentManager(), "AuthInputDialogFragment");
                return;
            case 1:
                boolean artistAuthed = false;
                // Either source can mark the user as artist-authed: authInfo, which stays null
                // until the auth-info load succeeds, or the cached myInfo. A status of 1 in either
                // one is enough.
                if (this.activity.authInfo != null && this.activity.authInfo.getAuths_artist() == 1) {
                    artistAuthed = true;
                }
                if (this.activity.myInfo.getAuths_artist() == 1) {
                    artistAuthed = true;
                }
                if (!artistAuthed) {
                    RealAuthInputActivity.showSkillAuthRequiredDialog(this.activity);
                    return;
                } else {
                    this.activity.startActivity(new Intent(RealAuthInputActivity.getContextOf(this.activity), ApplyTalentActivity.class));
                    return;
                }
            default:
                RealAuthInputActivity.openBeautifulAuth(this.activity);
                return;
        }
    }
}
