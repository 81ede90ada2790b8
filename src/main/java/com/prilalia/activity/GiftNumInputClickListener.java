/*
 * Click handler for a gift-quantity input screen. Action 0 closes it. Any other action reads the
 * typed quantity, posts it on TagBus under "event_gift_num" and closes.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.EditText;

import app.bus.TagBus;

public final class GiftNumInputClickListener implements View.OnClickListener {
    public final int action;
    public final GiftNumInputActivity activity;

    public GiftNumInputClickListener(GiftNumInputActivity that, int i) {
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
                GiftNumInputActivity that = this.activity;
                // binding.api is cast to EditText, and its text is passed on as a string,
                // unparsed.
                String num = ((EditText) that.binding.api).getEditableText().toString();
                // Input that isNull rejects keeps the screen open and posts nothing.
                if (!that.isNull(num)) {
                    TagBus.getInstance().post(num, "event_gift_num");
                    that.finish();
                    return;
                }
                return;
        }
    }
}
