/*
 * Forwarding screen that shows an empty frame and then opens the call screen or the main screen at
 * once. It finishes itself after the hand-off, so it is never left in the back stack.
 */
package com.prilalia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.callplus.CallMainActivity;

import app.device.MultiHandler;
import app.ui4.AppUtils;

public class EmptyCallActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((FrameLayout) MultiHandler.inflate(getLayoutInflater()).target);
        // 通话页面仍在时回到通话页面，否则打开消息页
        if (AppUtils.findActivity(CallMainActivity.class) != null) {
            Intent intent = new Intent(this, CallMainActivity.class);
            intent.putExtra("from_notification", true);
            startActivity(intent);
            // Finishing right after the start removes this screen in both branches.
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("toWhere", "toMsg");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final boolean onKeyBack() {
        return true;
    }
}
