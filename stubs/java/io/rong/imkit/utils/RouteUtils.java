// Stand-in for RongCloud IMKit's io.rong.imkit.utils.RouteUtils (not served here): opens the
// conversation (and web) screen that the app registered for each kind.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TITLE = "title";
    public static final String URL = "url";

    public enum RongActivityType {
        ConversationActivity, ConversationListActivity, WebViewActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new HashMap<>();

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ACTIVITIES.put(type, activity);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        routeToConversationActivity(context, type, targetId, null);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> activity = ACTIVITIES.get(RongActivityType.ConversationActivity);
        // With no conversation screen registered this stub opens nothing; IMKit opens its built-in
        // conversation activity instead.
        if (context == null || activity == null) {
            return;
        }
        Intent intent = new Intent(context, activity);
        intent.putExtra(CONVERSATION_TYPE, type.getName().toLowerCase());
        intent.putExtra(TARGET_ID, targetId);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the registered web screen, or else the system's viewer for the address. */
    public static void routeToWebActivity(Context context, String url) {
        // With no web screen registered this stub hands the address to the system viewer; IMKit
        // opens its built-in web activity instead.
        Class<? extends Activity> activity = ACTIVITIES.get(RongActivityType.WebViewActivity);
        Intent intent = activity != null ? new Intent(context, activity).putExtra(URL, url)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
