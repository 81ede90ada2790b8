/*
 * Immutable pair of a target ID and its RCTargetType, with no validation, so either may be null.
 */
package cn.rongcloud.calllib.api;

public class RCTargetInfo {
    private final String       mTargetId;
    private final RCTargetType mTargetType;

    public RCTargetInfo(String targetId, RCTargetType targetType) {
        this.mTargetId = targetId;
        this.mTargetType = targetType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public RCTargetType getTargetType() {
        return mTargetType;
    }

    @Override
    public String toString() {
        // Prints the type by its enum name and guards against a null type; a null ID prints as
        // null inside the quotes.
        return "RCTargetInfo{" +
                "mTargetId='" + mTargetId + '\'' +
                ", mTargetType=" + (mTargetType == null ? "null" : mTargetType.name()) +
                '}';
    }
}
