/*
 * Holds one lazily created video frame listener along with frame counters, GL buffer ids and
 * renderer state. getFrameListener builds the listener once, first marking GL3 as unsupported if a
 * -1 was stored for it, and passes this holder to the listener. clearAll drops the listener,
 * renderer and static instance, resets the counters and deletes the pixel buffers.
 */
package com.dx.prilalia.callplus;

import android.opengl.GLES20;
import android.util.Log;

import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;

import com.tencent.mmkv.MMKV;

import app.camera.beauty.CameraEffectManager;

/**
 * 持有视频帧输出监听器及其 GL 状态（PBO 等）
 */
public final class FrameOutputHolder {

    public VideoFrameProcessor frameListener;
    public long lastFrameTime = 0;
    public long frameCount = 0;
    public boolean gl3Unsupported = false;
    public boolean glSupportChecked = false;
    public int[] pboIds;
    public int pboIndex = 0;

    public CameraEffectManager renderer;
    public int frameWidth;
    public int frameHeight;
    public int frameRotation;

    public FrameOutputHolder() {
    }
    public final void clearAll() {
        Log.w("mlp", "clearAll ");
        frameListener = null;
        renderer = null;
        // Clears the static reference whichever holder it points to.
        instance=null;
        lastFrameTime = 0;
        frameCount = 0;
        // Buffers are deleted only when exactly two ids exist; GLES calls act on the GL context
        // current on the calling thread.
        if (pboIds != null && pboIds.length == 2) {
            GLES20.glDeleteBuffers(2, pboIds, 0);
            pboIds = null;
            Log.w("mlp", "clear pboIds");
        }
    }

    public static FrameOutputHolder instance;

    public final IRCRTCVideoOutputFrameListener getFrameListener() {
        if (frameListener == null) {
            Log.w("mlp", "new IRCRTCVideoOutputFrameListener");

            // 之前检测到不支持 GL3 时记为 -1
            if (MMKV.defaultMMKV().decodeInt("gl3Supported", 0) == -1) {
                gl3Unsupported = true;
            }
            frameListener = new VideoFrameProcessor(this);
        }
        return frameListener;
    }
}
