package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.view.View;

/**
 * The back icon of the settings sub-screens (0 help, 1 message settings, 2 permissions, 3 permission
 * explanation, 4 privacy settings): it closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
