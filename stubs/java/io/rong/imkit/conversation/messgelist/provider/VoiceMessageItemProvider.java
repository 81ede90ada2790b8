// Stand-in for RongCloud IMKit's VoiceMessageItemProvider (not served here): a voice message shown
// as its length; a click marks it listened and hands it to AudioPlayManager.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.VoiceMessage;

import java.util.List;

public class VoiceMessageItemProvider extends BaseMessageItemProvider<VoiceMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setPadding(24, 12, 24, 12);
        return new ViewHolder(parent.getContext(), tv);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, VoiceMessage voice, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.getConvertView()).setText(voice.getDuration() + "\"" + (uiMessage.isPlaying() ? " ▶" : ""));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, VoiceMessage voice, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        uiMessage.getMessage().getReceivedStatus().setListened();
        // Playback starts with a null listener in this stub, so nothing here changes the row's
        // play mark when playback starts or ends. IMKit passes a listener for that.
        AudioPlayManager.getInstance().startPlay(holder.getContext(), voice.getUri(), null);
        return true;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof VoiceMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, VoiceMessage voice) {
        return new SpannableString("[语音]");
    }
}
