/*
 * Implements the CallPlus client as a single shared instance that forwards call control, camera,
 * audio, video-view, call-record and listener requests to one CallPlusManager running on a
 * dedicated worker HandlerThread. Methods with no result post a Runnable and return at once, and
 * the worker runs posted tasks one after another in posting order. Methods that return a value
 * block the caller through ThreadUtils.invokeAtFrontUninterruptibly and turn a failure into
 * UNKNOWN, null, false or 0. Many entry points also write task and result entries to
 * CallReportUtil before dispatching. init registers this instance with GroupCallEventManager as
 * its user-exception listener, and onExceptionState answers that callback by running unInit, which
 * clears the registration again.
 */
package cn.rongcloud.callplus.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCHangupCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.lifecy.CallEventLifecycleUtils;
import cn.rongcloud.calllib.utils.lifecy.ICallIncomingEnterListener;
import cn.rongcloud.calllib.utils.lifecy.ICallJoinRoomCompletedListener;
import cn.rongcloud.calllib.utils.lifecy.ICallPullKvMsgEvery30sCompletedListener;
import cn.rongcloud.calllib.utils.lifecy.ICallRemoteUserPublishCompletedListener;
import cn.rongcloud.calllib.utils.lifecy.ICallSubCompletedListener;
import cn.rongcloud.callplus.api.RCCallPlusAudioConfig;
import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusConfig;
import cn.rongcloud.callplus.api.RCCallPlusLocalVideoView;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.api.RCCallPlusResultCode;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusVideoConfig;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioFrameListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusVideoFrameListener;
import cn.rongcloud.callplus.manager.CallPlusManager;
import cn.rongcloud.callplus.manager.GroupCallEventManager;
import cn.rongcloud.callplus.utils.Sequence;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.center.config.RCVideoConfigImpl;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.ThreadUtils;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Call Plus 类实现类
 */
public final class CallPlusClientImpl extends RCCallPlusClient implements IRCCallUserExceptionStateListener {

    /**
     * Bound to the looper of the thread created in the constructor. Every use of mCallPlusManager
     * in this class goes through this handler, either posted or invoked with a wait, so this class
     * only touches the manager from that one thread.
     */
    private final Handler mHandler;
    /**
     * Created once with the client and never replaced. unInit calls the manager's unInit but keeps
     * the object, so a later init reuses the same manager.
     */
    private final CallPlusManager mCallPlusManager;

    /**
     * The instance is created when Holder is first initialized, which also starts the worker
     * thread. JVM class initialization ensures only one instance is built, even when callers race.
     */
    public static CallPlusClientImpl getInstance() {
        return Holder.instance;
    }

