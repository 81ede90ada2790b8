/*
 * Picker listener that logs the chosen string, writes it into the activity's optionText in a fixed
 * color and then calls saveInfo(false), so the choice is saved right after it is shown.
 */
package com.prilalia.activity;

import app.picker.ItemSelectListener;
import app.util4.Mappings;

public final class EditInfoHolder implements ItemSelectListener {
    public final EditInfoActivity activity;

    public EditInfoHolder(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item) {
        String content = (String) item;
        String message = Mappings.concatTwo(" item =",content);
        EditInfoActivity activity = this.activity;
        activity.log_w(message);

        activity.binding.optionText.setText(content);
        activity.binding.optionText.setTextColor(-7697782);

        activity.saveInfo(false);
    }
}
