/*
 * Click handler for the start guide screen; its flag, fixed at construction, decides where the
 * click leads. True opens the main activity, and false opens the photo wall screen.
 */
package com.prilalia.activity;

import android.view.View;

public final class StartGuideClickListener implements View.OnClickListener {
    public final boolean flag;
    public final StartGuideActivity activity;

    public StartGuideClickListener(boolean z, StartGuideActivity startGuideActivity) {
        this.flag = z;
        this.activity = startGuideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StartGuideActivity startGuideActivity = this.activity;
        if (this.flag) {
            StartGuideActivity.openMainActivity(startGuideActivity);
            return;
        }
        StartGuideActivity.openPhotoWall(startGuideActivity);
    }
}
