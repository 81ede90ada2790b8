/*
 * Receives the two button choices of a settings choice dialog, with a type code chosen at
 * construction that decides what the second button does. Type 0 opens the VIP screen, and every
 * other type sends a logout request through the activity.
 */
package com.dx.prilalia.activity.setting;

import android.content.Intent;

import com.prilalia.activity.VipActivity;

import app.callback.RequestCallback;
import ui.dialog.DialogChoiceListener;
import app.network.ApiClient;

import retrofit2.Call;

public final class SettingDialogCallback implements DialogChoiceListener {
    private final SettingActivity activity;
    private final int type;

    public SettingDialogCallback(SettingActivity settingActivity, int type) {
        this.type = type;
        this.activity = settingActivity;
    }

    private void doNothingA() {
    }

    private void doNothingB() {
    }

    @Override // ui.dialog.DialogChoiceListener
    public final void sel_button_1() {
        // The first button takes no action for any type.
        int i = this.type;
    }

    @Override // ui.dialog.DialogChoiceListener
    public final void sel_button_2() {
        SettingActivity settingActivity = this.activity;
        // Only the second button acts; type 0 leads to the VIP screen, and every other value takes
        // the logout branch.
        switch (this.type) {
            case 0:
                settingActivity.startActivity(new Intent(SettingActivity.getHostActivity11(settingActivity), VipActivity.class));
                break;
            default:
                int i = SettingActivity.FLAG_NONE;
                // The logout call gets an empty string, and its result is handled by
                // RequestCallback type 18.
                settingActivity.getDataFromServer((Call) ApiClient.api.getService().logout(""), new RequestCallback(settingActivity, 18));
                break;
        }
    }
}
