/*
 * Click handler for the post-video screen with three behaviors. Mode 0 dispatches on the clicked
 * view id to either recording a video or picking from the gallery. Mode 1 selects a channel tab,
 * and other modes toggle a talent. Modes 1 and up take the chosen position from the view's tag,
 * which must be an Integer.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.TextView;

import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.util.MultiTypeHandler;
import com.hjq.permissions.XXPermissions;

import app.call.ui.CallUtils2;

public final class SendVideoClickListener implements View.OnClickListener {
    public final SendVideoActivity activity;
    public final int mode;

    public SendVideoClickListener(SendVideoActivity sendVideoActivity, int i) {
        this.mode = i;
        this.activity = sendVideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int id = view.getId();
                SendVideoActivity sendVideoActivity = this.activity;
                switch (id) {
                    case 2131297518:
                        sendVideoActivity.getClass();
                        sendVideoActivity.timestamp = System.currentTimeMillis();
                        String[] strArr = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                        // Camera and microphone permissions are requested together.
                        // CallUtils2.interceptPermissions receives the reason text with the
                        // request, and the outcome goes to MultiTypeHandler with argument 17.
                        CallUtils2.interceptPermissions("拍摄视频需要您授予 使用设备的相机,麦克风的权限", XXPermissions.with(sendVideoActivity).permission(strArr)).request(new MultiTypeHandler(sendVideoActivity, 17));
                        return;
                    case 2131297519:
                        SendVideoActivity.openPhotoPicker(sendVideoActivity);
                        return;
                    default:
                        return;
                }
            case 1:
                int intValue = ((Integer) view.getTag()).intValue();
                activity.selectedTabIndex = intValue;
                activity.refreshTabAdapter();
                activity.updateTabInfo();
                return;
            default:
                Integer num = (Integer) view.getTag();
                int intValue2 = num.intValue();
                // Tapping the selected talent again clears the choice, setting the index to -1 and
                // the id to null. Tapping another talent stores its index and its id as a string;
                // for example, tag 2 selects talentList.get(2).
                if (intValue2 == activity.selectedTalentIndex) {
                    activity.selectedTalentIndex = -1;
                    activity.selectedTalentId = null;
                } else {
                    activity.selectedTalentIndex = num.intValue();
                    activity.selectedTalentId = String.valueOf(((TalentRecode) activity.talentList.get(activity.selectedTalentIndex)).getId());
                }
                activity.refreshTalentAdapter();
                // The label shows the chosen talent's name, or "无" when the selection was just
                // cleared.
                if (activity.selectedTalentIndex >= 0) {
                    ((TextView) activity.binding.talentNameText).setText(((TalentRecode) activity.talentList.get(num.intValue())).getName());
                    return;
                } else {
                    ((TextView) activity.binding.talentNameText).setText("无");
                    return;
                }
        }
    }
}
