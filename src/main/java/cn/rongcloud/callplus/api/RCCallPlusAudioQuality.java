/*
 * Audio quality presets, each tied to a bitrate number that getAudioQuality looks up.
 */
package cn.rongcloud.callplus.api;

/**
 * 音频质量
 */
public enum RCCallPlusAudioQuality {
    GAMING(18),
    SPEECH(32),
    MUSIC(64),
    MUSIC_HIGH(128);

    int bitrate;

    RCCallPlusAudioQuality(int value) {
        bitrate = value;
    }

    /**
     * Needs an exact bitrate match; any number not in the table, for example 48, falls back to
     * SPEECH (32).
     */
    public static RCCallPlusAudioQuality getAudioQuality(int bitrate) {
        for (RCCallPlusAudioQuality item : RCCallPlusAudioQuality.values()) {
            if (item.getBitrate() == bitrate) {
                return item;
            }
        }
        return SPEECH;
    }

    public int getBitrate() {
        return bitrate;
    }
}
