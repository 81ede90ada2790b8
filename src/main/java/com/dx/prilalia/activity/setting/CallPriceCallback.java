/*
 * Receives the value picked in one of the call-settings price pickers, logs it on the activity and
 * writes it into a price label with a per-minute suffix. Type 0 targets the audio price, 1 the
 * video price, and any other type the video-meeting price. The picked item must be a String.
 */
package com.dx.prilalia.activity.setting;

import android.widget.TextView;

import app.picker.ItemSelectListener;
import app.util4.Mappings;

public final class CallPriceCallback implements ItemSelectListener {
    public final int type;
    public final CallSettingActivity activity;

    public CallPriceCallback(CallSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(Object item) {
        // For example, picking "30" with type 1 sets the video price label to "30/分钟".
        switch (this.type) {
            case 0:
                String audioPrice = (String) item;
                String message = Mappings.concatTwo(" item =", audioPrice);
                int i = CallSettingActivity.DEFAULT_VALUE;
                this.activity.log_w(message);
                ((TextView) this.activity.binding.audioPrice).setText(audioPrice + "/分钟");
                break;
            case 1:
                String videoPrice = (String) item;
                String message2 = Mappings.concatTwo(" item =", videoPrice);
                int i2 = CallSettingActivity.DEFAULT_VALUE;
                this.activity.log_w(message2);
                ((TextView) this.activity.binding.videoPrice).setText(videoPrice + "/分钟");
                break;
            default:
                String videoMeetPrice = (String) item;
                String message3 = Mappings.concatTwo(" item =", videoMeetPrice);
                int i3 = CallSettingActivity.DEFAULT_VALUE;
                this.activity.log_w(message3);
                ((TextView) this.activity.binding.videoMeetPrice).setText(videoMeetPrice + "/分钟");
                break;
        }
    }
}
