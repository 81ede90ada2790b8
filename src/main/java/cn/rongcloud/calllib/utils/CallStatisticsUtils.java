/*
 * Builds call statistics log entries and writes them through FwLog. Each upload method passes its
 * own pipe-separated field names and values to addCommonParams. That method appends four shared
 * fields: local send time, operator name, network state and current user id. The result then goes
 * to write with the fixed LEVEL and TYPE. setContext must be called first, because the operator
 * and network lookups read the static context.
 */
package cn.rongcloud.calllib.utils;

import text.StringUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.rtc.utils.NetUtils;

import com.dx.prilalia.rong.fragment.FragmentHelpers;

import io.rong.common.fwlog.FwLog;

import java.util.Arrays;

public class CallStatisticsUtils {

    public static final String START = "Call-start-S";
    public static final String RECEIVE = "Call-recv-S";
    public static final String ACCEPT = "Call-accept-S";
    public static final String HANGUP = "Call-hangup-S";

    public static final String CALLER_FIRST_FRAME = "Call-callerFirstFrame-S";
    public static final String CALLEE_FIRST_FRAME = "Call-calleeFirstFrame-S";

    public static final String INTERRUPT = "Call-interrupt-S";
    /**
     * Shared by every upload; only setContext writes it and only addCommonParams reads it.
     */
    private static Context context;

    /**
     * TYPE and LEVEL are fixed for every upload here; write itself takes whatever level and type
     * its caller passes.
     */
    private static final int TYPE = 1;
    private static final int LEVEL = -2;


    public static void setContext(Context context) {
        CallStatisticsUtils.context = context;
    }

    /**
     * 公共参数
     *
     * @param key  参数名集合，尾部会追加 time|cr|net|uid
     *             （time本地发送时间/cr运营商名/net网络状态/uid用户名）
     * @param args 参数值集合，尾部会追加对应的四个值
     */
    public static Pair<String, Object[]> addCommonParams(String key, Object... args) {
        Object[] copyArgs;
        // Must stay equal to the number of names in the "time|cr|net|uid" suffix, so that names
        // and values line up.
        final int suffixArgsLen = 4;
        // A null or empty key takes this branch, which avoids calling endsWith on null.
        if (TextUtils.isEmpty(key)) {
            key = FragmentHelpers.concatStrings(key, "time|cr|net|uid");
        } else {
            StringBuilder sb = StringUtils.newBuilder(key);
            // A separator is added only when missing, so "cod|dur" and "cod|dur|" both become
            // "cod|dur|time|cr|net|uid".
            if (!key.endsWith("|")) {
                sb.append("|");
            }
            key = sb.append("time|cr|net|uid").toString();
        }
        // Index of the first appended value; it stays 0 when args is null.
        int startIndex = 0;
        if (args == null) {
            copyArgs = new Object[suffixArgsLen];
        } else {
            startIndex = args.length;
            // copyOf pads with nulls; for 5 args this gives length 9, and indices 5 to 8 receive
            // the common values.
            copyArgs = Arrays.copyOf(args, args.length + suffixArgsLen);
        }
        // These four assignments must keep the order of the names in the suffix: time, cr, net,
        // uid.
        copyArgs[startIndex] = System.currentTimeMillis();
        copyArgs[startIndex + 1] = NetUtils.getOperatorNames(context);
        copyArgs[startIndex + 2] = NetUtils.getNetworkStrState(context);
        copyArgs[startIndex + 3] = IMManager.getInstance().getCurrentUserId();
        return Pair.create(key, copyArgs);
    }

    /**
     * 上报 公共参数
     */
    public static void upload_commonParams(String tag, String key, Object... args) {
        // Same body as uploadCommonParamsReceive: merge the common fields, then write.
        Pair<String, Object[]> paramPair = addCommonParams(key, args);
        write(LEVEL, TYPE, tag, paramPair.first, paramPair.second);
    }

    /**
     * 上报 公共参数
     */
    public static void uploadCommonParamsReceive(String tag, String key, Object... args) {
        Pair<String, Object[]> paramPair = addCommonParams(key, args);
        write(LEVEL, TYPE, tag, paramPair.first, paramPair.second);
    }

    /**
     * stage: 点
     *
     * @param calleeId    可为 null，此时上报空字符串
     */
    public static void upload_point(String tag, int code, int mediaType, int connectType, String callId, String calleeId) {
        // Five names for five values; a null calleeId becomes "" so the ccid slot always holds a
        // string.
        upload_commonParams(tag, "cod|mtp|ctp|cid|ccid",
                code, mediaType, connectType, callId,
                calleeId == null ? "" : calleeId);
    }

    /**
     * stage: 点
     */
    public static void uploadPointInterrupt(String tag, int code, int mediaType, int connectType, String callId) {
        upload_commonParams(tag, "cod|mtp|ctp|cid",
                code, mediaType, connectType, callId);
    }


    /**
     * stage: 段
     *
     * @param calleeId    可为 null，此时上报空字符串
     */
    public static void upload_duration(String tag, int code, long duration, int mediaType, int connectType, String callId, String calleeId) {
        // Same as upload_point but with the duration inserted as the second value, under "dur".
        upload_commonParams(tag, "cod|dur|mtp|ctp|cid|ccid",
                code, duration, mediaType, connectType, callId,
                calleeId == null ? "" : calleeId);
    }

    /**
     * stage: 段
     */
    public static void uploadDurationAcceptCall(String tag, int code, long duration, int mediaType, int connectType, String callId) {
        upload_commonParams(tag, "cod|dur|mtp|ctp|cid",
                code, duration, mediaType, connectType, callId);
    }

    /**
     * stage: 段
     */
    public static void uploadDurationFirstFrame(String tag, int code, long duration, int mediaType, int connectType, String callId) {
        upload_commonParams(tag, "cod|dur|mtp|ctp|cid",
                code, duration, mediaType, connectType, callId);
    }

    /**
     * stage: 段
     *
     * @param calleeId    可为 null，此时上报空字符串
     */
    public static void uploadDurationStart(String tag, int code, long duration, int mediaType, int connectType, String callId, String calleeId) {
        upload_commonParams(tag, "cod|dur|mtp|ctp|cid|ccid",
                code, duration, mediaType, connectType, callId,
                calleeId == null ? "" : calleeId);
    }

    /**
     * Single path to FwLog, so every upload here goes through this method.
     */
    public static void write(int level, int type, String tag, String message, Object... args) {
        FwLog.write(level, type, tag, message, args);
    }
}
