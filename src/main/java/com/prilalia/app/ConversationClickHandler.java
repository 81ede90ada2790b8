/*
 * Handles taps in the IM conversation screen. Only a tap on a user portrait is acted on, opening
 * that user's home page; every other callback returns false.
 */
package com.prilalia.app;

import android.content.Context;
import android.view.View;

import com.prilalia.activity.HomePageActivity;
import com.dx.prilalia.model.CSUser;
import com.dx.prilalia.util.TempDataUtil;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public final class ConversationClickHandler implements ConversationClickListener {
    public final MyApplication application;

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onReadReceiptStateClick(Context context, Message message) {
        return false;
    }

    // Users of type 2 and clicks on customer service accounts do not open a home page
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
            UserInfo userInfo, String s) {
        if (application.getUser2().getType() == 2) {
            return true;
        }

        String userId = userInfo.getUserId();
        // A non-empty customer service list is searched by id, and a match returns without opening
        // anything. A null or empty list skips the search. Every path of this method returns true.
        List csUsers = TempDataUtil.instance().getCsUsers();
        if (csUsers != null && csUsers.size() > 0) {
            for (Object csUser : csUsers) {
                if (((CSUser) csUser).getId().equals(userId)) {
                    return true;
                }
            }

            // Users who are not customer service open HomePageActivity with false as the third
            // argument, the same as the empty-list path below.
            HomePageActivity.start(context, userId, false);
            return true;
        }

        HomePageActivity.start(context, userId, false);
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
            UserInfo userInfo, String s) {
        return false;
    }

    public ConversationClickHandler(MyApplication application2) {
        this.application = application2;
    }
}
