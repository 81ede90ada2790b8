/*
 * Renders a talent order card. The JSON content is parsed into a HYTalentOrderMsg, whose icon,
 * name and duration fill the right-side views for sent messages or the left-side views for
 * received ones. For sent cards, rc_txt_time_left also gets the order as its tag and a click
 * handler that posts the order on the TagBus under "event_talent_order_click". The constructor
 * sets the provider's own display flags, and the conversation summary is a fixed label.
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
import com.dx.prilalia.model.HYTalentOrderMsg;
import com.google.gson.Gson;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import app.bus.TagBus;
import app.common.CommonUtils2;

/**
 * 自定义消息展示
 */
public class HYTalentOrderMessageProvider extends MyBaseMessageItemProvider<HYTalentOrderMessage> {


    /**
     * Returns false, adding no row click action for this type.
     */
    @Override
    public boolean onItemClick(final ViewHolder holder, final HYTalentOrderMessage content, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        return false;
    }

    /**
     * Returns false, adding no long-press action for this type.
     */
    @Override
    public boolean onItemLongClick(ViewHolder holder, HYTalentOrderMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        return false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder vhCoin, final HYTalentOrderMessage content, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        HYTalentOrderMsg htom = null;
        String hello = content.getContent();
        // Empty content or a parse error leaves htom null, and then nothing in the item is bound.
        if (!TextUtils.isEmpty(hello)) {
            try {
                htom = new Gson().fromJson(hello, HYTalentOrderMsg.class);
            } catch (Exception e) {
            }
        }

        if (htom != null) {
            // For sent messages, the second holder shows rc_txt_time_left and hides
            // rc_txt_time_right; received messages get the reverse.
            if (message.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                vhCoin.setVisible(R.id.rc_txt_time_left, true);
                vhCoin.setVisible(R.id.rc_txt_time_right, false);

                ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon_right);
                CommonUtils2.loadImageWithPlaceholder(holder.getContext(), htom.getIcon(), 0, iv_icon);
                holder.setText(R.id.tv_name_right, htom.getName());
                holder.setText(R.id.tv_duration_right, htom.getDuration());

                // The order is stored as the tag so myClickListener can read it back on click.
                holder.setTag(R.id.rc_txt_time_left, htom);
                holder.setOnClickListener(R.id.rc_txt_time_left, myClickListener);
            } else {

                vhCoin.setVisible(R.id.rc_txt_time_left, false);
                vhCoin.setVisible(R.id.rc_txt_time_right, true);

                ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
                CommonUtils2.loadImageWithPlaceholder(holder.getContext(), htom.getIcon(), 0, iv_icon);
                holder.setText(R.id.tv_name, htom.getName());
                holder.setText(R.id.tv_duration, htom.getDuration());
            }

        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, HYTalentOrderMessage content) {
        String msg = "[才艺订单]";
        return new SpannableString(msg);
    }

    /**
     * Casts the clicked view's tag to HYTalentOrderMsg and posts it; a tag of another type throws
     * ClassCastException.
     */
    private View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HYTalentOrderMsg orderMsg = (HYTalentOrderMsg) v.getTag();
            TagBus.getInstance().post(orderMsg, "event_talent_order_click");
        }
    };

    /**
     * Shows the portrait, warning and name in the summary; hides read state and the content
     * bubble; does not center the row horizontally.
     */
    public HYTalentOrderMessageProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = true;
        mConfig.centerInHorizontal = false;
        mConfig.showWarning = true;
        mConfig.showSummaryWithName = true;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Claims every HYTalentOrderMessage, with no check of the destruct flag.
        if (messageContent instanceof HYTalentOrderMessage) {
            return true;
        }

        return false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the talent order layout without attaching it, then wraps it in a ViewHolder.
        View view = CallUtils2.inflateView(viewGroup, R.layout.hy_message_item_talentorder, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }
}
