/*
 * Routes a view click to ManageTalentActivity using the action code fixed at construction, passing
 * the activity explicitly to its static helpers.
 */
package app.talent;

import android.view.View;

import com.dx.prilalia.activity.talent.ManageTalentActivity;

/**
 * Action 0 closes the screen and 1 calls openTalentRecode. Every other value calls applyTalent.
 */
public final class ManageTalentClickListener implements View.OnClickListener {

    public final int action;
    public final ManageTalentActivity activity;

    public ManageTalentClickListener(ManageTalentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int defaultValue;

        ManageTalentActivity thiz = activity;
        switch (action) {
            case 0:
                defaultValue = ManageTalentActivity.defaultValue;
                thiz.finish();
                break;
            case 1:
                ManageTalentActivity.openTalentRecode(thiz);
                break;
            // Every code other than 0 and 1 lands here, so both 2 and -1 call applyTalent.
            default:
                ManageTalentActivity.applyTalent(thiz);
                break;
        }
    }

}
