/*
 * Draws the became-friends card as a centred row without a bubble. It shows both users' avatars
 * plus a title and subtitle taken from the JSON in the message content, and a button that posts an
 * "event_exchange_to_chat" TagBus event. The constructor turns off the base provider's read state,
 * portrait, warning and name-prefixed summary. The content view is sized to the screen width minus
 * a fixed margin.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.model.BecomeFriendMsg;
import com.google.gson.Gson;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import app.bus.TagBus;

import app.common.CommonUtils2;

public class BecomeFriendMessageProvider extends MyBaseMessageItemProvider<BecomeFriendMessage> {

    public BecomeFriendMessageProvider() {
        super();
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder msgContentHolder, ViewHolder parentHolder, BecomeFriendMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The time-ago view lives in the parent holder, so it is hidden there rather than in the
        // content layout.
        parentHolder.setVisible(R.id.rl_time_ago,false);

        BecomeFriendMsg becomeFriendMessage = null;
        String content = data.getContent();
        if (!TextUtils.isEmpty(content)){
            try {
                Gson gson = new Gson();
                becomeFriendMessage = gson.fromJson(content, BecomeFriendMsg.class);
            }catch (Exception e){

            }
        }
        // If content is empty, fails to parse or lacks either user, none of the views below are set.
        if (becomeFriendMessage != null && becomeFriendMessage.getReceive_user() != null && becomeFriendMessage.getSend_user() != null){

            ImageView avatar1 = msgContentHolder.getView(R.id.iv_avatar_1);
            // The receiving user goes in the first avatar slot and the sending user in the second;
            // hy_header is the placeholder.
            CommonUtils2.loadCropCircleImage(msgContentHolder.getContext(),becomeFriendMessage.getReceive_user().getAvatar(),R.drawable.hy_header,avatar1);
            ImageView avatar2 = msgContentHolder.getView(R.id.iv_avatar_2);
            CommonUtils2.loadCropCircleImage(msgContentHolder.getContext(),becomeFriendMessage.getSend_user().getAvatar(),R.drawable.hy_header,avatar2);
            msgContentHolder.setText(R.id.btv_title,becomeFriendMessage.getTitle());
            msgContentHolder.setText(R.id.tv_content,becomeFriendMessage.getSub_title());
            // The button listener is attached only when both users are present, together with the
            // rest of the card.
            msgContentHolder.setOnClickListener(R.id.tv_to_chat,toChatClickListener);

        }
    }

    private View.OnClickListener toChatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The posted value is always 0 whichever card was tapped, so subscribers cannot tell
            // cards apart from this event.
            TagBus.getInstance().post(0,"event_exchange_to_chat");

        }
    };

    @Override
    public Spannable getSummarySpannable(Context context, BecomeFriendMessage data) {
        // Fixed text; the content JSON is not read for the summary.
        return  new SpannableString("你们已成为好友");
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof BecomeFriendMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = CallUtils2.inflateView(parent, R.layout.item_message_become_friend, parent, false);
        // The 30 is in dp. At density 3.0 the sum is 30 * 3 + 0.5 = 90.5, truncated to 90 px, so a
        // 1080 px wide screen gets a 990 px card.
        int marginSize = 30;
        DisplayMetrics metrics = parent.getContext().getResources().getDisplayMetrics();
        marginSize = (int) (metrics.density * marginSize + 0.5f);
        view.getLayoutParams().width = metrics.widthPixels - marginSize;

        ViewHolder viewHolder = new ViewHolder(parent.getContext(), view);

        return viewHolder;
    }

    @Override
    public boolean onItemClick(
            ViewHolder holder,
            BecomeFriendMessage becomeFriendMessage,
            UiMessage uIMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener) {


        return false;
    }

    @Override
    public boolean onItemLongClick(
            ViewHolder viewHolder,
            BecomeFriendMessage data,
            UiMessage message,
            int position,
            List<UiMessage> data2,
            IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
