package com.dx.prilalia.activity.setting;

import android.widget.TextView;

import app.picker.ItemSelectListener;
import app.util4.Mappings;

/**
 * Shows the picked price in the row chosen by `type`: 0 audio, 1 video, any other value the date
 * price. The item must be a String, or the cast throws.
 */
public final class CallPriceCallback implements ItemSelectListener {
    public final int type;
    public final CallSettingActivity activity;

    public CallPriceCallback(CallSettingActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(Object item) {
        switch (this.type) {
            case 0:
                String str = (String) item;
                String message = Mappings.concatTwo(" item =", str);
                int i = CallSettingActivity.DEFAULT_VALUE;
                this.activity.log_w(message);
                ((TextView) this.activity.binding.audioPrice).setText(str + "/分钟");
                break;
            case 1:
                String str2 = (String) item;
                String message2 = Mappings.concatTwo(" item =", str2);
                int i2 = CallSettingActivity.DEFAULT_VALUE;
                this.activity.log_w(message2);
                ((TextView) this.activity.binding.videoPrice).setText(str2 + "/分钟");
                break;
            default:
                String str3 = (String) item;
                String message3 = Mappings.concatTwo(" item =", str3);
                int i3 = CallSettingActivity.DEFAULT_VALUE;
                this.activity.log_w(message3);
                ((TextView) this.activity.binding.videoMeetPrice).setText(str3 + "/分钟");
                break;
        }
    }
}
