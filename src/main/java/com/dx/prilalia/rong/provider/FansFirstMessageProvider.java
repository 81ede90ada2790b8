/*
 * Renders the first-time-fan message as a centered card nearly as wide as the screen. Binding
 * parses the content JSON into FansFirstMsg with Gson. It shows a title naming the followed
 * person, an optional active-period line, and an optional pinned-reply notice whose count is
 * colored. When the content is empty or unparsable, binding touches no card view. The list summary
 * is a fixed text.
 */
package com.dx.prilalia.rong.provider;

import text.StringUtils;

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
import com.dx.prilalia.model.FansFirstMsg;
import com.google.gson.Gson;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class FansFirstMessageProvider extends MyBaseMessageItemProvider<FansFirstMessage> {

    @Override
    public boolean onItemClick(ViewHolder holder, FansFirstMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false, so the tap is reported as not handled by this provider.
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, FansFirstMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder messageContentViewHolder, FansFirstMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        messageContentViewHolder.setVisible(R.id.message_receipt_status_icon_group, false);
        String json = content.getContent();
        FansFirstMsg ffm = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Any exception Gson throws is swallowed and leaves ffm null.
                ffm = new Gson().fromJson(json, FansFirstMsg.class);
            } catch (Exception e) {
                // malformed content: nothing is shown
            }
        }
        // With ffm null no card view is set here; only the receipt icons were hidden above.
        if (ffm != null) {
            // String concatenation prints a null name as "null".
            holder.setText(R.id.tv_title, "你成为了 [" + ffm.getName() + "] 的粉丝");
            // The active-period line is hidden when hy_time is null or empty and shown otherwise.
            if (!TextUtils.isEmpty(ffm.getHy_time())) {
                holder.setVisible(R.id.tv_time, true);
                holder.setText(R.id.tv_time, "Ta的活跃时段【" + ffm.getHy_time() + "】");
            } else {
                holder.setVisible(R.id.tv_time, false);
            }
            int count = ffm.getTop_num();
            // Only a count of exactly zero hides the pinned notice; negative counts take the else
            // branch and show it.
            if (count == 0) {
                holder.setVisible(R.id.tv_top_msg, false);
            } else {
                // The span offsets below assume the built text begins with the two characters "你有"
                // immediately followed by the count's digits.
                String str = StringUtils.buildCountMessage(count, "你有", "次 [置顶必回]，消息发出后，对方显示为置顶必回\n超过24h不回复，粉丝关系将解除并返还花费金币");
                SpannableString span = new SpannableString(str);
                // number of digits of the count, to size the highlighted range
                int countLen = 0;
                // Digit count for the span: 5 gives 1, 42 gives 2, and any count of 100 or more
                // gives 3, including counts of 1000 and above.
                if (count >= 100) {
                    countLen = 3;
                } else if (count >= 10) {
                    countLen = 2;
                } else {
                    countLen = 1;
                }
                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FA9A82"));
                // The colored range starts at index 2, right after "你有", and covers the digits
                // plus the next 7 characters. For count 5 that is [2, 10); for count 42 it is [2,
                // 11).
                span.setSpan(span2, 2, 2 + countLen + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setVisible(R.id.tv_top_msg, true);
                holder.setText(R.id.tv_top_msg, span);
            }
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, FansFirstMessage content) {
        // The summary is fixed and does not depend on the parsed content.
        return new SpannableString("你成为了Ta的粉丝");
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof FansFirstMessage) {
            return true;
        }
        return false;
    }

    public FansFirstMessageProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View originalView = CallUtils2.inflateView(parent, R.layout.conversation_item_fl_1, parent, false);

        DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();
        // Converts 6 dp to pixels, rounded to nearest. At density 2.0, 6*2+0.5=12.5 truncates to
        // 12, so a 720-pixel screen gives a 708-pixel card.
        int margin = (int) (6 * dm.density + 0.5f);
        ViewGroup.LayoutParams lp2 = originalView.getLayoutParams();
        lp2.width = dm.widthPixels - margin;

        return new ViewHolder(parent.getContext(), originalView);
    }
}
