/*
 * Routes the library's logging: each helper builds a tag from an origin prefix (app or library), a
 * module name and a kind suffix, chooses a level, and passes a key list with its values to one of
 * three log writers. report() writes through LogSplitUtil, the NotSplit variants through
 * RTCLogSplitUtil or FwLog, and the Print variants through FwLog.printLog. The level is 2 for the
 * error suffix, 3 on the warn path and 4 otherwise, unless a caller passes one explicitly.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.rtc.utils.RTCLogSplitUtil;

import io.rong.common.fwlog.FwLog;
import io.rong.common.fwlog.LogSplitUtil;

import text.StringJoiner;

public class CallReportUtil {
    /**
     * Value logged under the code key by the success shortcuts.
     */
    public static final int CODE_SUCCESS = 0;
    public static final String KEY_CODE = "code";
    public static final String KEY_ROOMID = "roomId";
    /**
     * Pipe-separated key list; callers in this code pass one value per name in the same order,
     * here the room id and then the code.
     */
    public static final String KEY_ROOMIDCODE = "roomId|code";

    /**
     * Tag parts: the prefix tells whether the app or the library logged the entry, and the suffix
     * gives the kind of entry.
     */
    public static final String PREFIX_LIB = "L-";
    public static final String PREFIX_APP = "A-";

    public static final String SUFFIX_WARN = "-W";
    public static final String SUFFIX_ERROR = "-E";
    public static final String SUFFIX_STATUS = "-S";
    public static final String SUFFIX_RESULT = "-R";
    public static final String SUFFIX_TASK = "-T";
    public static final String SUFFIX_OPERATE = "-O";

    public static void appError(String module, int level, String keys, Object... params) {
        report(PREFIX_APP, module, SUFFIX_ERROR, level, keys, params);
    }

    /**
     * Level 2 is the same level report() would derive for the error suffix.
     */
    public static void appError(String module, String fmt, Object... params) {
        report(PREFIX_APP, module, SUFFIX_ERROR, 2, fmt, params);
    }

    public static void appOperate(String module, String keys, Object... params) {
        report(PREFIX_APP, module, SUFFIX_OPERATE, keys, params);
    }

    public static void appRes(String module, String fmt, Object... params) {
        report(PREFIX_APP, module, SUFFIX_RESULT, fmt, params);
    }

    /**
     * A call with two strings binds to this overload rather than the varargs one, so the second
     * string is taken as a room id and logged with code 0.
     */
    public static void appRes(String module, String roomId) {
        appRes(module, KEY_ROOMIDCODE, roomId, CODE_SUCCESS);
    }

    public static void appResPrint(String module, String fmt, Object... params) {
        reportPrint(PREFIX_APP, module, SUFFIX_RESULT, fmt, params);
    }

    public static void appStatus
            (String module, String fmt, Object... params) {
        report(PREFIX_APP, module, SUFFIX_STATUS, fmt, params);
    }

    public static void appTask(String module, String fmt, Object... params) {
        report(PREFIX_APP, module, SUFFIX_TASK, fmt, params);
    }

    public static void appTaskNotSplit(String module, String fmt, Object... params) {
        reportNotSplit(PREFIX_APP, module, SUFFIX_TASK, fmt, params);
    }

    public static void appTaskPrint(String module, String fmt, Object... params) {
        reportPrint(PREFIX_APP, module, SUFFIX_TASK, fmt, params);
    }

    /**
     * Both branches log at level 2: the first passes it explicitly, and the second gets it from
     * report() because the suffix is the error one.
     */
    public static void libError(String module, boolean needWarn, String fmt, Object... params) {
        if (needWarn) {
            report(PREFIX_LIB, module, SUFFIX_ERROR, 2, fmt, params);
        } else {
            libError(module, fmt, params);
        }
    }

    public static void libError(String module, int level, String keys, Object... params) {
        report(PREFIX_LIB, module, SUFFIX_ERROR, level, keys, params);
    }

    public static void libError(String module, String fmt, Object... params) {
        report(PREFIX_LIB, module, SUFFIX_ERROR, fmt, params);
    }

    public static void libErrorNotSplit(String module, String fmt, Object... params) {
        reportNotSplit(PREFIX_LIB, module, SUFFIX_ERROR, fmt, params);
    }

    /**
     * Logs only the code key with the value 0.
     */
    public static void libRes(String module) {
        report(PREFIX_LIB, module, SUFFIX_RESULT, KEY_CODE, CODE_SUCCESS);
    }

    public static void libRes(String module, String fmt, Object... params) {
        report(PREFIX_LIB, module, SUFFIX_RESULT, fmt, params);
    }

    /**
     * Same overload rule as appRes(String, String): two strings mean a module and a room id.
     */
    public static void libRes(String module, String roomId) {
        libRes(module, KEY_ROOMIDCODE, roomId, CODE_SUCCESS);
    }

    public static void libResNotSplit(String module, String fmt, Object... params) {
        reportNotSplit(PREFIX_LIB, module, SUFFIX_RESULT, fmt, params);
    }

    public static void libStatus(String module, String fmt, Object... params) {
        report(PREFIX_LIB, module, SUFFIX_STATUS, fmt, params);
    }

    public static void libStatusNotSplit(String module, String fmt, Object... params) {
        reportNotSplit(PREFIX_LIB, module, SUFFIX_STATUS, fmt, params);
    }

    public static void libStatusPrint(String module, String fmt, Object... params) {
        reportPrint(PREFIX_LIB, module, SUFFIX_STATUS, fmt, params);
    }

    public static void libTask(String module) {
        report(PREFIX_LIB, module, SUFFIX_TASK, KEY_CODE, CODE_SUCCESS);
    }

    public static void libTask(String module, String fmt, Object... params) {
        report(PREFIX_LIB, module, SUFFIX_TASK, fmt, params);
    }

    /**
     * Warnings go through reportWarn(), the only path that uses level 3.
     */
    public static void libWarn(String module, String fmt, Object... params) {
        reportWarn(PREFIX_LIB, module, SUFFIX_WARN, fmt, params);
    }

    /**
     * Explicit-level form that every other report overload and the warn path end in.
     */
    public static void report(String prefix, String module, String suffix, int level, String keys, Object... params) {
        String tag = StringJoiner.join(prefix, module, suffix);
        write(level, tag, keys, params);
    }

    /**
     * Derives the level from the suffix: the error suffix gives 2 and anything else gives 4,
     * including the warn suffix when it is passed here directly.
     */
    public static void report(String prefix, String module, String suffix, String keysOrFmt, Object... params) {
        int level = 4;
        if (SUFFIX_ERROR.equals(suffix)) {
            level = 2;
        }
        report(prefix, module, suffix, level, keysOrFmt, params);
    }

    public static void reportNotSplit(String prefix, String module, String suffix, String keysOrFmt, Object... params) {
        int level = 4;
        if (SUFFIX_ERROR.equals(suffix)) {
            level = 2;
        }
        writeNotSplit(level, StringJoiner.join(prefix, module, suffix), keysOrFmt, params);
    }

    public static void reportPrint(String prefix, String module, String suffix, String keysOrFmt, Object... params) {
        int level = 4;
        if (SUFFIX_ERROR.equals(suffix)) {
            level = 2;
        }
        writePrint(level, StringJoiner.join(prefix, module, suffix), keysOrFmt, params);
    }

    public static void reportWarn(String prefix, String module, String suffix, String keysOrFmt, Object... params) {
        report(prefix, module, suffix, 3, keysOrFmt, params);
    }


    /**
     * A null varargs array is replaced by a single empty-string argument before the write.
     */
    private static void write(int level, String moduleName, String fmt, Object... args) {
        if (args == null) {
            LogSplitUtil.write(level, moduleName, fmt, "");
        } else {
            LogSplitUtil.write(level, moduleName, fmt, args);
        }
    }

    /**
     * Unlike write(), a null argument array goes straight to FwLog.write, while a non-null one
     * goes to RTCLogSplitUtil.
     */
    private static void writeNotSplit(int logLevel, String tag, String format, Object... args) {
        if (args == null) {
            FwLog.write(logLevel, 1, tag, format, "");
        } else {
            RTCLogSplitUtil.write(logLevel, tag, format, args);
        }
    }

    /**
     * Passes the arguments through unchanged, including a null array.
     */
    private static void writePrint(int logLevel, String tag, String format, Object... args) {
        FwLog.printLog(logLevel, 1, tag, format, args);
    }
}
