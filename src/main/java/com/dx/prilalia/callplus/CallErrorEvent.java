/*
 * Data holder that pairs a call error code with its message.
 */
package com.dx.prilalia.callplus;

import cn.rongcloud.callplus.api.RCCallPlusCode;

public final class CallErrorEvent {
    /** 错误码 */
    public RCCallPlusCode code;

    /** 错误信息 */
    public String message;
}
