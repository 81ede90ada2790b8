/*
 * Handles the second button of a choice dialog shown by a BaseActivity; the first button does
 * nothing.
 */
package com.prilalia.app;

import android.content.Intent;

import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.hjq.permissions.XXPermissions;

import ui.dialog.DialogChoiceListener;

/**
 * 通用的"权限引导/弹窗按钮"监听器。
 * 根据 {@code index} 决定按下 sel_button_2 时的行为：
 * {@code index} 为 0 或 1 时打开录音/相机权限设置页，否则进入实名认证页。
 */
public final class PermissionButtonListener implements DialogChoiceListener {

    public final BaseActivity host;
    public final int index;

    public PermissionButtonListener(BaseActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    private void firstButtonKind0() {
    }

    private void firstButtonKind1() {
    }

    private void firstButtonOther() {
    }

    @Override
    public final void sel_button_1() {
    }

    @Override
    public final void sel_button_2() {
        int index = this.index;
        if (index == 0 || index == 1) {
            // Both permissions are handed over together, so one settings page covers recording and
            // camera access for index 0 and index 1 alike.
            String[] permissions = {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
            XXPermissions.startPermissionActivity(host.mContext, permissions);
        } else {
            // Any index other than 0 or 1, negative ones included, leads here.
            host.startActivity(new Intent(host.mContext, RealAuthInputActivity.class));
        }
    }
}
