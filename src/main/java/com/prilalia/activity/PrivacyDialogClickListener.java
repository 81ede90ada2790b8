/*
 * Handles the accept and reject buttons of the privacy dialog screen. Mode 0 posts
 * event_privacy_ok on the TagBus with an empty payload, and any other mode posts
 * event_privacy_reject. The screen then finishes, using anim_no for both transition directions.
 */
package com.prilalia.activity;

import android.util.Log;
import android.view.View;

import com.prilalia.app.R;

import app.bus.TagBus;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final PrivacyDialogActivity activity;
    public final int mode;

    public PrivacyDialogClickListener(PrivacyDialogActivity privacyDialogActivity, int i) {
        this.mode = i;
        this.activity = privacyDialogActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Log.d("mlp", "EVENT_PRIVACY_OK");
                PrivacyDialogActivity privacyDialogActivity = this.activity;
                PrivacyDialogActivity.getRxManagerForSpan(privacyDialogActivity).getClass();
                TagBus.getInstance().post("", "event_privacy_ok");
                privacyDialogActivity.finish();
                // Android requires overridePendingTransition right after finish so that it
                // replaces the closing animation.
                privacyDialogActivity.overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                return;
            default:
                Log.d("mlp", "EVENT_PRIVACY_REJECT");
                PrivacyDialogActivity.getRxManagerForClick(activity).getClass();
                TagBus.getInstance().post("", "event_privacy_reject");
                activity.finish();
                activity.overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                return;
        }
    }
}
