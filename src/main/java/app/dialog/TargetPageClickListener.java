/*
 * Click handler for ReminderDialog that opens the destination described by the reminder's info,
 * then dismisses the dialog. A non-empty target_url takes priority and opens CommonWebActivity
 * with that URL. Otherwise target_page picks the destination: codes 1 to 5, 8, 9 and 11 start
 * activities, 6 and 10 post TagBus events, and 7 opens a private conversation with target_id.
 * Codes outside 1 to 11 only dismiss.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import app.bus.TagBus;

import com.prilalia.activity.CommonWebActivity;
import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.MyLevelActivity;
import com.prilalia.activity.TrendsDetailActivity;
import com.prilalia.activity.VipActivity;
import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.activity.account.MyCardActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.invite.InviteShareWebActivity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public final class TargetPageClickListener implements View.OnClickListener {
    public final ReminderDialog host;

    public TargetPageClickListener(ReminderDialog reminderDialog) {
        this.host = reminderDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReminderDialog reminderDialog = this.host;
        int target_page = reminderDialog.remind.getInfo().getTarget_page();
        String target_id = reminderDialog.remind.getInfo().getTarget_id();
        String target_url = reminderDialog.remind.getInfo().getTarget_url();
        // When target_url is set, target_page is ignored.
        if (reminderDialog.isStringEmpty(target_url)) {
            switch (target_page) {
                case 1:
                    reminderDialog.startActivity(new Intent(reminderDialog.getContext(), RealAuthInputActivity.class));
                    break;
                case 2:
                    reminderDialog.startActivity(new Intent(reminderDialog.getContext(), EditInfoActivity.class));
                    break;
                case 3:
                    reminderDialog.startActivity(new Intent(reminderDialog.getContext(), MyAccountActivity.class));
                    break;
                case 4:
                    reminderDialog.startActivity(new Intent(reminderDialog.getContext(), MyCardActivity.class));
                    break;
                case 5:
                    reminderDialog.startActivity(new Intent(reminderDialog.getContext(), MyLevelActivity.class));
                    break;
                case 6:
                    TagBus.getInstance().post("event_goto_mine", "event_goto_mine");
                    break;
                case 7:
                    // Here target_id names the conversation peer.
                    RouteUtils.routeToConversationActivity(reminderDialog.getContext(), Conversation.ConversationType.PRIVATE, target_id);
                    break;
                case 8:
                    // Codes 8 and 9 start through the dialog's context rather than the fragment;
                    // code 9 also passes target_id as the id extra.
                    Intent intent = new Intent(reminderDialog.getContext(), VipActivity.class);
                    reminderDialog.getContext().startActivity(intent);
                    break;
                case 9:
                    Intent intent2 = new Intent(reminderDialog.getContext(), TrendsDetailActivity.class);
                    intent2.putExtra("id", target_id);
                    reminderDialog.getContext().startActivity(intent2);
                    break;
                case 10:
                    TagBus.getInstance().post("event_to_firstpage", "event_to_firstpage");
                    break;
                case 11:
                    InviteShareWebActivity.launch(reminderDialog.getContext());
                    break;
            }
        } else {
            // target_url is passed as the url extra.
            Intent intent3 = new Intent(reminderDialog.getContext(), CommonWebActivity.class);
            intent3.putExtra("url", target_url);
            reminderDialog.startActivity(intent3);
            // This branch dismisses and returns, so it never reaches the shared dismiss below.
            reminderDialog.dismiss();
            return;
        }
        reminderDialog.dismiss();
    }
}