    /**
     * The report is written on the caller's thread. The flag reaches the manager later on the
     * worker, after any calls posted before it, and nothing is returned.
     */
    public void setHttpPreConnectEnabled(final boolean enable) {
        CallReportUtil.appTask("(CallPlus)setHttpPreConnectEnabled", "enable", enable);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setHttpPreConnectEnabled(enable);
            }
        });
    }

    /**
     * Lazy holder for the single instance. Its private constructor keeps it from being
     * instantiated.
     */
    public static class Holder {

        static CallPlusClientImpl instance = new CallPlusClientImpl();

        private Holder() {
        }
    }

    /**
     * A Handler needs the thread's Looper, so the thread is obtained before the Handler is built.
     * Nothing in this class quits the thread, so it lasts as long as the instance.
     */
    private CallPlusClientImpl() {
        HandlerThread thread = CallUtils2.startHandlerThread("RCCallPlusWorkThread");
        mHandler = new Handler(thread.getLooper());
        mCallPlusManager = new CallPlusManager();
    }

    /**
     * Gathers the IM device id, the IM connection status name (or "null"), the config text (or
     * "null") and the SDK version. It sends them as one report entry and also writes them to
     * logcat.
     */
    private void reportLog(RCCallPlusConfig initConfig) {
        String currentIMDeviceId =  IMManager.getInstance().getDeviceId();
        String currentIMConnectionStatus = "null";
        String config = "null";

        IRongCoreListener.ConnectionStatusListener.ConnectionStatus status = IMManager.getInstance().getCurrentIMConnectionStatus();

        if (status != null) {
            currentIMConnectionStatus = status.name();
        }
        if (initConfig != null) {
            config = initConfig.toString();
        }
        String sdkVersion = RCCallPlusClient.getVersion();
        // The pipe-separated key string names the five values that follow, in the same order.
        // Adding or reordering a value means changing both.
        CallReportUtil.appTask("(CallPlus)init",
                "currentDeviceId|connectionStatus|config|sdkVersion|commitId",
                currentIMDeviceId, currentIMConnectionStatus, config, sdkVersion, "41cdd45cffd6062b59c8ee3a129fb24bc0e60942");
        final StringBuilder sb = new StringBuilder();
        sb.append("currentDeviceId: ")
                .append(currentIMDeviceId)
                .append(" ,connectionStatus: ")
                .append(currentIMConnectionStatus)
                .append(" ,config : ")
                .append(config)
                .append(" ,sdkVersion: ")
                .append(sdkVersion)
                .append(" ,commitId: 41cdd45cffd6062b59c8ee3a129fb24bc0e60942");
        // Writes the same details as the report under the tag "(CallPlus)init", at warning level.
        Log.w("(CallPlus)init", sb.toString());
    }

    // region API
    @Override
    public RCCallPlusResultCode init(final RCCallPlusConfig config) {
        // Runs on the caller's thread before any dispatch, so it records the IM state as it was
        // when init was called.
        reportLog(config);
        // Stays UNKNOWN whenever the worker call throws for any reason other than the version
        // mismatch recognized below.
        RCCallPlusResultCode result = RCCallPlusResultCode.UNKNOWN;
        try {

            // Registered on the caller's thread before the manager is initialized, so an
            // exception-state callback can reach this client even while init is running. Nothing
            // here removes it if init fails; only unInit clears it.
            GroupCallEventManager.getInstance().setUserExceptionStateListener(CallPlusClientImpl.this);
            // The caller waits for the manager's init on the worker thread, and its result code is
            // returned as is.
            result = ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<RCCallPlusResultCode>() {

                @Override
                public RCCallPlusResultCode call() throws Exception {
                    return mCallPlusManager.init(config);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The mapping works only by substring. A message containing exactly this text yields
            // IM_OR_RTC_SDK_VERSION_MISMATCH, while any other text, or a null message, leaves
            // UNKNOWN. If the thrown text changes anywhere, this case quietly becomes UNKNOWN.
            if (e.getMessage() != null && e.getMessage().contains("java.lang.RuntimeException: im or rtc sdk version mismatch")) {
                result = RCCallPlusResultCode.IM_OR_RTC_SDK_VERSION_MISMATCH;
            }
            CallReportUtil.appError("(CallPlus)init","desc", e.getMessage());
        }
        // If the manager returned null, "null" is logged and the null is returned to the caller.
        CallReportUtil.appRes("(CallPlus)init", "resultCode", result == null ? "null" : result.name());
        return result;
    }

    @Override
    public void unInit() {
        CallReportUtil.appTask("(CallPlus)unInit", "", "");
        // Blocks until teardown finishes, so when unInit returns the manager has been
        // uninitialized and the exception listener cleared. Unlike init, the listener is cleared
        // on the worker thread, after the manager's teardown. Nothing here catches exceptions, so
        // a failure reaches the caller.
        ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.unInit();
                GroupCallEventManager.getInstance().setUserExceptionStateListener(null);
                // Only asks the JVM for a collection, which it may ignore.
                System.gc();
                // Reached only when both steps above completed without throwing, so a failed
                // teardown writes no result entry.
                CallReportUtil.appRes("(CallPlus)unInit", "", "");
            }
        });
    }

    @Override
    public void setCallPlusStatusReportListener(
            final IRCCallPlusStatusReportListener statusReportListener) {
        // Because listener setters are posted too, a listener set just before a posted startCall
        // is already in place when that startCall runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setCallPlusStatusReportListener(statusReportListener);
            }
        });
    }

    @Override
    public void startCall(final List<String> userIds, final RCCallPlusType callType,
            final RCCallPlusMediaType mediaType) {
        // Returns at once and gives no outcome. The list is handed over by reference with no copy
        // here, so changing it before the task runs changes what the manager receives.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCall(userIds, callType, mediaType);
            }
        });
    }

    @Override
    public void startCall(final List<String> userIds, final RCCallPlusType callType,
            final RCCallPlusMediaType mediaType,
            final RCCallPlusPushConfig pushConfig, final String extra) {
        // Same posting as the three-argument form. The push config and extra string pass through
        // unchecked.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCall(userIds, callType, mediaType, pushConfig, extra);
            }
        });
    }

    @Override
    public void startCall(final List<String> userIds, final RCCallPlusType callType,
            final RCCallPlusMediaType mediaType,
            final RCCallPlusOption option) {
        // Same posting, with an RCCallPlusOption in place of the push config and extra.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCall(userIds, callType, mediaType, option);
            }
        });
    }

    /**
     * The only overload that carries a CallPlusStartListener. It is handed to the manager with the
     * other arguments.
     */
    public void startCall(final List<String> userIds, final RCCallPlusType callType,
            final RCCallPlusMediaType mediaType,
            final RCCallPlusOption option, final CallPlusStartListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCall(userIds, callType, mediaType, option, listener);
            }
        });
    }

    @Override
    public void invite(final List<String> userIds) {
        // Posted like startCall. The list is not checked or copied here.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.invite(userIds);
            }
        });
    }

    @Override
    public void invite(final List<String> userIds, final RCCallPlusPushConfig pushConfig, final String mediaTypeStr) {
        // Passes the push config and the media type string through unchanged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.invite(userIds, pushConfig, mediaTypeStr);
            }
        });
    }

    /**
     * Runs wholly on the caller's thread without the worker. It seeds a new Sequence with the
     * current user id, or with a value from CallUtils.makeCallId when that id is null or empty.
     */
    public String generateCallId() {

        String randomId;

        final String shareToken = RongCoreClient.getInstance().getCurrentUserId();

        if (TextUtils.isEmpty(shareToken)) {
            randomId = CallUtils.makeCallId();
        } else {
            randomId = shareToken;
        }
        // A new Sequence is built on every call, with null as its first argument. A result of -1
        // is treated as failure below.
        long generatedCallId = new Sequence(null, randomId).nextId();

        String result;

        // -1 becomes an empty string, so callers must check for empty rather than null; any other
        // value becomes its decimal text, for example 42 becomes "42".
        if (generatedCallId == -1) {
            result = "";
        } else {
            result = String.valueOf(generatedCallId);
        }
        // The result is written with libRes, not the appTask/appRes pair used by most other entry
        // points.
        CallReportUtil.libRes("(CallPlus)generateCallId", "result", result);
        return  result;

    }

    @Override
    public void joinCall(final String callId) {
        // Posted. Whether the join works is not reported back here.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.joinCall(callId);
            }
        });
    }

    @Override
    public void accept(final String callId) {
        // Posted without a callback. Use the overload below to learn the result.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.accept(callId);
            }
        });
    }

    public void accept(final String callId, final IRCCallResultCallback callback) {
        // The callback is handed to the manager on the worker thread. This method returns before
        // the accept has run.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.accept(callId, callback);
            }
        });
    }

    @Override
    public void hangup() {
        // Posted with no call id, so the manager decides which call ends.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup();
            }
        });
    }

    /**
     * Like hangup() but hands a callback to the manager.
     */
    public void hangup(final IRCHangupCallback hangupCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(hangupCallback);
            }
        });
    }

    @Override
    public void hangup(final String callId, final RCCallPlusPushConfig pushConfig) {
        // Targets one call id and passes the push config through unchanged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(callId, pushConfig);
            }
        });
    }

    /**
     * The int reason is passed through without any range check here.
     */
    public void hangup(final String callId, final int reason, final RCCallPlusPushConfig pushConfig) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(callId, reason, pushConfig);
            }
        });
    }

    @Override
    public void hangup(final String callId) {
        // Posted; the call id is not checked for null or empty here.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(callId);
            }
        });
    }

    public void hangup(final String callId, final IRCHangupCallback callback) {
        // Callback variant of the call-id hangup, handed over on the worker thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(callId, callback);
            }
        });
    }

    @Override
    public void muteAllRemoteAudio(final boolean mute) {
        // Posted, so the mute takes effect only once the worker reaches this task.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.muteAllRemoteAudio(mute);
            }
        });
    }

    @Override
    public void stopCamera() {
        // Posted. A startCamera posted earlier runs before this stop.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.stopCamera();
            }
        });
    }

    @Override
    public void switchCamera() {
        // Posted with no camera id, so the manager picks the target camera.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.switchCamera();
            }
        });
    }

    @Override
    public void switchCamera(final int cameraId, final boolean mirror) {
        // Passes the camera id and mirror flag through unchecked.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.switchCamera(cameraId, mirror);
            }
        });
    }

    public void switchCamera(final int cameraId, final boolean mirror, final CameraVideoCapturer.CameraSwitchHandler handler) {
        // The parameter named handler is a camera-switch callback for the manager, separate from
        // mHandler, which only schedules the task.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                mCallPlusManager.switchCamera(cameraId, mirror, handler);
            }
        });
    }

    @Override
    public void startCamera() {
        // Posted without a result. Use a callback overload to learn whether the camera started.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCamera();
            }
        });
    }

    @Override
    public void startCamera(final int cameraId, final boolean mirror) {
        // Passes the camera id and mirror flag to the manager unchanged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCamera(cameraId, mirror);
            }
        });

    }

    /**
     * The Boolean callback is handed to the manager, which reports the start outcome through it.
     */
    public void startCamera(final IRCCallResultDataCallback<Boolean> callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCamera(callback);
            }
        });
    }

    public void startCamera(final int cameraId, final boolean mirror, final IRCCallResultDataCallback<Boolean> callback) {
        // Combines an explicit camera id and mirror flag with the result callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCamera(cameraId, mirror,  callback);
            }
        });
    }

    @Override
    public boolean isMicrophoneEnabled() {
        // Boolean.TRUE.equals turns a null result into false. Unlike the config setters, this
        // method does not catch exceptions from the blocking call, so they reach the caller.
        return Boolean.TRUE.equals(ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                return mCallPlusManager.isMicrophoneEnabled();
            }
        }));
    }


    @Override
    public RCCallPlusResultCode setAudioConfig(final RCCallPlusAudioConfig audioConfig) {
        // If the worker call throws, the exception is only printed, not reported, and UNKNOWN is
        // returned.
        RCCallPlusResultCode result = RCCallPlusResultCode.UNKNOWN;
        try {
            result = ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<RCCallPlusResultCode>() {

                @Override
                public RCCallPlusResultCode call() throws Exception {
                    return mCallPlusManager.setAudioConfig(audioConfig);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public RCCallPlusResultCode setVideoConfig(final RCCallPlusVideoConfig videoConfig) {
        // Same pattern as setAudioConfig: blocks, prints any exception and falls back to UNKNOWN.
        RCCallPlusResultCode result = RCCallPlusResultCode.UNKNOWN;
        try {
            result = ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<RCCallPlusResultCode>() {

                @Override
                public RCCallPlusResultCode call() throws Exception {
                    return mCallPlusManager.setVideoConfig(videoConfig);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        // Like isMicrophoneEnabled, null becomes false and exceptions are not caught.
        return Boolean.TRUE.equals(ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                return mCallPlusManager.isSpeakerphoneEnabled();
            }
        }));
    }

    @Override
    public RCCallPlusResultCode enableMicrophone(final boolean microphoneEnabled) {
        // Synchronous, so the returned code is the manager's own result. enableSpeaker below is
        // posted and returns nothing.
        RCCallPlusResultCode result = RCCallPlusResultCode.UNKNOWN;
        try {
            result = ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<RCCallPlusResultCode>() {

                @Override
                public RCCallPlusResultCode call() throws Exception {
                    return mCallPlusManager.enableMicrophone(microphoneEnabled);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void enableSpeaker(final boolean enabled) {
        // Posted, so the speaker state changes only when the worker runs this task.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.enableSpeaker(enabled);
            }
        });
    }

    public void onPermissionDenied() {
        // Tells the manager about a denied permission, in order with the other posted calls.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.onPermissionDenied();
            }
        });
    }

    @Override
    public void setAudioFrameListener(final IRCCallPlusAudioFrameListener audioFrameListener) {
        // Listener setters are posted so they stay ordered with the call tasks. A null listener is
        // passed on as is.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setAudioFrameListener(audioFrameListener);
            }
        });
    }

    @Override
    public void setCallPlusEventListener(final IRCCallPlusEventListener eventListener) {
        // The event listener is stored by the manager on the worker thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setCallPlusEventListener(eventListener);
            }
        });
    }

    @Override
    public void setCallPlusResultListener(final IRCCallPlusResultListener resultListener) {
        // Posted like the other listener setters.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setCallPlusResultListener(resultListener);
            }
        });
    }


    @Override
    public void setVideoFrameListener(final IRCCallPlusVideoFrameListener videoFrameListener) {
        // Posted. The frame listener is handed over unchanged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setVideoFrameListener(videoFrameListener);
            }
        });
    }

    public RCCallPlusResultCode setAudioConfig(final RCRTCAudioStreamConfig.Builder builder) {
        // build() is called here only to make log text. The manager receives the builder itself,
        // not that built config. A null builder is logged as "null" and is still passed on.
        CallReportUtil.appTask("(CallPlus)setAudioConfig", "RCRTCAudioStreamConfig|methodSignature", builder == null ? "null" : builder.build().toString(), "setAudioConfig(RCRTCAudioStreamConfig.Builder builder)");
        RCCallPlusResultCode result = RCCallPlusResultCode.UNKNOWN;
        try {
            result = ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<RCCallPlusResultCode>() {

                @Override
                public RCCallPlusResultCode call() throws Exception {
                    return mCallPlusManager.setAudioConfig(builder);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallReportUtil.appRes("(CallPlus)setAudioConfig", "resultCode|methodSignature", result == null ? "null" : result.name(), "setAudioConfig(RCRTCAudioStreamConfig.Builder builder)");
        return result;
    }

    public RCCallPlusResultCode setVideoConfig(final RCRTCVideoStreamConfig.Builder config) {
        // The cast runs on the caller's thread outside the try. If build() returns anything other
        // than RCVideoConfigImpl, the ClassCastException reaches the caller and nothing is
        // dispatched.
        CallReportUtil.appTask("(CallPlus)setVideoConfig", "RCRTCVideoStreamConfig|methodSignature", config == null ? "null" : ((RCVideoConfigImpl)config.build()).formatLogString(), "setVideoConfig(RCRTCVideoStreamConfig.Builder builder)");
        RCCallPlusResultCode result = RCCallPlusResultCode.UNKNOWN;
        try {
            result = ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<RCCallPlusResultCode>() {

                @Override
                public RCCallPlusResultCode call() throws Exception {
                    return mCallPlusManager.setVideoConfig(config);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs "null" if the manager returned null, then returns the result unchanged.
        CallReportUtil.appRes("(CallPlus)setVideoConfig", "resultCode|methodSignature", result == null ? "null" : result.name(), "setVideoConfig(RCRTCVideoStreamConfig.Builder builder)");
        return result;
    }

    @Override
    public void setVideoView(final List<RCCallPlusRemoteVideoView> remoteVideoViewList) {
        // A null or empty list returns before logging or dispatch, so it never reaches the
        // manager. Views are dropped through removeVideoView or clearRemoteVideoView instead.
        if (remoteVideoViewList == null || remoteVideoViewList.size() == 0) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("[ ");

        // For views of users a and b with hash codes 11 and 22, the text is "[ uid: a view: 11,
        // uid: b view: 22, ]". A null entry adds "null, " and still stays in the list passed to
        // the manager.
        for (RCCallPlusRemoteVideoView remoteVideoView : remoteVideoViewList) {
            if (remoteVideoView == null) {
                sb.append("null, ");
                continue;
            }
            sb.append("uid: ");
            sb.append(remoteVideoView.getUserId());
            sb.append(" view: ");
            sb.append(remoteVideoView.hashCode());
            sb.append(", ");

        }
        sb.append("]");
        CallReportUtil.appTask("(CallPlus)setVideoView", "remoteVideoViewList", sb.toString());

        // The same list object is posted with no copy made here, so it should not change before
        // the worker runs this task.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setVideoView(remoteVideoViewList);
            }
        });
    }

    /**
     * Returns null in three cases: an empty userId, checked on the caller's thread with no worker
     * call; a null from the manager; or an exception, which is reported with its message appended.
     */
    public RCCallPlusRemoteVideoView getRemoteUserVideoView(final String userId) {
        CallReportUtil.libTask("(CallPlus)getRemoteVideoView", "userId", userId);
        if (TextUtils.isEmpty(userId)) {
            CallReportUtil.libRes("(CallPlus)getRemoteVideoView", "desc", "userId is empty");
            return null;
        }

        try {
            return ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<RCCallPlusRemoteVideoView>() {

                @Override
                public RCCallPlusRemoteVideoView call() throws Exception {
                    return mCallPlusManager.getRemoteUserVideoView(userId);
                }
            });
        } catch (Exception e) {
            CallReportUtil.libRes("(CallPlus)getRemoteVideoView", "userId|desc", userId, CallUtils2.appendExceptionMessage(e, new StringBuilder("exception: ")));
        }
        return null;
    }

    @Override
    public void setVideoView(final RCCallPlusLocalVideoView localVideoView) {
        // Unlike the list overload, a null local view is not rejected. It is logged as "null" and
        // still posted to the manager.
        CallReportUtil.appTask("(CallPlus)setVideoView", "localVideoView", localVideoView == null ? "null" : localVideoView.hashCode());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setVideoView(localVideoView);
            }
        });
    }

    @Override
    public void removeVideoView(final List<String> userIds) {
        // Same empty guard as setVideoView. A null id inside the list is written as "uid: null"
        // and still passed on.
        if (userIds == null || userIds.size() == 0) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("[ ");

        for (String userId : userIds) {
            sb.append("uid: ");
            sb.append(userId);
            sb.append(", ");
        }
        sb.append("]");
        CallReportUtil.appTask("(CallPlus)removeVideoView", "userIds", sb.toString());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.removeVideoView(userIds);
            }
        });
    }

    public void clearRemoteVideoView() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted without a log entry, unlike setVideoView and removeVideoView.
                mCallPlusManager.clearRemoteVideoView();
            }
        });
    }

    @Override
    public RCCallPlusSession getCurrentCallSession() {

        try {
            // Returns null both when there is no session and when the blocking call throws. Only
            // the throw is reported, through appError.
            return ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<RCCallPlusSession>() {

                @Override
                public RCCallPlusSession call() throws Exception {
                    return mCallPlusManager.getCurrentCallSession();
                }
            });
        } catch (Exception e) {
            CallReportUtil.appError("(CallPlus)getCurrentCallSession", "desc", e.getMessage());

        }
        return null;
    }

    @Override
    public void requestChangeMediaType(final RCCallPlusMediaType mediaType) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted. Any outcome is not returned here.
                mCallPlusManager.requestChangeMediaType(mediaType);
            }
        });
    }

    @Override
    public void cancelChangeMediaType(final String transactionId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The transaction id is passed on without any check.
                mCallPlusManager.cancelChangeMediaType(transactionId);
            }
        });
    }

    @Override
    public void replyChangeMediaType(final String transactionId, final boolean agree) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Forwards the id and the agree flag unchanged.
                mCallPlusManager.replyChangeMediaType(transactionId, agree);
            }
        });
    }

    @Override
    public void getCallRecordsFromServer(final long syncTime, final int count) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The worker calls the manager without returning anything here, so records can
                // only arrive through listeners the manager holds.
                mCallPlusManager.getCallRecordsFromServer(syncTime, count);
            }
        });
    }

    @Override
    public void getCallRecordsFromServer(final long syncTime, final int count, final RCCallPlusOrder order) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Like the two-argument form, with a sort order passed through.
                mCallPlusManager.getCallRecordsFromServer(syncTime, count, order);
            }
        });
    }

    @Override
    public void getAvailableCallRecordsFromServer() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted; no arguments and no return value.
                mCallPlusManager.getAvailableCallRecordsFromServer();
            }
        });
    }

    @Override
    public void deleteAllCallRecordsFromServer() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted. Nothing here confirms or reports the deletion.
                mCallPlusManager.deleteAllCallRecordsFromServer();
            }
        });
    }

    @Override
    public void deleteCallRecordsFromServer(final List<String> timeList) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is passed on as given, with no null or empty check here.
                mCallPlusManager.deleteCallRecordsFromServer(timeList);
            }
        });
    }
    // endregion

    /**
     * 获取时间差
     * @return long
     */
    public long getGlobalTimeDifference() {
        long result = 0L;
        try {
            // Assigning the boxed Long to a primitive unboxes it inside the try. A null from the
            // manager throws NullPointerException, which is caught and reported, so the method returns 0. A
            // 0 result can therefore mean either a real zero difference or a failure.
            result =  ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<Long>() {
                @Override
                public Long call() throws Exception {
                    return  mCallPlusManager.getGlobalTimeDifference();
                }
            });

        } catch (Exception e) {
            // Failures are reported through appError, and result stays 0L.
            CallReportUtil.appError("(CallPlus)getGlobalTimeDifference", "desc", e.getMessage());
        }
        return result;
    }

    public int getCurrentCallStateMachine() {
        int result = 0;
        try {
            // The Integer is unboxed inside the try, so a null from the manager is caught like any
            // exception. A return of 0 therefore means either state 0 or a failure.
            result =  ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<Integer>(){
                @Override
                public Integer call() throws Exception {
                    return  mCallPlusManager.getCurrentCallStateMachine();
                }
            });
        } catch (Exception e) {
            CallReportUtil.appError("(CallPlus)getCurrentCallStateMachine", "desc", e.getMessage());
        }
        return result;
    }

    public void setIncomingEnterListener(final  ICallIncomingEnterListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stored in the CallEventLifecycleUtils singleton rather than the manager, but set
                // on the worker so it stays ordered with other posted calls. unInit in this class
                // does not clear it.
                CallEventLifecycleUtils.getInstance().setIncomingEnterListener(listener);
            }
        });
    }

    public void setJoinRoomCompletedListener(final ICallJoinRoomCompletedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same handling as the incoming-enter listener: posted, then stored in
                // CallEventLifecycleUtils.
                CallEventLifecycleUtils.getInstance().setJoinRoomCompletedListener(listener);
            }
        });
    }
    public void setPullKvMsgEvery30sCompletedListener(final ICallPullKvMsgEvery30sCompletedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted and stored in CallEventLifecycleUtils like the other lifecycle listeners.
                CallEventLifecycleUtils.getInstance().setPullKvMsgEvery30sCompletedListener(listener);
            }
        });
    }

    public void setRemoteUserPublishCompletedListener(final ICallRemoteUserPublishCompletedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stored in CallEventLifecycleUtils on the worker thread.
                CallEventLifecycleUtils.getInstance().setRemoteUserPublishCompletedListener(listener);
            }
        });
    }

    public void setSubCompletedListener(final ICallSubCompletedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted like the lifecycle setters above.
                CallEventLifecycleUtils.getInstance().setSubCompletedListener(listener);
            }
        });
    }

    public void enableTinyStream(final String tinyStreamType, final boolean enableTinyStream) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Bypasses the manager and goes straight to GroupCallEventManager, still on the
                // worker thread. Both arguments pass through unchecked.
                GroupCallEventManager.getInstance().enableTinyStream(tinyStreamType, enableTinyStream);
            }
        });
    }

    public Handler getHandler() {
        // Tasks that other code posts here share the queue with this class's tasks and run on the
        // same thread in posting order.
        return mHandler;
    }

    public long getRoundTripTime() {
        long result = 0L;
        try {
            // Any exception, including a NullPointerException from unboxing a null, is swallowed
            // without a report, so 0 is returned on failure.
            result = ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Callable<Long>() {

                @Override
                public Long call() throws Exception {
                    return mCallPlusManager.getRoundTripTime();
                }
            });
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public void onExceptionState() {
        CallReportUtil.libStatus("(CallPlus)onExceptionState", "desc", "onExceptionState().unInit");
        // Runs unInit on whatever thread delivers this callback, and that thread waits until the
        // worker finishes the teardown. It also unregisters this listener, so a later init is
        // needed to receive the callback again.
        unInit();

    }
}
