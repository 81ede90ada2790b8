/*
 * Renders RongCloud CallPlus call-summary messages in the chat list as a call-log row rather than
 * a framework bubble. The bind method compares the caller id with the signed-in user id to pick
 * the icon and the left or right background. It then fills the text from getCallReasonString,
 * which maps the end reason's ordinal to a status label or a formatted call duration. The list
 * summary only tells audio apart from other media types, and item clicks are reported as handled.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilalia.app.R;

import app.call.ui.CallUtils2;

import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusSummaryMessageContent;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class MyCallPlusRecordMessageItemProvider extends MyBaseMessageItemProvider<RCCallPlusSummaryMessageContent> {
    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, RCCallPlusSummaryMessageContent rcCallPlusSummaryMessageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        TextView mCallText = viewHolder.getView(R.id.lay_text);
        RCCallPlusMediaType mediaType = rcCallPlusSummaryMessageContent.getMediaType();
        // The current user placed the call, so the row uses the right-side background; otherwise
        // it uses the left one. Both branches hide iv_union and show iv_calling, and both use the
        // same audio icon; only the video icon differs.
        if (TextUtils.equals(rcCallPlusSummaryMessageContent.getCallerUserId(), RongCoreClient.getInstance().getCurrentUserId())) {
            viewHolder.setVisible(R.id.iv_union, false);
            viewHolder.setVisible(R.id.iv_calling, true);
            if (mediaType == RCCallPlusMediaType.VIDEO) {
                viewHolder.setImageResource(R.id.iv_calling, R.drawable.im_avchat_video);
            } else {
                viewHolder.setImageResource(R.id.iv_calling, R.drawable.im_dial_answer_mark);
            }
            viewHolder.setBackgroundRes(R.id.lay_cal_cont, R.drawable.call_log_message_bubble_right);
        } else {
            viewHolder.setVisible(R.id.iv_union, false);
            viewHolder.setVisible(R.id.iv_calling, true);
            if (mediaType == RCCallPlusMediaType.VIDEO) {
                viewHolder.setImageResource(R.id.iv_calling, R.drawable.im_voip_video);

            } else {
                viewHolder.setImageResource(R.id.iv_calling, R.drawable.im_dial_answer_mark);
            }
            viewHolder.setBackgroundRes(R.id.lay_cal_cont, R.drawable.call_log_message_bubble_left);
        }
        mCallText.setText(getCallReasonString(rcCallPlusSummaryMessageContent));
        // The read-status view is looked up on the second holder, not the content holder, and is
        // hidden for every call log.
        viewHolder1.setVisible(R.id.tv_audio_read_status, false);

    }
    /**
     * The reason's ordinal drives the switch below, so the summary must carry a non-null end
     * reason.
     */
    private String getCallReasonString(RCCallPlusSummaryMessageContent summaryMessageContent) {
        RCCallPlusReason reason = summaryMessageContent.getEndCallReason();

        RCCallPlusMediaType mediaType = summaryMessageContent.getMediaType();

        // the cases are ordinal values of the end reason
        switch (reason.ordinal()) {
            // The cases match on ordinal positions, so the labels depend on the declaration order
            // of the library's RCCallPlusReason constants.
            case 0:
            case 1:
            case 14:
            case 16:
            case 24: {
                long endTime = summaryMessageContent.getEndTime();
                long startTime = summaryMessageContent.getCallStartTime();
                // A duration is only shown when both timestamps are non-zero; a zero in either
                // falls through to the fixed labels below.
                if (endTime != 0L && startTime != 0L) {
                    // Math.abs makes the order of the two stamps irrelevant, and the millisecond
                    // gap is truncated to whole seconds. Example: start 1000, end 126000 gives 125
                    // s, shown as 02:05; a gap of 3725 s is shown as 01:02:05.
                    long seconds = Math.abs(endTime - startTime) / 1000L;
                    String duration = seconds < 3600L
                            ? String.format("%02d:%02d", seconds / 60L, seconds % 60L)
                            : String.format("%02d:%02d:%02d", seconds / 3600L, seconds % 3600L / 60L, seconds % 60L);
                    // For MISSED, a gap of under one second shows the cancelled label instead of a
                    // 00:00 duration.
                    if (seconds == 0L && reason.equals(RCCallPlusReason.MISSED)) {
                        return "对方已取消";
                    }
                    return "通话时长".concat(duration);
                }
                // Without both timestamps, MISSED still gets the cancelled label, and every other
                // reason in this group gets the generic end label.
                if (reason.equals(RCCallPlusReason.MISSED)) {
                    return "对方已取消";
                }
                return "通话结束";
            }
            case 5:
            case 6:
                return "忙线中";
            case 13:
                return "异常结束";
            case 15:
            case 17:
                // Only VIDEO gets the video invitation text; any other media type gets the voice
                // invitation text.
                if (mediaType == RCCallPlusMediaType.VIDEO) {
                    return "视频通话邀请";
                }
                return "语音通话邀请";
            case 18:
                return "已拒绝";
            case 19:
                return "己方其他端正在响铃中";
            case 20:
                return "己方其他端已接听通话";
            case 21:
            case 22:
            case 23:
                return "己方网络异常";
            case 25:
                return "己方连接断开";
            case 26:
                return "己方退出登录";
            case 27:
                return "被其他端登录IM挤下线";
            case 28:
                return "其他端已加入新通话";
            case 29:
                return "其他端已在其他通话中";
            case 30:
                return "己方其他端已挂断通话";
            case 31:
            case 32:
            case 33:
                return "对方网络异常";
            case 34:
                return "对方已被禁止通话";
            case 35:
                return "对方连接断开";
            case 36:
                return "对方退出登录";
            case 37:
                return "对方被其他端登录挤下线";
            case 38:
                return "对方其他端已加入新通话";
            case 39:
                return "对方其他端已在其他通话中";
            // Ordinals with no case (2 to 4, 7 to 12, and anything above 39) show the raw enum
            // constant name.
            default:
                return reason.name();
        }


    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RCCallPlusSummaryMessageContent;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = CallUtils2.inflateView(viewGroup,R.layout.rc_ext_message_call_log, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }
    /**
     * The framework bubble is switched off because bind sets its own left or right background on
     * lay_cal_cont.
     */
    @Override
    public boolean showBubble() {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RCCallPlusSummaryMessageContent rcCallPlusSummaryMessageContent) {

        Spannable spannable  = null;

        // Only AUDIO gets the voice label; VIDEO and any other type get the video label.
        if(rcCallPlusSummaryMessageContent.getMediaType() == RCCallPlusMediaType.AUDIO){
            spannable = new SpannableString("语音通话");
        }else {
            spannable = new SpannableString("视频通话");

        }
        return  spannable;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, RCCallPlusSummaryMessageContent rcCallPlusSummaryMessageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        rcCallPlusSummaryMessageContent.getMediaType();
        // Returns true, so the click counts as handled, with no other action taken.
        return true;
    }
}
