/*
 * Turns a user's toggle of the compound button into a TagBus post on "event_conv_sel_all", sending
 * "1" when it becomes checked and "0" when it becomes unchecked.
 */
package com.prilalia.activity;

import android.widget.CompoundButton;

import app.bus.TagBus;

public final class ConvSelectAllListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int zeroValue = MainActivity.ZERO_VALUE;
        // Only react to changes made by the user, not programmatic ones
        if (compoundButton.isPressed()) {
            if (isChecked) {
                TagBus.getInstance().post("1", "event_conv_sel_all");
                // Returning here means the "0" post below is reached only for an unchecked button.
                return;
            }
            TagBus.getInstance().post("0", "event_conv_sel_all");
        }
    }
}
