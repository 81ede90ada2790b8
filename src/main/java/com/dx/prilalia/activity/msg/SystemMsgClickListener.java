/*
 * Routes a tap on a system message to the screen its target page names, with the message read from
 * the tapped view's tag. Most pages start a new activity from SystemMsgActivity's context; pages
 * 6, 7, 10 and 12 instead close the message screen first, and 6, 10, 12 and sometimes 7 then post
 * a tag bus event so another screen switches section. The target id is used only by pages 7 and 9.
 */
package com.dx.prilalia.activity.msg;

import android.content.Intent;
import android.view.View;

import app.bus.TagBus;

import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.MyLevelActivity;
import com.prilalia.activity.TrendsDetailActivity;
import com.prilalia.activity.VipActivity;
import com.dx.prilalia.activity.account.MyCardActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.fans.MyFansActivity;
import com.dx.prilalia.activity.invite.InviteShareWebActivity;
import com.dx.prilalia.activity.talent.ManageTalentActivity;
import com.dx.prilalia.activity.talent.TalentOrderActivity;
import com.dx.prilalia.activity.talent.TalentRecodeActivity;
import com.dx.prilalia.model.SystemMsg;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public final class SystemMsgClickListener implements View.OnClickListener { public final SystemMsgActivity activity; public SystemMsgClickListener(SystemMsgActivity activity) {this.activity=activity;}
    @Override
    public final void onClick(View view) {
        // The view's tag must hold a SystemMsg; any other tag fails the cast.
        SystemMsg msg = (SystemMsg) view.getTag();
        int target = msg.getTarget_page();
        // Values without a case, such as 13, 14, 17 or 0, do nothing.
        switch (target) {
            case 1:
                activity.startActivity(new Intent(SystemMsgActivity.contextOf(activity), RealAuthInputActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(SystemMsgActivity.contextOf(activity), EditInfoActivity.class));
                break;
            case 3:
                // Goes through the activity's helper, which starts the account screen.
                SystemMsgActivity.openMyAccount(activity);
                break;
            case 4:
                activity.startActivity(new Intent(SystemMsgActivity.contextOf(activity), MyCardActivity.class));
                break;
            case 5:
                activity.startActivity(new Intent(SystemMsgActivity.contextOf(activity), MyLevelActivity.class));
                break;
            case 6: {
                activity.finish();
                // The event is posted after finish is called; finish only schedules the close, so
                // the post still runs.
                TagBus.getInstance().post("event_goto_mine", "event_goto_mine");
            }
            break;
            case 7: {
                activity.finish();
                String userId = msg.getTarget_id();
                // A real user id opens a private conversation with that user; an id that isNull
                // rejects, or "0", falls back to the message tab event, as page 12 does.
                if (!activity.isNull(userId) && !"0".equals(userId)) {
                    RouteUtils.routeToConversationActivity(SystemMsgActivity.contextOf(activity), Conversation.ConversationType.PRIVATE, userId);
                } else TagBus.getInstance().post("event_goto_msg", "event_goto_msg");
            }
            break;
            case 8:
                activity.startActivity(new Intent(SystemMsgActivity.contextOf(activity), VipActivity.class));
                break;
            case 9: {
                Intent intent = new Intent(SystemMsgActivity.contextOf(activity), TrendsDetailActivity.class);
                // The target id travels to the detail screen under the "id" extra.
                intent.putExtra("id", msg.getTarget_id());
                activity.startActivity(intent);
            }
            break;
            case 10: {
                activity.finish();
                TagBus.getInstance().post("event_to_firstpage", "event_to_firstpage");
            }
            break;
            // Same as the fallback of page 7: leave and ask for the message tab.
            case 12: {
                activity.finish();
                TagBus.getInstance().post("event_goto_msg", "event_goto_msg");
            }
            break;
            case 15:
                activity.startActivity(new Intent(SystemMsgActivity.contextOf(activity), ManageTalentActivity.class));
                break;
            case 16: {
                activity.startActivity(new Intent(SystemMsgActivity.contextOf(activity), TalentRecodeActivity.class));
            }
            break;
            case 18: {
                Intent i = new Intent(SystemMsgActivity.contextOf(activity), TalentOrderActivity.class);
                activity.startActivity(i);
            }
            break;
            case 19: {
                Intent i = new Intent(SystemMsgActivity.contextOf(activity), TalentOrderActivity.class);
                // Page 19 opens the same screen as page 18 with the extra initIndex set to 1.
                i.putExtra("initIndex", 1);
                activity.startActivity(i);
            }
            break;
            case 20:
                activity.startActivity(new Intent(SystemMsgActivity.contextOf(activity), MyFansActivity.class));
                break;
            case 11:
                // Page 11 sits last but is matched by value, so case order does not matter.
                InviteShareWebActivity.launch(SystemMsgActivity.contextOf(activity));
                break;
        }
    }
}
