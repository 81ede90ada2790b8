package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud CallPlus type of this name (the SDK is not served): written from its in-tree callers. */
public enum RCCallPlusVivoType {
    OPERATE,
    SYSTEM
}
