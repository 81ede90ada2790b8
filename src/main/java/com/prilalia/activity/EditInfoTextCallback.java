/*
 * Applies a value chosen in a picker to one of two labels on the edit-info screen. Variant 0
 * writes to tvPickerValue, and every other variant writes to tvSecondPickerValue. Both paths log
 * the item, set the text and a fixed color, and then call saveInfo(false).
 */
package com.prilalia.activity;

import app.picker.ItemSelectListener;
import app.util4.Mappings;

public final class EditInfoTextCallback implements ItemSelectListener {
    public final int variant;
    public final EditInfoActivity activity;

    public EditInfoTextCallback(EditInfoActivity editInfoActivity, int i) {
        this.variant = i;
        this.activity = editInfoActivity;
    }

    @Override // app.picker.ItemSelectListener
    public final void onItemSelected(Object obj) {
        EditInfoActivity editInfoActivity = this.activity;
        switch (this.variant) {
            case 0:
                // The picker item is cast to String, so an item of any other type throws
                // ClassCastException.
                String str = (String) obj;
                String message = Mappings.concatTwo(" item =", str);
                int i = EditInfoActivity.NO_RESULT;
                editInfoActivity.log_w(message);
                editInfoActivity.binding.tvPickerValue.setText(str);
                // Both branches use this same fixed color value once a value has been picked.
                editInfoActivity.binding.tvPickerValue.setTextColor(-7697782);
                editInfoActivity.saveInfo(false);
                return;
            // Every variant other than 0 ends up here, so any other number passed to the
            // constructor targets the second label.
            default:
                String str2 = (String) obj;
                String message2 = Mappings.concatTwo(" item =", str2);
                int i2 = EditInfoActivity.NO_RESULT;
                editInfoActivity.log_w(message2);
                editInfoActivity.binding.tvSecondPickerValue.setText(str2);
                editInfoActivity.binding.tvSecondPickerValue.setTextColor(-7697782);
                editInfoActivity.saveInfo(false);
                return;
        }
    }
}
