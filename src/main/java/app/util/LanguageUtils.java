package app.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts of the face verification screens. A caller may replace a text by its key; otherwise the
 * string resource is used. An id of -1 has no resource, so an unreplaced text is then empty.
 */
public final class LanguageUtils {
    public static final Map<String, String> customTexts = new HashMap<>();

    private LanguageUtils() {
    }

    public static String getFaceString(int resId, String key, Context context) {
        String custom = key == null ? null : customTexts.get(key);
        if (custom != null) {
            return custom;
        }
        return resId == -1 || context == null ? "" : context.getString(resId);
    }
}
