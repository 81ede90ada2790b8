/*
 * Handles the buttons on the question-done screen by mode. Mode 0 only closes the screen. Mode 1
 * also asks AppUtils to finish RealAuthInputActivity and posts event_goto_mine on TagBus. Mode 2
 * and any other mode open EditInfoActivity, differing only in which activity helper supplies the
 * launch context.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.bus.TagBus;

import com.prilalia.activity.EditInfoActivity;
import com.dx.prilalia.activity.auth.QuestionDoneActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;

import app.ui4.AppUtils;

public final class QuestionDoneClickListener implements View.OnClickListener {
    public final int mode;
    public final QuestionDoneActivity activity;

    public QuestionDoneClickListener(QuestionDoneActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QuestionDoneActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.finish();
                AppUtils.finishActivitiesOf(RealAuthInputActivity.class);
                // The event uses its tag as its payload, so subscribers to that tag receive the
                // same string.
                TagBus.getInstance().post("event_goto_mine", "event_goto_mine");
                return;
            case 2:
                Activity destination = QuestionDoneActivity.getHostActivity(activity);
                Intent intent = new Intent(destination, EditInfoActivity.class);
                activity.startActivity(intent);
                return;
            default:
                Activity destination2 = QuestionDoneActivity.getOwnerActivity(activity);
                Intent intent2 = new Intent(destination2, EditInfoActivity.class);
                activity.startActivity(intent2);
                return;
        }
    }
}
