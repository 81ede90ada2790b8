/*
 * Audio output routes with int codes, from -1 for unknown to 4 for Bluetooth SCO.
 */
package cn.rongcloud.callplus.api;

public enum RCCallPlusAudioRouteType {
    UNKNOWN(-1),
    SPEAKER_PHONE(0), //扬声器
    EARPIECE(1), //听筒
    HEADSET(2), //有线耳机
    HEADSET_BLUETOOTH(3), //蓝牙耳机 普通蓝牙耳机，蓝牙音箱等
    HEADSET_BLUETOOTH_SCO(4); //蓝牙耳机 SCO

    private int value;

    RCCallPlusAudioRouteType(int i) {
        value = i;
    }

    /**
     * Linear search by code; -1 returns UNKNOWN, but a code outside -1..4, such as 7, returns
     * SPEAKER_PHONE rather than UNKNOWN.
     */
    public static RCCallPlusAudioRouteType getAudioRouteType(int value) {
        for (RCCallPlusAudioRouteType type : RCCallPlusAudioRouteType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return SPEAKER_PHONE;
    }

    public int getValue() {
        return value;
    }
}
