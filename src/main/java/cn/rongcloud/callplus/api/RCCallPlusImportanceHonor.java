/*
 * The same two importance levels as RCCallPlusImportanceHW, kept as a separate type with its own
 * string keys.
 */
package cn.rongcloud.callplus.api;

import android.text.TextUtils;

/**
 * 荣耀相关
 */
public enum  RCCallPlusImportanceHonor {
    NORMAL("NORMAL"),
    LOW("LOW");

    private String importance;

    RCCallPlusImportanceHonor(String importance) {
        this.importance = importance;
    }

    /**
     * Case-sensitive exact match on the name string; null or unmatched input, such as "Low",
     * returns NORMAL.
     */
    public static RCCallPlusImportanceHonor getImportanceHW(String importance) {
        for (RCCallPlusImportanceHonor importanceMode : RCCallPlusImportanceHonor.values()) {
            if (TextUtils.equals(importance, importanceMode.getImportance())) {
                return importanceMode;
            }
        }
        return NORMAL;
    }

    public String getImportance() {
        return importance;
    }
}
