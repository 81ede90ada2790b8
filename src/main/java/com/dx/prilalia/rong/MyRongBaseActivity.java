package com.dx.prilalia.rong;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dx.prilalia.model.CSUser;
import com.dx.prilalia.model.User;
import com.dx.prilalia.util.TempDataUtil;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import java.util.List;
import java.util.Locale;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

/**
 * Base of the IM conversation screens (started by RouteUtils as the kit's conversation activity):
 * reads the conversation the intent names ("targetId", "ConversationType") and whether it is a
 * customer-service chat: cs_flag when the other side is one of the service accounts (SysInit
 * kefus), cs_me when the signed-in user is one of them; shows the chat layout for that kind.
 */
public abstract class MyRongBaseActivity extends BaseActivity {
    protected String mTargetId;
    protected Conversation.ConversationType mConversationType;
    /** The conversation type's name in lower case ("private" for a one-to-one chat). */
    protected String type;
    protected boolean cs_flag;
    protected boolean cs_me;
    /** The service account talked to, when cs_flag is set. */
    protected CSUser csUser;
    protected User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mTargetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        String conversationType = getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE);
        mConversationType = conversationType == null ? Conversation.ConversationType.PRIVATE
                : Conversation.ConversationType.valueOf(conversationType.toUpperCase(Locale.US));
        type = mConversationType.name().toLowerCase(Locale.US);
        user = getApplicationContext().getUser_2();
        String me = RongCoreClient.getInstance().getCurrentUserId();
        List csUsers = TempDataUtil.instance().getCsUsers();
        if (csUsers != null) {
            for (Object cs : csUsers) {
                String id = ((CSUser) cs).getId();
                if (id.equals(mTargetId)) {
                    cs_flag = true;
                    csUser = (CSUser) cs;
                }
                if (id.equals(me)) cs_me = true;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(cs_flag ? R.layout.chat_activity_cs : R.layout.chat_activity_private);
    }

    /** Colours the status bar with the given colour resource. */
    public void initStatusBar(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
