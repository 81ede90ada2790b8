/*
 * Implements the call-plus client as a single facade: each public request for a call, camera,
 * audio, record or media-type change is forwarded to a lower-level engine or call client, and its
 * outcome goes back through the wrapped result listener, or, when none is set, is logged as an app
 * error through CallReportUtil. The methods share one piece of state: the local audio/video stream
 * that init creates, together with the cached preview view, frame listeners and audio config.
 * Setters called before init only cache their value, and initInternal attaches the cached values
 * to the new stream. Most operations first check that the stream exists and otherwise answer
 * SDK_NOT_INITIALIZED, IM_NOT_CONNECTED or UNKNOWN. Remote views, event listeners and status
 * reports are passed to the GroupCallEventManager singleton, and unInit ends any current call and
 * clears the stream and listeners.
 */
package cn.rongcloud.callplus.manager;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallAudioVideoStream;
import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCHangupCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusAudioConfig;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusConfig;
import cn.rongcloud.callplus.api.RCCallPlusLocalVideoView;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.api.RCCallPlusResultCode;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.api.RCCallPlusVideoConfig;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioFrameListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusVideoFrameListener;
import cn.rongcloud.callplus.impl.CallPlusCallAudioConfigImpl;
import cn.rongcloud.callplus.impl.CallPlusCallConfigImpl;
import cn.rongcloud.callplus.impl.CallPlusCallRecordImpl;
import cn.rongcloud.callplus.impl.CallPlusCallRecordInfoImpl;
import cn.rongcloud.callplus.impl.CallPlusCallSessionImpl;
import cn.rongcloud.callplus.impl.CallPlusCallVideoConfigImpl;
import cn.rongcloud.callplus.impl.CallPlusResultListenerImpl;
import cn.rongcloud.callplus.impl.CallPlusStartListener;
import cn.rongcloud.callplus.impl.CallPlusUserImpl;
import cn.rongcloud.callplus.impl.RTCAudioDataListenerImpl;
import cn.rongcloud.callplus.impl.RTCVideoOutputFrameListenerImpl;
import cn.rongcloud.callplus.utils.CallPlusUtils;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCAudioOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

import io.rong.imlib.IRongCoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Most asynchronous methods below follow the same reporting rule: an optional caller callback is
 * invoked first, then the result listener wrapper if one exists, otherwise the outcome is only
 * written to CallReportUtil as an app error. Because of this, the result listener must be set with
 * setCallPlusResultListener, and set again after every unInit, or results are only logged.
 */
public final class CallPlusManager extends RCCallPlusClient {
    /**
     * 本地音视频流
     */
    private RCCallAudioVideoStream mCallAudioVideoStream;
    /**
     * 预览画布，SDK 初始时设置预览画布，如果不设置，则表示不预览
     */
    private RCCallPlusLocalVideoView mLocalVideoView;
    /**
     * 通话过程返回的状态
     */
    private CallPlusResultListenerImpl mCallPlusResultListener;
    /**
     * 音频输出流的数据回调
     */
    private RTCAudioDataListenerImpl mAudioDataListener = null;
    /**
     * 视频输出流的数据回调
     */
    private RTCVideoOutputFrameListenerImpl mVideoOutputFrameListener;
    /**
     * 通话配置
     */
    private RCRTCConfig mRtcConfig = null;
    /**
     * 音频流配置
     */
    private RCRTCAudioStreamConfig mRcrtcAudioStreamConfig;
    /**
     * 是否开启小流
     */
    private boolean mEnableTinyStream = false;

    /**
     * 接听通话
     *
     * @param callId 通话Id
     * @param config 接听配置信息，目前仅用于设置第三方推送
     */
    private void accept(String callId, RCCallPlusPushConfig config) {
        // Wraps the push config into a CallExtension with an empty extra and passes no callback,
        // so the outcome reaches only the result listener.
        acceptInternal(callId, new CallExtension(config, ""), null);
    }

