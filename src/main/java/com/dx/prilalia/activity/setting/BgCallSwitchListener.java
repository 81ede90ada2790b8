package com.dx.prilalia.activity.setting;

import android.widget.CompoundButton;

import com.tencent.mmkv.MMKV;

/**
 * The settings screen's "answer calls in the background" switch: its state is kept per user under
 * "bg_call_auto_" + the user id, which the screen reads back when it opens.
 */
public final class BgCallSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public BgCallSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MMKV.defaultMMKV().encode("bg_call_auto_" + activity.getUser_2().getUser_id(), isChecked);
    }
}
