/*
 * Renders a hello message as one chat row. The payload is a JSON string; its name field is pulled
 * out with Gson, made into a link-aware spannable that is cached on the UiMessage, and shown in a
 * TextView. That view is pinned to the parent's end for sent messages and to its start for
 * received ones. Clicks and long clicks on the text and on the row are passed up to the parent
 * view, so the whole item reacts as one. getSummarySpannable runs the same parse for the
 * conversation list. isMessageViewType claims only hello messages that are not flagged as
 * destruct.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.LayoutDirection;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.model.HYHelloMsg;
import com.google.gson.Gson;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Locale;

/**
 * 自定义消息展示
 */
public class HYHelloMessageProvider extends MyBaseMessageItemProvider<HYHelloMessage> {


    /**
     * Returning false leaves item clicks to the default handling; this type adds no click action
     * of its own.
     */
    @Override
    public boolean onItemClick(final ViewHolder holder, final HYHelloMessage content, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        return false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder vhCoin, final HYHelloMessage content, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        final TextView textView = holder.getView(R.id.tv_content);

        // Stays empty when the payload is empty or fails to parse, so the row then shows empty
        // text.
        String msg = "";
        String hello = content.getContent();
        // Direction picks both the bubble drawable and which side of the parent the text is
        // constrained to.
        boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        if (!TextUtils.isEmpty(hello)){
            try {
                // Any exception thrown while parsing is caught and dropped, which leaves msg as
                // the empty string.
                HYHelloMsg hm = new Gson().fromJson(hello, HYHelloMsg.class);
                msg = hm.getName();
            } catch (Exception e) {
            }
        }

        final String finalMsg = msg;
        // Only a right-to-left default locale changes the alignment, setting it to the view's end;
        // in left-to-right nothing is set here.
        String rtlString = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL ? "rtl" : "ltr";
        if (rtlString.equals("rtl")) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        // The message id tag records which message this recycled TextView currently shows; the
        // async callback below compares against it before writing.
        textView.setTag(message.getMessageId());
        // The spannable is built once per UiMessage, and later binds reuse the cached value.
        if (message.getContentSpannable() == null) {
            message.setContentSpannable(TextViewUtils.getSpannable(finalMsg, new TextViewUtils.RegularCallBack() {
                @Override
                public void finish(SpannableStringBuilder spannableStringBuilder) {
                    // The finished spannable replaces the cached one and is posted to the UI
                    // thread. It is applied only if the tag still matches: a view since rebound to
                    // message 42 ignores a late result for message 17.
                    message.setContentSpannable(spannableStringBuilder);
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            String tagId = textView.getTag() == null ? "" : textView.getTag().toString();
                            if (TextUtils.equals(tagId, String.valueOf(message.getMessageId()))) {
                                textView.setText(message.getContentSpannable());
                            }
                        }
                    });
                }
            }));
        }
        // Shows whatever is cached now, either the value getSpannable returned or one stored by an
        // earlier bind.
        textView.setText(message.getContentSpannable());
        textView.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String s) {
                boolean result = false;
                // A configured conversation click listener gets the first chance at the link; if
                // it returns true, the link counts as consumed.
                if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                    result = RongConfigCenter.conversationConfig().getConversationClickListener().onMessageLinkClick(holder.getContext(), s, message.getMessage());
                }
                if (result) {
                    return true;
                }
                // The prefix check ignores case, so any link starting with "http" opens the in-app
                // web page. Any other link falls through and returns false.
                String lowerCase = s.toLowerCase();
                if (lowerCase.startsWith("http") || lowerCase.startsWith("https")) {
                    RouteUtils.routeToWebActivity(textView.getContext(), s);
                    return true;
                }
                return result;
            }
        }));
        // Forwarding the tap to the parent keeps the text view from swallowing clicks meant for
        // the message row.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent viewParent = v.getParent();
                if (viewParent instanceof View) {
                    ((View) viewParent).performClick();
                }
            }
        });


        // Returns the parent's long-click result, or false when the parent is not a View.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent viewParent = v.getParent();
                if (viewParent instanceof View) {
                    return ((View) viewParent).performLongClick();
                }
                return false;
            }
        });


        // The bubble background is set only when the config enables it: the right drawable for
        // sent, the left one for received.
        if (mConfig.showContentBubble) {
            int res;
            if (isSend) {
                res = R.drawable.rc_ic_bubble_right;
            } else {
                res = R.drawable.rc_ic_bubble_left;
            }
            holder.setBackgroundRes(R.id.rc_content, res);
        }

        // Re-anchors the text inside its parent. The view's layout params must be
        // ConstraintLayout.LayoutParams, or the cast in setDirection throws.
        setDirection(textView, isSend);

        //使itemview的点击事件一致
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent viewParent = v.getParent();
                if (viewParent instanceof View) {
                    ((View) viewParent).performClick();
                }
            }
        });

        // Returns the parent's long-click result, so a long press anywhere on the row behaves like
        // one on the parent.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent viewParent = v.getParent();
                if (viewParent instanceof View) {
                    return ((View) viewParent).performLongClick();
                }
                return false;
            }
        });

        // As the last step, passes the second holder and the message to the base class's
        // setGoldCoinText.
        setGoldCoinText(vhCoin, message);
    }

    @Override
    public Spannable getSummarySpannable(Context context, HYHelloMessage content) {
        String msg = "";
        // Null content or an empty payload yields an empty spannable.
        if (content != null && !TextUtils.isEmpty(content.getContent())) {
            String hello = content.getContent();
            if (!TextUtils.isEmpty(hello)){
                try {
                    HYHelloMsg hm = new Gson().fromJson(hello, HYHelloMsg.class);
                    msg = hm.getName();
                } catch (Exception e) {
                }
            }

            if (msg == null) {
                msg = "";
            }
            // Newlines become spaces so the summary stays on one line. It is then cut to 100
            // chars, so a 130-char name keeps its first 100.
            msg = msg.replace("\n", " ");
            if (msg.length() > 100) {
                msg = msg.substring(0, 100);
            }
            // AndroidEmoji.ensure is applied to the trimmed text before it is wrapped.
            return new SpannableString(AndroidEmoji.ensure(msg));
        }
        return new SpannableString("");
    }

    /**
     * Turns on read state for this type; every other config flag keeps its base default.
     */
    public HYHelloMessageProvider() {
        mConfig.showReadState = true;
    }


    /**
     * Sent (true) ties endToEnd to the parent and clears startToStart. Received does the reverse. The params are set
     * again so the change is applied.
     */
    private void setDirection(View view, boolean direct) {

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (direct) {
            params.startToStart = ConstraintLayout.LayoutParams.UNSET;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        }
        view.setLayoutParams(params);
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // True only for HYHelloMessage instances whose destruct flag is off.
        if (messageContent instanceof HYHelloMessage)
            if (!messageContent.isDestruct()) {
                return true;
            }

        return false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the hello item layout against the parent without attaching it, then wraps it in
        // a ViewHolder.
        View view = CallUtils2.inflateView(viewGroup, R.layout.hy_message_item_hello, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public boolean showBubble() {
        // Returns false; when enabled, the bubble background is set on rc_content inside the bind
        // method instead.
        return false;
    }
}
