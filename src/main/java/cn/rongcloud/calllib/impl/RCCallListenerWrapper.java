package cn.rongcloud.calllib.impl;

import android.os.Handler;
import android.text.TextUtils;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.im.CallPlusMissCallMessageUser;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.SharedPreferencesUtils;
import cn.rongcloud.callplus.api.RCCallPlusSummaryMessageContent;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link IRCCallListener} implementation Wrapper class
 *
 */
public class RCCallListenerWrapper extends IRCCallListener {

    /**
     * Every callback below is forwarded to this listener. It is not final and can be replaced or
     * cleared through setRCCallListener at any time. That is why it is checked both before posting
     * and again inside each posted Runnable.
     */
    private IRCCallListener mCallListener;
    /**
     * The thread on which forwarded callbacks run, fixed at construction. When it is null,
     * postCallback drops every event.
     */
    private final Handler mCallBackHandler;

    /**
     * Called when the call is upgraded to a group call
     */
    @Override
    public void onUpgradeGroupCall() {
        // Order in each forwarding method: superclass call, status log, then the post. The log is
        // written even when the event is later dropped for lack of a handler or listener.
        super.onUpgradeGroupCall();
        CallReportUtil.libStatus("onUpgradeGroupCall", "", "");
        postCallback(new Runnable() {
            @Override
            public void run() {
                // Re-checked at run time because the listener may have been cleared between
                // posting and execution. In that case the event is logged as an error and
                // discarded.
                if (mCallListener == null) {
                    callListenerError("onUpgradeGroupCall");
                    return;
                }
                mCallListener.onUpgradeGroupCall();
            }
        });
    }

