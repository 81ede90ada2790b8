/*
 * Handles the buttons of the real-auth purchase screen by mode. Mode 0 sets authType to 0 and
 * opens the identity input dialog. Mode 1 opens the talent application only when the loaded
 * authInfo or the cached myInfo shows artist state 1; otherwise it shows the real-auth-required
 * dialog. Mode 2 and any other mode go to beautiful auth.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import com.dx.prilalia.activity.auth.BuyRealAuthActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.model.AuthInfo;

import app.dialog.IdentityAuthDialog;

public final class BuyRealAuthActionListener implements View.OnClickListener {
    public final int mode;
    public final BuyRealAuthActivity activity;

    public BuyRealAuthActionListener(BuyRealAuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BuyRealAuthActivity activity;
        switch (this.mode) {
            case 0:
                activity = this.activity;
                // With authType 0, a later real-name success in BuyRealAuthCallback opens the
                // success screen rather than beautiful auth.
                activity.authType = 0;
                new IdentityAuthDialog().show(activity.getSupportFragmentManager(), "AuthInputDialogFragment");
                break;
            case 1:
                BuyRealAuthActivity activity2 = this.activity;
                boolean hasArtistAuth = false;
                AuthInfo authInfo = activity2.authInfo;
                // authInfo stays null until the mode-0 query in BuyRealAuthCallback succeeds, so
                // before then the check rests on myInfo alone.
                if (authInfo != null && authInfo.getAuths_artist() == 1) {
                    hasArtistAuth = true;
                }
                if (activity2.myInfo.getAuths_artist() != 1) {
                    // The break leaves the switch, so the talent activity below is not started.
                    if (!hasArtistAuth) {
                        BuyRealAuthActivity.showRealAuthRequiredDialog(activity2);
                        break;
                    }
                }
                activity2.startActivity(new Intent(BuyRealAuthActivity.getOwnerActivity(activity2), ApplyTalentActivity.class));
                break;
            case 2:
                BuyRealAuthActivity.navigateToBeautifulAuth(this.activity);
                break;
            default:
                BuyRealAuthActivity.navigateToBeautifulAuth(this.activity);
                break;
        }
    }
}
