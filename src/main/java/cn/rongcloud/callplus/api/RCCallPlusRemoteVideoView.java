/*
 * Video view bound to one remote user; it stores the user id and whether the view is the small
 * (tiny) window, both fixed at construction.
 */
package cn.rongcloud.callplus.api;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.rongcloud.calllib.utils.CallReportUtil;

/**
 * Silences Android lint's check for the standard View constructors, which this class lacks, so it
 * is created in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class RCCallPlusRemoteVideoView extends RCCallPlusVideoView {
    private final String userId;
    private final boolean isTiny;

    /**
     * 构造函数
     *
     * @param userId    用户Id
     * @param context   上下文
     * @param isTiny    是否是小窗口
     */
    public RCCallPlusRemoteVideoView(String userId, Context context, boolean isTiny) {
        super(context);
        this.userId = userId;
        this.isTiny = isTiny;
    }

    /**
     * Reports the request through CallReportUtil.appTask, then passes it to the parent's
     * two-argument enableTinyStream with this view's userId filled in.
     */
    public  void enableTinyStream(boolean enable) {
        CallReportUtil.appTask("(CallPlus)enableTinyStream", "userId|enable", userId, enable);
        super.enableTinyStream(userId, enable);
    }

    public String getUserId() {
        return userId;
    }

    public boolean isTiny() {
        return isTiny;
    }
}
