/*
 * Renders FriendInfoMessage items as a centered profile card with no portrait, bubble, read state
 * or warning, and gives an empty conversation summary. On each bind the content string is parsed
 * as JSON into a FriendInfo. Its nickname, brief, signature, avatar, verification flags and tags
 * fill the card, with the tags going into a nested RecyclerView with a flexbox layout. Clicks and
 * long clicks are left unconsumed.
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

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedListAdapter;
import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.model.FriendInfo;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;

import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import app.common.CommonUtils2;

public class FriendInfoMessageProvider extends MyBaseMessageItemProvider<FriendInfoMessage> {

    public FriendInfoMessageProvider() {
        MessageItemProviderConfig mConfig = this.mConfig;
        mConfig.showReadState = false;

        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {

        View view = CallUtils2.inflateView(parent, R.layout.rc_item_friend_info, parent, false);

        DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();
        // Applies a 15dp margin on each side. At density 2.0 this is 2 * 15 * 2 + 0.5 = 60.5,
        // truncated to 60, so a 720px screen gives a 660px card.
        int padding = (int) (dm.density * 15 * 2.0f + 0.5f);
        view.getLayoutParams().width = dm.widthPixels - padding;

        ViewHolder mViewHolder = new ViewHolder(parent.getContext(), view);

        return mViewHolder;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, FriendInfoMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, FriendInfoMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, FriendInfoMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        contentHolder.setVisible(R.id.group, false);

        String contentMsg = data.getContent();

        FriendInfo model = null;
        if (!TextUtils.isEmpty(contentMsg)) {

            try {
                // An empty content or a parse error leaves model null, and the card's views are
                // then not written in this bind.
                model = new Gson().fromJson(contentMsg, FriendInfo.class);
            } catch (Exception e) {
                // 内容无法解析时不显示资料
            }
        }


        if (model != null) {

            holder.setText(R.id.name, model.getNickname());
            holder.setText(R.id.desc, model.getBrief());

            holder.setText(R.id.signature, model.getSignature());

            ImageView ivAvatar = holder.getView(R.id.iv_avatar);
            CommonUtils2.loadCropCircleImage(holder.getContext(), model.getAvatar(), R.drawable.rank_default_avatar, ivAvatar);

            // Only the exact string 1 shows the real-name badge. Null or any other value hides it.
            if ("1".equals(model.getReal_name_auth())) {
                holder.setVisible(R.id.iv_real_auth, true);
            } else {
                holder.setVisible(R.id.iv_real_auth, false);
            }

            // The coach badge uses the reverse test: only the exact string 0 hides it, so a null
            // or missing grade shows it.
            if ("0".equals(model.getGrade())) {
                holder.setVisible(R.id.iv_coach_auth, false);
            } else {
                holder.setVisible(R.id.iv_coach_auth, true);
            }


            RecyclerView rvTags = holder.getView(R.id.rv_tags);
            // A fresh FlexboxLayoutManager and adapter are set on every bind, replacing whatever a
            // recycled row held before.
            rvTags.setLayoutManager(new FlexboxLayoutManager(holder.getContext()));


            List<String> tags = model.getTags();
            MixedListAdapter tagAdapter = new MixedListAdapter(0);
            // A null tag list becomes an empty list, so the adapter is never given null data.
            if (tags != null) {
                tagAdapter.data = tags;
            } else {
                tagAdapter.data = new ArrayList<String>(0);
            }

            rvTags.setAdapter(tagAdapter);
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FriendInfoMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, FriendInfoMessage content) {
        // Empty summary, so this message type contributes no preview text.
        return new SpannableString("");
    }
}
