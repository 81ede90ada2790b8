/*
 * Stand-in for the FaceUnity Nama SDK's native wrapper (com.faceunity.wrapper.faceunity, vendor AAR,
 * not served). There is no beauty engine here: item parameters are kept per item and read back,
 * textures are recorded, frames are not changed. Calls answer 1 for done, as the SDK does.
 */
package com.faceunity.wrapper;

import java.util.HashMap;
import java.util.Map;

public final class faceunity {
    private static final Map<Integer, Map<String, Object>> ITEM_PARAMS = new HashMap<>();
    private static int defaultRotationMode;

    private faceunity() {
    }

    private static synchronized int put(int item, String name, Object value) {
        ITEM_PARAMS.computeIfAbsent(item, k -> new HashMap<>()).put(name, value);
        return 1;
    }

    public static int fuItemSetParam(int item, String name, double value) {
        return put(item, name, value);
    }

    public static int fuItemSetParam(int item, String name, String value) {
        return put(item, name, value);
    }

    public static int fuItemSetParam(int item, String name, double[] value) {
        return put(item, name, value == null ? null : value.clone());
    }

    /** The number a parameter was set to; 0 when it was never set or is not a number. */
    public static synchronized double fuItemGetParam(int item, String name) {
        Map<String, Object> params = ITEM_PARAMS.get(item);
        Object value = params == null ? null : params.get(name);
        return value instanceof Double ? (Double) value : 0;
    }

    public static synchronized String fuItemGetParamString(int item, String name) {
        Map<String, Object> params = ITEM_PARAMS.get(item);
        Object value = params == null ? null : params.get(name);
        return value instanceof String ? (String) value : "";
    }

    public static int fuCreateTexForItem(int item, String name, byte[] rgba, int width, int height) {
        return put(item, name, new int[]{width, height});
    }

    public static int fuGetSystemError() {
        return 0;
    }

    public static String fuGetSystemErrorString(int code) {
        return code == 0 ? "" : "error " + code;
    }

    public static synchronized void fuSetDefaultRotationMode(int rotationMode) {
        defaultRotationMode = rotationMode;
    }

    public static synchronized int fuGetDefaultRotationMode() {
        return defaultRotationMode;
    }
}
