/*
 * Handles clicks on PrivilegeRenewDialog: action 0 opens a private conversation with the dialog's
 * uid and then dismisses, and any other action only dismisses.
 */
package app.dialog;

import android.view.View;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public final class ChatClickListener implements View.OnClickListener {
    public final int action;
    public final PrivilegeRenewDialog dialog;

    public ChatClickListener(PrivilegeRenewDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The dialog reads uid from its arguments in onActivityCreated, which runs before
                // the user can click.
                String uid = this.dialog.uid;
                RouteUtils.routeToConversationActivity(this.dialog.getActivity(), Conversation.ConversationType.PRIVATE, uid);
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();
            }
        }
    }
}
