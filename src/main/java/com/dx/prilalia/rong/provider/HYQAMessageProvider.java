/*
 * Shows a QA message as a vertical list. The JSON content is parsed back into CSAutoQA entries
 * through a Gson TypeToken and handed to a CSQAAdapter. Tapping an entry posts that entry on the
 * TagBus under "event_chat_qa_sel"; clicks on the row itself go up to the parent view. The
 * conversation summary is a fixed label that does not depend on the content.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.model.CSAutoQA;
import com.dx.prilalia.rong.adapter.CSQAAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Type;
import java.util.List;

import app.bus.TagBus;

/**
 * 自定义消息展示
 */
public class HYQAMessageProvider extends MyBaseMessageItemProvider<HYQAMessage> {

    /**
     * One listener is shared by every bound list. It casts the clicked view's tag to CSAutoQA, so
     * a tag of any other type throws ClassCastException.
     */
    private View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CSAutoQA csAutoQA = (CSAutoQA)v.getTag();
            TagBus.getInstance().post(csAutoQA, "event_chat_qa_sel");
        }
    };

    @Override
    public boolean onItemClick(final ViewHolder holder, final HYQAMessage content, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        return false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder vhCoin, final HYQAMessage content, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        RecyclerView rvContent = holder.getView(R.id.rv_content);

        Context context = holder.getContext();
        // A new layout manager and adapter are made on each bind, so a recycled view shows only
        // the current message's entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(layoutManager);

        String jsonStr = content.getContent();
        List<CSAutoQA> arrayList = null;
        // Empty content leaves the list null, and that null is passed to the adapter as is.
        if (!TextUtils.isEmpty(jsonStr)) {
            // The TypeToken keeps the generic element type, so entries come back as CSAutoQA
            // objects rather than plain maps.
            Type listType = new TypeToken<List<CSAutoQA>>(){}.getType();
            arrayList = new Gson().fromJson(jsonStr, listType);
        }

        CSQAAdapter adapter = new CSQAAdapter(null,arrayList);
        adapter.setItemClickListener(itemOnClickListener);
        rvContent.setAdapter(adapter);


        // Used only to pick the bubble drawable below.
        boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        // Sets the bubble drawable only when the config enables it: right for sent, left for
        // received.
        if (mConfig.showContentBubble) {
            int res;
            if (isSend) {
                res = R.drawable.rc_ic_bubble_right;
            } else {
                res = R.drawable.rc_ic_bubble_left;
            }
            holder.setBackgroundRes(R.id.rc_content, res);
        }

        //使itemview的点击事件一致
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent viewParent = v.getParent();
                if (viewParent instanceof View) {
                    ((View) viewParent).performClick();
                }
            }
        });

        // Returns the parent's long-click result, or false when the parent is not a View.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent viewParent = v.getParent();
                if (viewParent instanceof View) {
                    return ((View) viewParent).performLongClick();
                }
                return false;
            }
        });
    }

    @Override
    public Spannable getSummarySpannable(Context context, HYQAMessage message) {

        // The same fixed label for any QA message, whatever its content.
        return new SpannableString("热门问题");
    }

    public HYQAMessageProvider() {
        mConfig.showReadState = true;
    }


    private void setDirection(View view, boolean direct) {

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (direct) {
            params.startToStart = ConstraintLayout.LayoutParams.UNSET;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        }
        view.setLayoutParams(params);
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // True only for HYQAMessage instances whose destruct flag is off.
        if (messageContent instanceof HYQAMessage)
            if (!messageContent.isDestruct()) {
                return true;
            }

        return false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the QA item layout, which must contain rv_content, without attaching it to the
        // parent.
        View view = CallUtils2.inflateView(viewGroup, R.layout.hy_message_item_qa, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public boolean showBubble() {
        return false;
    }
}
