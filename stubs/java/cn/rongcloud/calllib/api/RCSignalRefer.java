package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud CallLib enum of this name (the SDK is not served): where an intercepted
 * signal came from. */
public enum RCSignalRefer {
    PUB_INVITE_CALL,
    PULL_KV
}
