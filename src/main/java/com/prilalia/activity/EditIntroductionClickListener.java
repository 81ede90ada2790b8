/*
 * Handles the two buttons of the introduction editor. Mode 0 just closes the screen. Any other
 * mode reads the text field and either returns it to the caller at once or runs a banned-word
 * check first. The check runs BannedKeyFilterTask on the computation scheduler and hands its
 * result, on the main thread, to MultiActionCallback with action 0. Its subscription is added to
 * the activity's subscriptions, so it shares their lifetime.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.prilalia.app.BannedKeyFilterTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class EditIntroductionClickListener implements View.OnClickListener {
    public final EditIntroductionActivity activity;
    /**
     * Picks the branch in onClick: 0 closes the screen, and every other value takes the save path.
     */
    public final int mode;

    public EditIntroductionClickListener(EditIntroductionActivity editIntroductionActivity, int i) {
        this.mode = i;
        this.activity = editIntroductionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = EditIntroductionActivity.initialValue;
                // Finishing without setResult leaves the caller with Android's default canceled
                // result.
                this.activity.finish();
                return;
            default:
                EditIntroductionActivity editIntroductionActivity = this.activity;
                // Passed to BannedKeyFilterTask as its argument; the name editor passes 2 for its
                // own check.
                int i2 = 1;
                String obj = ((EditText) editIntroductionActivity.binding.target).getEditableText().toString();
                // When isNull accepts the text, it is returned at once with RESULT_OK under
                // "edit_info", skipping the banned-word check.
                if (editIntroductionActivity.isNull(obj)) {
                    Intent intent = new Intent();
                    intent.putExtra("edit_info", obj);
                    editIntroductionActivity.setResult(Activity.RESULT_OK, intent);
                    editIntroductionActivity.finish();
                    return;
                }
                editIntroductionActivity.log_w("filterBannedKey --");
                editIntroductionActivity.subscriptions.add(Observable.defer(new BannedKeyFilterTask(editIntroductionActivity, i2)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiActionCallback(editIntroductionActivity, 0)));
                return;
        }
    }
}
