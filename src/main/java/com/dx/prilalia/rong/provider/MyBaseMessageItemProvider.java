/*
 * Extends the messaging kit's item binding to show a fan-level badge beside received messages.
 * After the base class binds the row, it picks a badge image from a single static level in
 * FansUtil, so every received row shows the same level. Sent messages and rows configured without
 * a portrait hide the badge.
 */
package com.dx.prilalia.rong.provider;

import com.prilalia.app.R;
import com.dx.prilalia.rong.util.FansUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class MyBaseMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T>  {

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The base binding runs first so the badge settings below are applied over its output.
        super.bindViewHolder(holder, uiMessage, position, list, iViewProviderListener);
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {

            if (mConfig.showPortrait) {


                int fans_level = FansUtil.fans_level;
                // Levels 1 to 3 map to bronze, silver and gold; any value other than 0 to 3 leaves
                // the badge as the recycled holder last had it.
                if (fans_level == 0) {
                    holder.setVisible(io.rong.imkit.R.id.fans_level_iv, false);
                }else if (fans_level == 1) {
                    holder.setImageResource(io.rong.imkit.R.id.fans_level_iv,R.drawable.mine_vip_level_bronze);
                    holder.setVisible(io.rong.imkit.R.id.fans_level_iv, true);
                }else if (fans_level == 2) {
                    holder.setImageResource(io.rong.imkit.R.id.fans_level_iv,R.drawable.mine_vip_level_silver);
                    holder.setVisible(io.rong.imkit.R.id.fans_level_iv, true);
                }else if (fans_level == 3) {
                    holder.setImageResource(io.rong.imkit.R.id.fans_level_iv,R.drawable.mine_vip_level_gold);
                    holder.setVisible(io.rong.imkit.R.id.fans_level_iv, true);
                }

            } else {
                holder.setVisible(io.rong.imkit.R.id.fans_level_iv, false);
            }

        } else {
            holder.setVisible(io.rong.imkit.R.id.fans_level_iv, false);
        }

    }
    /**
     * Empty body, so calling it on this class changes nothing.
     */
    public void setGoldCoinText(ViewHolder holder, UiMessage uiMessage) {
    }
}