    /**
     * 开启摄像头
     *
     * @param cameraCallback 开启摄像头的结果回调
     */
    private void startCameraInner(final IRCCallResultDataCallback<Boolean> cameraCallback) {
        //判断摄像头流
        final RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        // The camera stream is read from the RTC engine's default video stream, not from
        // mCallAudioVideoStream. This method's readiness check is therefore separate from the init
        // check used elsewhere, and a missing stream is reported as SDK_NOT_INITIALIZED.
        if (cameraOutputStream == null) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)startCamera", "desc", "RCCallAudioVideoStream is empty");
            } else {
                mCallPlusResultListener.onStartCamera(RCCallPlusCode.SDK_NOT_INITIALIZED, false);
            }
            if (cameraCallback != null) {
                // The plus code is turned into a CallErrorCode through its integer value, so the
                // caller callback and the result listener receive the same numeric code in two
                // different enum types.
                cameraCallback.onFailed(CallErrorCode.valueOf(RCCallPlusCode.SDK_NOT_INITIALIZED.getValue()));
            }
            return;
        }
        // Starting the camera is asynchronous; both branches below notify the caller callback
        // before the result listener, so a caller callback that throws stops the listener
        // notification.
        cameraOutputStream.startCamera(new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (cameraCallback != null) {
                    cameraCallback.onSuccess(aBoolean);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCamera", "desc", "IRCCallPlusResultListener is empty");
                    return;
                }
                // On success the boolean passed back by the engine is forwarded unchanged as the
                // second argument of onStartCamera.
                mCallPlusResultListener.onStartCamera(RCCallPlusCode.SUCCESS, aBoolean);
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (cameraCallback != null) {
                    cameraCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCamera", "errorCode|desc", rtcErrorCode.getValue(), "IRCCallPlusResultListener is empty");
                } else {
                    // RCCallPlusCode.valueOf maps the RTC error code directly. The caller callback
                    // instead gets CallErrorCode.valueOf of the same integer value.
                    mCallPlusResultListener.onStartCamera(RCCallPlusCode.valueOf(rtcErrorCode), false);
                }
            }
        });
    }

    /**
     * 获取通话记录
     *
     * @param time  开始拉去记录的起始时间 ，单位：毫秒。
     * @param count 单词拉去的条数
     */
    @Override
    public void getCallRecordsFromServer(long time, int count) {
        // This legacy overload always uses ascending order and passes bUpdateSearchEnd as false,
        // so the listener receives the onGetCallRecordsFromServer variant without the order
        // argument.
        getCallRecordsFromServerInternal(time, count, RCCallPlusOrder.ASCENDING, false);
    }

    /**
     * 主动挂断或拒绝当前通话
     *
     * @param callId 挂断的通话Id
     */
    @Override
    public void hangup(String callId) {
        // Passing true for needCheckIdValid makes hangupInternal reject an empty callId with
        // CALL_ID_INVALID before any request is sent; -1 is passed through unchanged as the
        // discard reason.
        hangupInternal(callId, true, -1, new CallExtension(null, ""), null);
    }

    /**
     * 邀请用户加入当前通话
     *
     * @param users 被邀请的用户 id 列表
     * @param push  推送的配置, 不需要关注可以传空
     * @param extra 附加信息
     */
    @Override
    public void invite(List<String> users, RCCallPlusPushConfig push, String extra) {
        // The push config and the extra text travel together in one CallExtension; a null push
        // config is passed on as is.
        inviteInternal(users, new CallExtension(push, extra));
    }

    /**
     * 音频参数设置，<p>
     * 该方法在通话发起前后都可以调用
     *
     * @param audioConfig 音频参数设置
     */
    @Override
    public RCCallPlusResultCode setAudioConfig(RCCallPlusAudioConfig audioConfig) {
        // This setter needs the microphone stream, so before init, or after init failed, it
        // returns IM_NOT_CONNECTED when the IM connection is down and UNKNOWN otherwise. Nothing
        // is cached on this path, so a config passed before init is not applied later.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getMicOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setAudioConfig", "desc", "RCCallAudioVideoStream is empty");
            return imNotConnected() ? RCCallPlusResultCode.IM_NOT_CONNECTED : RCCallPlusResultCode.UNKNOWN;
        }
        if (audioConfig != null) {
            RCRTCMicOutputStream outputStream = mCallAudioVideoStream.getMicOutputStream();
            // The cast means audioConfig must be the SDK's own CallPlusCallAudioConfigImpl; any
            // other implementation of RCCallPlusAudioConfig throws ClassCastException here.
            CallPlusCallAudioConfigImpl audioConfigImpl = (CallPlusCallAudioConfigImpl) audioConfig;
            // The built stream config is kept in mRcrtcAudioStreamConfig because joinCall,
            // acceptInternal and startCallInternal pass it into every call they create, so a
            // config set here also applies to later calls.
            mRcrtcAudioStreamConfig = audioConfigImpl.getAudioStreamConfigBuilder();
            // Quality and scenario are applied first, then the stream config; both come from the
            // same impl object.
            outputStream.setAudioQuality(audioConfigImpl.getAudioQuality(), audioConfigImpl.getAudioScenario());
            outputStream.setAudioConfig(mRcrtcAudioStreamConfig);
        }
        // A null audioConfig is not an error: the stream stays as it is and SUCCESS is still
        // returned.
        return RCCallPlusResultCode.SUCCESS;
    }

    /**
     * 视频参数设置，<p>
     * 该方法在通话发起前后都可以调用
     *
     * @param videoConfig 视频参数设置
     */
    @Override
    public RCCallPlusResultCode setVideoConfig(RCCallPlusVideoConfig videoConfig) {
        // Same readiness rule as setAudioConfig but checked on the camera stream; before init the
        // config is dropped and IM_NOT_CONNECTED or UNKNOWN is returned.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setVideoConfig", "desc", "RCCallAudioVideoStream is empty");
            return imNotConnected() ? RCCallPlusResultCode.IM_NOT_CONNECTED : RCCallPlusResultCode.UNKNOWN;
        }
        if (videoConfig != null) {
            // The video config must be a CallPlusCallVideoConfigImpl; it is converted with
            // toRTCVideoConfig and not stored in this class, so a later re-init does not apply it
            // again.
            mCallAudioVideoStream.getCameraOutputStream().setVideoConfig(((CallPlusCallVideoConfigImpl) videoConfig).toRTCVideoConfig());
        }
        return RCCallPlusResultCode.SUCCESS;
    }

    /**
     * 设置用户本地视图，未初始化时先缓存，初始化时再设置
     *
     * @param localVideoView 本地视图，SDK 初始时设置预览画布，如果不设置，则表示不预览
     */
    @Override
    public void setVideoView(RCCallPlusLocalVideoView localVideoView) {
        // A null view always clears the cached preview, even when a stream already exists, so a
        // re-init after this call starts without a preview.
        if (localVideoView == null){
            mLocalVideoView = null;
        }

        // Before init the view is only cached in mLocalVideoView; initInternal later calls
        // setVideoView on the new camera stream with it. Here an error is logged even though the
        // value is kept.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {

            CallReportUtil.appError("(CallPlus)setVideoView", "videoView|desc", localVideoView == null ? "null" : localVideoView.hashCode(), "RCCallAudioVideoStream is empty");
            mLocalVideoView = localVideoView;
            return;
        }
        // Once the stream exists, the view goes straight to the camera stream, and a null value
        // reaches the stream as null.
        mCallAudioVideoStream.getCameraOutputStream().setVideoView(localVideoView);

        // Only the view's hash code, or the text "null", is logged, not the view object itself.
        CallReportUtil.appRes("(CallPlus)setVideoView", "videoView", localVideoView == null ? "null" : localVideoView.hashCode());
    }

    /**
     * 呼叫指定用户
     *
     * @param users     被呼叫的用户 id 列表
     * @param callType  呼叫类型
     * @param mediaType 媒体类型
     */
    @Override
    public void startCall(List<String> users, RCCallPlusType callType, RCCallPlusMediaType mediaType) {
        // No option and no start listener are passed, so the call starts without push config or
        // extra, and the result reaches only the result listener.
        startCallInternal(users, callType, mediaType, null, null);
    }

    /**
     * 呼叫指定用户
     *
     * @param users    被呼叫的用户 id 列表
     * @param callType 呼叫类型
     * @param push     推送的配置, 不需要关注可以传空
     * @param extra    附加信息
     */
    @Override
    public void startCall(List<String> users, RCCallPlusType callType, RCCallPlusMediaType mediaType, RCCallPlusPushConfig push, String extra) {
        // The option is built with an empty sync data string and no encryption, so this overload
        // carries only the extra text and the push config.
        startCallInternal(users, callType, mediaType, RCCallPlusOption.Builder.create()
                .setExtra(extra)
                .setPushConfig(push)
                .setSyncData("")
                .setCallPlusEncryption(null)
                .build(), null);
    }

    /**
     * 开启摄像头
     */
    @Override
    public void startCamera() {
        // Starts the engine's default camera without a caller callback; compare
        // startCamera(cameraId, mirrored), which goes through the call client instead.
        startCameraInner(null);
    }

    /**
     * 设置视频帧回调，可以在这个对象中获取到视频帧进行处理。<p>
     * 该方法在通话发起前后都可以调用
     *
     * @param videoFrameListener 视频帧回调
     */
    @Override
    public void setVideoFrameListener(IRCCallPlusVideoFrameListener videoFrameListener) {
        // Before init the wrapper is only cached; initInternal attaches mVideoOutputFrameListener
        // to the camera stream once that stream exists. A null argument clears the cache.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setVideoFrameListener", "desc", "RCCallAudioVideoStream is empty");
            if (videoFrameListener == null) {
                mVideoOutputFrameListener = null;
            } else {
                mVideoOutputFrameListener = new RTCVideoOutputFrameListenerImpl(videoFrameListener);
            }
            return;
        }
        RCCallCameraOutputStream cameraOutputStream = mCallAudioVideoStream.getCameraOutputStream();
        // After init, the cache and the stream are updated together, so a later re-init attaches
        // the same wrapper again. Passing null detaches the listener from the stream.
        if (videoFrameListener == null) {
            mVideoOutputFrameListener = null;
            cameraOutputStream.setVideoFrameListener(null);
        } else {
            mVideoOutputFrameListener = new RTCVideoOutputFrameListenerImpl(videoFrameListener);
            cameraOutputStream.setVideoFrameListener(mVideoOutputFrameListener);
        }
    }

    /**
     * 设置音频帧回调，可以在这个对象中获取到本地麦克风采集的音频数据进行处理。<p>
     * 该方法在通话发起前后都可以调用
     *
     * @param audioDataListener 音频帧回调
     */
    @Override
    public void setAudioFrameListener(IRCCallPlusAudioFrameListener audioDataListener) {
        // The readiness check uses the camera stream, as the other stream setters do. Before init
        // the wrapper is cached, and initInternal attaches it to the microphone stream.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setAudioFrameListener", "desc", "RCCallAudioVideoStream is empty");
            if (audioDataListener == null) {
                mAudioDataListener = null;
            } else {
                mAudioDataListener = new RTCAudioDataListenerImpl(audioDataListener);
            }
            return;
        }
        // The listener is attached to the microphone stream; each call creates a new
        // RTCAudioDataListenerImpl around the given listener.
        RCRTCAudioOutputStream micOutputStream = mCallAudioVideoStream.getMicOutputStream();
        if (audioDataListener == null) {
            micOutputStream.setRecordAudioDataListener(null);
            mAudioDataListener = null;
        } else {
            mAudioDataListener = new RTCAudioDataListenerImpl(audioDataListener);
            micOutputStream.setRecordAudioDataListener(mAudioDataListener);
        }

        // The result is logged only on the path where a stream exists, not on the caching path
        // above.
        CallReportUtil.appRes("(CallPlus)setAudioFrameListener", "audioFrameListener", audioDataListener);

    }


    /**
     * set callPlus Status ReportListener.
     *
     * @param statusReportListener statusReportListener
     */
    @Override
    public void setCallPlusStatusReportListener(IRCCallPlusStatusReportListener statusReportListener) {
        // The status report listener is not stored here; GroupCallEventManager holds it, so
        // unInit's GroupCallEventManager.unInit call decides whether it survives.
        CallReportUtil.appStatus("(CallPlus)setCallPlusStatusReportListener", "listener", statusReportListener);
        GroupCallEventManager.getInstance().setCallPlusStatusReportListener(statusReportListener);
    }

    @Override
    public void setCallPlusEventListener(IRCCallPlusEventListener voiPCallListener) {
        // setVoIPCallListener is called before the event listener is stored. initInternal makes
        // the same call, so the event listener can be set before or after init.
        GroupCallEventManager.getInstance().setVoIPCallListener();
        GroupCallEventManager.getInstance().setCallEventListener(voiPCallListener);
    }

    /**
     * 接听通话
     *
     * @param callId 通话Id
     */
    @Override
    public void accept(String callId) {
        // Accepts with no push config, an empty extra and no caller callback; acceptInternal
        // checks the service and the stream and may first hang up another ongoing call.
        acceptInternal(callId, new CallExtension(null, ""), null);
    }

    /**
     * 获取通话记录列表
     *
     * @param time      开始拉去记录的起始时间 ，单位：毫秒。
     * @param count     单词拉去的条数
     * @param orderType 查询的顺序，升序、降序
     */
    @Override
    public void getCallRecordsFromServer(long time, int count, RCCallPlusOrder orderType) {
        // Unlike the two-argument overload, the caller's order is used, with null falling back to
        // ascending, and bUpdateSearchEnd is true, so the listener gets the variant that includes
        // the order.
        getCallRecordsFromServerInternal(time, count, orderType, true);
    }

    /**
     * 请求改变通话类型
     *
     * @param mediaType 请求将当前通话切换成该类型
     */
    @Override
    public void requestChangeMediaType(RCCallPlusMediaType mediaType) {
        // The call id is read once before the asynchronous request, so every callback below
        // reports the id of the call that was current when the request started; with no session it
        // is an empty string.
        final String currentCallId = getCallId();
        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        // A missing session, or a session without users, counts as not in a call; the listener
        // then gets NOT_IN_CALL with an empty item id and the requested media type.
        if (session == null || session.getCallUsers() == null || session.getCallUsers().isEmpty()) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)requestChangeMediaType", "code|desc", RCCallPlusCode.NOT_IN_CALL.getValue(), "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onRequestChangeMediaType(RCCallPlusCode.NOT_IN_CALL, currentCallId, "", mediaType);
            }
            return;
        }
        // A null media type is checked only after the session check, so without a call NOT_IN_CALL
        // wins over PARAMETER_ERROR.
        if (mediaType == null) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)requestChangeMediaType", "code|desc", RCCallPlusCode.PARAMETER_ERROR.getValue(), "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onRequestChangeMediaType(RCCallPlusCode.PARAMETER_ERROR, currentCallId, "", null);
            }
            return;
        }
        // The request targets every user in the current session's user list; their ids are copied
        // into a plain list because the call client takes user ids.
        List<RCCallUser> users = session.getCallUsers();
        final List<String> targetIds = new ArrayList<>();
        for (RCCallUser user : users) {
            targetIds.add(user.getUserId());
        }
        // The call-plus media type is mapped to the RTC type through its integer value, so both
        // enums must agree on their values for this comparison to work.
        RCRTCMediaType targetMediaType = RCRTCMediaType.getMediaType(mediaType.getValue());
        RCRTCMediaType currentMediaType = session.getMediaType();
        // Asking for the type the call already has is rejected with MEDIA_TYPE_INVALID, and here
        // the listener receives null as the media type, not the requested one.
        if (currentMediaType != null && currentMediaType == targetMediaType) {
            CallReportUtil.libError("(CallPlus)requestChangeMediaType", "currentMediaType|targetMediaType", currentMediaType, targetMediaType);
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)requestChangeMediaType", "code|desc", RCCallPlusCode.MEDIA_TYPE_INVALID.getValue(), "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onRequestChangeMediaType(RCCallPlusCode.MEDIA_TYPE_INVALID, currentCallId, "", null);
            }
            return;
        }
        // On success the call client returns a string that is forwarded as the item id;
        // replyChangeMediaType and cancelChangeMediaType take such an id to refer to this request.
        RCRTCCallClient.getInstance().requestChangeMediaType(targetIds, RCRTCMediaType.getMediaType(mediaType.getValue()), new IRCCallResultDataCallback<String>() {

            @Override
            public void onSuccess(String s) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)requestChangeMediaType", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onRequestChangeMediaType(RCCallPlusCode.SUCCESS, currentCallId, s, mediaType);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                // Error codes from the call client are mapped to plus codes with
                // CallPlusUtils.getPlusCode; on failure the item id is reported as an empty
                // string.
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)requestChangeMediaType", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onRequestChangeMediaType(plusCode, currentCallId, "", mediaType);
                }
            }
        });
    }

    /**
     * 回复收到的切换类型
     *
     * @param itemId     回复的切换 ID
     * @param isAccepted 是否同意
     */
    @Override
    public void replyChangeMediaType(String itemId, boolean isAccepted) {
        // The current call id is captured only for reporting; the reply itself is addressed by
        // itemId, and both itemId and isAccepted are echoed back to the listener unchanged.
        final String currentCallId = getCallId();
        RCRTCCallClient.getInstance().responseChangeMediaType(itemId, isAccepted, new IRCCallResultCallback() {

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)replyChangeMediaType", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onReplyChangeMediaType(plusCode, currentCallId, itemId, isAccepted);
                }
            }

            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)replyChangeMediaType", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onReplyChangeMediaType(RCCallPlusCode.SUCCESS, currentCallId, itemId, isAccepted);
                }
            }
        });
    }

    /**
     * 取消切换类型
     *
     * @param itemId 取消的切换 ID
     */
    @Override
    public void cancelChangeMediaType(String itemId) {
        // Cancels a pending media-type change by its item id; as with replies, the call id sent to
        // the listener is the one current when this method was called.
        final String currentCallId = getCallId();
        RCRTCCallClient.getInstance().cancelChangeMediaType(itemId, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)cancelChangeMediaType", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onCancelChangeMediaType(plusCode, currentCallId, itemId);
                }
            }

            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)cancelChangeMediaType", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onCancelChangeMediaType(RCCallPlusCode.SUCCESS, currentCallId, itemId);
                }
            }
        });
    }

    /**
     * 获取当前用户已加入通话列表（包含所有未挂断的通话）
     */
    @Override
    public void getAvailableCallRecordsFromServer() {
        // Fetches the calls the current user has joined that have not ended, and converts each one
        // into a CallPlusCallRecordImpl in the order the server returned them.
        RCRTCCallClient.getInstance().getCurrentUserHasNotEndedCallRecords(new IRCCallResultDataCallback<List<RCNotEndedCallRecord>>() {
            @Override
            public void onSuccess(List<RCNotEndedCallRecord> rcNotEndedCallRecords) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)getAvailableCallSessionsFromServer", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    // The list is built only when a listener exists; without one the records are
                    // dropped and only an app error is logged.
                    List<RCCallPlusCallRecord> records = new ArrayList<>(rcNotEndedCallRecords.size());
                    for (RCNotEndedCallRecord rcNotEndedCallRecord : rcNotEndedCallRecords) {
                        records.add(new CallPlusCallRecordImpl(rcNotEndedCallRecord));
                    }
                    mCallPlusResultListener.onGetAvailableCallRecordsFromServer(RCCallPlusCode.SUCCESS, records);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)getAvailableCallSessionsFromServer", "code", plusCode.getValue());
                } else {
                    // Failure sends an empty list, never null, together with the mapped error
                    // code, so listeners can iterate the records without a null check.
                    List<RCCallPlusCallRecord> records = new ArrayList<>(0);
                    mCallPlusResultListener.onGetAvailableCallRecordsFromServer(plusCode, records);
                }
            }
        });
    }

    /**
     * 删除多个通话记录
     *
     * @param callIds 删除的记录的 callId 数组
     */
    @Override
    public void deleteCallRecordsFromServer(final List<String> callIds) {
        // The callIds list given by the caller is echoed back to the listener in both outcomes,
        // whether or not the server deleted every record.
        RCRTCCallClient.getInstance().deleteCallRecords(callIds, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)deleteCallRecordsFromServer", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onDeleteCallRecordsFromServer(plusCode, callIds);
                }
            }

            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)deleteCallRecordsFromServer", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onDeleteCallRecordsFromServer(RCCallPlusCode.SUCCESS, callIds);
                }
            }
        });
    }

    /**
     * 删除所有通话记录
     */
    @Override
    public void deleteAllCallRecordsFromServer() {
        // Clears all of the current user's call records on the server; the listener receives only
        // a code, with no list of what was removed.
        RCRTCCallClient.getInstance().cleanCurrentUserCallRecords(new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)deleteAllCallRecordsFromServer", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onDeleteAllCallRecordsFromServer(plusCode);
                }
            }

            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)deleteAllCallRecordsFromServer", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onDeleteAllCallRecordsFromServer(RCCallPlusCode.SUCCESS);
                }
            }
        });
    }


    /**
     * 禁用/启用麦克风
     *
     * @param enableMic true: 启用麦克风，false: 禁用麦克风
     */
    @Override
    public RCCallPlusResultCode enableMicrophone(boolean enableMic) {
        // The stream API takes a disable flag, so the argument is inverted: enableMicrophone(true)
        // calls setMicrophoneDisable(false). Before init nothing changes and IM_NOT_CONNECTED or
        // UNKNOWN is returned.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getMicOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)enableMicrophone", "desc", "RCCallAudioVideoStream is empty");
            return imNotConnected() ? RCCallPlusResultCode.IM_NOT_CONNECTED : RCCallPlusResultCode.UNKNOWN;
        }
        mCallAudioVideoStream.getMicOutputStream().setMicrophoneDisable(!enableMic);
        return RCCallPlusResultCode.SUCCESS;
    }

    /**
     * 获取麦克风开关状态
     *
     * @return 开/关 true | false
     */
    @Override
    public boolean isMicrophoneEnabled() {
        // Without a microphone stream the state reads as disabled; false is returned and also
        // written as a status report.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getMicOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)isMicrophoneEnabled", "desc", "RCCallAudioVideoStream is empty");
            CallReportUtil.appStatus("(CallPlus)isMicrophoneEnabled", "isMicrophoneEnable", false);
            return false;
        }
        // The stream keeps a disabled flag, so the result is its negation: a stream with
        // isMicrophoneDisable() true gives false here.
        boolean disable = mCallAudioVideoStream.getMicOutputStream().isMicrophoneDisable();
        return !disable;
    }


    /**
     * 切换摄像头
     */
    @Override
    public void switchCamera() {
        // Before init the failure is reported as UNKNOWN with false as the second argument; the
        // result listener is the only way this overload reports a result.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)switchCamera", "desc", "RCCallAudioVideoStream is empty");
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)switchCamera", "desc", "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.UNKNOWN, false);
            }
            return;
        }
        final RCCallCameraOutputStream cameraOutputStream = mCallAudioVideoStream.getCameraOutputStream();
        // Camera switching is asynchronous and reported only through the result listener; this
        // overload takes no caller handler.
        cameraOutputStream.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean b) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)switchCamera", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.SUCCESS, b);
                }
            }

            @Override
            public void onCameraSwitchError(String s) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)switchCamera", "errorDescription|desc", s, "IRCCallPlusResultListener is empty");
                } else {
                    // The error text from the camera is only logged when no listener is set; the
                    // listener gets CAMERA_SWITCH_ERROR and the stream's current front-camera
                    // state.
                    mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.CAMERA_SWITCH_ERROR, cameraOutputStream.isFrontCamera());
                }
            }
        });
    }

    /**
     * 初始化，已初始化时先取消初始化
     */
    @Override
    public RCCallPlusResultCode init(RCCallPlusConfig config) {
        // A non-null stream means an earlier init succeeded, so unInit runs first. That also hangs
        // up any current call and drops the result listener and frame listeners, which must then
        // be set again.
        if (mCallAudioVideoStream != null) {
            CallReportUtil.libError("(CallPlus)init", "desc", "reinitialize");
            unInit();
        }
        return initInternal(config);
    }

    /**
     * 取消初始化，有通话时先挂断
     */
    @Override
    public void unInit() {
        // An ongoing call is ended through the call client directly, not through hangupInternal,
        // so this class sends no onHangup to the result listener for it.
        RCRTCRongCallSession currentCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (currentCallSession != null) {
            CallReportUtil.libError("(CallPlus)unInit", "desc", "need to end the call");
            RCRTCCallClient.getInstance().hangUpCall(null);
        }

        // The frame listeners are detached from the stream while it is still reachable, because
        // the stream reference is dropped below.
        if (mCallAudioVideoStream != null && mCallAudioVideoStream.getCameraOutputStream() != null) {
            mCallAudioVideoStream.getCameraOutputStream().setVideoFrameListener(null);
            RCRTCAudioOutputStream micOutputStream = mCallAudioVideoStream.getMicOutputStream();
            if (micOutputStream != null) {
                micOutputStream.setRecordAudioDataListener(null);
            }
        }
        // The cached wrappers are cleared as well, so frame listeners set before an unInit are not
        // reattached by a later init.
        mVideoOutputFrameListener = null;
        mAudioDataListener = null;
        // The wrapper is released and its inner listener unset before the field is cleared, so
        // late asynchronous callbacks that still hold this wrapper have nothing to forward to.
        if (mCallPlusResultListener != null) {
            mCallPlusResultListener.release();
            mCallPlusResultListener.setResultListener(null);
        }
        mCallPlusResultListener = null;
        GroupCallEventManager.getInstance().unInit();

        // The stream, RTC config and preview are dropped; mRcrtcAudioStreamConfig and
        // mEnableTinyStream are not reset here, so later calls and a re-init without a config
        // still use their values.
        mCallAudioVideoStream = null;
        mRtcConfig = null;
        mLocalVideoView = null;
        RCRTCCallClient.getInstance().setCallDurationListener(null);
    }

    /**
     * 设置业务回调，该接口在 unInit 时置空
     */
    @Override
    public void setCallPlusResultListener(IRCCallPlusResultListener callPlusResultListener) {
        // The wrapper is created lazily and then reused, so setting a new listener only replaces
        // the inner listener. After unInit the field is null and a new wrapper is created here.
        if (mCallPlusResultListener == null) {
            mCallPlusResultListener = new CallPlusResultListenerImpl();
        }
        mCallPlusResultListener.setResultListener(callPlusResultListener);
        CallReportUtil.appStatus("(CallPlus)setRCCallPlusResultListener", "listener", callPlusResultListener);
    }


    /**
     * 获取当前通话会话
     */
    @Override
    public RCCallPlusSession getCurrentCallSession() {
        // A new CallPlusCallSessionImpl wrapper is built on every call around the call client's
        // current session; with no session the result is null and an error is logged.
        RCRTCRongCallSession currentCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (currentCallSession == null) {
            CallReportUtil.appError("(CallPlus)getCurrentCallSession", "desc", "RongCallSession is empty");
            return null;
        } else {
            return new CallPlusCallSessionImpl(currentCallSession);
        }
    }

    /**
     * 加入通话
     */
    @Override
    public void joinCall(final String callId) {
        // Joining needs an initialized camera stream; without it the listener gets
        // SDK_NOT_INITIALIZED and no request is sent.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)joinCall", "desc", "RCCallAudioVideoStream is empty");
            } else {
                mCallPlusResultListener.onJoinCall(RCCallPlusCode.SDK_NOT_INITIALIZED, callId);
            }
            return;
        }
        // The join config matches acceptInternal: the stored audio config, which stays null until
        // an audio config is set, VIDEO media type and the KICK join type.
        RCCallConfig config = RCCallConfig.Builder.create()
                .setAudioConfig(mRcrtcAudioStreamConfig)
                .setMediaType(RCRTCMediaType.VIDEO)
                .setJoinType(RCRTCJoinType.KICK)
                .build();
        // The service check comes after the stream check and before the busy check, so an
        // uninitialized client reports SDK_NOT_INITIALIZED even when the service is unavailable.
        if (!CallPlusUtils.checkCallServiceEnabled()) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)joinCall", "desc", "checkCallServiceEnable RCCallPlusStartConfig is empty");
            } else {
                mCallPlusResultListener.onJoinCall(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE, callId);
            }
            return;
        }
        // A non-empty current call id means the user is already in a call; joining is refused with
        // ON_CALLING instead of hanging up the other call, which differs from accept.
        String currentCallId = getCallId();
        if (!TextUtils.isEmpty(currentCallId)) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)joinCall", "desc|currentCallId", "the current user is on a call and cannot start a new call", currentCallId);
            } else {
                mCallPlusResultListener.onJoinCall(RCCallPlusCode.ON_CALLING, callId);
            }
            return;
        }
        // The same callId is reported back in both outcomes; errors are mapped with
        // CallPlusUtils.getPlusCode.
        RCRTCCallClient.getInstance().joinCall(callId, config, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)joinCall", "errorCode|desc", errorCode.getValue(), "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onJoinCall(CallPlusUtils.getPlusCode(errorCode), callId);
                }
            }

            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)joinCall", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onJoinCall(RCCallPlusCode.SUCCESS, callId);
                }
            }
        });
    }

    /**
     * 语音、视频通话过程中，设置远端视图
     *
     * @param remoteVideoViewList 远端视图列表
     */
    @Override
    public void setVideoView(List<RCCallPlusRemoteVideoView> remoteVideoViewList) {
        // Remote views are held by GroupCallEventManager, not by this class, so unInit's
        // GroupCallEventManager.unInit call decides what happens to them.
        GroupCallEventManager.getInstance().setRemoteVideoView(remoteVideoViewList);
    }

    /**
     * 获取用户的视频视图
     *
     * @param userId 用户 id
     */
    public RCCallPlusRemoteVideoView getRemoteUserVideoView(String userId) {
        // A lookup that is passed through; this class keeps no remote view state of its own.
        return GroupCallEventManager.getInstance().getRemoteUserVideoView(userId);
    }

    /**
     * 清除所有远端视图
     */
    public void clearRemoteVideoView() {
        GroupCallEventManager.getInstance().clearRemoteVideoView();
    }

    /**
     * 将指定用户的音视频流从本地删除
     *
     * @param userIdList 删除的用户 userId 列表
     */
    @Override
    public void removeVideoView(List<String> userIdList) {
        GroupCallEventManager.getInstance().removeVideoView(userIdList);
    }

    /**
     * 调用扬声器
     *
     * @param enableSpeaker true: 启用扬声器 | false: 启用听筒
     */
    @Override
    public void enableSpeaker(boolean enableSpeaker) {
        // The speaker setting goes straight to the call client and does not depend on init;
        // isSpeakerphoneEnabled reads it back from the same client.
        RCRTCCallClient.getInstance().enableSpeaker(enableSpeaker);
    }

    /**
     * 判断当前是否使用扬声器模式
     *
     * @return true 使用
     * false 不使用
     */
    @Override
    public boolean isSpeakerphoneEnabled() {
        return RCRTCCallClient.getInstance().isSpeakerphoneEnabled();
    }

    /**
     * 是否禁用所有远端音频，失败时缓存设置
     *
     * @param disable 是否禁用所有远端音频
     */
    @Override
    public void muteAllRemoteAudio(final boolean disable) {
        // The request is logged before it is sent; success does nothing more here.
        CallReportUtil.appStatus("(CallPlus)muteAllRemoteAudio", "mute", disable);
        RCRTCCallClient.getInstance().muteAllRemoteAudio(disable, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.appError("(CallPlus)muteAllRemoteAudio", "errorCode|mute", errorCode.getValue(), disable);
                // On failure the wanted mute state is passed to cacheMuteAllRemoteAudio, so it is
                // kept rather than lost; no result listener event is sent either way.
                GroupCallEventManager.getInstance().cacheMuteAllRemoteAudio(disable);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * 通知 CallLib 权限被拒绝
     */
    public void onPermissionDenied() {
        // Forwards the permission-denied notice to the call client.
        RCRTCCallClient.getInstance().onPermissionDenied();
    }


    /**
     * Returns an empty string, never null, when there is no current session; callers test it with
     * TextUtils.isEmpty, and the parameterless hangup passes it on unchecked.
     */
    private String getCallId() {
        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (session != null) {
            return session.getCallId();
        }
        return "";
    }

    /**
     * Same as accept(callId), but the caller callback is notified before the result listener,
     * including for the early service and init failures.
     */
    public void accept(String callId, final IRCCallResultCallback callback) {
        acceptInternal(callId, new CallExtension(null, ""), callback);
    }

    private void acceptInternal(String callId, CallExtension callExtension, final IRCCallResultCallback callback) {
        // Built before the checks so that the anonymous callback below can use it; the values
        // match joinCall's config.
        final RCCallConfig config = RCCallConfig.Builder.create()
                .setAudioConfig(mRcrtcAudioStreamConfig)
                .setMediaType(RCRTCMediaType.VIDEO)
                .setJoinType(RCRTCJoinType.KICK)
                .build();
        // The service check comes first here, unlike joinCall; each early failure goes to the
        // listener or the log and also to the callback as a CallErrorCode with the plus code's
        // integer value.
        if (!CallPlusUtils.checkCallServiceEnabled()) {
            if (mCallPlusResultListener != null) {
                mCallPlusResultListener.onAccept(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE, callId);
            } else {
                CallReportUtil.appError("(CallPlus)accept", "desc", "checkCallServiceEnable RCCallPlusStartConfig is empty");
            }
            if (callback != null) {
                callback.onFailed(CallErrorCode.valueOf(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE.getValue()));
            }
            return;
        }
        // Accepting needs the initialized camera stream; without it both outputs receive
        // SDK_NOT_INITIALIZED and nothing is sent.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            if (mCallPlusResultListener != null) {
                mCallPlusResultListener.onAccept(RCCallPlusCode.SDK_NOT_INITIALIZED, callId);
            } else {
                CallReportUtil.appError("(CallPlus)accept", "desc", "RCCallAudioVideoStream is empty");
            }
            if (callback != null) {
                callback.onFailed(CallErrorCode.valueOf(RCCallPlusCode.SDK_NOT_INITIALIZED.getValue()));
            }
            return;
        }
        // Only the extra text goes into acceptCall; the whole extension, including any push
        // config, is used for hanging up a different ongoing call.
        final String extra = callExtension.getExtra();
        // The accept request is sent only after checkAndHangupCurrentCal completes, which happens
        // even when hanging up the other call fails, so the accept always goes ahead.
        checkAndHangupCurrentCal(callId, callExtension, new ICallResultCallBack() {
            @Override
            public void onComplete() {
                // Both outcomes notify the caller callback before the result listener, and the
                // listener always receives the callId given to accept.
                RCRTCCallClient.getInstance().acceptCall(callId, config, extra, new IRCCallResultCallback() {

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        if (callback != null) {
                            callback.onFailed(errorCode);
                        }
                        RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                        if (mCallPlusResultListener == null) {
                            CallReportUtil.appError("(CallPlus)accept", "code", plusCode.getValue());
                        } else {
                            mCallPlusResultListener.onAccept(plusCode, callId);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        if (mCallPlusResultListener == null) {
                            CallReportUtil.appError("(CallPlus)accept", "desc", "IRCCallPlusResultListener is empty");
                        } else {
                            mCallPlusResultListener.onAccept(RCCallPlusCode.SUCCESS, callId);
                        }
                    }
                });
            }
        });
    }

    /**
     * 接听其他通话前，先挂断正在进行的另一通话
     */
    private void checkAndHangupCurrentCal(String callId, CallExtension callExtension, final ICallResultCallBack callBack) {
        // Nothing needs to be hung up when there is no session, the callId is empty, or the call
        // being accepted is already the current one; in those cases the continuation runs at once,
        // synchronously.
        RCRTCRongCallSession currentCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (currentCallSession == null ||
                TextUtils.isEmpty(callId) ||
                TextUtils.equals(callId, currentCallSession.getCallId())) {
            callBack.onComplete();
            return;
        }
        // The other call is hung up with discard reason -1 and the accept's extension; both
        // outcomes continue the same way, so a failed hangup does not block the accept.
        RCRTCCallClient.getInstance().hangUpCall(currentCallSession.getCallId(), -1, callExtension, new IRCHangupCallback() {
            @Override
            public void onFailed(String s, CallErrorCode errorCode) {
                callBack.onComplete();
            }

            @Override
            public void onSuccess(String s) {
                callBack.onComplete();
            }
        });
    }

    /**
     * bUpdateSearchEnd only chooses which listener overload is called: true adds the order
     * argument, false uses the shorter legacy callback.
     */
    private void getCallRecordsFromServerInternal(long time, int count, RCCallPlusOrder orderType, final boolean bUpdateSearchEnd) {
        final RCCallPlusOrder plusCallOrderTmp;
        // A null order falls back to ASCENDING; the fallback, not the null, is what both the
        // server request and the listener see.
        if (orderType == null) {
            plusCallOrderTmp = RCCallPlusOrder.ASCENDING;
        } else {
            plusCallOrderTmp = orderType;
        }
        // The order is sent as its integer value, and the time and count go to the call client
        // unchanged.
        RCRTCCallClient.getInstance().getCallRecords(time, count, plusCallOrderTmp.getValue(), new IRCCallResultDataCallback<RCCallRecord>() {
            @Override
            public void onSuccess(RCCallRecord rcCallRecord) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)getCallRecords", "desc", "IRCCallPlusResultListener is empty");
                    return;
                }
                // The raw record is wrapped in CallPlusCallRecordInfoImpl before it reaches the
                // listener.
                CallPlusCallRecordInfoImpl callRecordInfo = new CallPlusCallRecordInfoImpl(rcCallRecord);
                if (bUpdateSearchEnd) {
                    mCallPlusResultListener.onGetCallRecordsFromServer(RCCallPlusCode.SUCCESS, callRecordInfo, plusCallOrderTmp);
                } else {
                    mCallPlusResultListener.onGetCallRecordsFromServer(RCCallPlusCode.SUCCESS, callRecordInfo);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)getCallRecords", "code", plusCode.getValue());
                    return;
                }
                // Failure still delivers a record info object, built from null, so listeners
                // receive a non-null wrapper along with the error code.
                CallPlusCallRecordInfoImpl callRecordInfo = new CallPlusCallRecordInfoImpl(null);
                if (bUpdateSearchEnd) {
                    mCallPlusResultListener.onGetCallRecordsFromServer(plusCode, callRecordInfo, plusCallOrderTmp);
                } else {
                    mCallPlusResultListener.onGetCallRecordsFromServer(plusCode, callRecordInfo);
                }
            }
        });
    }

    /**
     * Like hangup(callId) but with a caller callback; an empty callId fails with
     * CALL_ID_CANNOT_BE_EMPTY on the callback and CALL_ID_INVALID on the listener.
     */
    public void hangup(String callId, final IRCHangupCallback callback) {
        hangupInternal(callId, true, -1, new CallExtension(null, ""), callback);
    }

    /**
     * Uses the current call id without the emptiness check, so with no call an empty id is still
     * sent to the call client, and its reply decides the outcome.
     */
    public void hangup(final IRCHangupCallback callback) {
        hangupInternal(getCallId(), false, -1, new CallExtension(null, ""), callback);
    }

    /**
     * 所有挂断接口最终都调用这里。
     * 传入的 callback 会在业务回调之前调用，请不要在其中添加 UI 操作的逻辑。
     *
     * @param callId           挂断的通话 Id
     * @param needCheckIdValid 是否校验通话 Id 不为空
     * @param discardReason    挂断原因
     * @param callExtension    扩展信息
     * @param callback         挂断结果回调
     */
    private void hangupInternal(final String callId, final boolean needCheckIdValid, int discardReason, CallExtension callExtension, final IRCHangupCallback callback) {
        // The id check runs only when asked for; the parameterless overloads skip it because
        // getCallId may return an empty string.
        if (needCheckIdValid && TextUtils.isEmpty(callId)) {
            if (null != callback) {
                // Two code types are used for the same failure: the callback gets
                // CallErrorCode.CALL_ID_CANNOT_BE_EMPTY, the listener
                // RCCallPlusCode.CALL_ID_INVALID.
                callback.onFailed(callId, CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
            }
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)hangup", "code", RCCallPlusCode.CALL_ID_INVALID.getValue());
            } else {
                mCallPlusResultListener.onHangup(RCCallPlusCode.CALL_ID_INVALID, callId);
            }
            return;
        }
        // The reported call id comes back from the call client as hangupCallId, not from the
        // argument, so both outputs show the id the client actually hung up.
        RCRTCCallClient.getInstance().hangUpCall(callId, discardReason, callExtension, new IRCHangupCallback() {
            @Override
            public void onFailed(String hangupCallId, CallErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(hangupCallId, errorCode);
                }
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)hangup", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onHangup(plusCode, hangupCallId);
                }
            }

            @Override
            public void onSuccess(String hangupCallId) {
                if (callback != null) {
                    callback.onSuccess(hangupCallId);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)hangup", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onHangup(RCCallPlusCode.SUCCESS, hangupCallId);
                }
            }
        });
    }

    /**
     * The only public path that passes a caller-chosen discard reason; the other overloads always
     * use -1.
     */
    public void hangup(String callId, int discardReason, RCCallPlusPushConfig push) {
        hangupInternal(callId, true, discardReason, new CallExtension(push, ""), null);
    }

    @Override
    public void hangup(String callId, RCCallPlusPushConfig push) {
        hangupInternal(callId, true, -1, new CallExtension(push, ""), null);
    }

    @Override
    public void hangup() {
        // Hangs up whatever call is current, with no push config and no id check.
        hangupInternal(getCallId(), false, -1, new CallExtension(null, ""), null);
    }

    private RCCallPlusResultCode initInternal(RCCallPlusConfig config) {
        //获取小流是否开启
        CallPlusCallConfigImpl callConfigImpl = (CallPlusCallConfigImpl) config;
        if (callConfigImpl != null) {
            mRtcConfig = callConfigImpl.getRTCConfigBuilder();
            mEnableTinyStream = callConfigImpl.isEnableTinyStream();
        }
        // The stream is created before the IM connection is checked, so the cached view and frame
        // listeners below are attached even when the connection check later discards the stream.
        mCallAudioVideoStream = RCRTCCallClient.getInstance().createLocalAudioVideoStream(mRtcConfig);
        if (mCallAudioVideoStream != null && mCallAudioVideoStream.getCameraOutputStream() != null){
            // Small-stream settings and the cached preview and frame listeners are applied only
            // when a camera stream was created.
            mCallAudioVideoStream.getCameraOutputStream().enableTinyStream(mEnableTinyStream);
            // These cached values come from setVideoView, setVideoFrameListener and
            // setAudioFrameListener calls made before init; they stay cached for later re-inits.
            if (mLocalVideoView!=null){
                mCallAudioVideoStream.getCameraOutputStream().setVideoView(mLocalVideoView);
            }

            if (mVideoOutputFrameListener!=null){
                mCallAudioVideoStream.getCameraOutputStream().setVideoFrameListener(mVideoOutputFrameListener);
            }

            if (mAudioDataListener!=null){
                mCallAudioVideoStream.getMicOutputStream().setRecordAudioDataListener(mAudioDataListener);
            }
        }
        // The event hookup is made whether or not stream creation succeeded, so events can be
        // delivered even when this method returns an error.
        GroupCallEventManager.getInstance().setVoIPCallListener();

        // Without an IM connection the new stream is discarded, so every stream-dependent method
        // behaves as uninitialized, and the next init does not call unInit first.
        if (imNotConnected()) {
            mCallAudioVideoStream = null;
            return RCCallPlusResultCode.IM_NOT_CONNECTED;
        }
        // Success requires both a stream and its camera stream; if either is missing the result is
        // UNKNOWN and mCallAudioVideoStream may still hold the incomplete stream.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            return RCCallPlusResultCode.UNKNOWN;
        }
        return RCCallPlusResultCode.SUCCESS;
    }

    /**
     * Builder variant of setVideoConfig; the builder is built here and applied without being
     * stored, and a null builder returns SUCCESS with no change.
     */
    public RCCallPlusResultCode setVideoConfig(RCRTCVideoStreamConfig.Builder videoConfig) {
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setVideoConfig", "desc|methodSignature", "RCCallAudioVideoStream is empty", "setVideoConfig(RCRTCVideoStreamConfig.Builder builder)");
            return imNotConnected() ? RCCallPlusResultCode.IM_NOT_CONNECTED : RCCallPlusResultCode.UNKNOWN;
        }
        if (videoConfig != null) {
            mCallAudioVideoStream.getCameraOutputStream().setVideoConfig(videoConfig.build());
        }
        return RCCallPlusResultCode.SUCCESS;
    }

    /**
     * Builder variant of setAudioConfig; it leaves quality and scenario unchanged and stores the
     * built config, so later joins, accepts and start calls use it too.
     */
    public RCCallPlusResultCode setAudioConfig(RCRTCAudioStreamConfig.Builder builder) {
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getMicOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setAudioConfig", "desc|methodSignature", "RCCallAudioVideoStream is empty", "setAudioConfig(RCRTCAudioStreamConfig.Builder builder)");
            return imNotConnected() ? RCCallPlusResultCode.IM_NOT_CONNECTED : RCCallPlusResultCode.UNKNOWN;
        }
        if (builder != null) {
            mCallAudioVideoStream.getMicOutputStream().setAudioConfig(mRcrtcAudioStreamConfig = builder.build());
        }
        return RCCallPlusResultCode.SUCCESS;
    }

    @Override
    public void startCall(List<String> users, RCCallPlusType callType, RCCallPlusMediaType mediaType, RCCallPlusOption option) {
        startCallInternal(users, callType, mediaType, option, null);
    }

    /**
     * Variant with a start listener that is told about an uninitialized client with
     * onFailed(SDK_NOT_INITIALIZED).
     */
    public void startCall(List<String> users, RCCallPlusType callType, RCCallPlusMediaType mediaType, RCCallPlusOption option, CallPlusStartListener callPlusStartListener) {
        startCallInternal(users, callType, mediaType, option, callPlusStartListener);
    }

    private void startCallInternal(List<String> userIds, RCCallPlusType callType, RCCallPlusMediaType mediaType, RCCallPlusOption callStartOption, CallPlusStartListener callPlusStartListener) {
        // The extension is built from the option before any check so that it can be included in
        // the status log.
        CallExtension callExtension = new CallExtension(callStartOption);
        // A null type is logged as the text "null", so a bad call still leaves a readable trace.
        CallReportUtil.appStatus("(CallPlus)startCall", "callType|mediaType|userIds|callExtension", callType == null ? "null" : callType.name(), mediaType != null ? mediaType.name() : "null", CallPlusUtils.listToString(userIds), callExtension.toString());
        // Starting a call needs the initialized camera stream; the listener then gets an empty
        // call id and an empty user list.
        if (mCallAudioVideoStream == null
                || mCallAudioVideoStream.getCameraOutputStream() == null) {
            if (mCallPlusResultListener != null) {
                mCallPlusResultListener.onStartCall(RCCallPlusCode.SDK_NOT_INITIALIZED, "", new ArrayList<RCCallPlusUser>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", "RCCallAudioVideoStream is empty");
            }

            if (null != callPlusStartListener) {
                callPlusStartListener.onFailed(RCCallPlusCode.SDK_NOT_INITIALIZED);
            }
            return;
        }
        // A new StartCallManager is made for each call and given the current result listener
        // wrapper, which may be null, together with the stored audio config and the extension.
        StartCallManager startCallManager = new StartCallManager(mCallPlusResultListener);
        startCallManager.startCall(userIds, callType, mediaType, mRcrtcAudioStreamConfig, callExtension, callPlusStartListener);
    }


    @Override
    public void invite(List<String> userIds) {
        // Invites without push config or extra; an empty or null list is rejected with
        // PARAMETER_ERROR.
        inviteInternal(userIds, new CallExtension(null, ""));
    }

    /**
     * Public variant with a caller callback; it uses the engine's default camera, like
     * startCamera().
     */
    public void startCamera(final IRCCallResultDataCallback<Boolean> cameraCallback) {
        startCameraInner(cameraCallback);
    }

    @Override
    public void startCamera(final int cameraId, final boolean mirrored) {
        // Opens a specific camera through the call client rather than the engine's default stream,
        // and makes no init check first.
        startCameraInner(cameraId, mirrored, null);
    }

    public void startCamera(final int cameraId, final boolean mirrored, final IRCCallResultDataCallback<Boolean> cameraCallback) {
        startCameraInner(cameraId, mirrored, cameraCallback);
    }

    private void startCameraInner(final int cameraId, final boolean mirrored, final IRCCallResultDataCallback<Boolean> cameraCallback) {
        // Both outcomes notify the caller callback first. On success the listener gets the
        // cameraId and the returned boolean; on failure it gets the requested mirrored flag in
        // that position.
        RCRTCCallClient.getInstance().startCamera(cameraId, mirrored, new IRCCallResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (cameraCallback != null) {
                    cameraCallback.onSuccess(aBoolean);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCamera", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onStartCamera(RCCallPlusCode.SUCCESS, cameraId, aBoolean);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                if (cameraCallback != null) {
                    cameraCallback.onFailed(errorCode);
                }
                // The callback receives the raw CallErrorCode, while the listener receives it
                // mapped with CallPlusUtils.getPlusCode.
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCamera", "errorCode|desc", plusCode.getValue(), "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onStartCamera(plusCode, cameraId, mirrored);
                }
            }
        });
    }

    /**
     * Public variant that also reports to a caller-supplied camera switch handler before the
     * result listener.
     */
    public void switchCamera(int cameraId, final boolean mirrored, final CameraVideoCapturer.CameraSwitchHandler handler) {
        switchCameraInner(cameraId, mirrored, handler);
    }

    @Override
    public void switchCamera(final int cameraId, final boolean mirrored) {
        switchCameraInner(cameraId, mirrored, null);
    }

    private void switchCameraInner(final int cameraId, final boolean mirrored, final CameraVideoCapturer.CameraSwitchHandler handler) {
        // Before init the handler gets the UNKNOWN code's reason text, and the listener gets
        // UNKNOWN with false as the last argument.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)switchCamera", "desc", "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.UNKNOWN, cameraId, mirrored, false);
            }

            if (handler != null) {
                handler.onCameraSwitchError(RCCallPlusCode.UNKNOWN.getReason());
            }
            return;
        }
        final RCCallCameraOutputStream cameraOutputStream = mCallAudioVideoStream.getCameraOutputStream();
        // The requested camera id and mirrored flag are echoed back to the listener in both
        // outcomes.
        cameraOutputStream.switchCamera(cameraId, mirrored, new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean b) {
                if (handler != null) {
                    handler.onCameraSwitchDone(b);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)switchCamera", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.SUCCESS, cameraId, mirrored, b);
                }
            }

            @Override
            public void onCameraSwitchError(String s) {
                if (handler != null) {
                    handler.onCameraSwitchError(s);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)switchCamera", "errorDescription|desc", s, "IRCCallPlusResultListener is empty");
                } else {
                    // On error the listener's last argument is the stream's current front-camera
                    // state, read when the error arrives.
                    mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.CAMERA_SWITCH_ERROR, cameraId, mirrored, cameraOutputStream.isFrontCamera());
                }
            }
        });
    }

    private void inviteInternal(List<String> userIds, CallExtension callExtension) {
        // Captured once so that both callbacks report the call that was current when the invite
        // was sent; an empty string means no call.
        final String currentCallId = getCallId();
        // The original list, null or empty, is echoed back with PARAMETER_ERROR and no request is
        // sent.
        if (userIds == null || userIds.isEmpty()) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)invite", "desc", "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onInvite(RCCallPlusCode.PARAMETER_ERROR, currentCallId, userIds, new ArrayList<RCCallPlusUser>(0));
            }
            return;
        }

        // Each id is wrapped in an RCUserData with null and an empty string for its other two
        // fields; order and duplicates are kept.
        List<RCUserData> targetIds = new ArrayList<>(userIds.size());
        for (String targetId : userIds) {
            targetIds.add(new RCUserData(targetId, null, ""));
        }

        RCRTCCallClient.getInstance().inviteCall(targetIds, callExtension, new IRCCallResultDataCallback<List<RCCallUser>>() {
            @Override
            public void onSuccess(List<RCCallUser> rcCallUsers) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)invite", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    // The users returned by the server are wrapped in CallPlusUserImpl; the
                    // listener receives both the requested ids and these users.
                    List<RCCallPlusUser> users = new ArrayList<>(rcCallUsers.size());
                    for (RCCallUser user : rcCallUsers) {
                        users.add(new CallPlusUserImpl(user));
                    }
                    mCallPlusResultListener.onInvite(RCCallPlusCode.SUCCESS, currentCallId, userIds, users);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {

                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)invite", "errorCode|desc", plusCode.getValue(), "IRCCallPlusResultListener is empty");
                } else {
                    // Failure sends an empty user list together with the original requested ids.
                    mCallPlusResultListener.onInvite(plusCode, currentCallId, userIds, new ArrayList<RCCallPlusUser>(0));
                }
            }
        });
    }

    public long getGlobalTimeDifference() {
        // The cast requires RCRTCCallClient.getInstance() to return an RCCallClientImpl; any other
        // implementation throws ClassCastException. The same cast is used below.
        RCCallClientImpl rcCallClient = (RCCallClientImpl) RCRTCCallClient.getInstance();
        return rcCallClient.getGlobalTimeDifference();
    }

    public int getCurrentCallStateMachine() {
        RCCallClientImpl rcCallClient = (RCCallClientImpl) RCRTCCallClient.getInstance();
        // Only the first element of the state-machine pair is returned as an int.
        return rcCallClient.getCurrentCallStateMachine().first;
    }

    /**
     * 获取当前服务器连接的平均往返时间
     *
     * @return 连接的平均往返时间
     */
    public long getRoundTripTime() {
        RCCallClientImpl rcCallClient = (RCCallClientImpl) RCRTCCallClient.getInstance();
        // Forwards the round-trip time kept by the call client implementation.
        return rcCallClient.getRoundTripTime();
    }

    /**
     * set http pre connect switch
     *
     * @param isEnable http pre connect switch param
     */
    public void setHttpPreConnectEnabled(boolean isEnable) {
        // A switch passed to the RTCManager singleton; it does not depend on init.
        RTCManager.getInstance().setHttpPreConnectEnabled(isEnable);
    }

    /**
     * Any status other than CONNECTED, including a null status, counts as not connected, so
     * stream-dependent failures return IM_NOT_CONNECTED instead of UNKNOWN.
     */
    private boolean imNotConnected() {
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus status = IMManager.getInstance().getCurrentIMConnectionStatus();
        return IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED != status;
    }

}
