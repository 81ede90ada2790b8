/*
 * Shows HYCallMessage items as call-record rows with no standard bubble. The content string is
 * parsed with Gson into HYCallMsg both when binding a row and when building the conversation
 * summary. If the content is empty or cannot be parsed, the row keeps its inflated state and the
 * summary uses a fixed fallback string. Message direction picks the icon and the left or right
 * background, and a call type of "1" selects the video icon. Clicks are consumed without any
 * action.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.model.HYCallMsg;
import com.google.gson.Gson;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Description: 通话记录消息提供者
 */
public class HYCallPlusRecordMessageItemProvider extends MyBaseMessageItemProvider<HYCallMessage> {


    @Override
    public boolean showBubble() {
        return false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder baseHolder, HYCallMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // Parsing runs again on every bind. msg stays null for empty content or for any Gson
        // exception.
        HYCallMsg msg = null;
        String extra = content.getContent();
        if (!TextUtils.isEmpty(extra)) {
            try {
                Gson gson = new Gson();
                msg = gson.fromJson(extra, HYCallMsg.class);
            } catch (Exception e) {
                // 内容无法解析时不显示
            }
        }

        // When parsing failed, nothing below runs, so a recycled holder keeps whatever an earlier
        // bind set.
        if (msg != null) {
            TextView tv_title = holder.getView(R.id.msg_title);
            String res = msg.getType();
            // Sent rows: type "1" gives hy_icon_video0, and any other value, including null, gives
            // hy_icon_audio0, on the right-side background.
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.setVisible(R.id.audio_warning, false);
                holder.setVisible(R.id.img_phone, true);
                if ("1".equals(res)) {
                    holder.setImageResource(R.id.img_phone, R.drawable.hy_icon_video0);
                } else {
                    holder.setImageResource(R.id.img_phone, R.drawable.hy_icon_audio0);
                }
                holder.setBackgroundRes(R.id.ll_content, R.drawable.hy_right_bag0);

            } else {
                holder.setVisible(R.id.audio_warning, false);
                holder.setVisible(R.id.img_phone, true);
                if ("1".equals(res)) {
                    holder.setImageResource(R.id.img_phone, R.drawable.hy_icon_video1);
                } else {
                    holder.setImageResource(R.id.img_phone, R.drawable.hy_icon_audio0);
                }
                holder.setBackgroundRes(R.id.ll_content, R.drawable.hy_left_bag0);
            }

            tv_title.setText(msg.getName());
            // The date line belongs to the base holder, not to this content view.
            baseHolder.setVisible(R.id.date_time, false);
        }


    }

    @Override
    public Spannable getSummarySpannable(Context context, HYCallMessage data) {
        HYCallMsg msg = null;
        String extra = data.getContent();
        if (!TextUtils.isEmpty(extra)) {
            try {
                Gson gson = new Gson();
                msg = gson.fromJson(extra, HYCallMsg.class);
            } catch (Exception e) {
                // 内容无法解析时使用默认摘要
            }
        }

        if (msg != null) {
            return new SpannableString(msg.getName());
        }else {
            // Used whenever the content is empty or unparsable.
            return new SpannableString("aaaab");
        }
    }

    @Override
    public boolean onItemClick(ViewHolder holder, HYCallMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // Does nothing and returns true, reporting the click as handled.
        return true;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Matches every HYCallMessage, destruct ones included.
        return content instanceof HYCallMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View mView = CallUtils2.inflateView(group, R.layout.rc_item_plus_record_message, group, false);
        return new ViewHolder(group.getContext(), mView);
    }
}
