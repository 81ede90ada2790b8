/*
 * Renders informational notification messages in a chat list, turning the first {{...}} segment of
 * the text into a tappable link. Binding strips the markers, puts a shared clickable span over the
 * inner text, and stores the message's extra JSON as the TextView tag. On tap, the span reads that
 * tag back, parses it into MsgExtra, and routes by its target page code. The summary text gets the
 * same marker stripping, without the link.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.HomePageActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.model.MsgExtra;
import com.google.gson.Gson;

import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

import app.bus.TagBus;
import text.StringJoiner;

public class InforNotificationMessageItemProviderEx extends BaseNotificationMessageItemProvider<InformationNotificationMessage> {

    /**
     * One span instance is shared by every bound row, so it holds no message data itself; per-row
     * data reaches onClick through the tapped view's tag.
     */
    ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FF9947"));
            ds.setUnderlineText(false);
        }
        @Override
        public void onClick(@NonNull View widget) {

            // The tag is the raw extra string set during binding; a row with no extra makes the
            // tap do nothing.
            String msgEx = (String) widget.getTag();
            if(TextUtils.isEmpty(msgEx)){

                return ;
            }

            // Any exception from parsing or routing, including a null MsgExtra or a null target
            // code, is caught and dropped, so a malformed extra makes the tap a no-op; codes other
            // than the four below also do nothing.
            try {
                Gson gson = new Gson();
                MsgExtra msgExtra = gson.fromJson(msgEx, MsgExtra.class);
                switch (msgExtra.getTarget_page()) {
                    case "1":
                        //查看指定用户
                        String user_id = msgExtra.getUser_id();
                        HomePageActivity.start(widget.getContext(), user_id, false);
                        break;
                    case "2":
                        //跳转到实名认证
                        Intent intentRealAuth = new Intent(widget.getContext(), RealAuthInputActivity.class);
                        widget.getContext().startActivity(intentRealAuth);

                        break;
                    case "3":
                        //跳转到完善资料
                        Intent intentEditInfo = new Intent(widget.getContext(), EditInfoActivity.class);
                        widget.getContext().startActivity(intentEditInfo);
                        break;
                    case "200":

                        // Code 200 opens no screen here; it posts this event key with an empty
                        // payload on TagBus.
                        TagBus.getInstance().post("", "event_show_recharge_dialog");


                        break;
                }
            }catch (Exception e){


            }



        }
    };

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder extra, InformationNotificationMessage messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        String msg = messageContent.getMessage();
        String msgEx = messageContent.getExtra();
        // Only the first "{{" and the first "}}" are used. For "Tap {{here}} now": start1 = 4,
        // end1 = 10, msg1 = "Tap ", msg2 = "here", msg3 = " now", so the link covers offsets 4 to
        // 8 of "Tap here now".
        if(msg!=null && msg.contains("{{") && msg.contains("}}")){

            TextView textView = holder.getView(R.id.rc_msg);


            int start1 = msg.indexOf("{{");
            int end1 = msg.indexOf("}}");
            String msg1 = msg.substring(0,start1);
            String msg3 = msg.substring(end1+2);
            String msg2 = msg.substring(start1+2,end1);
            String msgN = StringJoiner.concat(msg1,msg2,msg3);
            SpannableStringBuilder builder = new SpannableStringBuilder(msgN);
            // The offsets assume msgN is msg1, msg2 and msg3 in that order, so the span lands
            // exactly on the text that was inside the braces.
            builder.setSpan(clickableSpan1, msg1.length(), msg1.length()+msg2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Carries this row's extra to the shared span's onClick.
            textView.setTag(msgEx);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(builder);
            // A fully transparent highlight hides the tint normally shown while the link is
            // pressed.
            textView.setHighlightColor(Color.parseColor("#00000000"));

        }else{
            holder.setText(R.id.rc_msg, messageContent.getMessage());
        }

    }

    @Override
    public Spannable getSummarySpannable(Context context, InformationNotificationMessage informationNotificationMessage) {
        if (informationNotificationMessage != null && !TextUtils.isEmpty(informationNotificationMessage.getMessage())) {
            String msg = informationNotificationMessage.getMessage();

            if(msg.contains("{{") && msg.contains("}}")){


                int start1 = msg.indexOf("{{");
                int end1 = msg.indexOf("}}");
                String msg1 = msg.substring(0,start1);
                String msg3 = msg.substring(end1+2);
                String msg2 = msg.substring(start1+2,end1);
                String msgN = StringJoiner.concat(msg1,msg2,msg3);
                return new SpannableString(msgN);
            }else{
                return new SpannableString(informationNotificationMessage.getMessage());
            }



        } else {
            return null;
        }
    }

    @Override
    public boolean isItemViewType(UiMessage uiMessage) {
        return uiMessage.getMessage().getContent() instanceof InformationNotificationMessage;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof InformationNotificationMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflated layout must contain rc_msg, which binding looks up and fills.
        View view = CallUtils2.inflateView(viewGroup, io.rong.imkit.R.layout.rc_msg_item_mask_profile_bg_gray2, viewGroup, false);

        return new ViewHolder(viewGroup.getContext(), view);
    }
}
