/*
 * Handles taps on an interaction row's button, choosing the action by the button's current text.
 * The row's InteractsUser is taken from the view's tag and stored on the owning fragment as user
 * before any action runs.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.widget.Button;

import com.dx.prilalia.model.InteractsUser;

import ui.dialog.ChoiceDialog;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public final class InteractClickListener implements View.OnClickListener {
    public final InteractsFragment2 owner;

    public InteractClickListener(InteractsFragment2 interactsFragment2) {
        this.owner = interactsFragment2;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view must be a Button carrying an InteractsUser tag, or the casts throw.
        InteractsUser user = (InteractsUser) view.getTag();
        InteractsFragment2 interactsFragment2 = this.owner;
        interactsFragment2.user = user;
        String text = ((Button) view).getText().toString();
        // Matching is by exact text, so a label that differs in any character falls to the default
        // case.
        switch (text) {
            case "\u79fb\u9664":
                // The first label opens a ChoiceDialog and passes it the owner's reloadTask.
                new ChoiceDialog(interactsFragment2.getActivity(), "\u786e\u5b9a\u8981\u79fb\u9664\u5417\uff1f",
                        "\u79fb\u9664\u540e\uff0c\u8be5\u8bb0\u5f55\u5c06\u4f1a\u6d88\u5931\uff1b\n\u5982\u5728\u4e92\u52a8\u4e4b\u4e2d\uff0c\u4e92\u52a8\u4e5f\u5c06\u7ed3\u675f",
                        "\u518d\u60f3\u60f3", "\u786e\u5b9a", -7697782, -35034, interactsFragment2.reloadTask).show();
                return;
            case "\u53bb\u4e92\u52a8":
            case "\u4e92\u52a8\u7ed3\u675f":
                // The other two labels both open a group conversation using the stored user's
                // target id.
                RouteUtils.routeToConversationActivity(interactsFragment2.getActivity(), Conversation.ConversationType.GROUP,
                        interactsFragment2.user.getTarget_id());
                return;
            // Any other text does nothing.
            default:
                return;
        }
    }
}
