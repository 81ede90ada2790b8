package com.dx.prilalia.rong.fragment;

import app.ui.banner.ComposerImpl;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.location.common.HMSLocationLog;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.secure.android.common.ssl.util.e_2;
import node.NodeKey;
import time.ElapsedTime;

/**
 * Moved unchanged from FragmentHelpers: these helpers are copies of library internals (Huawei HMS
 * logging and location, Huawei secure-SSL log, Compose runtime composer, kotlin.time formatting).
 * The library runs its own copy; they reach non-public members.
 */
final class FragmentHelpersLibraryCopies {
    /**
     * The tag is the last argument; the message is str followed by the number, e.g. "code=" and
     * 404 give "code=404".
     */
    public static void logInfoWithCode(int i, String str, String str2) {
        HMSLog.i(str2, str + i);
    }

    /**
     * A null exception message is appended as the text "null".
     */
    public static void logHmsError(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        HMSLog.e(str, sb.toString());
    }

    /**
     * The cached value is updated before apply runs with the key.
     */
    public static void updateCachedValue(int newValue, ComposerImpl composer, int key, NodeKey nodeKey) {
        composer.updateCachedValue(newValue);
        composer.apply(key, nodeKey);
    }

    /**
     * startTime must come from System.currentTimeMillis. Example: started 1500 ms earlier with
     * suffix "ms", this appends "1500ms".
     */
    public static void logElapsedTime(long startTime, StringBuilder sb, String suffix, String tag) {
        sb.append(System.currentTimeMillis() - startTime);
        sb.append(suffix);
        e_2.a(tag, sb.toString());
    }

    public static void logLocationError(ApiException exc, StringBuilder sb, String str, String code) {
        sb.append(exc.getMessage());
        HMSLocationLog.e(str, code, sb.toString());
    }

    /**
     * The formatted value goes before s.
     */
    public static void appendFormattedLong(StringBuilder sb, String s, long value) {
        sb.append((Object) ElapsedTime.format(value));
        sb.append(s);
    }
}
