/*
 * Holds one lazily created instance that owns the call SDK setup and the audio routing around it.
 * initCall configures the SDK, installs this instance's result and event listeners and applies the
 * video quality saved in MMKV. destroyCall uninitialises the SDK and clears the configured flag so
 * initCall can run again. Audio routing is handled separately: initAudioRoute and
 * releaseAudioRoute pair up through routeInitialized. startAudioDeviceMonitor registers the same
 * device callback that releaseAudioRoute unregisters. Whichever of these three audio methods runs
 * first fetches the AudioManager.
 */
package com.dx.prilalia.callplus;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteClient;
import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusConfig;
import cn.rongcloud.callplus.api.RCCallPlusVideoConfig;
import cn.rongcloud.callplus.api.RCCallPlusVideoFps;
import cn.rongcloud.callplus.api.RCCallPlusVideoResolution;

import com.prilalia.app.MyApplication;
import com.dx.prilalia.util.AppLogger;
import com.tencent.mmkv.MMKV;

import app.callback.AudioDeviceListener;

/**
 * CALL 控制器
 */
public final class CallPlusManager2 {

    public static CallPlusManager2 instance;
    /**
     * Static id of the last ended call, written by the kind-0 CallPlusEventListener in
     * onCallEnded.
     */
    public static String callId;

    public AudioManager audioManager;
    /**
     * Guards initCall: true from its first run until destroyCall.
     */
    public boolean configured;
    public boolean audioDeviceRegistered;
    public boolean audioRouteActive;
    public boolean routeInitialized;
    public AudioDeviceListener audioDeviceCallback;
    public CallListenerImpl resultListener;
    public CallPlusEventListener eventListener;


    /**
     * The first call builds the instance, its device callback and both SDK listeners; later calls
     * return the same object, so setListeners and initCall always install the same listener
     * objects while instance is unchanged.
     */
    public static CallPlusManager2 getInstance() {
        if (instance == null) {
            CallPlusManager2 manager = new CallPlusManager2();
            manager.configured = false;
            manager.audioDeviceRegistered = false;
            manager.audioRouteActive = false;
            manager.routeInitialized = false;
            manager.audioDeviceCallback = new AudioDeviceListener(manager, 1);
            manager.resultListener = new CallListenerImpl();
            manager.eventListener = new CallPlusEventListener(manager, 0);
            instance = manager;
        }
        return instance;
    }

    /**
     * 初始化音频路由
     */
    public final void initAudioRoute() {
        // routeInitialized makes repeated calls do nothing until releaseAudioRoute clears it.
        if (!routeInitialized) {
            routeInitialized = true;
            RCCallPlusAudioRouteClient.getInstance().init(MyApplication.getmAppContext());
            if (audioManager == null) audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * 释放音频设备进出回调并析构音频路由
     */
    public final void releaseAudioRoute() {
        if (audioManager == null) audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // The device callback is unregistered whether or not startAudioDeviceMonitor registered
        // it; both audio status flags are cleared here and in startAudioDeviceMonitor.
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
        audioDeviceRegistered = false;
        audioRouteActive = false;
        if (routeInitialized) {
            // The route-change listener is cleared before the route client is uninitialised, and
            // only when initAudioRoute ran.
            RCCallPlusAudioRouteClient.getInstance().setOnAudioRouteChangedListener(null);
            RCCallPlusAudioRouteClient.getInstance().unInit();
            routeInitialized =false;
        }
    }
    
    /**
     * 初始化通话SDK并注册监听
     */
    public final void initCall() {
        if (configured) return;
        configured = true;
        RCCallPlusConfig initConfig = RCCallPlusConfig.Builder.create()
                .enableEncoderTexture(true) //控制编码相关参数是否采用texture的方式
                .enableTinyStream(false) //关闭小流功能
                .build();
        RCCallPlusClient.getInstance().init(initConfig);
        RCCallPlusClient.getInstance().setCallPlusResultListener(resultListener);
        RCCallPlusClient.getInstance().setCallPlusEventListener(eventListener);

        MMKV settings = MMKV.defaultMMKV();

        // Either setting may be absent: decodeString then gives null and decodeInt 0, which fall
        // through to the defaults below.
        String call_CameraLight = settings.decodeString("VideoResolution");
        int video_fpu = settings.decodeInt("VideoFps");

        //1、设置通话的视频质量
        RCCallPlusVideoResolution resolution = RCCallPlusVideoResolution.RESOLUTION_720_960;
        // The stored string picks the resolution, for example "1280*720" gives
        // RESOLUTION_720_1280; null or any unlisted string keeps 720x960.
        if ("800*480".equals(call_CameraLight)) {
            resolution = RCCallPlusVideoResolution.RESOLUTION_480_848;
        } else if ("960*720".equals(call_CameraLight)) {
            resolution = RCCallPlusVideoResolution.RESOLUTION_720_960;
        } else if ("1280*720".equals(call_CameraLight)) {
            resolution = RCCallPlusVideoResolution.RESOLUTION_720_1280;
        } else if ("1920*1080".equals(call_CameraLight)) {
            resolution = RCCallPlusVideoResolution.RESOLUTION_1080_1920;
        }
        //2、设置通话的视频帧率
        RCCallPlusVideoFps fps = RCCallPlusVideoFps.Fps_24;
        // Only 15, 24 and 30 change the rate; 0 from a missing key or any other number keeps 24
        // fps.
        if (video_fpu == 15) fps = RCCallPlusVideoFps.Fps_15;
        else if (video_fpu == 24) fps = RCCallPlusVideoFps.Fps_24;
        else if (video_fpu == 30) fps = RCCallPlusVideoFps.Fps_30;

        RCCallPlusVideoConfig videoConfig = RCCallPlusVideoConfig.Builder.create()
                .setVideoResolution(resolution)
                .setVideoFps(fps)
                .build();
        RCCallPlusClient.getInstance().setVideoConfig(videoConfig);

        AppLogger.d("CALL  Init");
        Log.w("CallListenerImpl","CALL  Init");
    }

    /** The IM is connected: the call SDK, which rides on it, can start (initCall runs once). */
    public final void onRongConnected() {
        initCall();
    }

    /**
     * 注册音频设备进出回调
     */
    public final void startAudioDeviceMonitor() {
        // Both flags start false for each monitoring session, then the callback is registered with
        // no handler.
        audioDeviceRegistered = false;
        audioRouteActive = false;
        if (audioManager == null) audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
    }

    /**
     * 设置CallPlus 监听器
     */
    public final void setListeners() {
        // Reinstalls the listener objects initCall set, without running the SDK init again.
        RCCallPlusClient.getInstance().setCallPlusResultListener(resultListener);
        RCCallPlusClient.getInstance().setCallPlusEventListener(eventListener);
    }

    public final void destroyCall() {
        Log.w("CallListenerImpl","unInit: ");
        // After unInit, configured is false, so the next initCall rebuilds the whole configuration
        // and listeners.
        RCCallPlusClient.getInstance().unInit();
        configured =false;
        AppLogger.d("CALL  unInit");
    }

}
