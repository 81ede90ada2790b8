/*
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk, not served): the events, pages and
 * sign-ins the app reports are kept in memory, in order; nothing leaves the device.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** One reported event: its kind (event, page_start, page_end, sign_in), name and values. */
    public static final class Event {
        public final String kind;
        public final String id;
        public final Map<String, Object> values;

        Event(String kind, String id, Map<String, Object> values) {
            this.kind = kind;
            this.id = id;
            this.values = values;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void onEvent(Context context, String eventId) {
        events.add(new Event("event", eventId, new HashMap<>()));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(new Event("event", eventId, map == null ? new HashMap<>() : new HashMap<>(map)));
    }

    public static void onPageStart(String pageName) {
        events.add(new Event("page_start", pageName, new HashMap<>()));
    }

    public static void onPageEnd(String pageName) {
        events.add(new Event("page_end", pageName, new HashMap<>()));
    }

    public static void onProfileSignIn(String userId) {
        events.add(new Event("sign_in", userId, new HashMap<>()));
    }
}
