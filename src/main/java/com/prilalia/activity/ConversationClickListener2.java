/*
 * When a picker item is chosen, logs it, shows the picked string in the activity's
 * secondOptionText in a fixed color, then calls saveInfo(false).
 */
package com.prilalia.activity;

import app.picker.ItemSelectListener;
import app.util4.Mappings;

public final class ConversationClickListener2 implements ItemSelectListener {
    public final EditInfoActivity activity;

    public ConversationClickListener2(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item) {
        // The picker must deliver Strings; any other item type fails this cast.
        String content = (String) item;
        String message = Mappings.concatTwo(" item =",content);
        EditInfoActivity activity = this.activity;
        activity.log_w(message);

        activity.binding.secondOptionText.setText(content);
        activity.binding.secondOptionText.setTextColor(-7697782);

        activity.saveInfo(false);
    }
}
