package com.dx.prilalia.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** JSON helpers. */
public final class JsonUtils {

    /** The top-level fields of a JSON object, in order; empty when the text is not an object. */
    public static Map<String, Object> toMap(String json) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, o.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
