/*
 * Saves a per-user on/off switch into the default MMKV store each time the user flips the switch
 * by touch.
 */
package com.dx.prilalia.activity.setting;

import android.widget.CompoundButton;

import com.tencent.mmkv.MMKV;

public final class BgCallAutoListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    public BgCallAutoListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only changes made while the button is pressed are stored, so setChecked calls from code
        // write nothing; the key ends with the user id, e.g. user 42 gives bg_call_auto_42.
        if (compoundButton.isPressed()) {
            MMKV.defaultMMKV().encode("bg_call_auto_" + this.activity.getUser_2().getUser_id(), isChecked);
        }
    }
}
