/*
 * Click handler for a card-giving dialog. Action 0 just closes it. Any other action closes it and
 * returns the user to MainActivity, either telling a running instance through a TagBus event or
 * starting a new one, then finishes every other activity through ActivityStack.
 */
package com.prilalia.activity;

import android.content.Intent;
import android.view.View;

import app.bus.TagBus;
import stack.ActivityStack;

public final class GiveCardDialogClickListener implements View.OnClickListener {
    public final int action;
    public final GiveCardDialogActivity activity;

    public GiveCardDialogClickListener(GiveCardDialogActivity that, int i) {
        this.action = i;
        this.activity = that;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                GiveCardDialogActivity that = this.activity;
                // The dialog finishes first, yet it is still used below to supply the Intent's
                // context and to start the activity.
                that.finish();
                // Return to the main page, starting it if it is not running
                if (ActivityStack.findActivity(MainActivity.class) != null) {
                    // A running MainActivity is told through TagBus to switch to its first page
                    // instead of being started a second time.
                    TagBus.getInstance().post("event_to_firstpage", "event_to_firstpage");
                    ActivityStack.finishAllExceptMain();
                    return;
                }
                Intent intent = new Intent(GiveCardDialogActivity.getHostActivity(that), MainActivity.class);
                that.startActivity(intent);
                ActivityStack.finishAllExceptMain();
                return;
        }
    }
}
