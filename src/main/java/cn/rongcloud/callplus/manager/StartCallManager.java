/*
 * Checks a start-call request and passes it to the RTC call client as either a one-to-one call or
 * a multi-party call. startCall first checks that the service is available and that the type
 * arguments are present. It then maps the CallPlus media type to the RTC one by value and picks
 * the private or multi path from the call type. Each path checks its user ids, builds encryption
 * and stream settings from the CallPlus option in the call extension, and starts the call with a
 * callback that converts RTC users and error codes into CallPlus ones. Results go to the per-call
 * start listener and to the shared result listener given to the constructor. Where the result
 * listener should be told but is null, an app error is logged instead.
 */
package cn.rongcloud.callplus.manager;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusEncryption;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.impl.CallPlusOptionImpl;
import cn.rongcloud.callplus.impl.CallPlusResultListenerImpl;
import cn.rongcloud.callplus.impl.CallPlusStartListener;
import cn.rongcloud.callplus.impl.CallPlusUserImpl;
import cn.rongcloud.callplus.utils.CallPlusUtils;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

public final class StartCallManager {
    /**
     * Shared sink for start results. It may be null, and every use of it here checks for that
     * first.
     */
    private final CallPlusResultListenerImpl mResultListener;

    public StartCallManager(CallPlusResultListenerImpl resultListener) {
        this.mResultListener = resultListener;
    }

    /**
     * Multi-party path: each id becomes an RCUserData with no target info, and the call uses join
     * type KICK, with audio and video encryption both following the option's encryption flag.
     */
    private void startMultiCall(List<String> callPlusUserDataList,
                                RCRTCMediaType mediaType,
                                RCRTCAudioStreamConfig audioStreamConfig,
                                CallExtension callExtension,
                                CallPlusStartListener l) {
        // A null or empty id list fails with the same code the single-call path uses for a wrong
        // user count, and both receivers are told.
        if (callPlusUserDataList == null || callPlusUserDataList.isEmpty()) {
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON, "", new ArrayList<RCCallPlusUser>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", new Object[]{"startMultiCall()->callPlusUserDataList is empty"});
            }
            if (l != null) {
                l.onFailed(RCCallPlusCode.SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON);
            }
            return;
        }
        List<RCUserData> userDataList = new ArrayList<>(callPlusUserDataList.size());
        for (String targetId : callPlusUserDataList) {
            userDataList.add(new RCUserData(targetId, null, ""));
        }

        RCStartCallConfig.Builder startCallConfigBuilder = RCStartCallConfig.Builder.create();
        RCSecretChat chat = null;
        RCStartCallConfig startConfig = startCallConfigBuilder.build();
        boolean isEncrypt = false;
        //设置加密
        RCCallPlusOption callPlusOption = callExtension.getCallPlusOption();
        RCCallPlusEncryption encryption = null;
        if (callPlusOption != null) {
            // The cast requires the option to be a CallPlusOptionImpl; any other implementation
            // throws ClassCastException.
            encryption = ((CallPlusOptionImpl) callPlusOption).getCallPlusEncryption();
        }
        if (encryption == null) {
            chat = new RCSecretChat(false, "");
            isEncrypt = false;
        } else {
            chat = new RCSecretChat(encryption.isEncrypted(), encryption.getEncryptedMessage());
            isEncrypt = encryption.isEncrypted();
        }

