/*
 * Renders the add-follower message as a centered card whose title names the user who opened a
 * follower tier for you, with the tier name colored. The content JSON is parsed with Gson into
 * FansFirstMsg2, separately in bind and in getSummarySpannable. Both build the same "[nickname]
 * 开通了你的" plus follower-name text. An empty or unparsable content leaves the title untouched and
 * makes the summary use a fixed fallback. The card is widened at creation to nearly the screen
 * width.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.model.FansFirstMsg2;
import com.google.gson.Gson;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class FansFirstMessageProvider2 extends MyBaseMessageItemProvider<FansFirstMessage2> {

    @Override
    public boolean onItemClick(ViewHolder holder, FansFirstMessage2 content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false, so the tap is reported as not handled by this provider.
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, FansFirstMessage2 content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder messageContentViewHolder, FansFirstMessage2 content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        messageContentViewHolder.setVisible(R.id.message_receipt_status_icon_group, false);
        String json = content.getContent();
        FansFirstMsg2 ffm = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Any exception Gson throws is swallowed and leaves ffm null.
                ffm = new Gson().fromJson(json, FansFirstMsg2.class);
            } catch (Exception e) {
                // malformed content: nothing is shown
            }
        }
        // With ffm null the title is not set, so the view keeps whatever it already showed.
        if (ffm != null) {
            String str = "[" + ffm.getNickname() + "] 开通了你的" + ffm.getFollower_name();
            SpannableString span = new SpannableString(str);
            // start of the follower name: "[" + nickname + "] 开通了你的"
            int index = ffm.getNickname().length() + 8;
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FA9A82"));
            // The colored range starts just past "] 开通了你的" and covers the follower name. With
            // nickname "Ann" and follower name "Gold", the text is "[Ann] 开通了你的Gold", index is
            // 3+8=11, and the span is [11, 15).
            span.setSpan(span2, index, index + ffm.getFollower_name().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_title, span);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, FansFirstMessage2 content) {
        // Parses the content again on its own, with the same Gson handling as bind, because the
        // summary is requested separately from binding.
        String json = content.getContent();
        FansFirstMsg2 ffm = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                ffm = new Gson().fromJson(json, FansFirstMsg2.class);
            } catch (Exception e) {
                // malformed content: fall back to the default summary
            }

        }
        if (ffm != null) {
            // Same text as the bound title, but without the color span.
            String str = "[" + ffm.getNickname() + "] 开通了你的" + ffm.getFollower_name();
            return new SpannableString(str);
        }
        // Fixed fallback used when the content is empty or fails to parse.
        return new SpannableString("开通了你的的粉丝");
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // instanceof also matches subclasses of FansFirstMessage2.
        if (messageContent instanceof FansFirstMessage2) {
            return true;
        }
        return false;
    }

    public FansFirstMessageProvider2() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View originalView = CallUtils2.inflateView(parent, R.layout.conversation_item_fl_2, parent, false);

        DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();
        // Converts 6 dp to pixels with rounding: density 3.0 gives 18.5, truncated to 18, so a
        // 1080-pixel screen yields a 1062-pixel-wide card.
        int margin = (int) (6 * dm.density + 0.5f);
        ViewGroup.LayoutParams lp2 = originalView.getLayoutParams();
        lp2.width = dm.widthPixels - margin;

        return new ViewHolder(parent.getContext(), originalView);
    }
}
