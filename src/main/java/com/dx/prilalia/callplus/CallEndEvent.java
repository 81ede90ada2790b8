/*
 * Plain data holder carried with a call end event: the ended session, the reason it ended and
 * extra call data.
 */
package com.dx.prilalia.callplus;

import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusSession;

import com.dx.prilalia.model.CallExtra;

public final class CallEndEvent {
    /** 结束会话 */
    public RCCallPlusSession session;

    /** 会话结束原因 */
    public RCCallPlusReason reason;

    /** 扩展信息 */
    public CallExtra extra;
}
