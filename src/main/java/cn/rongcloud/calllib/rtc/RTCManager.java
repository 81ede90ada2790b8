/*
 * Wraps the shared RTC engine behind a call-layer API. Each method looks up the engine's current
 * room, local user, or default camera or microphone stream and forwards the request. It then turns
 * the engine's RTCErrorCode results into CallErrorCode values for the call-layer callbacks. The
 * class also keeps its own join state: joinRoom sets joinRoomFlag, roomType and roomId, leaveRoom
 * clears the flag and the id, and needLeaveRoom decides from those fields. init must run before
 * the stream and room methods; until the engine has default streams they report CALL_NOT_INIT, and
 * until it has a room they report CALL_NOT_ESTABLISHED.
 */
package cn.rongcloud.calllib.rtc;

import android.content.Context;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.RCRTCBaseRoom;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.RCRoomImpl;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.engine.RTCEngineImpl;

import io.rong.common.rlog.RLog;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One instance, reached through getInstance, so every caller shares the join-state fields and the
 * pre-connect flag. Methods that need a missing stream or room report the failure through the
 * callback, when one is given, instead of throwing.
 */
public class RTCManager {

    /**
     * Starts as true, so preconnectMediaServer goes ahead unless setHttpPreConnectEnabled(false)
     * was called before it.
     */
    private boolean mIsHttpPreConnectEnabled = true;

    /**
     * Holder idiom: proxy is built during class initialization of Holder, which the JVM runs once,
     * on the first getInstance call, so only one RTCManager is ever created.
     */
    public static class Holder {
        static RTCManager proxy = new RTCManager();

        private Holder() {
        }
    }

    public static RTCManager getInstance() {
        return Holder.proxy;
    }

    /**
     * Private so getInstance is the only way to reach the instance.
     */
    private RTCManager() {
    }


    /**
     * The new value is reported through CallReportUtil and only affects later
     * preconnectMediaServer calls; nothing is pre-connected or cancelled here.
     */
    public void setHttpPreConnectEnabled(boolean enabled) {
        CallReportUtil.appRes("(CallPlus)setHttpPreConnectEnabled", "enable", enabled);
        this.mIsHttpPreConnectEnabled = enabled;
    }

    /**
     * A null config is replaced by a default one from RCRTCConfig.Builder. The IM manager is
     * initialized before the RTC engine, with the same context.
     */
    public void init(Context context, RCRTCConfig config) {
        RCRTCConfig config1;
        if (config != null) {
            config1 = config;
        } else {
            config1 = RCRTCConfig.Builder.create().build();
        }
        IMManager.getInstance().init(context);
        RCRTCEngine.getInstance().init(context, config1);
    }

    /**
     * Tears down only the engine. The IM manager and this class's join-state fields (joinRoomFlag,
     * roomType, roomId) are left as they were.
     */
    public void unInit() {
        RCRTCEngine.getInstance().unInit();
    }

    /**
     * Volatile, so a thread reading isJoinRoom or needLeaveRoom sees the latest write. It becomes
     * true as soon as joinRoom starts, before the engine answers. It stays true after a failed
     * join until leaveRoom runs.
     */
    private volatile boolean joinRoomFlag = false;
    /**
     * Set from the room config in joinRoom and never cleared by leaveRoom. needLeaveRoom only
     * reads it while joinRoomFlag is true.
     */
    private RCRTCRoomType roomType;
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public RCRTCRoomType getRoomType() {
        return roomType;
    }

    public boolean isJoinRoom() {
        return joinRoomFlag;
    }

