/*
 * Handles taps on GuardFragment's views by view id. Two ids read a GuardForGirl from the view's
 * tag: one always opens a private conversation with that user, and the other, R.id.right_icon,
 * tries a video call first, then an audio call, then a conversation. A third id opens
 * GuardListForGirlActivity for the signed-in user. Any other id is ignored.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;
import android.view.View;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.guard.GuardListForGirlActivity;
import com.dx.prilalia.model.GuardForGirl;
import com.dx.prilalia.model.MyInfo;

import io.rong.imkit.R;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public final class GuardClickListener implements View.OnClickListener {
    public final GuardFragment owner;

    public GuardClickListener(GuardFragment guardFragment) {
        this.owner = guardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        GuardFragment guardFragment = this.owner;
        if (id != 2131297418) {
            if (id != 2131297477) {
                if (id != R.id.right_icon) {
                    return;
                }
                GuardForGirl guardForGirl = (GuardForGirl) view.getTag();
                // The tag must hold a GuardForGirl, or the cast fails. Video status 1 is checked
                // before voice status, so it wins when both are 1. Both calls pass 0 as the second
                // argument and require the host activity to be a BaseActivity.
                if (guardForGirl.getVideo_status() == 1) {
                    ((BaseActivity) guardFragment.getActivity()).callPlusVideo(guardForGirl.getId(), 0);
                    return;
                } else if (guardForGirl.getVoice_status() == 1) {
                    ((BaseActivity) guardFragment.getActivity()).callPlusAudio(guardForGirl.getId(), 0);
                    return;
                } else {
                    RouteUtils.routeToConversationActivity(guardFragment.getActivity(), Conversation.ConversationType.PRIVATE, guardForGirl.getId());
                    return;
                }
            }
            // The list screen opens for the current user: the id and nickname from the app's
            // MyInfo go into the "uid" and "nickName" extras.
            MyInfo myInfo = guardFragment.getApp().getMyInfo();
            Intent intent = new Intent(guardFragment.getActivity(), GuardListForGirlActivity.class);
            intent.putExtra("uid", myInfo.getId());
            intent.putExtra("nickName", myInfo.getNickname());
            guardFragment.startActivity(intent);
            return;
        }
        // Same tag rule as the icon branch, but this id always opens the chat and never starts a
        // call.
        GuardForGirl guardForGirl2 = (GuardForGirl) view.getTag();
        RouteUtils.routeToConversationActivity(guardFragment.getActivity(), Conversation.ConversationType.PRIVATE, guardForGirl2.getId());
    }
}
