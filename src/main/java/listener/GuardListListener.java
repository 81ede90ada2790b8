package listener;

import android.view.View;

import com.dx.prilalia.activity.guard.GuardListForGirlActivity;
import com.prilalia.activity.HomePageActivity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

/**
 * Taps on the guard ranking screen: kind 0 the board's title and kind 2 the "my guard" action open
 * the chat with the member whose board it is (guarding is done there with gifts); kind 1 the
 * board's leader panel opens the member's home page.
 */
public final class GuardListListener implements View.OnClickListener {
    public final GuardListForGirlActivity activity;
    public final int kind;

    public GuardListListener(GuardListForGirlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            HomePageActivity.start(activity, activity.uid, false);
            return;
        }
        RouteUtils.routeToConversationActivity(activity, Conversation.ConversationType.PRIVATE, activity.uid);
    }
}
