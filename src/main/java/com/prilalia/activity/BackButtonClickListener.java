package com.prilalia.activity;

import android.view.View;

/**
 * Click handler of RightLevelActivity's title bar: kind 0 is the back image, kind 1 the title's
 * right text. As its name says, both close the screen.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final RightLevelActivity activity;
    public final int kind;

    public BackButtonClickListener(RightLevelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
