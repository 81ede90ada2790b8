package cn.rongcloud.rtc.center.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Part of the RongCloud RTCLib stand-in (not served here): the values a config builder was given,
 * in the order they were set; add() collects several values under one name. */
public final class RCConfigValues {
    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public synchronized void put(String key, Object value) {
        mValues.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public synchronized void add(String key, Object value) {
        Object list = mValues.get(key);
        if (!(list instanceof List)) {
            mValues.put(key, list = new ArrayList<Object>());
        }
        ((List<Object>) list).add(value);
    }

    public synchronized Object get(String key) {
        return mValues.get(key);
    }

    public synchronized RCConfigValues copy() {
        RCConfigValues copy = new RCConfigValues();
        for (Map.Entry<String, Object> e : mValues.entrySet()) {
            copy.mValues.put(e.getKey(), e.getValue() instanceof List ? new ArrayList<Object>((List<?>) e.getValue()) : e.getValue());
        }
        return copy;
    }

    @Override
    public synchronized String toString() {
        return mValues.toString();
    }
}
