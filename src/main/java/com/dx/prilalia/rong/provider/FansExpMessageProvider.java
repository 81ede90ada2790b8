/*
 * Renders a follower-expired notice as a centered item with no bubble or portrait. It uses a fixed
 * layout whose one wired control is a button that posts a recharge event on TagBus. The message
 * content is never read, so every notice looks the same. The list summary is a fixed text saying
 * the fan relationship has expired.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import app.bus.TagBus;

public class FansExpMessageProvider extends MyBaseMessageItemProvider<FansExpMessage> {

    @Override
    public boolean onItemClick(ViewHolder holder, FansExpMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false, so the tap is reported as not handled by this provider.
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, FansExpMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder messageContentViewHolder, FansExpMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Besides hiding the receipt icons, binding only attaches the button listener; nothing in
        // the message changes the view.
        messageContentViewHolder.setVisible(R.id.message_receipt_status_icon_group, false);
        holder.setOnClickListener(R.id.btn_1, toRechargeClickListener);
    }

    /**
     * Shared by all bound items. It posts tag 0 with the key "event_fans_buy" and no message data,
     * leaving the navigation to subscribers.
     */
    private View.OnClickListener toRechargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //跳到充值页面
           TagBus.getInstance().post(0, "event_fans_buy");
        }
    };

    @Override
    public Spannable getSummarySpannable(Context context, FansExpMessage content) {
        // The summary is the same for every message, whatever its content.
        return new SpannableString("粉丝关系已过期");
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // instanceof also matches any subclass of FansExpMessage.
        if (messageContent instanceof FansExpMessage) {
            return true;
        }
        return false;
    }

    /**
     * Sets display flags on the inherited mConfig: centered, with no read state, portrait,
     * warning, bubble or sender name in the summary.
     */
    public FansExpMessageProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // The inflated view keeps the width from its layout; no screen-based resize is applied.
        View originalView = CallUtils2.inflateView(parent, R.layout.conversation_item_fl_exp, parent, false);

        return new ViewHolder(parent.getContext(), originalView);
    }
}
