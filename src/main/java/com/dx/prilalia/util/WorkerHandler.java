/*
 * Runs app logging work on the Looper passed in, so file writes, bitmap conversion and the EGL
 * probe happen on that looper's thread rather than the sender's. Only kind 0 has any handling
 * here; messages sent to other kinds are ignored. For kind 0, msg.what selects the job and msg.obj
 * carries its input: a log string, crash text, a Bitmap or a FrameBuffer.
 */
package com.dx.prilalia.util;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.common.CommonUtils2;

import com.dx.prilalia.callplus.FrameBuffer;
import com.tencent.mmkv.MMKV;


import java.io.File;
import java.io.RandomAccessFile;

/* kind == 0: app logging, frame snapshots and GL3 support check */
/* other kind: OAID query helper */

public final class WorkerHandler extends Handler {
    /**
     * Fixed per handler. Kind 0 enables all the message handling below.
     */
    public final int kind;

    public WorkerHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 0: { //Handle app logging
                super.handleMessage(msg);
                if (msg.what == 1) {
                    AppLogger.logMessage((String) msg.obj);
                } else if (msg.what == 2) {
                    AppLogger.flush();
                } else if (msg.what == 3) { // 追加写入崩溃日志
                    final String logMSG = (String) msg.obj;
                    if (AppLogger.application != null) {
                        // Each crash entry is one line prefixed with the current time and appended
                        // to crash_log.txt in the app files directory. Nothing is written while
                        // AppLogger.application is null.
                        final String content = CommonUtils2.formatNow("yyyy-MM-dd HH:mm:ss") + " " + logMSG + "\n";
                        final String filePath = CommonUtils2.getMyFilesDir(AppLogger.application);
                        try {
                            final File file = new File(filePath, "crash_log.txt");
                            if (!file.exists()) file.createNewFile();
                            // Mode "rwd" makes every write go synchronously to storage. Seeking to
                            // the current length appends instead of overwriting. The text is
                            // encoded with the platform default charset.
                            final RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                            raf.seek(file.length());
                            raf.write(content.getBytes());
                            raf.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (msg.what == 4) { // delete crash log
                    if (AppLogger.application != null) {
                        final String filePath = CommonUtils2.getMyFilesDir(AppLogger.application);
                        try {
                            final File file = new File(filePath, "crash_log.txt");
                            if (file.exists()) file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (msg.what == 5) {
                    AppLogger.saveBitmap((Bitmap)msg.obj);
                } else if (msg.what == 6) {
                    final FrameBuffer frameBuffer = (FrameBuffer) msg.obj;
                    Bitmap bmpFrame = Bitmap.createBitmap(frameBuffer.width, frameBuffer.height, Bitmap.Config.ARGB_8888);
                    bmpFrame.copyPixelsFromBuffer(frameBuffer.data);
                    // Scales so the shorter side becomes 320 pixels, then rotates by the frame's
                    // rotation; e.g. a 1280x720 frame gives scale 0.444 and a bitmap of about
                    // 569x320. The data buffer must hold width times height ARGB_8888 pixels.
                    float scale = 320.0f / Math.min(frameBuffer.width, frameBuffer.height);
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    matrix.postRotate(frameBuffer.rotation);
                    Bitmap bmpRotate = Bitmap.createBitmap(bmpFrame, 0, 0, frameBuffer.width, frameBuffer.height, matrix, true);
                    // The full-size frame is freed once the scaled copy exists, and only the copy
                    // is saved.
                    bmpFrame.recycle();
                    AppLogger.saveBitmap(bmpRotate);
                } else if (msg.what == 7) {
                    MMKV mmkv = MMKV.defaultMMKV();
                    // The stored value caches the probe result: 0 means not yet checked, 1
                    // supported, -1 unsupported. Once a result is stored, later messages skip the
                    // probe.
                    if (mmkv.decodeInt("gl3Supported", 0) == 0) {
                        boolean gl3Supported = false;
                        EGLDisplay mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
                        int[] version = new int[2];
                        EGL14.eglInitialize(mEglDisplay, version, 0, version, 1);
                        int EGL_OPENGL_ES3_BIT_KHR = 0x40;
                        int[] configAttribs = {EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT_KHR, EGL14.EGL_NONE};
                        EGLConfig[] configs = new EGLConfig[1];
                        int[] numConfigs = new int[1];
                        // OpenGL ES 3 counts as supported when the default display offers any
                        // config with the ES3 renderable bit. The display is terminated
                        // afterwards.
                        EGL14.eglChooseConfig(mEglDisplay, configAttribs, 0, configs, 0, configs.length, numConfigs, 0);
                        if (numConfigs[0] > 0) gl3Supported = true;
                        EGL14.eglTerminate(mEglDisplay);
                        if (gl3Supported) mmkv.encode("gl3Supported", 1);
                        else mmkv.encode("gl3Supported", -1);
                    }
                }
                break;
            }
        }
    }
}
