/*
 * Dialog choices where the first button does nothing and the second opens the real-name input
 * screen from a TalentRecodeActivity.
 */
package app.talent;

import android.content.Intent;

import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.talent.TalentRecodeActivity;

import ui.dialog.DialogChoiceListener;

public final class AuthDialogCallback implements DialogChoiceListener {

    /**
     * Typed as Object and cast only when button 2 is pressed; any owner other than a
     * TalentRecodeActivity throws ClassCastException there.
     */
    public final Object activity;

    public AuthDialogCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public void sel_button_1() {

    }

    @Override
    public void sel_button_2() {
        TalentRecodeActivity thiz = (TalentRecodeActivity) activity;
        thiz.startActivity(new Intent(TalentRecodeActivity.getActivity(thiz), RealAuthInputActivity.class));
    }

}
