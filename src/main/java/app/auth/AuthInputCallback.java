/*
 * Handles the results of the network requests made from the real-name auth input screen. The mode
 * chosen at construction decides which request's handling runs. For every mode, onBefore shows the
 * loader and onAfter hides it. Mode 0 stores the returned auth info on the activity and uses it to
 * set the done or rejected markers and the hint text. Any other mode reads a real-name result,
 * updates and posts the cached user info, then opens the success screen, the next-step screen or
 * the failure screen.
 */
package app.auth;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bus.TagBus;
import app.network.RequestCallback;

import com.prilalia.app.R;
import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.activity.auth.RealAuthFailActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.auth.RealAuthOkActivity;
import com.dx.prilalia.model.AuthInfo;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

import retrofit2.Call;

public final class AuthInputCallback extends RequestCallback {
    /**
     * In each callback's switch, 0 selects the auth-info load handling and every other value
     * selects the real-name submit handling.
     */
    public final int mode;
    public final RealAuthInputActivity activity;

    public AuthInputCallback(RealAuthInputActivity realAuthInputActivity, int mode) {
        this.mode = mode;
        this.activity = realAuthInputActivity;
    }

    /**
     * Both branches hide the loader, so this undoes onBefore whatever the mode.
     */
    @Override
    public final void onAfter() {
        switch (this.mode) {
            case 0:
                this.activity.binding.progressView.hideLoading();
                return;
            default:
                this.activity.binding.progressView.hideLoading();
                return;
        }
    }

    @Override
    public final void onBefore() {
        switch (this.mode) {
            case 0:
                this.activity.binding.progressView.showLoading();
                return;
            default:
                this.activity.binding.progressView.showLoading();
                return;
        }
    }

    /**
     * Failures in mode 0 produce no visible reaction. Other modes log a warning and open the
     * failure screen. Every mode returns false.
     */
    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.mode) {
            case 0:
                break;
            default:
                RealAuthInputActivity realAuthInputActivity = this.activity;
                int unset = RealAuthInputActivity.UNSET;
                realAuthInputActivity.log_w("onFailure");
                realAuthInputActivity.startActivity(new Intent(RealAuthInputActivity.getHostActivity(realAuthInputActivity), RealAuthFailActivity.class));
                break;
        }
        return false;
    }

    @Override
    public final void onSuccess(Call call, List list) {
        switch (this.mode) {
            case 0:
                // Only the first list element is read, so an empty list throws here. The value is
                // kept on the activity because the click listener later checks its artist status.
                this.activity.authInfo = (AuthInfo) list.get(0);
                if (this.activity.authInfo.getAuth_real_name() == 1) {
                    this.activity.showRealAuthDone();
                }
                // Artist status 1 shows the done state. Statuses 2 and 3 hide the apply row and
                // show a status icon, and 3 also reveals the skill auth text. Any other value
                // leaves these views unchanged.
                int authsArtist = this.activity.authInfo.getAuths_artist();
                switch (authsArtist) {
                    case 1:
                        this.activity.showArtistAuthDone();
                        break;
                    case 2:
                        this.activity.binding.artistAuthRow.setVisibility(View.GONE);
                        this.activity.binding.artistDoneIcon.setImageResource(R.drawable.img_verification_02);
                        this.activity.binding.artistDoneIcon.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        this.activity.binding.artistAuthRow.setVisibility(View.GONE);
                        this.activity.binding.artistDoneIcon.setImageResource(R.drawable.skill_auth_tip_rejected);
                        this.activity.binding.artistDoneIcon.setVisibility(View.VISIBLE);
                        this.activity.binding.skillAuthText.setVisibility(View.VISIBLE);
                        break;
                }
                // This second switch sets the hint line. For status 1 the hint appears only when
                // fromRegister is set, for 2 it always appears, and for 3 it shows the artist
                // reject reason. For example, status 1 with fromRegister false leaves the hint
                // hidden.
                switch (authsArtist) {
                    case 1:
                    case 2:
                        if (this.activity.fromRegister) {
                            this.activity.binding.subHintText.setText("预计需要5～15分钟");
                            this.activity.binding.subHintText.setVisibility(View.VISIBLE);
                            return;
                        } else if (authsArtist == 2) {
                            this.activity.binding.subHintText.setText("预计需要5～15分钟");
                            this.activity.binding.subHintText.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            return;
                        }
                    case 3:
                        this.activity.binding.subHintText.setText("原因：" + this.activity.authInfo.getReject_reason_artist());
                        this.activity.binding.subHintText.setVisibility(View.VISIBLE);
                        return;
                    default:
                        return;
                }
            default:
                // The flag is compared as the string "1", so null or any other value falls through
                // to the failure screen.
                if ("1".equals(((Generic) list.get(0)).getReal_name_auth())) {
                    TagBus.getInstance().post(1, "event_auth_real_state");
                    // The cached info gets the new flag and is stored in the application context
                    // before it is posted with the refresh event.
                    this.activity.myInfo.setAuth_real_name(1);
                    this.activity.getApplicationContext().setMyInfo(this.activity.myInfo);
                    TagBus.getInstance().post(this.activity.myInfo, "event_my_info_refresh");
                    this.activity.showRealAuthDone();
                    // When pendingStep is 2, success continues to BeautifulAuthActivity instead of
                    // RealAuthOkActivity. The click listener resets pendingStep to 0 when it opens
                    // the identity dialog.
                    if (this.activity.pendingStep == 2) {
                        this.activity.startActivity(new Intent(RealAuthInputActivity.getContextOf(this.activity), BeautifulAuthActivity.class));
                        return;
                    } else {
                        this.activity.startActivity(new Intent(RealAuthInputActivity.contextOf(this.activity), RealAuthOkActivity.class));
                        return;
                    }
                }
                this.activity.startActivity(new Intent(RealAuthInputActivity.hostActivityOf(this.activity), RealAuthFailActivity.class));
                return;
        }
    }
}
