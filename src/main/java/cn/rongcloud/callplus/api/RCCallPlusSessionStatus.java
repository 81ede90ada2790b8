/*
 * Call session states with gapped codes -1, 0, 100, 200, 300, 1000 and 2000. Each of these except
 * ERROR's 2000 equals the code of the same-named entry in RCCallPlusReason.
 */
package cn.rongcloud.callplus.api;

/***
 *  通话状态
 */
public enum RCCallPlusSessionStatus {
    /**
     * 未知通话状态
     */
    NONE(-1),
    /**
     * 空闲, 未进行任何通话, 等待中
     */
    IDLE(0),
    /**
     * 正在呼出通话
     */
    CALLING(100),
    /**
     * 接通中
     */
    CONNECTING(200),
    /**
     * 通话已接通
     */
    ON_CALL(300),
    /**
     * 挂断通话
     */
    ENDED(1000),
    /**
     * 呼叫错误
     */
    ERROR(2000);

    private final int value;

    RCCallPlusSessionStatus(int value) {
        this.value = value;
    }

    /**
     * Only exact codes match, so a neighbouring number such as 101 or 301 returns NONE rather than
     * the nearest state.
     */
    public static RCCallPlusSessionStatus getCallSessionStatus(int value) {
        for (RCCallPlusSessionStatus element : RCCallPlusSessionStatus.values()) {
            if (value == element.getValue()) {
                return element;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
