/*
 * Runs after a chat message is sent during a call: it sets the local user's info on the message,
 * appends it to the activity's list, refreshes the adapter and scrolls to the newest item. Attach
 * and error events are ignored.
 */
package com.dx.prilalia.callplus;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public final class MessageSendCallback implements IRongCallback.ISendMessageCallback {
    public final CallMainActivity activity;

    public MessageSendCallback(CallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttached(Message message) {

    }

    @Override
    public final void onSuccess(Message message) {
        message.getContent().setUserInfo(activity.myUserInfo);
        activity.photoList.add(message);
        CallMainActivity.refreshPhotoAdapter(activity);
        // Scrolls after the refresh so the item count already includes the new message.
        activity.binding.chatRecyclerView.smoothScrollToPosition(activity.photoAdapter.getItemCount() - 1);
    }

    @Override
    public final void onError(Message message, RongIMClient.ErrorCode errorCode) {

    }
}
