/*
 * Audio scenario presets numbered 0 to 3.
 */
package cn.rongcloud.callplus.api;

public enum RCCallPlusAudioScenario {
    DEFAULT(0),
    MUSIC_CHATROOM(1),
    MUSIC_CLASSROOM(2),
    GAMING_CHATROOM(3);

    private int value;

    /**
     * Overloads the enum's built-in valueOf(String) with an int lookup; unlike most lookups in
     * this document, it returns null for an unmatched code, so callers must check.
     */
    public static RCCallPlusAudioScenario valueOf(int value) {
        for (RCCallPlusAudioScenario element : RCCallPlusAudioScenario.values()) {
            if (element.value == value) {
                return element;
            }
        }
        return null;
    }

    RCCallPlusAudioScenario(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
