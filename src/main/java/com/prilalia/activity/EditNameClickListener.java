/*
 * Handles the two buttons of the nickname editor. Mode 0 closes the screen, and any other mode
 * checks the name field. When isNull accepts the text, a toast saying the nickname cannot be empty
 * is shown and nothing else happens. Otherwise the banned-word pipeline used by the introduction
 * editor runs, with task argument 2 and MultiActionCallback action 1, and is tracked in the
 * activity's subscriptions.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.EditText;

import com.prilalia.app.BannedKeyFilterTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import toast.ToastUtil;

public final class EditNameClickListener implements View.OnClickListener {
    public final EditNameActivity activity;
    public final int mode;

    public EditNameClickListener(EditNameActivity editNameActivity, int i) {
        this.mode = i;
        this.activity = editNameActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = EditNameActivity.initialValue;
                this.activity.finish();
                return;
            default:
                EditNameActivity editNameActivity = this.activity;
                int i2 = 2;
                if (editNameActivity.isNull(((EditText) editNameActivity.binding.first).getEditableText().toString())) {
                    ToastUtil.show("昵称不能为空");
                    return;
                }
                editNameActivity.log_w("filterBannedKey --");
                editNameActivity.subscriptions.add(Observable.defer(new BannedKeyFilterTask(editNameActivity, i2)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiActionCallback(editNameActivity, 1)));
                return;
        }
    }
}
