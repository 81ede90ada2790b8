/*
 * Call media type, audio 0 or video 1, each also carrying a lower-case description string.
 */
package cn.rongcloud.callplus.api;

/***
 * 媒体类型
 */
public enum RCCallPlusMediaType {
    AUDIO(0, "audio"), //语音通话
    VIDEO(1, "video"); //视频

    private int value;
    private String description;

    RCCallPlusMediaType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Any value but 1, for example 2 or -1, resolves to AUDIO, so unexpected input turns into the
     * audio type without an error.
     */
    public static RCCallPlusMediaType getMediaType(int value) {
        for (RCCallPlusMediaType element : RCCallPlusMediaType.values()) {
            if (value == element.value) {
                return element;
            }
        }
        return AUDIO;
    }

    public int getValue() {
        return value;
    }
}