        //设置推流模式
        RCCallConfig single = RCCallConfig.Builder.create().setAudioConfig(audioStreamConfig).setMediaType(mediaType).setJoinType(RCRTCJoinType.KICK)
                .enableVideoEncryption(isEncrypt).enableAudioEncryption(isEncrypt).build();
        // Unlike the single-call path, no secret-chat object is passed here, so only the stream
        // encryption flags carry the encryption choice.
        RCRTCCallClient.getInstance().startMultiCall(startConfig, userDataList, single, callExtension, new IRCStartCallResultDataCallback() {
            @Override
            public void OnBusyLineUsers(String callId, List<RCCallUser> failedUserList) {
                // Busy users are wrapped as CallPlus users, and the result listener still gets
                // SUCCESS with the busy list attached. For example, calling three users where one
                // is busy gives SUCCESS, the call id and a one-element list.
                List<RCCallPlusUser> callPlusFailedUserArrayList = new ArrayList<>(failedUserList.size());
                for (RCCallUser callUser : failedUserList) {
                    callPlusFailedUserArrayList.add(new CallPlusUserImpl(callUser));
                }
                if (l != null) {
                    l.OnBusyLineUsers(callId, callPlusFailedUserArrayList);
                }
                if (mResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCall", "desc", new Object[]{"startMultiCall()->OnBusyLineUsers->IRCCallPlusResultListener is empty"});
                    return;
                }
                mResultListener.onStartCall(RCCallPlusCode.SUCCESS, callId, callPlusFailedUserArrayList);
            }



            @Override
            public void onSuccess(RCRTCRongCallSession session) {
                if (l != null) {
                    l.onSuccess(session.getCallId());
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                // The RTC error code is translated once. The same CallPlus code goes to both
                // receivers, and the result listener gets an empty call id.
                RCCallPlusCode rcCallPlusCode = CallPlusUtils.getPlusCode(errorCode);
                if (l != null) {
                    l.onFailed(rcCallPlusCode);
                }
                if (mResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCall", "desc", new Object[]{"startMultiCall()->onFailed->IRCCallPlusResultListener is empty"});
                    return;
                }
                mResultListener.onStartCall(rcCallPlusCode, "", new ArrayList<RCCallPlusUser>(0));
            }
        });
    }

    /**
     * One-to-one path: it needs exactly one non-empty id and starts the call with a PERSONAL
     * target and secret-chat settings taken from the encryption option.
     */
    private void startSingleCall(
            List<String> callPlusUserDataList,
            RCRTCMediaType mediaType,
            RCRTCAudioStreamConfig audioStreamConfig,
            CallExtension callExtension,
            CallPlusStartListener l) {
        //参数检查
        if (callPlusUserDataList == null || callPlusUserDataList.isEmpty() || callPlusUserDataList.size() > 1) {
            // Zero ids or more than one id (for example, a list of two users) fail with
            // SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON, sent to both receivers.
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON, "", new ArrayList<RCCallPlusUser>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", new Object[]{"startSingleCall()->callPlusUserDataList is empty"});
            }
            if (l != null) {
                l.onFailed(RCCallPlusCode.SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON);
            }
            return;
        }

