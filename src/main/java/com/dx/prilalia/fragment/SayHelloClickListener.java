/*
 * Click handler for VideoFeedFragment with two modes. Mode 0 handles the greeting button: it opens
 * a conversation, shows a ChoiceDialog wired to the fragment's permissionCallback, or records and
 * sends the greeting. Any other mode reacts only to one view id: it dismisses the held recharge
 * tip dialog and opens a RechargeDialog.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.widget.Button;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;

import app.bus.TagBus;
import app.dialog.RechargeDialog;
import ui.dialog.ChoiceDialog;

public final class SayHelloClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoFeedFragment owner;

    public SayHelloClickListener(VideoFeedFragment videoFeedFragment, int mode) {
        this.mode = mode;
        this.owner = videoFeedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VideoFeedFragment videoFeedFragment = this.owner;
                // The tag carries the target user's id as a String.
                String targetId = (String) view.getTag();
                // The button's label chooses the action: the greeting label starts the greeting
                // path, and any other label opens the conversation with the target.
                if ("打招呼".equals(((Button) view).getText().toString())) {
                    // Stored on the fragment before either branch runs, so it is set even when the
                    // dialog is shown.
                    videoFeedFragment.helloTargetId = targetId;
                    // The dialog is shown only when the user's gender is 1 and the MMKV count
                    // under "remaining_count_" plus the user id is zero or below. For example,
                    // user 42 with remaining_count_42 = 0 gets the dialog. Otherwise the target is
                    // recorded locally, a refresh event is posted and the app sends the greeting.
                    if (videoFeedFragment.getUser().getGender() == 1 && MMKV.defaultMMKV().decodeInt("remaining_count_" + videoFeedFragment.getUser().getUser_id()) <= 0) {
                        new ChoiceDialog(videoFeedFragment.getActivity(), "聊天提示", "对方设置了聊天收费1金币/条，是否继续发送？", "取消", "确定", -7697782, -35034, videoFeedFragment.permissionCallback).show();
                    } else {
                        TempDataUtil.instance().addHello(targetId);
                        TagBus.getInstance().post("", "event_refresh_say_hello");
                        videoFeedFragment.getApp().sayHello(targetId, true);
                    }
                } else {
                    videoFeedFragment.openConversation(targetId);
                }
                return;
            default:
                VideoFeedFragment videoFeedFragment2 = this.owner;
                if (view.getId() == 2131296695) {
                    BaseDialogFragment baseDialogFragment = videoFeedFragment2.rechargeTipDialog;
                    if (baseDialogFragment != null) {
                        // Nothing happens if no tip dialog is held. The recharge dialog opens only
                        // after an existing tip dialog is dismissed.
                        baseDialogFragment.dismiss();
                        new RechargeDialog().show(videoFeedFragment2.getChildFragmentManager(), "RechargeDialog");
                    }
                }
                return;
        }
    }
}
