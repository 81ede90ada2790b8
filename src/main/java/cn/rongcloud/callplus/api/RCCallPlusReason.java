/*
 * Reasons for call state changes and hang-ups, each with an int code in a band. The bands are: -1
 * and 0 for none and idle; the 100s for calling and ringing; 200 for connecting; the 300s for
 * in-call events; 999 as the boundary before end reasons; the 1000s for ending and other-device
 * reasons. Events on this user's side are in the 1100s, and the remote-side counterparts in the
 * 1200s are 100 higher, so JOIN_RTC_ERROR 1105 pairs with REMOTE_JOIN_RTC_ERROR 1205. The 1200s
 * also hold the two encryption reasons, 1215 and 1216.
 */
package cn.rongcloud.callplus.api;

/***
 * 通话状态变化及挂断的原因
 */
public enum RCCallPlusReason {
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
     * 被邀请, 等待应答
     */
    INVITED(101),
    /**
     * 振铃中
     */
    RINGING(102),
    /**
     * 忙线振铃
     */
    BUSY_LINE_RINGING(103),
    /**
     * 忙线等待
     */
    BUSY_LINE_WAIT(104),
    /**
     * 接通中
     */
    CONNECTING(200),
    /**
     * 通话已接通
     */
    ON_CALL(300),
    /**
     * 通话已接通, 但当前已插入电话
     */
    ON_PHONE(301),
    /**
     * 通话已接通, 插入电话挂断
     */
    ON_PHONE_ENDED(302),
    /**
     * 设备不可用
     */
    ON_DEVICE_DISABLE(303),
    /**
     * 设备可用
     */
    ON_DEVICE_ENABLE(304),
    /**
     * 结束原因的边界值
     */
    BOUNDARY_ENDED(999),
    /**
     * 挂断通话
     */
    ENDED(1000),
    /**
     * 超时未接听
     */
    NO_ANSWER(1001),
    /**
     * 未接听
     */
    MISSED(1002),
    /**
     * 取消呼叫
     */
    CANCELED(1003),
    /**
     * 拒绝接听
     */
    DECLINED(1004),
    /**
     * 其它设备来电
     */
    OTHER_CLIENT_CALLING(1010),
    /**
     * 其它设备接听
     */
    ACCEPT_BY_OTHER_CLIENT(1011),
    /**
     * 加入房间失败
     */
    JOIN_RTC_ERROR(1105),
    /**
     * 发布失败
     */
    PUBLISH_ERROR(1106),
    /**
     * 订阅失败
     */
    SUBSCRIBE_ERROR(1107),
    /**
     * 被服务器踢出
     */
    KICKED_BY_SERVER(1109),
    /**
     * rtc 连接错误
     */
    CONNECTION_ERROR(1110),
    /**
     * 退出登陆
     */
    LOGOUT(1111),
    /**
     * 其它设备登陆
     */
    OTHER_CLIENT_LOGIN(1112),
    /**
     * 其它设备加入RTC房间
     */
    OTHER_JOINED_RTC(1113),
    /**
     * 其它端正在通话中
     */
    OTHER_CLIENT_IN_RTC(1114),
    /**
     * 其它设备挂断
     */
    HANGUP_BY_OTHER_CLIENT(1151),
    /**
     * 对端加入房间失败
     */
    REMOTE_JOIN_RTC_ERROR(1205),
    /**
     * 对端发布失败
     */
    REMOTE_PUBLISH_ERROR(1206),
    /**
     * 对端订阅失败
     */
    REMOTE_SUBSCRIBE_ERROR(1207),
    /**
     * 对端被服务器踢出
     */
    REMOTE_KICKED_BY_SERVER(1209),
    /**
     * 对端 rtc 连接错误
     */
    REMOTE_CONNECTION_ERROR(1210),
    /**
     * 对端退出登陆
     */
    REMOTE_LOGOUT(1211),
    /**
     * 对端设备登陆
     */
    REMOTE_OTHER_CLIENT_LOGIN(1212),
    /**
     * 对端设备加入RTC房间
     */
    REMOTE_OTHER_JOINED_RTC(1213),
    /**
     * 对端在其它端正在通话中
     */
    REMOTE_OTHER_CLIENT_IN_RTC(1214),
    /**
     * 对方不支持音视频加密
     */
    NOT_SUPPORT_ENCRYPT(1215),
    /**
     * 音视频加密失败
     */
    ENCRYPT_FAILED(1216),
    ;

    /**
     * Groups four reasons named as active hang-ups: CANCELED 1003, DECLINED 1004, ENDED 1000 and
     * BUSY_LINE_RINGING 103, the last sitting in the ringing band rather than the end band.
     */
    public static final RCCallPlusReason[] ACTIVE_HANGUP_REASON = new RCCallPlusReason[]{
            RCCallPlusReason.CANCELED, RCCallPlusReason.DECLINED, RCCallPlusReason.ENDED, RCCallPlusReason.BUSY_LINE_RINGING
    };

    /**
     * Not final, because setValue can overwrite it on the single shared constant, and every later
     * getValue or valueOf call sees the new number.
     */
    private int value;

    /**
     * Scans the current codes, so a constant renumbered by setValue is found by its new number;
     * unmatched codes such as 500 return NONE.
     */
    public static RCCallPlusReason valueOf(int value) {
        for (RCCallPlusReason plusReason : RCCallPlusReason.values()) {
            if (plusReason.value == value) {
                return plusReason;
            }
        }
        RCCallPlusReason defaultValue = NONE;
        return defaultValue;
    }

    RCCallPlusReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The change affects the enum constant process-wide, not a copy; for example, after
     * IDLE.setValue(5), valueOf(0) returns NONE and valueOf(5) returns IDLE.
     */
    public void setValue(int value) {
        this.value = value;
    }

}
