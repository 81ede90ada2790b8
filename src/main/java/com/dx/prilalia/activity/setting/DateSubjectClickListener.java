/*
 * Type 0 closes the date-subject editor without a result. Any other type returns the typed text to
 * the launching screen as an OK result and then closes the editor.
 */
package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

public final class DateSubjectClickListener implements View.OnClickListener {
    public final int type;
    public final DateSubjectEditActivity activity;

    public DateSubjectClickListener(DateSubjectEditActivity dateSubjectEditActivity, int type) {
        this.type = type;
        this.activity = dateSubjectEditActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                int i = DateSubjectEditActivity.DEFAULT_VALUE;
                // Finishing without calling setResult leaves the caller with a cancelled result.
                this.activity.finish();
                return;
            default:
                String editInfo = ((EditText) this.activity.binding.host).getEditableText().toString();
                Intent intent = new Intent();
                intent.putExtra("edit_info", editInfo);
                // The caller reads the text from "edit_info".
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
                return;
        }
    }
}
