/*
 * Renders GiftMessage items as regular chat bubbles with portrait, warning and name in the
 * summary, and uses [礼物] as the conversation summary text. On bind it parses the content as JSON
 * into a GiftChatMsg and fills nickname, quantity and coins. It then picks one of two layouts by
 * message direction. Sent gifts show a value label and a button that posts an event on TagBus.
 * Received gifts show a plus-coins label and a separate receive layout. Clicks on the row itself
 * are not consumed.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.model.GiftChatMsg;
import com.google.gson.Gson;

import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import app.bus.TagBus;
import app.common.CommonUtils2;

public class GiftMessageProvider extends MyBaseMessageItemProvider<GiftMessage> {

    public GiftMessageProvider() {
        MessageItemProviderConfig mConfig = this.mConfig;
        mConfig.showReadState = false;

        mConfig.showPortrait = true;
        mConfig.centerInHorizontal = false;
        mConfig.showWarning = true;
        mConfig.showSummaryWithName = true;
        mConfig.showContentBubble = true;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {

        View view = CallUtils2.inflateView(parent, R.layout.rc_item_gift_msg, parent, false);
        // Every inflated row shares the one listener below. Field initializers run before the
        // constructor body, so the listener is already set when this is called.
        view.findViewById(R.id.layout_to_chat).setOnClickListener(toChatClickListener);

        ViewHolder mViewHolder = new ViewHolder(parent.getContext(), view);

        return mViewHolder;
    }

    private View.OnClickListener toChatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Posts the event_exchange_to_chat tag with 0 as its value. The click carries nothing
            // about which message was tapped.
            TagBus.getInstance().post(0, "event_exchange_to_chat");
        }
    };

    @Override
    public boolean onItemClick(ViewHolder holder, GiftMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, GiftMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, GiftMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        String contentMsg = data.getContent();

        GiftChatMsg model = null;
        if (!TextUtils.isEmpty(contentMsg)) {

            try {
                // An empty content or a parse failure leaves model null, and then no view is
                // written in this bind.
                model = new Gson().fromJson(contentMsg, GiftChatMsg.class);
            } catch (Exception e) {
                // 内容无法解析时不显示礼物信息
            }
        }


        if (model != null) {

            holder.setText(2131297095, model.getNickname());
            // Example: quantity 3 is shown as x3.
            holder.setText(R.id.gift_cnt, "x" + model.getQuantity());

            // Direction decides the layout. SEND shows the coins as a gift value plus the to-chat
            // button. Any other direction shows the coins with a leading plus, so 10 becomes +10,
            // along with the receive layout.
            if (message.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                holder.setText(2131296763, "礼物价值 " + model.getCoins());

                ImageView ivAvatar = holder.getView(2131297092);
                ivAvatar.setVisibility(View.VISIBLE);
                // The placeholder is 0 here, but a drawable in the received branch.
                CommonUtils2.loadImageWithPlaceholder(holder.getContext(), model.getAvatar(), 0, ivAvatar);

                // Each branch hides the other branch's avatar view and toggles both layouts. A row
                // recycled from the other direction therefore shows only this direction's views.
                contentHolder.setVisible(2131297091, false);
                contentHolder.setVisible(R.id.layout_receive, false);
                contentHolder.setVisible(R.id.layout_to_chat, true);
            } else {
                holder.setText(2131296763, "+" + model.getCoins());

                ImageView ivAvatar = holder.getView(2131297091);
                ivAvatar.setVisibility(View.VISIBLE);
                CommonUtils2.loadImageWithPlaceholder(holder.getContext(), model.getAvatar(), R.drawable.rc_ic_bubble_no_left, ivAvatar);

                contentHolder.setVisible(2131297092, false);
                contentHolder.setVisible(R.id.layout_receive, true);
                contentHolder.setVisible(R.id.layout_to_chat, false);
            }
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GiftMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftMessage content) {
        return new SpannableString("[礼物]");
    }
}
