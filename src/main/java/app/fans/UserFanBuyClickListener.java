/*
 * Click handler for the fan purchase screen: kind 0 closes it, and any other value opens the chat
 * with activity.userId, which UserFanBuyCallback wires to the chat button as kind 1.
 */
package app.fans;

import android.view.View;

import com.dx.prilalia.activity.fans.UserFanBuyActivity;

public final class UserFanBuyClickListener implements View.OnClickListener {
    public final int kind;
    public final UserFanBuyActivity activity;

    public UserFanBuyClickListener(UserFanBuyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final UserFanBuyActivity activity = this.activity;
        switch (kind) {
            case 0:
                final int defaultLevel = UserFanBuyActivity.DEFAULT_LEVEL;
                activity.finish();
                return;
            default:{
                /// 已购粉丝，跳聊天页
                final String userId = activity.userId;
                // The chat target is the user whose fan page this is, read from the activity at
                // click time.
                activity.routeToConversationActivity(userId);
                return;
            }
        }
    }
}
