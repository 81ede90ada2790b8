package com.dx.prilalia.activity.setting;

import android.view.View;

/** The settings screen's title bar: kind 5 is its back arrow, which closes the screen. */
public final class SettingActionListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingActionListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