        String targetId = callPlusUserDataList.get(0);
        // A null or empty id fails separately, with USER_ID_INVALID.
        if (TextUtils.isEmpty(targetId)) {
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.USER_ID_INVALID, "", new ArrayList<RCCallPlusUser>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", new Object[]{"startSingleCall()->userId is empty"});
            }
            if (l != null) {
                l.onFailed(RCCallPlusCode.USER_ID_INVALID);
            }
            return;
        }

        // This target info, with an empty target id, is used both inside the user data and as the
        // call's own target argument.
        RCTargetInfo info = new RCTargetInfo("", RCTargetType.PERSONAL);
        RCUserData userData = new RCUserData(targetId, info, "");
        RCSecretChat chat = null;
        boolean isEncrypt = false;
        //设置加密
        RCCallPlusOption callPlusOption = callExtension.getCallPlusOption();
        RCCallPlusEncryption encryption = null;
        if (callPlusOption != null) {
            encryption = ((CallPlusOptionImpl) callPlusOption).getCallPlusEncryption();
        }
        if (encryption == null) {
            // isEncrypt stays false on this branch, so neither the audio stream nor the video
            // stream is encrypted.
            chat = new RCSecretChat(false, "");
        } else {
            chat = new RCSecretChat(encryption.isEncrypted(), encryption.getEncryptedMessage());
            isEncrypt = encryption.isEncrypted();
        }
        RCCallConfig single = RCCallConfig.Builder.create().setAudioConfig(audioStreamConfig).setMediaType(mediaType).
                setJoinType(RCRTCJoinType.KICK).enableAudioEncryption(isEncrypt).enableVideoEncryption(isEncrypt).build();
        RCRTCCallClient.getInstance().startSingleCall(info, userData, single, chat, callExtension, new IRCStartCallResultDataCallback() {
            @Override
            public void OnBusyLineUsers(String callId, List<RCCallUser> failedUserList) {
                // Same conversion as the multi path: busy users count as a SUCCESS start for the
                // result listener, with the busy list attached.
                List<RCCallPlusUser> callPlusFailedUserArrayList = new ArrayList<>(failedUserList.size());
                for (RCCallUser callUser : failedUserList) {
                    callPlusFailedUserArrayList.add(new CallPlusUserImpl(callUser));
                }
                if (l != null) {
                    l.OnBusyLineUsers(callId, callPlusFailedUserArrayList);
                }
                if (mResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCall", "desc", new Object[]{"startSingleCall()->OnBusyLineUsers->IRCCallPlusResultListener is empty"});
                    return;
                }
                mResultListener.onStartCall(RCCallPlusCode.SUCCESS, callId, callPlusFailedUserArrayList);
            }


            @Override
            public void onSuccess(RCRTCRongCallSession session) {
                if (l != null) {
                    l.onSuccess(session.getCallId());
                }
            }

            @Override
            public void onBlacklisted(CallErrorCode code, String callId) {
                // The start listener gets the raw RTC code and the call id, with no CallPlus
                // translation, and the result listener is not told.
                super.onBlacklisted(code, callId);
                if (l != null) {
                    l.onBlacklisted(code, callId);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                // Failures are translated and sent to both receivers, with an empty call id and an
                // empty user list for the result listener.
                RCCallPlusCode rcCallPlusCode = CallPlusUtils.getPlusCode(errorCode);
                if (l != null) {
                    l.onFailed(rcCallPlusCode);
                }
                if (mResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCall", "desc", new Object[]{"startSingleCall()->onFailed->IRCCallPlusResultListener is empty"});
                    return;
                }
                mResultListener.onStartCall(rcCallPlusCode, "", new ArrayList<RCCallPlusUser>(0));
            }
        });
    }

    /**
     * Public entry for both call types. The service check runs before the argument check, and each
     * failure tells both receivers and returns before any call is started.
     */
    public void startCall(List<String> callPlusUserDataList,
                          RCCallPlusType callType,
                          RCCallPlusMediaType mediaType,
                          RCRTCAudioStreamConfig audioScenario,
                          CallExtension callExtension,
                          CallPlusStartListener l) {
        // An unavailable service is reported as RTC_SERVICE_UNAVAILABLE before any argument is
        // looked at.
        if (!CallPlusUtils.checkCallServiceEnabled()) {
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE, "", new ArrayList<RCCallPlusUser>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", new Object[]{"RCCallPlusStartConfig is empty"});
            }
            if (l != null) {
                l.onFailed(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE);
            }
            return;
        }
        // A null call type or media type is reported as INTERNAL_ERROR.
        if (callType == null || mediaType == null) {
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.INTERNAL_ERROR, "", new ArrayList<RCCallPlusUser>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", new Object[]{"RCCallPlusStartConfig is empty"});
            }
            if (l != null) {
                l.onFailed(RCCallPlusCode.INTERNAL_ERROR);
            }
            return;
        }
        // The CallPlus and RTC media types are matched by their numeric value, so the two enums
        // must keep matching values.
        RCRTCMediaType RCRTCMediaType = cn.rongcloud.rtc.base.RCRTCMediaType.getMediaType(mediaType.getValue());
        // PRIVATE goes to the single-call checks and MULTI to the multi-party checks. Each path
        // validates the user list itself.
        switch (callType) {
            case PRIVATE:
                startSingleCall(callPlusUserDataList, RCRTCMediaType, audioScenario, callExtension, l);
                break;
            case MULTI:
                startMultiCall(callPlusUserDataList, RCRTCMediaType, audioScenario, callExtension, l);
                break;
            default:
                break;
        }
    }
}
