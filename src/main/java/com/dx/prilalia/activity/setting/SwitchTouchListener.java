/*
 * Intercepts touches on settings switches before they toggle, using a type code. Type 0 guards a
 * switch behind the system overlay permission. Other types guard a switch behind the user's VIP
 * level and show an upgrade dialog instead. Returning true from onTouch consumes the touch so the
 * switch does not flip; returning false lets it toggle normally.
 */
package com.dx.prilalia.activity.setting;

import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.prilalia.app.MyApplication;
import com.hjq.permissions.XXPermissions;

import ui.dialog.ChoiceDialog;

public final class SwitchTouchListener implements View.OnTouchListener {
    /**
     * Public field; the SettingCallback built in onTouch receives this listener and can reach the
     * activity through it.
     */
    public final SettingActivity activity;
    private final int type;

    public SwitchTouchListener(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                // Only turning the overlay switch on without overlay permission is stopped; the
                // permission result goes to SettingCallback type 3.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    SettingActivity settingActivity = this.activity;
                    if (!settingActivity.binding.overlaySwitch.isChecked() && !Settings.canDrawOverlays(MyApplication.getmAppContext())) {
                        XXPermissions.with(SettingActivity.getHostActivity16(settingActivity)).permission("android.permission.SYSTEM_ALERT_WINDOW").request(new SettingCallback(this, 3));
                        // Returning true consumes the down event, so the switch does not flip on
                        // this touch.
                        return true;
                    }
                }
                return false;
            default:
                // Up and move are only logged and never taken.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        Log.d("Switch", "Touch up");
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        Log.d("Switch", "Touch move");
                    }
                } else {
                    Log.d("Switch", "Touch down");
                    int i = SettingActivity.FLAG_NONE;
                    SettingActivity settingActivity2 = this.activity;
                    // Users at VIP level 0 get the upgrade dialog instead of the toggle, and the
                    // dialog's choice goes to the activity's firstListener.
                    if (settingActivity2.getApplicationContext().getMyInfo().getVip_level() == 0) {
                        new ChoiceDialog(settingActivity2, "开启一键隐身", "不出现在应用内附近/同城列表，上线不提醒他人，成为VIP可开启一键隐身", "取消", "升级VIP", -7697782, -35034, settingActivity2.firstListener).show();
                        return true;
                    }
                }
                // Users with a nonzero VIP level, and any non-down event, fall through so the
                // switch toggles normally.
                return false;
        }
    }
}
