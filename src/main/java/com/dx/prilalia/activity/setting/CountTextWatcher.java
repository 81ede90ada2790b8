/*
 * Keeps a character counter for the date-subject editor. On every text change the target label
 * shows the current length over 20, so typing 7 characters gives "7/20", and the before and after
 * hooks do nothing.
 */
package com.dx.prilalia.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CountTextWatcher implements TextWatcher {
    public final DateSubjectEditActivity activity;

    public CountTextWatcher(DateSubjectEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count uses the length of the whole text, not of the span that just changed.
        String text = s.length() + "/20";
        ((TextView) this.activity.binding.target).setText(text);
    }
}
