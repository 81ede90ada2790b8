/*
 * Pairs a call target id with its target type; both are set once in the constructor, and the class
 * has no setters.
 */
package cn.rongcloud.callplus.api;

public class RCCallPlusTargetInfo {

    private final String mTargetId;
    private final RCCallPlusTargetType mTargetType;

    public RCCallPlusTargetInfo(String targetId, RCCallPlusTargetType targetType) {
        mTargetId = targetId;
        mTargetType = targetType;
    }
    /**
     * 发起音视频通话的目标 Id，可为用户 Id，会话 Id 或其他业务 Id
     */
    public String getTargetId() {
        return mTargetId;
    }

    public RCCallPlusTargetType getTargetType() {
        return mTargetType;
    }

    @Override
    public String toString() {
        // Prints the type by its enum name, or the text null when no type was given, so a missing
        // type does not throw.
        return "RCCallPlusTargetInfo{" +
                "mTargetId='" + mTargetId + '\'' +
                ", mTargetType=" + (mTargetType == null ? "null" : mTargetType.name()) +
                '}';
    }
}
