package com.prilalia.activity;

import android.view.View;
import android.widget.TextView;

import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.util.MultiTypeHandler;
import com.hjq.permissions.XXPermissions;

import app.call.ui.CallUtils2;

/**
 * Click handler for SendVideoActivity. Mode 0 is the record and pick buttons, 1 is the channel
 * tabs, and any other value is a talent item.
 */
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
                        // The time stamp is taken before asking for both camera and microphone.
                        // MultiTypeHandler mode 17 handles the result.
                        sendVideoActivity.timestamp = System.currentTimeMillis();
                        String[] strArr = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                        CallUtils2.interceptPermissions("拍摄视频需要您授予 使用设备的相机,麦克风的权限", XXPermissions.with(sendVideoActivity).permission(strArr)).request(new MultiTypeHandler(sendVideoActivity, 17));
                        return;
                    case 2131297519:
                        SendVideoActivity.openPhotoPicker(sendVideoActivity);
                        return;
                    default:
                        return;
                }
            case 1:
                // Tab views must carry their position as an Integer tag.
                int intValue = ((Integer) view.getTag()).intValue();
                SendVideoActivity sendVideoActivity2 = this.activity;
                sendVideoActivity2.selectedTabIndex = intValue;
                sendVideoActivity2.refreshTabAdapter();
                sendVideoActivity2.updateTabInfo();
                return;
            default:
                Integer num = (Integer) view.getTag();
                int intValue2 = num.intValue();
                SendVideoActivity sendVideoActivity3 = this.activity;
                // Tapping the selected talent again clears the selection (index -1, id null).
                // Tapping another talent selects it and keeps its id as a string.
                if (intValue2 == sendVideoActivity3.selectedTalentIndex) {
                    sendVideoActivity3.selectedTalentIndex = -1;
                    sendVideoActivity3.selectedTalentId = null;
                } else {
                    sendVideoActivity3.selectedTalentIndex = num.intValue();
                    sendVideoActivity3.selectedTalentId = String.valueOf(((TalentRecode) sendVideoActivity3.talentList.get(sendVideoActivity3.selectedTalentIndex)).getId());
                }
                sendVideoActivity3.refreshTalentAdapter();
                // The name label follows the selection and shows the "none" placeholder when it is
                // cleared.
                if (sendVideoActivity3.selectedTalentIndex >= 0) {
                    ((TextView) sendVideoActivity3.binding.talentNameText).setText(((TalentRecode) sendVideoActivity3.talentList.get(num.intValue())).getName());
                    return;
                } else {
                    ((TextView) sendVideoActivity3.binding.talentNameText).setText("无");
                    return;
                }
        }
    }
}
