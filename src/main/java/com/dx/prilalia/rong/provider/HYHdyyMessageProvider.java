/*
 * Shows HYHdyyMessage items as an icon with one of two text views, chosen by whether the message
 * was sent or received. The row turns on read state and turns off the content bubble in the shared
 * config. Clicks and long clicks on the row are passed up to its parent view instead of being
 * handled here. The summary is a fixed string, and destruct messages are left to other providers.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.model.HdYYInfo;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import app.bus.TagBus;

/**
 * Description: 互动预约消息提供者
 */
public class HYHdyyMessageProvider extends MyBaseMessageItemProvider<HYHdyyMessage> {

    /**
     * These config flags are set once per provider instance and apply to every row it binds.
     */
    public HYHdyyMessageProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, HYHdyyMessage hyHdyyMessage, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false without acting; taps still reach the parent through the listeners set
        // during bind.
        return false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder baseHolder, HYHdyyMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tv_send = holder.getView(R.id.send_text);
        TextView tv_rec = holder.getView(R.id.rec_text);
        ImageView icon = holder.getView(R.id.image);
        // Sent rows show send_text with icon hy_icon_hdyy3, and received rows show rec_text with
        // hy_icon_hdyy2; the other text view is hidden so recycled holders don't show both.
        if (message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
            icon.setImageResource(R.drawable.hy_icon_hdyy3);
            tv_send.setVisibility(View.VISIBLE);
            tv_rec.setVisibility(View.GONE);

        } else {
            icon.setImageResource(R.drawable.hy_icon_hdyy2);
            tv_rec.setVisibility(View.VISIBLE);
            tv_send.setVisibility(View.GONE);
        }
        // 点击和长按交给父布局处理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    parentView.performClick();
                }
            }
        });


        // The parent's long-click result is passed back, and false is returned when there is no
        // View parent.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    return parentView.performLongClick();
                }

                return false;
            }
        });

    }

    @Override
    public Spannable getSummarySpannable(Context context, HYHdyyMessage data) {
        // The summary does not depend on the message content.
        return new SpannableString("互动预约");
    }

    /**
     * Anchors the view to one side of a ConstraintLayout parent, so its layout params must be
     * ConstraintLayout.LayoutParams or the cast throws.
     */
    private void setDirection(View v,boolean isRight){
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)v.getLayoutParams();
        if (isRight) {
            // -1 is UNSET and 0 is PARENT_ID, so isRight clears the start constraint and pins the
            // end edge to the parent; the else branch does the opposite.
            params.startToStart = -1;
            params.endToEnd = 0;
        }else {
            params.startToStart = 0;
            params.endToEnd = -1;
        }
        v.setLayoutParams(params);

    }
    @Override
    public boolean showBubble() {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Destruct messages are excluded, so another provider has to render them.
        return content instanceof HYHdyyMessage && !content.isDestruct();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View mView = CallUtils2.inflateView(group, R.layout.rc_item_hdyy_message_bubble, group, false);
        return new ViewHolder(group.getContext(), mView);
    }

    private View.OnClickListener itemOnClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The view's tag must be an HdYYInfo or null, or the cast throws; the value is posted
            // on TagBus under "event_chat_qa_sel".
            HdYYInfo info = (HdYYInfo)v.getTag();
            TagBus.getInstance().post(info,"event_chat_qa_sel");
        }
    };
}
