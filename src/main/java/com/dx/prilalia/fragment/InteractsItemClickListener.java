/*
 * Handles taps on an interaction record's button, using the button's label to choose the action.
 * The record comes from the view's tag and is stored in the fragment first, so the removal reply
 * can match it. The remove label opens a confirmation dialog wired to the fragment's
 * dispatchListener. The two interaction labels open the group conversation for the record's target
 * id, and any other label does nothing.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.widget.Button;

import com.dx.prilalia.model.InteractsUser;
import ui.dialog.ChoiceDialog;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public final class InteractsItemClickListener implements View.OnClickListener {
    public final InteractsFragment fragment;

    public InteractsItemClickListener(InteractsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        InteractsUser interactsUser = (InteractsUser) v.getTag();
        this.fragment.interactsUser = interactsUser;

        // The listener must be set on a Button whose tag is an InteractsUser; any other view fails
        // these casts.
        Button button = (Button) v;
        String buttonText = button.getText().toString();

        switch (buttonText) {
            case "移除":
                ChoiceDialog chooseDialog = new ChoiceDialog(this.fragment.getActivity(),
                        "确定要移除吗？",
                        "移除后，该记录将会消失；\n如在互动之中，互动也将结束",
                        "再想想",
                        "确定",
                        -7697782,
                        -35034,
                        this.fragment.dispatchListener);
                chooseDialog.show();
                break;

            // Both of these labels lead to the same group conversation.
            case "去互动":
            case "互动结束":
                RouteUtils.routeToConversationActivity(
                        this.fragment.getActivity(),
                        Conversation.ConversationType.GROUP,
                        this.fragment.interactsUser.getTarget_id()
                );
                break;

            default:
                break;
        }
    }
}
