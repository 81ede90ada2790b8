/*
 * Handles taps on the floating message banner. When a message is present, it cancels any running
 * show or hide animation, resets the manager to idle with the banner hidden, finishes open
 * ChatActivity screens and routes to the private conversation whose id is the message's api field.
 */
package app.raldero;

import android.animation.Animator;
import android.view.View;

import com.dx.prilalia.rong.activity.ChatActivity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import app.ui4.AppUtils;

public final class RaldeRoClickListener implements View.OnClickListener {
    public final RaldeRoManager owner;

    public RaldeRoClickListener(RaldeRoManager raldeRoManager) {
        this.owner = raldeRoManager;
    }

    @Override
    public final void onClick(View v) {
        RaldeRoManager raldeRoManager = this.owner;
        // A tap before any show() call has stored a message does nothing.
        if (raldeRoManager.message != null) {
            Animator objectAnimator = raldeRoManager.showAnimator;
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            Animator objectAnimator2 = raldeRoManager.hideAnimator;
            if (objectAnimator2 != null) {
                objectAnimator2.cancel();
            }
            // With the state back at 0 and both animators cleared, the next show() takes the
            // attach-and-slide-in path again.
            raldeRoManager.state = 0;
            View view = raldeRoManager.messageView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            raldeRoManager.hideAnimator = null;
            raldeRoManager.showAnimator = null;
            // Open chat screens are finished before routing, so the conversation opens as a new
            // screen.
            AppUtils.finishActivitiesOf(ChatActivity.class);
            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
            RouteUtils.routeToConversationActivity(raldeRoManager.anchorView.getContext(), conversationType, (String) raldeRoManager.message.api);
        }
    }
}
