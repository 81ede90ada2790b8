/*
 * Two importance levels, each keyed by its own upper-case name as a string.
 */
package cn.rongcloud.callplus.api;

import android.text.TextUtils;

/**
 * 华为权限
 */
public enum RCCallPlusImportanceHW {
    NORMAL("NORMAL"),
    LOW("LOW");

    private String importance;

    RCCallPlusImportanceHW(String importance) {
        this.importance = importance;
    }

    /**
     * TextUtils.equals is case-sensitive and accepts null, so null, lower-case "low" or any other
     * unmatched string yields NORMAL.
     */
    public static RCCallPlusImportanceHW getImportanceHW(String importance) {
        for (RCCallPlusImportanceHW importanceMode : RCCallPlusImportanceHW.values()) {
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
