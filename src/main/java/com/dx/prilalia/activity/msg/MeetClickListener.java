/*
 * Click handler for MeetActivity: index 0 serves a per-user button whose tag holds the user id,
 * and any other index closes the activity.
 */
package com.dx.prilalia.activity.msg;

import android.view.View;
import android.widget.TextView;

import app.bus.TagBus;

import com.dx.prilalia.util.TempDataUtil;

public final class MeetClickListener implements View.OnClickListener { public final MeetActivity activity; public final int index; public MeetClickListener(MeetActivity activity,int index) {this.index=index;this.activity=activity;}
    @Override
    public final void onClick(View v) {
        switch (index){
            case 0:
                String userId = (String) v.getTag();
                // While the button still shows the greeting label, the id is recorded as greeted,
                // listeners are told to refresh, and the application is asked to say hello to that
                // user; otherwise a conversation with that user opens.
                if ("打招呼".equals(((TextView) v).getText().toString())) {
                    TempDataUtil.instance().addHello(userId);
                    TagBus.getInstance().post("","event_refresh_say_hello");
                    activity.getApplicationContext().sayHello(userId,false);
                }else{
                    activity.routeToConversationActivity(userId);
                }
                break;
            default:
                activity.finish();

        }

    }
}
