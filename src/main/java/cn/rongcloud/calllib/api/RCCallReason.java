package cn.rongcloud.calllib.api;

/**
 * rc call reason
 */

public enum RCCallReason {
    /**
     * none call session
     */
    NONE(-1),
    /**
     * idle
     */
    IDLE(0),
    /**
     * self calling
     */
    CALLING(100),
    /**
     * be invited
     */
    INVITED(101),
    /**
     * ringing
     */
    RINGING(102),
    /**
     * busy line ringing
     */
    BUSY_LINE_RINGING(103),
    /**
     * busy line wait
     */
    BUSY_LINE_WAIT(104),
    /**
     * connecting
     */
    CONNECTING(200),
    /**
     * connected
     */
    ON_CALL(300),
    /**
     * on phone
     */
    ON_PHONE(301),
    /**
     * on phone ended
     */
    ON_PHONE_ENDED(302),
    /**
     * on Device disabled
     */
    ON_DEVICE_DISABLE(303),
    /**
     * on Device enabled
     */
    ON_DEVICE_ENABLE(304),
    /**
     * boundary status
     */
    BOUNDARY_ENDED(999),
    /**
     * local ended
     */
    ENDED(1000),
    /**
     * no answer and hang up
     */
    NO_ANSWER(1001),
    /**
     * missed and hang up
     */
    MISSED(1002),
    /**
     * canceled and hang up
     */
    CANCELED(1003),
    /**
     * declined and hang up
     */
    DECLINED(1004),
    /**
     * other client calling
     */
    OTHER_CLIENT_CALLING(1010),
    /**
     * accept by other client
     */
    ACCEPT_BY_OTHER_CLIENT(1011),
    /**
     * join rtc failure reason
     */
    JOIN_RTC_ERROR(1105),
    /**
     * local publish failure reason
     */
    PUBLISH_ERROR(1106),
    /**
     * local subscribe failure reason
     */
    SUBSCRIBE_ERROR(1107),
    /**
     * local accept carrier
     */
    ACCEPT_CARRIER(1108),
    /**
     * Kicked by the server
     */
    KICKED_BY_SERVER(1109),
    /**
     * connection error
     */
    CONNECTION_ERROR(1110),
    /**
     * local user logout
     */
    LOGOUT(1111),
    /**
     * other client logged in
     */
    OTHER_CLIENT_LOGIN(1112),
    /**
     * other joined the RTC room
     */
    OTHER_JOINED_RTC(1113),
    /**
     * another client of the user is in the RTC room
     */
    OTHER_CLIENT_IN_RTC(1114),
    /**
     * remote join rtc failure reason
     */
    REMOTE_JOIN_RTC_ERROR(1205),
    /**
     * remote publish failure reason
     */
    REMOTE_PUBLISH_ERROR(1206),
    /**
     * remote subscribe failure reason
     */
    REMOTE_SUBSCRIBE_ERROR(1207),
    /**
     * remote accept carrier
     */
    REMOTE_ACCEPT_CARRIER(1208),
    /**
     * remote kicked by server
     */
    REMOTE_KICKED_BY_SERVER(1209),
    /**
     * remote connection error
     */
    REMOTE_CONNECTION_ERROR(1210),
    /**
     * remote logout
     */
    REMOTE_LOGOUT(1211),
    /**
     * remote other client logged in
     */
    REMOTE_OTHER_CLIENT_LOGIN(1212),
    /**
     * other joined the RTC room
     */
    REMOTE_OTHER_JOINED_RTC(1213),
    /**
     * some of the other party's device is in the RTC room
     */
    REMOTE_OTHER_CLIENT_IN_RTC(1214),
    /**
     * hung up by other client
     */
    HANGUP_BY_OTHER_CLIENT(1151),
    /**
     * PUSH call ended
     */
    PUSH_CALL_ENDED(1152),;

    /**
     * 表示因主动挂断而导致的结束状态的集合
     */
    public static final RCCallReason[] ACTIVE_HANGUP_REASON =
            new RCCallReason[]{CANCELED, DECLINED, ENDED, BUSY_LINE_RINGING};

    /**
     * Numeric code for each reason. Codes are not contiguous and declaration order is not value
     * order (1151 and 1152 come last), so neither ordinal() nor values() order matches the codes.
     * Under 1000 are call states, 999 is a boundary, 1000 and up are end reasons, and 12xx mirror
     * the 11xx causes for the remote side.
     */
    private final int value;

    /**
     * An unmatched code maps to NONE (-1), the same constant used for "no call session", so the
     * two cases are indistinguishable after lookup.
     */
    public static RCCallReason valueOf(int value) {
        for (RCCallReason property : RCCallReason.values()) {
            if (property.value == value) {
                return property;
            }
        }
        return NONE;
    }

    RCCallReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
