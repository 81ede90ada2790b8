/*
 * Adapts raw audio frames from the RTC engine for a CallPlus audio frame listener and returns the
 * bytes that listener produces back to the engine.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAudioFrame;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;
import cn.rongcloud.rtc.base.RCRTCAudioFrame;

public final class RTCAudioDataListenerImpl extends IRCRTCAudioDataListener {
    private RCCallPlusAudioFrame mPlusAudioFrame;
    private IRCCallPlusAudioFrameListener mPlusAudioFrameListener;

    public RTCAudioDataListenerImpl(IRCCallPlusAudioFrameListener listener) {
        this.mPlusAudioFrameListener = listener;
    }

    @Override
    public byte[] onAudioFrame(RCRTCAudioFrame rtcAudioFrame) {
        // With no listener, the engine gets the original bytes back untouched.
        if (mPlusAudioFrameListener == null) return rtcAudioFrame.getBytes();
        // One frame object is created lazily and refilled on every callback, so the listener
        // receives the same instance each time, and its contents change with the next frame.
        if (mPlusAudioFrame == null) {
            mPlusAudioFrame = new RCCallPlusAudioFrame();
        }
        mPlusAudioFrame.setBytes(rtcAudioFrame.getBytes());
        mPlusAudioFrame.setChannels(rtcAudioFrame.getChannels());
        mPlusAudioFrame.setSampleRate(rtcAudioFrame.getSampleRate());
        mPlusAudioFrame.setBytesPerSample(rtcAudioFrame.getBytesPerSample());
        return mPlusAudioFrameListener.onAudioFrame(mPlusAudioFrame);
    }
}
