package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.callplus.api.RCCallPlusAudioFrame;

/* Stand-in for the RongCloud CallPlus type of this name (the SDK is not served): written from its in-tree callers. */
public interface IRCCallPlusAudioFrameListener {

    /** The bytes to send in place of the frame's. */
    byte[] onAudioFrame(RCCallPlusAudioFrame frame);
}
