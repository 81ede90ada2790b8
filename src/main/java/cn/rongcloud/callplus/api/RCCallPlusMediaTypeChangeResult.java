/*
 * Outcomes of a request to switch media type, numbered -1 to 3, with NONE as the catch-all.
 */
package cn.rongcloud.callplus.api;

/**
 * 切换媒体类型的结果
 */
public enum RCCallPlusMediaTypeChangeResult {
    /**
     * 无
     */
    NONE(-1),
    /**
     * 取消切换
     */
    CANCEL_CHANGE_MEDIA_TYPE(0),
    /**
     * 拒绝切换
     */
    REFUSE_CHANGE_MEDIA_TYPE(1),
    /**
     * 服务端允许切换
     */
    SERVER_ALLOW_MEDIA_TYPE(2),
    /**
     * 请求切换媒体类型超时。
     */
    REQUEST_CHANGE_MEDIA_TYPE_TIMEOUT(3);

    private final int value;

    /**
     * Int lookup overloading the enum's valueOf(String); codes outside -1..3 return NONE, the same
     * constant that -1 maps to, so a caller cannot tell the two apart.
     */
    public static RCCallPlusMediaTypeChangeResult valueOf(int value) {
        for (RCCallPlusMediaTypeChangeResult element : RCCallPlusMediaTypeChangeResult.values()) {
            if (element.value == value) {
                return element;
            }
        }
        return NONE;
    }

    RCCallPlusMediaTypeChangeResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
