// Stand-in for RongCloud IMKit's ConversationListAdapter (not served here): one row a conversation
// (portrait and title: the user's, or the conversation's name; the latest message's summary by its type's
// provider, as the conversation page registers them; time, unread count). A tap on a row goes to the app's behaviour listener
// first (RongIM.setConversationListBehaviorListener) and, when it does not take it, opens the
// conversation; a long press goes to the listener.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {
    protected List<BaseUiConversation> mDataList = new ArrayList<>();

    public void setDataCollection(List<BaseUiConversation> list) {
        mDataList = list == null ? new ArrayList<BaseUiConversation>() : list;
        notifyDataSetChanged();
    }

    public List<BaseUiConversation> getData() {
        return mDataList;
    }

    public BaseUiConversation getItem(int position) {
        int real = position - getHeadersCount();
        return real >= 0 && real < mDataList.size() ? mDataList.get(real) : null;
    }

    /** The list has no header rows. */
    public int getHeadersCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_conversationlist_item, parent, false);
        final ViewHolder holder = new ViewHolder(parent.getContext(), view);
        view.setOnClickListener(v -> {
            BaseUiConversation item = getItem(holder.getAdapterPosition());
            ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if (item == null || listener != null && listener.onConversationClick(v.getContext(), v, item)) {
                return;
            }
            RouteUtils.routeToConversationActivity(v.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId());
        });
        view.setOnLongClickListener(v -> {
            BaseUiConversation item = getItem(holder.getAdapterPosition());
            ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            return item != null && listener != null && listener.onConversationLongClick(v.getContext(), v, item);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseUiConversation item = getItem(position);
        if (item == null) {
            return;
        }
        Conversation c = item.mCore;
        UserInfo user = c.getConversationTitle() == null ? RongUserInfoManager.getInstance().getUserInfo(c.getTargetId()) : null;
        setText(holder, R.id.rc_conversation_title, c.getConversationTitle() != null ? c.getConversationTitle()
                : user != null && user.getName() != null ? user.getName() : c.getTargetId());
        ImageView portrait = holder.getView(R.id.rc_conversation_portrait);
        if (portrait != null) {
            String url = c.getPortraitUrl() != null ? c.getPortraitUrl() : user != null && user.getPortraitUri() != null ? user.getPortraitUri().toString() : null;
            new GlideKitImageEngine().loadConversationListPortrait(portrait.getContext(), url, portrait, c);
        }
        setText(holder, R.id.rc_conversation_content, summary(holder.getConvertView().getContext(), c.getLatestMessageContent()));
        long time = TimeUtils.getLatestTime(c);
        // Formats only the hour and minute of the latest time, whatever its day, so a conversation
        // last active on an earlier day shows just a clock time; IMKit's conversation list shows a
        // day or a date for such older times.
        setText(holder, R.id.rc_conversation_date, time > 0 ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time)) : "");
        int unread = c.getUnreadMessageCount();
        TextView count = holder.getView(R.id.rc_conversation_unread_count);
        if (count != null) {
            count.setText(String.valueOf(unread));
            count.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** What the list shows of a message: the summary of the first provider that takes its type; none for a type no provider takes. */
    @SuppressWarnings("unchecked")
    private static String summary(Context context, MessageContent latest) {
        if (latest == null) return "";
        for (IMessageProvider provider : RongConfigCenter.conversationConfig().getMessageListProvider()) {
            if (!provider.isMessageViewType(latest)) continue;
            Spannable s = provider.getSummarySpannable(context, latest);
            return s == null ? "" : s.toString();
        }
        return "";
    }

    private static void setText(ViewHolder holder, int id, String text) {
        TextView v = holder.getView(id);
        if (v != null) {
            v.setText(text);
        }
    }
}
