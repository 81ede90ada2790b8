/*
 * Runnables posted on LoginMobileActivity's handler. Action 0 is one tick of the code countdown,
 * action 1 focuses the code field and opens the keyboard, and any other action empties the phone
 * field.
 */
package com.prilalia.activity;

import android.widget.EditText;

public final class LoginMobileTask implements Runnable {
    public final int action;
    public final LoginMobileActivity activity;

    public LoginMobileTask(LoginMobileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    //countdownTask
                    LoginMobileActivity activity = this.activity;
                    // The count drops before the view updates, and the task reposts only while
                    // seconds remain. From 3 the view shows 2, 1 and then 0 across three runs, and
                    // nothing is posted after 0.
                    activity.countdownSeconds--;
                    LoginMobileActivity.updateCountdownView(activity);
                    if (activity.countdownSeconds > 0) {
                        activity.uiHandler.postDelayed(activity.countdownTask, 1000L);
                    }
                    return;
                }
            case 1:
                {
                    //openInputMethodTask
                    LoginMobileActivity activity = this.activity;
                    // Focus is requested first because showSoftInput acts on the view that has
                    // focus.
                    activity.binding.codeEdit.requestFocus();
                    LoginMobileActivity.getInputMethodManager(activity).showSoftInput(activity.binding.codeEdit, 0);
                    return;
                }
            default:
                {
                    //clearPhoneTask
                    LoginMobileActivity activity = this.activity;
                    activity.binding.phoneEdit.setText(null);
                    Object phoneEdit = activity.binding.phoneEdit;
                    return;
                }
        }
    }
}