    /**
     * Called when the call is upgraded to a group call
     *
     * @param callId callsession id
     */
    @Override
    public void onUpgradeGroupCall(final String callId) {
        super.onUpgradeGroupCall(callId);
        CallReportUtil.libStatus("onUpgradeGroupCall", "callId", callId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onUpgradeGroupCall");
                    return;
                }
                mCallListener.onUpgradeGroupCall(callId);
            }
        });
    }

    /**
     * The handler chooses the thread for all listener calls. The listener starts null and must be
     * set through setRCCallListener before any event is delivered.
     */
    public RCCallListenerWrapper(Handler handler) {
        super();
        mCallBackHandler = handler;
    }

    /**
     * Logs that no {@link IRCCallListener} is set
     *
     * @param funName Method name
     */
    private void callListenerError(String funName) {
        // Only logs; the event that led here is discarded, not retried.
        CallReportUtil.libError(funName, "desc", "mCallListener is empty");
    }

    /**
     * Create an online audio and video summary
     *
     * @param callSession {@link RCRTCRongCallSession}
     * @param reasonCode  value of the hang up reason
     * @return Returns the online version of the audio and video summary message {@link Message},
     * or null for group calls
     */
    private Message createOnlineSummaryMessage(
        RCRTCRongCallSession callSession, int reasonCode) {
        // Audio and video summary is not generated for group calls
        if (callSession.getCallType() == RCCallType.GROUP) {
            // Group calls yield null, so onCallDisconnected neither records the call id nor emits
            // a summary for them.
            return null;
        }
        // call id
        String callId = callSession.getCallId();
        // initiator
        String initiator = callSession.getCallingUserId();
        Message message = null;
        // The last call user becomes the target of the message
        String targetId ="";
        try {
            // Call user list
            List<RCCallUser> callUsers = callSession.getCallUsers();
            // Each call user is copied into a message user that holds the user id and the integer
            // value of its session status.
            ArrayList<CallPlusMissCallMessageUser> users = new ArrayList<>(callUsers.size());
            for (RCCallUser callUser : callUsers) {
                targetId = callUser.getUserId();
                CallPlusMissCallMessageUser user = new CallPlusMissCallMessageUser(callUser.getUserId(),
                    callUser.getUserSessionStatus().getValue());
                users.add(user);
            }
            // Call media type
            int mediaType = callSession.getMediaType().getValue();
            // Call start time
            long startTime = callSession.getCallStartTime();
            // Time when the initiator has received the remote first frame
            long firstFrameTime = callSession.getCallFirstFrameTime();
            long receiveTime = 0;
            // A receive time is stamped only when the call shows a start or a first frame. For
            // example, startTime 0 and firstFrameTime 0 leave receiveTime at 0, while startTime
            // 1500 and firstFrameTime 0 set it to the current time.
            if(startTime>0||firstFrameTime>0){
                receiveTime = System.currentTimeMillis();
            }
            // Whether this is a secret chat: 0 - no, 1 - yes
            int isEncrypt = 0;
            // Secret chat key
            String encryptKey = "";
            // Sync data of the session
            String extra;
            // secret chat object
            RCSecretChat secretChat = callSession.getSecretChat();
            // Without a secret chat object, the summary is marked not encrypted (0) and keeps the
            // initial key.
            if (secretChat != null) {
                isEncrypt = secretChat.isSecretChat() ? 1 : 0;
                encryptKey = secretChat.getSecretChatKey();
            }
            // Sync data is read whether or not the call is a secret chat.
            extra = callSession.getSyncData();
            RCCallPlusSummaryMessageContent messageContent =new RCCallPlusSummaryMessageContent(callId,initiator, targetId,
                    mediaType, reasonCode,startTime, firstFrameTime,receiveTime,isEncrypt, extra, encryptKey,users);
            // The summary is always built as a private conversation whose target is the last call
            // user.
            message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
            // Message sender
            message.setSenderUserId(initiator);
            message.setSentTime(System.currentTimeMillis());
            // Direction follows whether the local user started the call. Outgoing summaries are
            // marked SENT; incoming ones get received status 1 and the receive time computed
            // above, which may be 0.
            if (TextUtils.equals(initiator, RongCoreClient.getInstance().getCurrentUserId())) {
                message.setSentStatus(Message.SentStatus.SENT);
                message.setMessageDirection(Message.MessageDirection.SEND);
            } else {
                message.setReceivedStatus(new Message.ReceivedStatus(1));
                message.setReceivedTime(receiveTime);
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
            }
            message.setObjectName("RC:CallPlusSummary");
            // Repeats the conversation type already given to Message.obtain.
            message.setConversationType(Conversation.ConversationType.PRIVATE);
            // isOffline
            message.setOffLine(false);
            return message;
        } catch (Exception e) {
            // Any failure is logged under the summary callback's name. The returned message is
            // null if the failure happened before Message.obtain; otherwise it is a partly filled
            // message that the caller still dispatches.
            CallReportUtil.libError("onReceivedCallPlusSummaryMessage", "desc", CallUtils2.appendExceptionMessage(e, new StringBuilder("createOnlineSummaryMessageException: ")));
            return message;
        }
    }

    /**
     * Posts the operation to the callback handler
     *
     * @param runnable The operation that needs to be performed
     */
    private void postCallback(Runnable runnable) {
        // Both the handler and the listener are required at post time. If either is missing, the
        // event is logged and dropped, not queued, so setting a listener later never replays
        // earlier events.
        if (mCallBackHandler == null || mCallListener == null) {
            CallReportUtil.libStatus("IRCCallListener", "callBackHandler|mCallListener|desc",
                    mCallBackHandler, mCallListener,
                    "callBackHandler or IRCCallListener is empty");
            return;
        }
        // Runs asynchronously on the handler's thread. Plain posts run in the order they were
        // made, so callbacks reach the listener in the order they arrived here.
        mCallBackHandler.post(runnable);
    }


    /**
     * Called when the call is connected
     *
     * @param callSession {@link RCRTCRongCallSession}
     */
    @Override
    public void onCallConnected(final RCRTCRongCallSession callSession) {
        (((CallSessionImpl) callSession)).setActiveCallLocalTime(System.currentTimeMillis());
        // The cast above requires callSession to be a CallSessionImpl. The connect time is stamped
        // before the post, so it records when the event arrived here rather than when the listener
        // ran.
        CallReportUtil.libStatus("onCallConnected", "callSession", callSession.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onCallConnected");
                    return;
                }
                mCallListener.onCallConnected(callSession);
            }
        });
    }

    /**
     * The call ends or is cancelled
     *
     * @param callSession {@link RCRTCRongCallSession}
     * @param reason      {@link RCCallReason}
     */
    @Override
    public void onCallDisconnected(final RCRTCRongCallSession callSession, final RCCallReason reason) {
        (((CallSessionImpl) callSession)).setEndCallLocalTime(System.currentTimeMillis());
        // reason and callSession are dereferenced here and below, so both must be non-null. The
        // end time is stamped before anything is posted.
        CallReportUtil.libStatusNotSplit("onCallDisconnected", "reason|session", reason.name(), callSession.toString());
        // Both this and the summary go through the same handler, so when both are delivered the
        // listener sees onCallDisconnected before onReceivedCallPlusSummaryMessage for the same
        // call.
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onCallDisconnected");
                    return;
                }
                mCallListener.onCallDisconnected(callSession, reason);
            }
        });
        // The summary is only notified once per call id
        String callId = callSession.getCallId();
        // Deduplication keeps only the most recently notified call id in shared preferences, so it
        // survives restarts. A disconnect for an older call id arriving after a newer id was
        // stored would therefore notify again.
        if(!TextUtils.equals(callId,SharedPreferencesUtils.getInstance().getString("notifyCallPlusSummaryMessage"))){
            Message message = createOnlineSummaryMessage(callSession, reason.getValue());
            if (message != null) {
                // The id is recorded before dispatch and only for a non-null message. A group
                // call, or a failure before the message existed, leaves the stored id unchanged.
                SharedPreferencesUtils.getInstance().putString("notifyCallPlusSummaryMessage",callId);
                // After the message is generated, the single call ends, you need to call back to the application layer
                onReceivedCallPlusSummaryMessage(message, callId);
            }
        }else{
            // A repeated disconnect for the same call is only logged here; the listener has still
            // been given onCallDisconnected above.
            CallReportUtil.libStatus("onReceivedCallPlusSummaryMessage", "callId|desc", callId,
                    "onCallDisconnected()->already notified");
        }

    }

    /**
     * Called when a call signal is received
     *
     * @param callSignal Signaling message content
     */
    @Override
    public void onCallSignalReceived(final Map<String, String> callSignal) {
        super.onCallSignalReceived(callSignal);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onCallSignalReceived");
                    return;
                }
                mCallListener.onCallSignalReceived(callSignal);
            }
        });
    }

    /**
     * Called when a call signal has been sent
     *
     * @param responseCode signal code
     * @param callId signal name
     * @param cmdName signal info
     * @param responseMsg response data
     * @param code {@link CallErrorCode}
     */
    @Override
    public void onCallSignalSent(final int responseCode, final String callId, final String cmdName, final String responseMsg, final CallErrorCode code) {
        super.onCallSignalSent(responseCode, callId, cmdName, responseMsg, code);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onCallSignalSent");
                    return;
                }
                mCallListener.onCallSignalSent(responseCode, callId, cmdName, responseMsg, code);
            }
        });
    }

    /**
     * The other party cancels the media type change request
     *
     * @param callId    transaction id
     * @param userId    id of the user who started the request
     * @param mediaType {@link RCRTCMediaType}
     */
    @Override
    public void onCancelChangeMediaType(final String callId, final String userId, final RCRTCMediaType mediaType) {
        super.onCancelChangeMediaType(callId, userId, mediaType);
        // mediaType must be non-null, since its name is read for the log before posting. The same
        // holds for the other media type callbacks.
        CallReportUtil.libStatus("onCancelChangeMediaType", "transactionId|promoterId|mediaType", callId, userId, mediaType.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onCancelChangeMediaType");
                    return;
                }
                mCallListener.onCancelChangeMediaType(callId, userId, mediaType);
            }
        });
    }

    /**
     * Media type change timeout callback
     *
     * @param callId    transaction id
     * @param userId    id of the user who started the request
     * @param mediaType {@link RCRTCMediaType}
     */
    @Override
    public void onChangeMediaTypeTimeout(final String callId, final String userId, final RCRTCMediaType mediaType) {
        super.onChangeMediaTypeTimeout(callId, userId, mediaType);
        CallReportUtil.libStatus("onChangeMediaTypeTimeout", "transactionId|promoterId|mediaType", callId, userId, mediaType.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onChangeMediaTypeTimeout");
                    return;
                }
                mCallListener.onChangeMediaTypeTimeout(callId, userId, mediaType);
            }
        });
    }

    /**
     * Network connection status callback
     *
     * @param status {@link RCRTCConnectionState}
     */
    @Override
    public void onConnectionStateChanged(final RCRTCConnectionState status) {
        super.onConnectionStateChanged(status);
        CallReportUtil.libStatus("onConnectionStateChanged", "state", status.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onConnectionStateChanged");
                    return;
                }
                mCallListener.onConnectionStateChanged(status);
            }
        });
    }

    /**
     * Call error callback
     *
     * @param code {@link RTCErrorCode}
     */
    @Override
    public void onError(final RTCErrorCode code) {
        super.onError(code);
        CallReportUtil.libStatus("onError", "errorCode", (code==null)?"null":code.name());
        // A null error code is logged as "null" and never forwarded, so the listener only receives
        // non-null codes.
        if(code == null){
            return;
        }
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onError");
                    return;
                }
                mCallListener.onError(code);
            }
        });
    }

    /**
     * Local video first frame callback
     *
     * @param tag Data source tag
     * @param width Frame width pixel
     * @param height Frame height pixel
     */
    @Override
    public void onFirstLocalVideoFrame(final String tag, final int width, final int height) {
        super.onFirstLocalVideoFrame(tag, width, height);
        CallReportUtil.libStatus("onFirstLocalVideoFrame", "tag|width|height", tag, width, height);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onFirstLocalVideoFrame");
                    return;
                }
                mCallListener.onFirstLocalVideoFrame(tag, width, height);
            }
        });
    }

    /**
     * Remote audio first frame callback
     *
     * @param userId The user id
     * @param tag    Media flow tag
     */
    @Override
    public void onFirstRemoteAudioFrame(final String userId, final String tag) {
        super.onFirstRemoteAudioFrame(userId, tag);
        CallReportUtil.libStatus("onFirstRemoteAudioFrame", "userId|tag", userId, tag);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onFirstRemoteAudioFrame");
                    return;
                }
                mCallListener.onFirstRemoteAudioFrame(userId, tag);
            }
        });
    }

    /**
     * Remote video first frame callback
     *
     * @param userId The user id
     * @param tag    Media flow tag
     * @param width  Frame width pixel
     * @param height Frame height pixel
     */
    @Override
    public void onFirstRemoteVideoFrame(final String userId, final String tag, final int width, final int height) {
        super.onFirstRemoteVideoFrame(userId, tag, width, height);
        CallReportUtil.libStatus("onFirstRemoteVideoFrame", "userId|tag|width|height", userId, tag, width, height);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onFirstRemoteVideoFrame");
                    return;
                }
                mCallListener.onFirstRemoteVideoFrame(userId, tag, width, height);
            }
        });
    }

    /**
     * Local audio stream event callback
     *
     * @param eventCode {@link RCRTCAudioEventCode}
     */
    @Override
    public void onLocalAudioEventNotify(final RCRTCAudioEventCode eventCode) {
        super.onLocalAudioEventNotify(eventCode);
        // eventCode must be non-null; its name is read before posting.
        CallReportUtil.libStatus("onLocalAudioEventNotify", "event", eventCode.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onLocalAudioEventNotify");
                    return;
                }
                mCallListener.onLocalAudioEventNotify(eventCode);
            }
        });
    }

    /**
     * Local video stream event callback
     *
     * @param eventCode {@link RCRTCVideoEventCode}
     */
    @Override
    public void onLocalVideoEventNotify(final RCRTCVideoEventCode eventCode) {
        super.onLocalVideoEventNotify(eventCode);
        CallReportUtil.libStatus("onLocalVideoEventNotify", "event", eventCode.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onLocalVideoEventNotify");
                    return;
                }
                mCallListener.onLocalVideoEventNotify(eventCode);
            }
        });
    }

    /**
     * Online Messaging Callback
     *
     * @param message received {@link Message}
     */
    @Override
    public void onReceiveMessage(final Message message) {
        super.onReceiveMessage(message);
        CallReportUtil.libStatus("onReceiveMessage", "", "");
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onReceiveMessage");
                    return;
                }
                mCallListener.onReceiveMessage(message);
            }
        });
    }

    /**
     * The duration of the call
     *
     * @param callId call id
     * @param second duration of the call
     */
    @Override
    public void onReceivedCallDuration(String callId, long second) {
        // Copied into final locals because the parameters are not final and the Runnable must
        // capture them.
        final String id = callId;
        final long time = second;
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onReceivedCallDuration");
                    return;
                }
                mCallListener.onReceivedCallDuration(id, time);
            }
        });
    }

    /**
     * Call summary message callback
     *
     * @param message {@link Message}
     * @param callId  call callId
     */
    @Override
    public void onReceivedCallPlusSummaryMessage(final Message message, final String callId) {
        super.onReceivedCallPlusSummaryMessage(message, callId);
        // The summary message may be null here; the log guards against it, and the null is still
        // forwarded to the listener.
        CallReportUtil.libStatus("onReceivedCallPlusSummaryMessage", "msgUid|callId",message==null?"null":message.getUId(), callId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onReceivedCallPlusSummaryMessage");
                    return;
                }
                mCallListener.onReceivedCallPlusSummaryMessage(message, callId);
            }
        });
    }

    /**
     * The other party refuses the media type change request
     *
     * @param callId    transaction id
     * @param userId    id of the user who started the request
     * @param mediaType {@link RCRTCMediaType}
     */
    @Override
    public void onRefuseChangeMediaType(final String callId, final String userId, final RCRTCMediaType mediaType) {
        super.onRefuseChangeMediaType(callId, userId, mediaType);
        CallReportUtil.libStatus("onRefuseChangeMediaType", "transactionId|promoterId|mediaType", callId, userId, mediaType.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRefuseChangeMediaType");
                    return;
                }
                mCallListener.onRefuseChangeMediaType(callId, userId, mediaType);
            }
        });

    }

    /**
     * The callback of the remote user muteAudio
     *
     * @param userId      {@link String} userId
     * @param stream      {@link RCRTCInputStream} inputstream object
     * @param mute whether the remote user muted the audio
     */
    @Override
    public void onRemoteUserMuteAudio(final String userId, final RCRTCInputStream stream, final boolean mute) {
        CallReportUtil.libStatus("onRemoteUserMuteAudio", "userId|mute", userId, mute);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserMuteAudio");
                    return;
                }
                mCallListener.onRemoteUserMuteAudio(userId, stream, mute);
            }
        });
    }

    /**
     * The callback of the remote user muteVideo
     *
     * @param userId      {@link String} userId
     * @param stream      {@link RCRTCInputStream} RCRTCInputStream object
     * @param mute whether the remote user muted the video
     */
    @Override
    public void onRemoteUserMuteVideo(final String userId, final RCRTCInputStream stream, final boolean mute) {
        CallReportUtil.libStatus("onRemoteUserMuteVideo", "userId|mute", userId, mute);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserMuteVideo");
                    return;
                }
                mCallListener.onRemoteUserMuteVideo(userId, stream, mute);
            }
        });
    }

    /**
     * The callback of the remote user publishStream
     *
     * @param userId      {@link String} user Id
     * @param inputStream {@link List <RCRTCInputStream>} inputstream object list
     */
    @Override
    public void onRemoteUserPublishResource(final String userId, final List<RCRTCInputStream> inputStream) {
        CallReportUtil.libStatus("onRemoteUserPublishResource", "userId",userId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserPublishResource");
                    return;
                }
                mCallListener.onRemoteUserPublishResource(userId, inputStream);
            }
        });
    }

    /**
     * In the call, the status of the other party changes
     *
     * @param id          {@link String} call Id
     * @param userId      {@link String} user Id
     * @param status      {@link RCCallUserSessionStatus} User status
     * @param reason      {@link RCCallReason} Hang up reason
     * @param extra       {@link String} extra data
     */
    @Override
    public void onRemoteUserStatusChange(final String id, final String userId, final RCCallUserSessionStatus status,
                                         final RCCallReason reason,final String extra) {
        // status and reason must be non-null, as their names are read for the log before posting.
        CallReportUtil.libStatus("onRemoteUserStatusChange", "callId|userId|status|reason|extra",id, userId, status.name(), reason.name(), extra);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserStatusChange");
                    return;
                }
                mCallListener.onRemoteUserStatusChange(id,userId, status, reason, extra);
            }
        });
    }

    /**
     * The callback of the remote user unpublishStream
     *
     * @param userId      {@link String} User ID
     * @param inputStream {@link List <RCRTCInputStream>} inputstream object list
     */
    @Override
    public void onRemoteUserUnpublishResource(final String userId, final List<RCRTCInputStream> inputStream) {
        CallReportUtil.libStatus("onRemoteUserUnpublishResource", "userId",userId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserUnpublishResource");
                    return;
                }
                mCallListener.onRemoteUserUnpublishResource(userId, inputStream);
            }
        });
    }

    /**
     * Receiving a request to change the media type
     *
     * @param callId     transaction id
     * @param userId     The user who started the request
     * @param mediaType  {@link RCRTCMediaType} Switch media type
     */
    @Override
    public void onRequestChangeMediaType(final String callId, final String userId, final RCRTCMediaType mediaType) {
        super.onRequestChangeMediaType(callId, userId, mediaType);
        CallReportUtil.libStatus("onRequestChangeMediaType", "transactionId|promoterId|mediaType", callId, userId, mediaType.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRequestChangeMediaType");
                    return;
                }
                mCallListener.onRequestChangeMediaType(callId, userId, mediaType);
            }
        });
    }

    /**
     * The server allows the media type change
     *
     * @param callId    transaction id
     * @param userId    id of the user who started the request
     * @param mediaType {@link RCRTCMediaType}
     */
    @Override
    public void onServerAllowMediaChange(final String callId, final String userId, final RCRTCMediaType mediaType) {
        super.onServerAllowMediaChange(callId, userId, mediaType);
        CallReportUtil.libStatus("onServerAllowMediaChange", "transactionId|promoterId|mediaType", callId, userId, mediaType.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onServerAllowMediaChange");
                    return;
                }
                mCallListener.onServerAllowMediaChange(callId, userId, mediaType);
            }
        });
    }

    /**
     * Users are invited to join the call
     *
     * @param callId         call ID
     * @param inviterId      Id of the user who invited
     * @param invitedUsers   {@link RCCallUser} List of call users
     */
    @Override
    public void onUserInvited(final String callId, final String inviterId, final List<RCCallUser> invitedUsers) {
        CallReportUtil.libStatus("onUserInvited", "callId|inviteUserId", callId, inviterId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onUserInvited");
                    return;
                }
                mCallListener.onUserInvited(callId, inviterId, invitedUsers);
            }
        });
    }

    /**
     * Setting up a monitoring class
     *
     * @param listener the listener that callbacks are forwarded to
     */
    public void setRCCallListener(IRCCallListener listener) {
        // Applies to events posted afterwards and to already-posted Runnables that have not yet
        // run. Passing null makes later events be dropped in postCallback and pending ones be
        // logged as errors.
        mCallListener = listener;
        CallReportUtil.libStatus("CallProcessLog", "desc", "setRCCallListener : " + mCallListener);
    }


}
