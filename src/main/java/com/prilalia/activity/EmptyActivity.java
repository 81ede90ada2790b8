/*
 * Shows a non-cancelable update dialog over an empty frame layout and answers true to the base
 * class's back-key hook.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.prilalia.app.BaseActivity;

import app.device.MultiHandler;
import app.dialog.UpdateDialog;

public class EmptyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((FrameLayout) MultiHandler.inflate(getLayoutInflater()).target);
        UpdateDialog updateDialog = new UpdateDialog();
        // The dialog cannot be dismissed with back or an outside tap.
        updateDialog.setCancelable(false);
        updateDialog.show(getSupportFragmentManager(), "UpdateDialogFragment");
    }

    @Override
    public final boolean onKeyBack() {
        return true;
    }
}
