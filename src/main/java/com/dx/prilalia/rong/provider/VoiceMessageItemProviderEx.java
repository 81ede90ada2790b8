/*
 * Binds voice message rows by letting the parent provider fill in the standard voice content, then
 * running two extra steps: a gold coin text hook and a fan level badge. The badge reads the one
 * shared static level in FansUtil rather than anything on the message itself.
 */
package com.dx.prilalia.rong.provider;

import com.dx.prilalia.rong.util.FansUtil;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.util.List;

public class VoiceMessageItemProviderEx extends VoiceMessageItemProvider {

    public VoiceMessageItemProviderEx() {
    }


    @Override
    public void bindMessageContentViewHolder(ViewHolder baseHolder, ViewHolder messageContentViewHolder, VoiceMessage messageContent, UiMessage data, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {

        // The parent binding runs first so the extra steps adjust views it has already set up.
        super.bindMessageContentViewHolder(baseHolder, messageContentViewHolder, messageContent, data, position, messages, listener);

        this.setGoldCoinText(messageContentViewHolder, data);
        this.setFansAvatar(messageContentViewHolder, data);
    }

    public void setGoldCoinText(ViewHolder holder, UiMessage message) {
    }

    public void setFansAvatar(ViewHolder holder, UiMessage message) {
        // The badge appears only on received messages when portraits are enabled. Sent messages
        // and layouts without portraits hide it, since a reused holder may still carry a badge
        // from an earlier row.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            if (mConfig.showPortrait) {
                // Level 0 hides the badge; levels 1 to 3 each set the matching drawable and then
                // show it.
                if (FansUtil.fans_level == 0) {
                    holder.setVisible(io.rong.imkit.R.id.rc_fan_level, false);
                } else if (FansUtil.fans_level == 1) {
                    holder.setImageResource(io.rong.imkit.R.id.rc_fan_level, R.drawable.fan_level1);
                    holder.setVisible(io.rong.imkit.R.id.rc_fan_level, true);
                } else if (FansUtil.fans_level == 2) {
                    holder.setImageResource(io.rong.imkit.R.id.rc_fan_level, R.drawable.fan_level2);
                    holder.setVisible(io.rong.imkit.R.id.rc_fan_level, true);
                } else if (FansUtil.fans_level == 3) {
                    holder.setImageResource(io.rong.imkit.R.id.rc_fan_level, R.drawable.fan_level3);
                    holder.setVisible(io.rong.imkit.R.id.rc_fan_level, true);
                }
            } else {
                holder.setVisible(io.rong.imkit.R.id.rc_fan_level, false);
            }
        } else {
            holder.setVisible(io.rong.imkit.R.id.rc_fan_level, false);
        }
    }
}
