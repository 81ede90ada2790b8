/*
 * Wraps one SharedPreferences file, CallLib2SP, opened in private mode and shared through a
 * process-wide instance. init must run first with a Context. Until then every read returns a fixed
 * fallback and every write is dropped, each logging an error. Writes go through an Editor and
 * apply(), which updates memory at once and saves to disk in the background.
 */
package cn.rongcloud.calllib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * Null until init; every method checks it before use.
     */
    private SharedPreferences sharedPreferences;
    private static final String CALL_LIB_2_SP_NAME = "CallLib2SP";

    /**
     * Returns an empty string both when the key is missing and when init has not run.
     */
    public String getString(String key) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|desc", key, "getString");
            return "";
        }

        return sharedPreferences.getString(key, "");
    }

    /**
     * Returns the value stored, or an empty string if nothing was written because init has not
     * run.
     */
    public String put(String key, String value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "put");
            return "";
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        return value;
    }

    /**
     * Before init this returns an empty string, not defaultValue.
     */
    public String getString(String key, String defaultValue) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|defaultValue|desc", key, defaultValue, "getString");
            return "";
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Returns the stored value, or -1 if init has not run.
     */
    public long put(String key, Long value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "put");
            return -1L;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
        return value;
    }

    /**
     * Returns the stored value, or false if init has not run.
     */
    public boolean put(String key, Boolean value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "put");
            return false;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        return value;
    }
    /**
     * Returns the instance held by Holder; it exists after the first call but stays unusable until
     * init.
     */
    public static SharedPreferencesUtils getInstance() {
        return SharedPreferencesUtils.Holder.instance;
    }

    public static class Holder {
        static SharedPreferencesUtils instance = new SharedPreferencesUtils();

        private Holder() {}
    }

    /**
     * Before init this returns false, whatever defaultValue is.
     */
    public boolean getBool(String key, boolean defaultValue) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|defaultValue|desc", key, defaultValue, "getBool");
            return false;
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public Boolean getBoolean(String key) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|desc", key, "getBoolean");
            return false;
        }
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Before init this returns 0, not defaultValue.
     */
    public float getFloat(String key, float defaultValue) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|defaultValue|desc", key, defaultValue, "getFloat");
            return 0;
        }
        return sharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * Before init this returns -1, not defaultValue.
     */
    public int getInt(String key, int defaultValue) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|defaultValue|desc", key, defaultValue, "getInt");
            return -1;
        }
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Returns 0 both for a missing key and before init.
     */
    public Long getLong(String key) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|desc", key, "getLong");
            return 0L;
        }
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * Synchronized so concurrent first calls open the file only once; later calls, even with
     * another Context, change nothing. context must be non-null on the first call.
     */
    public synchronized void init(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CALL_LIB_2_SP_NAME, Context.MODE_PRIVATE);
        }
    }


    /**
     * Unlike the put overloads, the void setters return nothing and simply skip the write before
     * init.
     */
    public void putBool(String key, boolean value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "putBool");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putFloat(String key, float value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "putFloat");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "putInt");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "putString");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 移除单个
     *
     * @param key key
     */
    public void remove(String key) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|desc", key, "remove");
            return;
        }
        // apply() updates memory at once, so a read right after this returns the default value.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

}
