/*
 * Renders the add-friend invitation in a chat row and lets the receiver answer it. The answer is
 * stored as the message expansion key "is_add_friend", with "1" for accepted and "2" for refused.
 * bind reads that key to show either the accept/refuse buttons or a result label. The shared click
 * listener writes the key to the server, then updates the local message, posts a TagBus event and
 * refreshes the message.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.call.ui.CallUtils2;

import com.prilalia.app.R;
import com.dx.prilalia.model.AddFriendContent;
import com.dx.prilalia.model.TitleInMsg;
import com.google.gson.Gson;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bus.TagBus;

public class AddFriendMessageProvider extends MyBaseMessageItemProvider<AddFriendMessage> {
    @Override
    public void bindMessageContentViewHolder(ViewHolder msgContentHolder, ViewHolder parentHolder, AddFriendMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // Content is JSON parsed into AddFriendContent. If it is empty or fails to parse,
        // tv_content is not set in this call.
        String content = data.getContent();
        if (!TextUtils.isEmpty(content)){
            try {
                Gson gson = new Gson();
                AddFriendContent addFriendContent = gson.fromJson(content, AddFriendContent.class);
                String title = addFriendContent.getTitle();
                msgContentHolder.setText(R.id.tv_content,title);
            }catch (Exception e){
            }
        }

        // Empty means unanswered: no expansion, no key, or a value other than "1" or "2" all keep
        // the buttons.
        String addFriendStatus = "";
        Map<String, String> expansion = uiMessage.getExpansion();

        if (expansion != null && expansion.containsKey("is_add_friend")){
            String isAddFriend = expansion.get("is_add_friend");
            if ("2".equals(isAddFriend)){
                addFriendStatus = "refused";
            }else if("1".equals(isAddFriend)){
                addFriendStatus = "accepted";
            }
        }
        // Each branch sets the visibility of all three views, so the outcome does not depend on
        // what was visible before this bind.
        if ("".equals(addFriendStatus)){
            msgContentHolder.setVisible(R.id.ll_add_friend_bt_group,true);
            msgContentHolder.setVisible(R.id.tv_add_friend_refused,false);
            msgContentHolder.setVisible(R.id.tv_add_friend_accepted,false);

            // The UiMessage rides on each button's tag, which is how the single shared listener
            // knows which message was tapped.
            msgContentHolder.setTag(R.id.tv_add_friend_refuse,uiMessage);
            msgContentHolder.setTag(R.id.tv_add_friend_accept,uiMessage);

            msgContentHolder.setOnClickListener(R.id.tv_add_friend_refuse,myClickListener);
            msgContentHolder.setOnClickListener(R.id.tv_add_friend_accept,myClickListener);
        }else if ("refused".equals(addFriendStatus)){
            msgContentHolder.setVisible(R.id.ll_add_friend_bt_group,false);
            msgContentHolder.setVisible(R.id.tv_add_friend_refused,true);
            msgContentHolder.setVisible(R.id.tv_add_friend_accepted,false);
        }else if ("accepted".equals(addFriendStatus)){
            msgContentHolder.setVisible(R.id.ll_add_friend_bt_group,false);
            msgContentHolder.setVisible(R.id.tv_add_friend_accepted,true);
            msgContentHolder.setVisible(R.id.tv_add_friend_refused,false);
        }
    }


    @Override
    public Spannable getSummarySpannable(Context context, AddFriendMessage data) {
        // Uses TitleInMsg rather than AddFriendContent. A null title also falls back, because
        // SpannableString throws on null and the catch swallows it.
        String content = data.getContent();
        if (!TextUtils.isEmpty(content)){
            try {
                Gson gson = new Gson();
                TitleInMsg titleInMsg = gson.fromJson(content, TitleInMsg.class);
                String title = titleInMsg.getTitle();
                return  new SpannableString(title);
            }catch (Exception e){
            }
        }
        // Fallback when content is empty or its title cannot be read.
        return  new SpannableString("我们互关为好友吧！");
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof AddFriendMessage;

    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = CallUtils2.inflateView(parent, R.layout.item_message_add_friend, parent, false);
        ViewHolder viewHolder = new ViewHolder(parent.getContext(), view);

        return viewHolder;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, AddFriendMessage addFriendMessage, UiMessage uIMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder viewHolder, AddFriendMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    /**
     * One listener instance serves both buttons of every row this provider binds.
     */
    private View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            HashMap<String, String> expansion = new HashMap<>();
            UiMessage uiMessage = (UiMessage) v.getTag();

            // The values written here are the ones bind decodes: "2" for refuse and "1" for
            // accept.
            if (viewId == R.id.tv_add_friend_refuse){
                expansion.put("is_add_friend", "2");

            }else if (viewId == R.id.tv_add_friend_accept){
                expansion.put("is_add_friend", "1");
            }
            // A click from any other view leaves the map empty, so nothing is sent.
            if (expansion.size() > 0) {

                // The local expansion is replaced and the bus event posted only once the server
                // call succeeds.
                RongIMClient.getInstance().updateMessageExpansion(expansion, uiMessage.getUId(), new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        // The local expansion becomes this one-key map. The event name is picked
                        // from the same view id that chose the value.
                        uiMessage.setExpansion(expansion);
                        TagBus.getInstance().post(uiMessage, viewId == R.id.tv_add_friend_refuse ? "event_chat_add_friend_refuse" : "event_chat_add_friend_accept");
                        IMCenter.getInstance().refreshMessage(uiMessage.getMessage());

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On failure only a warning is logged. The local message is untouched, so
                        // the buttons stay available.
                        Log.w("mlp", "updateMessageExpansion  onError=" + errorCode.getMessage());
                    }
                });
            }
        }
    };

}
