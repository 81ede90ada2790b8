/*
 * Handles clicks on the call settings screen. Types 0 to 2 open the price picker dialog with a
 * title and the activity's listener for audio, video or video-meeting price. Any other type opens
 * the date-subject editor.
 */
package com.dx.prilalia.activity.setting;

import android.content.Intent;
import android.view.View;

public final class CallPriceClickListener implements View.OnClickListener {
    public final CallSettingActivity activity;
    public final int type;

    public CallPriceClickListener(CallSettingActivity callSettingActivity, int type) {
        this.type = type;
        this.activity = callSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CallSettingActivity.showPriceDialog(activity, "语音价格设置", activity.audioPriceListener);
                return;
            case 1:
                CallSettingActivity.showPriceDialog(activity, "视频价格设置", activity.videoPriceListener);
                return;
            case 2:
                CallSettingActivity.showPriceDialog(activity, "视频约会价格设置", activity.videoMeetPriceListener);
                return;
            default:
                // The editor is started through activityLauncher rather than startActivity, so the
                // text it returns as a result under "edit_info" reaches the launcher's callback.
                Intent intent = new Intent(CallSettingActivity.CallSettingActivity_getActivityH(activity), DateSubjectEditActivity.class);
                activity.activityLauncher.launch(intent);
                return;
        }
    }
}