    /**
     * The state is recorded before the asynchronous engine join, so callers see the room as joined
     * while the request is still pending. config must be non-null because its room type is read at
     * once.
     */
    public void joinRoom(String roomId, RCRTCRoomConfig config, final IRCCallResultDataCallback<RCRTCRoom> callback) {
        this.joinRoomFlag = true;
        this.roomType = config.getRoomType();
        this.roomId = roomId;
        RCRTCEngine.getInstance().joinRoom(roomId, config, new IRCRTCResultDataCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(RCRTCRoom rcrtcRoom) {
                if (callback != null)
                    callback.onSuccess(rcrtcRoom);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                // The engine error is converted by its numeric value into the CallErrorCode with
                // the same value. The same conversion is used by every wrapped engine callback in
                // this class.
                if (callback != null)
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
            }
        });
    }

    /**
     * The flag and the id are cleared at once, before the engine confirms. Even a failed leave
     * therefore leaves this class reporting no joined room. roomType is kept.
     */
    public void leaveRoom(final IRCCallResultCallback callback) {
        joinRoomFlag = false;
        this.roomId = null;
        RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callback != null)
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
            }
        });
    }

    public void enableSpeaker(boolean enable) {
        RCRTCEngine.getInstance().enableSpeaker(enable);
    }

    public boolean isSpeakerphoneEnabled() {
        // The engine singleton is cast to RTCEngineImpl because this query is made on that class.
        // The call depends on the engine instance being of that type.
        return ((RTCEngineImpl) RCRTCEngine.getInstance()).isSpeakerphoneEnabled();
    }

    /**
     * Unlike the other stream methods, this one takes an engine callback. A missing microphone
     * stream is reported as onFailed(false, CANCEL_OPERATOR). The argument is inverted before it
     * reaches the stream, so enable = true calls setMicrophoneDisable(false). Success is reported
     * right away with true.
     */
    public void enableMicrophone(boolean enable, IRCRTCResultDataCallback<Boolean> callback) {
        RCRTCMicOutputStream stream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (stream == null) {
            if (callback != null)
                callback.onFailed(false, RTCErrorCode.CANCEL_OPERATOR);
        } else {
            stream.setMicrophoneDisable(!enable);
            if (callback != null)
                callback.onSuccess(true);
        }
    }

    /**
     * Without a default camera stream, the failure CALL_NOT_INIT is reported at once. Otherwise
     * the stream's asynchronous start result is forwarded, with errors converted to CallErrorCode.
     */
    public void startCamera(final IRCCallResultDataCallback<Boolean> callback) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.startCamera(new IRCRTCResultDataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (callback != null)
                        callback.onSuccess(aBoolean);
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (callback != null)
                        callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            });
        }
    }

    /**
     * Same flow as the plain startCamera, but the camera id and mirror flag are passed through to
     * the stream.
     */
    public void startCamera(int cameraId, boolean isMirror, final IRCCallResultDataCallback<Boolean> callback) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.startCamera(cameraId, isMirror, new IRCRTCResultDataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (callback != null)
                        callback.onSuccess(aBoolean);
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (callback != null)
                        callback.onFailed(false, CallErrorCode.valueOf(errorCode.getValue()));
                }
            });
        }
    }

    /**
     * On success the callback gets true when the camera in use after the switch is the front one.
     * The handler's error text is turned into a CallErrorCode by CallErrorCode.getCallError.
     */
    public void switchCamera(final IRCCallResultDataCallback<Boolean> callback) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCamera) {
                    if (callback != null)
                        callback.onSuccess(isFrontCamera);
                }

                @Override
                public void onCameraSwitchError(String errorDescription) {
                    if (callback != null)
                        callback.onFailed(CallErrorCode.getCallError(errorDescription));
                }
            });
        }
    }

    /**
     * The caller's handler is handed straight to the stream. When there is no stream, the same
     * handler gets the reason text of CALL_NOT_INIT, so callers see both kinds of failure the same
     * way.
     */
    public void switchCamera(int cameraId, boolean useAutoFocus, CameraVideoCapturer.CameraSwitchHandler handler) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (handler != null) handler.onCameraSwitchError(CallErrorCode.CALL_NOT_INIT.getReason());
        } else {
            stream.switchCamera(cameraId, useAutoFocus, handler);
        }
    }

    /**
     * Stops capture on the default camera stream. The asynchronous result is forwarded, and a
     * missing stream is reported as CALL_NOT_INIT.
     */
    public void stopCamera(final IRCCallResultCallback cameraCallback) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (cameraCallback != null) cameraCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.stopCamera(new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    if (cameraCallback != null)
                        cameraCallback.onSuccess();
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (cameraCallback != null)
                        cameraCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            });
        }
    }

    /**
     * The setter is synchronous, so onSuccess is called right after it returns. The degree value
     * goes to the stream unchanged.
     */
    public void setCameraDisplayOrientation(int degree, IRCCallResultCallback callback) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.setCameraDisplayOrientation(degree);
            if (callback != null) callback.onSuccess();
        }
    }

    /**
     * Same pattern as setCameraDisplayOrientation, applied to the frame orientation of the
     * captured video.
     */
    public void setFrameOrientation(int degree, IRCCallResultCallback callback) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.setFrameOrientation(degree);
            if (callback != null) callback.onSuccess();
        }
    }

    /**
     * Returns false both when there is no default camera stream and when the rear camera is
     * active, so callers cannot tell these cases apart.
     */
    public boolean isFrontCamera() {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        return stream != null && stream.isFrontCamera();
    }

    /**
     * A missing microphone stream gives false, the same answer as a microphone that is not
     * disabled.
     */
    public boolean isMicrophoneDisable() {
        RCRTCMicOutputStream stream = RCRTCEngine.getInstance().getDefaultAudioStream();
        return stream != null && stream.isMicrophoneDisable();
    }

    /**
     * The flag is passed as is: true disables the microphone. That is the opposite sense from the
     * argument of enableMicrophone.
     */
    public void setMicrophoneDisable(boolean isEnable, IRCCallResultCallback callback) {
        RCRTCMicOutputStream stream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (stream == null) {
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.setMicrophoneDisable(isEnable);
            if (callback != null) callback.onSuccess();
        }
    }

    /**
     * Room attributes need a joined room. Without one, the problem is logged through
     * CallReportUtil.libError and reported as CALL_NOT_ESTABLISHED. Otherwise key, value and
     * message content go to the room, and the result is forwarded.
     */
    public void setRoomAttribute(String key, String value,  MessageContent content,final IRCCallResultCallback callback) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
        } else {
            room.setRoomAttribute(key, value, content, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null)
                        callback.onSuccess();
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (callback != null)
                        callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            });
        }
    }

    /**
     * Same guard as setRoomAttribute. The listed keys and the message content go to the room in
     * one request.
     */
    public void deleteRoomAttributes(List<String> keys, MessageContent content, final IRCCallResultCallback callback) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
        } else {
            room.deleteRoomAttributes(keys, content, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null)
                        callback.onSuccess();
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (callback != null)
                        callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            });
        }
    }

    /**
     * Same guard as the other attribute methods. On success the map from the room is handed to the
     * callback unchanged.
     */
    public void getRoomAttributes(List<String> keys, final IRCCallResultDataCallback<Map<String, String>> callback) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
        } else {
            room.getRoomAttributes(keys, new IRCRTCResultDataCallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> result) {
                    if (callback != null)
                        callback.onSuccess(result);
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (callback != null)
                        callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            });
        }
    }

    /**
     * Shared guard for the local-user operations. It returns the room's local user, or null after
     * logging and reporting CALL_NOT_ESTABLISHED. Callers must return at once on null because the
     * callback has already been notified. A null callback makes the guard only log.
     */
    private RCRTCLocalUser checkRtcEnv(final IRCCallResultCallback callback) {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            return null;
        }
        if (room.getLocalUser() == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            return null;
        }
        // The local user is read from the room a second time rather than held from the check
        // above.
        return room.getLocalUser();
    }

    /**
     * Publishes the given streams for the local user, once checkRtcEnv has confirmed a room and a
     * local user exist. Engine errors are converted to CallErrorCode.
     */
    public void publishStreams(List<? extends RCRTCOutputStream> streams, final IRCCallResultCallback callBack) {
        RCRTCLocalUser user = checkRtcEnv(callBack);
        if (user == null) {
            return;
        }
        user.publishStreams(streams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) callBack.onSuccess();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callBack != null) callBack.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
            }
        });
    }

    /**
     * Single-stream version of unpublishStreams. It uses the same guard and the same error
     * conversion.
     */
    public void unPublishStream(RCRTCOutputStream stream, final IRCCallResultCallback callback) {
        RCRTCLocalUser user = checkRtcEnv(callback);
        if (user == null) {
            return;
        }
        user.unpublishStream(stream, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callback != null) callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
            }
        });
    }

    /**
     * Cancel publishing the local stream to the audio and video server
     *
     * @param callback unpublish callback
     */
    public void unpublishStreams(List<RCRTCOutputStream> streams, final IRCCallResultCallback callback) {
        // Guarded by checkRtcEnv. The whole list goes to the local user in one unpublish request.
        RCRTCLocalUser user = checkRtcEnv(callback);
        if (user == null) {
            return;
        }
        user.unpublishStreams(streams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callback != null) callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
            }
        });
    }


    /**
     * No environment check and no error conversion. The caller supplies the local user, and the
     * engine callback is passed through as is.
     */
    public void subscribeStreams(RCRTCLocalUser user, List<? extends RCRTCInputStream> streams, IRCRTCResultCallback rtcCallback) {
        user.subscribeStreams(streams, rtcCallback);
    }

    /**
     * Guarded by checkRtcEnv, like publishStreams. The streams are removed from the local user's
     * subscriptions.
     */
    public void unsubscribeStreams(List<? extends RCRTCInputStream> streams, final IRCCallResultCallback callBack) {
        RCRTCLocalUser user = checkRtcEnv(callBack);
        if (user == null) {
            return;
        }
        user.unsubscribeStreams(streams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) callBack.onSuccess();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callBack != null) callBack.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
            }
        });
    }

    /**
     * 同时批量取消订阅和订阅
     *
     * @param subscribeStreams   订阅的流
     * @param unsubscribeStreams 取消订阅的流
     * @param callBack           订阅结果的回调
     */
    public void subscribeAndUnsubscribeStreams(RCRTCLocalUser user, List<? extends RCRTCInputStream> subscribeStreams, List<? extends RCRTCInputStream> unsubscribeStreams, final IRCCallResultCallback callBack) {
        // The caller supplies the user and it is not checked here. Both lists go to the engine in
        // one request, and its single result is forwarded with the converted error code.
        user.subscribeAndUnsubscribeStreams(subscribeStreams, unsubscribeStreams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) callBack.onSuccess();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callBack != null) callBack.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
            }
        });
    }

    /**
     * Uses checkRtcEnv with no callback, so a missing room or local user is only logged. The
     * result is then an immutable empty list.
     */
    public List<RCRTCOutputStream> getStreams() {
        RCRTCLocalUser user = checkRtcEnv(null);
        if (user == null) {
            return Collections.emptyList();
        } else {
            return user.getStreams();
        }
    }

    /**
     * A missing room or remote user is logged and gives a new, mutable empty list. Otherwise the
     * remote user's list is returned, and it is logged as entries of the form streamId_MEDIATYPE
     * separated by " , " and wrapped in "[ " and " ]".
     */
    public List<RCRTCInputStream> getStreams(String userId) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + " , room is empty");
            return new ArrayList<>();
        }
        RCRTCRemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + " , remoteUser is empty");
            return new ArrayList<>();
        }
        List<RCRTCInputStream> inputStreams = remoteUser.getStreams();
        if (inputStreams == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + " , streams is empty");
            // A null list from the remote user is logged and returned as null, not replaced with
            // an empty list.
            return inputStreams;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("[ ");
            for (RCRTCInputStream is : inputStreams) {
                sb.append(is.getStreamId());
                sb.append("_");
                sb.append(is.getMediaType().name());
                sb.append(" , ");
            }
            sb.append(" ]");
            RLog.d("CallGetUserStream", "userId : " + userId + " , size : " + inputStreams.size() + " , getStreams : " + sb.toString());
        }
        return inputStreams;
    }

    /**
     * Returns null when there is no room or no such remote user. Otherwise the lookup by stream id
     * and media type is left to the remote user.
     */
    public RCRTCInputStream getStream(String userId, String streamId, RCRTCMediaType mediaType) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + ", tag : " + streamId + " , room is empty");
            return null;
        }
        RCRTCRemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + ", tag : " + streamId + " , remoteUser is empty");
            return null;
        }
        return remoteUser.getStream(streamId, mediaType);
    }

    /**
     * The tiny-stream switch is applied only when the stream accepts the tiny config. The return
     * value is false when there is no default camera stream or the config is rejected, and in both
     * cases the tiny-stream setting is left unchanged.
     */
    public boolean setTinyVideoConfig(boolean needTinyConfig, RCRTCVideoStreamConfig tinyConfig) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream != null) {
            boolean isSuccess = stream.setTinyVideoConfig(tinyConfig);
            if (isSuccess) {
                stream.enableTinyStream(needTinyConfig);
            }
            return isSuccess;
        }
        return false;
    }

    /**
     * The config is applied synchronously to the default camera stream, then success is reported.
     * A missing stream is reported as CALL_NOT_INIT.
     */
    public void setVideoConfig(RCRTCVideoStreamConfig config, IRCCallResultCallback callBack) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (callBack != null) callBack.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.setVideoConfig(config);
            if (callBack != null) callBack.onSuccess();
        }
    }

    /**
     * Reads the config through the video output stream type and returns null when there is no
     * default camera stream.
     */
    public RCRTCVideoStreamConfig getVideoConfig() {
        RCRTCVideoOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream != null) {
            return stream.getVideoConfig();
        }
        return null;
    }

    /**
     * Returns false when there is no default camera stream, the same answer as a stream whose
     * preview is not mirrored.
     */
    public boolean isPreviewMirror() {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream != null) {
            return stream.isPreviewMirror();
        }
        return false;
    }

    /**
     * Mirroring of the local preview is set apart from encoder mirroring, which is handled by
     * setEncoderMirror.
     */
    public void setPreviewMirror(boolean previewMirror, IRCCallResultCallback callBack) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (callBack != null) callBack.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.setPreviewMirror(previewMirror);
            if (callBack != null) callBack.onSuccess();
        }
    }

    /**
     * Returns false when there is no stream, like isPreviewMirror.
     */
    public boolean isEncoderMirror() {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream != null) {
            return stream.isEncoderMirror();
        }
        return false;
    }

    /**
     * Sets mirroring on the encoded video. Success is reported synchronously once the setter
     * returns.
     */
    public void setEncoderMirror(boolean encoderMirror, IRCCallResultCallback callBack) {
        RCRTCCameraOutputStream stream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (stream == null) {
            if (callBack != null) callBack.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.setEncoderMirror(encoderMirror);
            if (callBack != null) callBack.onSuccess();
        }
    }

    /**
     * A missing microphone stream gives 0, which callers cannot tell apart from a real volume of
     * zero.
     */
    public int getRecordingVolume() {
        RCRTCMicOutputStream stream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (stream != null) {
            return stream.getRecordingVolume();
        }
        return 0;
    }

    /**
     * The volume goes to the stream as given; this method does no range check. Success is reported
     * right after the call.
     */
    public void adjustRecordingVolume(int volume, IRCCallResultCallback callBack) {
        RCRTCMicOutputStream stream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (stream == null) {
            if (callBack != null) callBack.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.adjustRecordingVolume(volume);
            if (callBack != null) callBack.onSuccess();
        }
    }

    /**
     * Applies the audio config synchronously to the default microphone stream. A missing stream is
     * reported as CALL_NOT_INIT.
     */
    public void setAudioConfig(RCRTCAudioStreamConfig config, IRCCallResultCallback callBack) {
        RCRTCMicOutputStream stream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (stream == null) {
            if (callBack != null) callBack.onFailed(CallErrorCode.CALL_NOT_INIT);
        } else {
            stream.setAudioConfig(config);
            if (callBack != null) callBack.onSuccess();
        }
    }

    /**
     * These getters return the engine's objects directly. They do not apply the null guards used
     * by the methods above.
     */
    public RCRTCMicOutputStream getDefaultAudioStream() {
        return RCRTCEngine.getInstance().getDefaultAudioStream();
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return RCRTCEngine.getInstance().getDefaultVideoStream();
    }

    public RCRTCScreenShareOutputStream getScreenShareVideoStream() {
        return RCRTCEngine.getInstance().getScreenShareVideoStream();
    }

    /**
     * Only creates the stream. Nothing here publishes it; a caller would publish it with
     * publishStreams.
     */
    public RCRTCVideoOutputStream createVideoOutputStream(String tag, RCRTCVideoStreamConfig config) {
        return RCRTCEngine.getInstance().createVideoStream(tag, config);
    }

    /**
     * Creates a file-backed video stream from the given path. The audio and repeat flags are
     * passed through, and the stream is not published here.
     */
    public RCRTCFileVideoOutputStream createFileVideoOutputStream(String tag, boolean hasAudio, boolean repeat, String videoFilePath, RCRTCVideoStreamConfig config) {
        return RCRTCEngine.getInstance().createFileVideoOutputStream(tag, hasAudio, repeat, videoFilePath, config);
    }

    /**
     * Decides from the engine's live room, not from this class's fields. Returns false when there
     * is no room, or when the room config names a type other than CALL, which is logged. Returns
     * true for a CALL room or a room with no config. The room is cast to RCRoomImpl to read its
     * config.
     */
    public boolean needReleaseRTCEngine() {
        if (getInstance().getRoom() == null)
            return false;
        RCRTCRoom room = getInstance().getRoom();
        RCRoomImpl rr = ((RCRoomImpl) room);
        RCRTCRoomConfig config = rr.getRoomConfig();
        if (config != null && config.getRoomType() != RCRTCRoomType.CALL) {
            CallReportUtil.libStatus("CallProcessLog", "roomType", config.getRoomType().name());
            return false;
        }
        return true;
    }

    /**
     * Decides from the state recorded by joinRoom. Returns false when no join is recorded. Returns
     * false for a recorded type other than CALL, which is logged. Returns true for CALL or when no
     * type was recorded.
     */
    public boolean needLeaveRoom() {
        if (!joinRoomFlag)
            return false;
        if (roomType != null && roomType != RCRTCRoomType.CALL) {
            CallReportUtil.libStatus("CallProcessLog", "roomType", roomType);
            return false;
        }
        return true;
    }

    /**
     * Returns the engine's current room, which may be null; other methods here check for that
     * before using it.
     */
    @Deprecated
    public RCRTCRoom getRoom() {
        return RCRTCEngine.getInstance().getRoom();
    }

    public void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback) {
        RCRTCEngine.getInstance().queryJoinedRoom(callback);
    }


    public void registerStatusReportListener(IRCRTCStatusReportListener listener) {
        RCRTCEngine.getInstance().registerStatusReportListener(listener);
    }

    public void unregisterStatusReportListener() {
        RCRTCEngine.getInstance().unregisterStatusReportListener();
    }

    /**
     * Needs a room to exist, because the engine's room is used directly to register the listener.
     */
    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        RCRTCEngine.getInstance().getRoom().registerRoomListener(listener);
    }

    /**
     * Does nothing when there is no room, so it can be called after the room is gone.
     */
    public void unregisterRoomListener() {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null)
            return;
        room.unregisterRoomListener();
    }

    public void registerEventListener(IRCRTCEngineEventListener listener) {
        RCRTCEngine.getInstance().registerEventListener(listener);
    }

    public void unregisterEventListener() {
        RCRTCEngine.getInstance().unregisterEventListener();
    }

    /**
     * Applies to every remote audio in the current room. A missing room is logged and reported as
     * CALL_NOT_ESTABLISHED; otherwise success is reported at once.
     */
    public void muteAllRemoteAudio(boolean muteAllRemoteAudio, IRCCallResultCallback callback) {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "muteAllRemoteAudio(). RCRTCRoom is empty");
            if (callback != null) callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
        } else {
            room.muteAllRemoteAudio(muteAllRemoteAudio);
            if (callback != null) callback.onSuccess();
        }
    }

    /**
     * Runs only while the pre-connect flag is enabled. It casts the engine to RTCEngineImpl and
     * passes a null callback, so the caller gets no result.
     */
    public void preconnectMediaServer() {
        if (mIsHttpPreConnectEnabled) {
            ((RTCEngineImpl) RCRTCEngine.getInstance()).preconnectMediaServer(null);
        }
    }
}
