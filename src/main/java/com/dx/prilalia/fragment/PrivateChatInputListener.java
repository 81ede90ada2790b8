/*
 * Checks a user id typed into the customer-service page's input callback and, if it is numeric,
 * opens a private Rong IM conversation with that id; otherwise a toast is shown.
 */
package com.dx.prilalia.fragment;

import app.dialog.ResultCallback;
import toast.ToastUtil;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public final class PrivateChatInputListener implements ResultCallback {
    public final CsConversationFragment fragment;

    public PrivateChatInputListener(CsConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String inputUserId) {
        CsConversationFragment fragment = this.fragment;
        if (!fragment.isStringEmpty(inputUserId)) {
            if (inputUserId != null && inputUserId.length() != 0) {
                // Every character must pass Character.isDigit, so "123" routes while "12a" or "-5"
                // stops at the first bad character; Unicode digits from other scripts also pass.
                for (char c2 : inputUserId.toCharArray()) {
                    if (!Character.isDigit(c2)) {
                        ToastUtil.show("输入不正确");
                        return;
                    }
                }
                RouteUtils.routeToConversationActivity(fragment.getActivity(), Conversation.ConversationType.PRIVATE, inputUserId);
            } else {
                ToastUtil.show("输入不正确");
            }
        }
    }
}
