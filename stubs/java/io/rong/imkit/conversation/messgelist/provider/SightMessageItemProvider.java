// Stand-in for RongCloud IMKit's SightMessageItemProvider (not served here): a short video message
// shown as its first frame, one of the kit's own providers of the conversation page.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

import java.util.List;

public class SightMessageItemProvider extends BaseMessageItemProvider<SightMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(parent.getContext());
        iv.setLayoutParams(new ViewGroup.LayoutParams(240, 240));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(parent.getContext(), iv);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SightMessage sight, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        com.bumptech.glide.Glide.with(holder.getConvertView()).load(sight.getThumbUri()).into((ImageView) holder.getConvertView());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, SightMessage sight, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // A click does nothing in this stub. In IMKit, a click on a short video opens its player.
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof SightMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, SightMessage sight) {
        return new SpannableString("[小视频]");
    }
}
