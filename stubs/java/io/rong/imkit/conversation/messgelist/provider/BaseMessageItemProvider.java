// Stand-in for RongCloud IMKit's BaseMessageItemProvider (not served here): frames a message type's
// own content view (made by the subclass) with the time, the sender's portrait (from the user info
// the app's provider gives) and name, the sending state, and hands clicks on the content to the
// subclass; one's own messages stand at the right, received ones at the left.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected boolean onItemLongClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    /** Whether the content gets the bubble background; a provider that draws its own says false. */
    public boolean showBubble() {
        return mConfig.showContentBubble;
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getMessage().getContent());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View frame = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false);
        FrameLayout content = frame.findViewById(R.id.rc_content);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(content, viewType);
        content.addView(contentHolder.itemView);
        frame.setTag(R.id.rc_content, contentHolder);
        return new ViewHolder(parent.getContext(), frame);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(final ViewHolder holder, final UiMessage uiMessage, final int position, final List<UiMessage> list, final IViewProviderListener<UiMessage> listener) {
        final ViewHolder contentHolder = (ViewHolder) holder.getConvertView().getTag(R.id.rc_content);
        boolean send = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
        // Every row shows its time in this stub. In IMKit, a row shows the time only when its sent
        // time is far enough from the row before it.
        holder.setText(R.id.rc_time, new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(uiMessage.getSentTime())));
        holder.setVisible(R.id.rc_left_portrait, mConfig.showPortrait && !send && !mConfig.centerInHorizontal);
        holder.setVisible(R.id.rc_right_portrait, mConfig.showPortrait && send && !mConfig.centerInHorizontal);
        UserInfo info = uiMessage.getUserInfo();
        holder.setText(R.id.rc_title, info == null || info.getName() == null ? "" : info.getName());
        holder.setVisible(R.id.rc_title, !send && !mConfig.centerInHorizontal);
        ((LinearLayout) holder.getView(R.id.rc_layout)).setGravity(mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
        ImageView portrait = holder.getView(send ? R.id.rc_right_portrait : R.id.rc_left_portrait);
        new GlideKitImageEngine().loadConversationPortrait(portrait.getContext(),
                info == null || info.getPortraitUri() == null ? null : info.getPortraitUri().toString(), portrait, uiMessage.getMessage());
        holder.setVisible(R.id.rc_warning, mConfig.showWarning && send && uiMessage.getSentStatus() == Message.SentStatus.FAILED);
        View bubble = holder.getView(R.id.rc_content);
        if (showBubble()) {
            bubble.setBackgroundResource(send ? R.color.rc_bubble_send : R.color.rc_bubble_receive);
        } else {
            bubble.setBackground(null);
        }
        final T content = (T) uiMessage.getMessage().getContent();
        bindMessageContentViewHolder(contentHolder, holder, content, uiMessage, position, list, listener);
        contentHolder.itemView.setOnClickListener(v -> onItemClick(contentHolder, content, uiMessage, position, list, listener));
        contentHolder.itemView.setOnLongClickListener(v -> onItemLongClick(contentHolder, content, uiMessage, position, list, listener));
    }

    @Override
    public abstract boolean isMessageViewType(MessageContent content);

    @Override
    public abstract Spannable getSummarySpannable(Context context, T content);
}
