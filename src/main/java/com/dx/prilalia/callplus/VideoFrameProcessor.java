package com.dx.prilalia.callplus;

import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;

/**
 * The capture-frame listener FrameOutputHolder hands out: it counts each frame and keeps its time
 * and size on the holder, and passes the frame on unchanged.
 */
public final class VideoFrameProcessor extends IRCRTCVideoOutputFrameListener {
    public final FrameOutputHolder holder;

    public VideoFrameProcessor(FrameOutputHolder holder) {
        this.holder = holder;
    }

    @Override
    public RCRTCVideoFrame processVideoFrame(RCRTCVideoFrame frame) {
        FrameOutputHolder holder = this.holder;
        holder.lastFrameTime = System.nanoTime();
        holder.frameCount++;
        holder.frameWidth = frame.getWidth();
        holder.frameHeight = frame.getHeight();
        return frame;
    }
}
