/*
 * Sends a click to TalentRecodeActivity according to the action code fixed at construction; its
 * static applyTalent helper receives the activity as an argument.
 */
package app.talent;

import android.view.View;

import com.dx.prilalia.activity.talent.TalentRecodeActivity;

/**
 * Action 0 closes the screen. Every other value opens the apply screen through applyTalent.
 */
public final class TalentRecodeClickListener implements View.OnClickListener {

    public final int action;
    public final TalentRecodeActivity activity;

    public TalentRecodeClickListener(TalentRecodeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int defaultValue;

        TalentRecodeActivity thiz = activity;
        switch (action) {
            case 0:
                defaultValue = TalentRecodeActivity.defaultValue;
                thiz.finish();
                break;
            // Any code other than 0 lands here, so both 1 and -1 call applyTalent.
            default:
                TalentRecodeActivity.applyTalent(thiz);
                break;
        }
    }

}
