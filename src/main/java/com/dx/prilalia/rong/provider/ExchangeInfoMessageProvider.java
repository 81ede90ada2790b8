/*
 * Renders an info-exchange message as a horizontally centered card with no bubble, portrait, read
 * state or warning. The message content is a JSON string that Gson parses into an
 * InfoExchangeUser. The sender's nickname, avatar, verification badge and brief, plus the
 * receiver's nickname and avatar, fill the card. Tapping the video view posts an event on TagBus.
 * Item clicks are not handled and the list summary is empty. The card is widened when created so
 * it nearly fills the screen.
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
import com.dx.prilalia.model.InfoExchangeUser;
import com.google.gson.Gson;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import app.bus.TagBus;
import app.common.CommonUtils2;

public class ExchangeInfoMessageProvider extends MyBaseMessageItemProvider<ExchangeInfoMessage> {

    /**
     * Returns false, so the tap is reported as not handled by this provider.
     */
    @Override
    public boolean onItemClick(ViewHolder holder, ExchangeInfoMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, ExchangeInfoMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder messageContentViewHolder, ExchangeInfoMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The receipt-status icons are hidden on the outer message holder, while every card view
        // below is set on holder.
        messageContentViewHolder.setVisible(R.id.message_receipt_status_icon_group, false);
        // Empty or unparsable content leaves ieu null, and the card views are cleared on this
        // bind.
        String json = content.getContent();
        InfoExchangeUser ieu = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Any exception Gson throws, such as a JSON syntax error, is swallowed and leaves
                // ieu null.
                ieu = new Gson().fromJson(json, InfoExchangeUser.class);
            } catch (Exception e) {
                // malformed content: nothing is shown
            }
        }
        if (ieu != null && ieu.getSend_user() != null && ieu.getReceive_user() != null) {
            // Parsed content is shown only when it holds both a send_user and a receive_user
            // object.
            holder.setText(R.id.tv_title, ieu.getSend_user().getNickname());
            ImageView iv = (ImageView) holder.getView(R.id.iv_avatar_1);
            CommonUtils2.loadCropCircleImage(holder.getContext(), ieu.getSend_user().getAvatar(), R.drawable.default_avatar, iv);
            // The badge shows only for the exact string "1"; null or any other value hides it.
            // Both branches set visibility, so a view that showed the badge before is reset.
            if ("1".equals(ieu.getSend_user().getReal_name_auth())) {
                holder.setVisible(R.id.iv_v, true);
            } else {
                holder.setVisible(R.id.iv_v, false);
            }
            ImageView iv2 = (ImageView) holder.getView(R.id.iv_avatar_2);
            CommonUtils2.loadCropCircleImage(holder.getContext(), ieu.getReceive_user().getAvatar(), R.drawable.default_avatar, iv2);
            holder.setText(R.id.tv_content, ieu.getSend_user().getBrief());
            holder.setText(R.id.tv_name_1, ieu.getSend_user().getNickname());
            holder.setText(R.id.tv_name_2, ieu.getReceive_user().getNickname());
            // One listener instance is shared by every bound card, and it does not read which
            // message was tapped.
            holder.setOnClickListener(R.id.tv_video, myClickListener);
        } else {
            // Resets the texts, the badge and both avatars to the default drawable, so a holder
            // that showed another card earlier keeps none of its data.
            holder.setText(R.id.tv_title, "");
            holder.setText(R.id.tv_content, "");
            holder.setText(R.id.tv_name_1, "");
            holder.setText(R.id.tv_name_2, "");
            holder.setVisible(R.id.iv_v, false);
            ((ImageView) holder.getView(R.id.iv_avatar_1)).setImageResource(R.drawable.default_avatar);
            ((ImageView) holder.getView(R.id.iv_avatar_2)).setImageResource(R.drawable.default_avatar);
        }
    }

    /**
     * Posts tag 0 with the key "event_exchange_video_date"; no message data is sent with it.
     */
    private View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           TagBus.getInstance().post(0, "event_exchange_video_date");
        }
    };

    @Override
    public Spannable getSummarySpannable(Context context, ExchangeInfoMessage content) {
        // The summary is always an empty string, whatever the content.
        return new SpannableString("");
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof ExchangeInfoMessage) {
            return true;
        }
        return false;
    }

    /**
     * Sets display flags on the inherited mConfig: centered horizontally, with no read state,
     * portrait, warning or bubble, and a summary without the sender name.
     */
    public ExchangeInfoMessageProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View originalView = CallUtils2.inflateView(parent, R.layout.conversation_item_exchange_info, parent, false);

        DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();
        // Converts 30 dp to pixels, rounded to nearest. At density 3.0, 30*3+0.5=90.5 truncates to
        // 90, so a 1080-pixel-wide screen gives a 990-pixel card.
        int margin = (int) (30 * dm.density + 0.5f);
        // The width is written into the inflated root's layout params in place; height and other
        // params keep the values from the layout.
        ViewGroup.LayoutParams lp2 = originalView.getLayoutParams();
        lp2.width = dm.widthPixels - margin;

        return new ViewHolder(parent.getContext(), originalView);
    }
}
