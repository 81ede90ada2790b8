/*
 * Tracks the sending of a media message in a call and keeps the activity's photo list in step.
 * When the message is attached, it is appended with the user's info, the adapter is refreshed and
 * the list scrolls to the end. Progress and success then find the item by message id and update it
 * at its list index. Errors and cancels change nothing.
 */
package com.dx.prilalia.callplus;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public final class MessageSendCallback2 implements IRongCallback.ISendMediaMessageCallback {

    public final CallMainActivity activity;

    public MessageSendCallback2(CallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttached(Message message) {
        MessageContent content = message.getContent();
        content.setUserInfo(activity.myUserInfo);
        activity.photoList.add(message);

        CallMainActivity.refreshPhotoAdapter(activity);
        // getItemCount() - 1 is the last position, which is the message just appended.
        activity.binding.photoRecyclerView.smoothScrollToPosition(activity.photoAdapter.getItemCount() - 1);
    }

    @Override
    public final void onSuccess(Message message) {
        CallMainActivity activity = this.activity;
        int count = 0;
        // The list index serves as the adapter position. An id that is not found notifies nothing.
        for (Message msg : activity.photoList) {
            if (msg.getMessageId() == message.getMessageId()) {
                // A nonzero read time marks the item as sent, so the changed row can rebind with
                // that state.
                msg.setReadTime(100L);
                activity.photoAdapter.notifyItemChanged(count);
                break;
            }
            count++;
        }
    }

    @Override
    public final void onProgress(Message message, int progress) {
        CallMainActivity activity = this.activity;
        int count = 0;
        for (Message msg : activity.photoList) {
            if (msg.getMessageId() == message.getMessageId()) {
                // Passing progress as the payload lets the adapter do a partial rebind of just
                // that row.
                activity.photoAdapter.notifyItemChanged(count, progress);
                break;
            }
            count++;
        }
    }

    @Override
    public final void onError(Message message, RongIMClient.ErrorCode errorCode) {}
    @Override
    public final void onCanceled(Message message) {}
}
