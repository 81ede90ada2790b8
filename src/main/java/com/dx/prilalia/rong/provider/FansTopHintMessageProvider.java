/*
 * Renders FansTopHintMessage items as a centered, nearly full-width row without portrait, bubble,
 * read state or warning, and supplies a fixed conversation summary. On bind it parses the message
 * content as JSON into a FansTopMsgHint and turns its end time into a reply countdown label.
 * Clicks and long clicks are not consumed.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.call.ui.CallUtils2;

import com.dx.prilalia.model.FansTopMsgHint;
import com.google.gson.Gson;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class FansTopHintMessageProvider extends MyBaseMessageItemProvider<FansTopHintMessage> {

    public FansTopHintMessageProvider() {
        MessageItemProviderConfig mConfig = this.mConfig;
        mConfig.showReadState = false;

        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {

        View view = CallUtils2.inflateView(parent, com.prilalia.app.R.layout.rc_item_fans_top_msg_hint, parent, false);

        DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();
        // Subtracts 3dp on each side, rounded. At density 3.0 this is 3 * 3 * 2 + 0.5 = 18.5,
        // truncated to 18, so on a 1080px-wide screen the row gets 1062px.
        int padding = (int) (dm.density * 3 * 2.0f + 0.5f);
        view.getLayoutParams().width = dm.widthPixels - padding;

        ViewHolder mViewHolder = new ViewHolder(parent.getContext(), view);

        return mViewHolder;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, FansTopHintMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, FansTopHintMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, FansTopHintMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        contentHolder.setVisible(com.prilalia.app.R.id.group, false);

        String contentMsg = data.getContent();

        FansTopMsgHint topMsgHint = null;
        if (!TextUtils.isEmpty(contentMsg)) {

            try {
                // Any parse failure, like empty content, leaves topMsgHint null, and then no time
                // text is set in this bind.
                topMsgHint = new Gson().fromJson(contentMsg, FansTopMsgHint.class);
            } catch (Exception e) {
                // 内容无法解析时不显示倒计时
            }
        }


        if (topMsgHint != null) {

            // The end time is compared against System.currentTimeMillis, so it is treated as epoch
            // milliseconds. The label is computed once per bind and does not tick.
            long remaining = topMsgHint.getEnd_time() - System.currentTimeMillis();
            // There are three cases. Under 24 hours left (86,400,000 ms) shows an hh:mm:ss
            // countdown. Zero or less shows the timeout text. 24 hours or more is capped to the
            // fixed 23:59:59 text.
            if (remaining > 0 && remaining < 1000 * 60 * 60 * 24) {
                // Example: remaining 3,723,500 ms gives 3723 seconds, which is 1 hour, 2 minutes
                // and 3 seconds, formatted as 01:02:03. The int cast cannot overflow because
                // remaining is under one day.
                int totalSeconds = (int) (remaining / 1000);
                int hours = totalSeconds / 3600;
                int minutes = (totalSeconds % 3600) / 60;
                int seconds = totalSeconds % 60;
                String timeStr = String.format("%02d:%02d:%02d", hours, minutes, seconds);

                holder.setText(R.id.time, "回复时间还剩 " + timeStr);
            } else if (remaining <= 0) {
                holder.setText(R.id.time, "回复已超时");
            } else {
                holder.setText(R.id.time, "回复时间还剩 23:59:59");
            }
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FansTopHintMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, FansTopHintMessage content) {
        return new SpannableString("你成为了Ta的粉丝");
    }
}
