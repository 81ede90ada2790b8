/*
 * Implements the call client as one state machine object. Each public API call checks its
 * arguments and logs through CallReportUtil. It then either posts a numbered message into the
 * state machine with sendMessage, or calls RTCManager, CallSignalManager or the RTC engine
 * directly. The main call lives in mCallSession, other sessions sit in a concurrent map keyed by
 * call id, and the private getCallSession looks in both. Results reach callers in one of three
 * ways: synchronously on the calling thread, from the state handlers' callbacks, or posted to a
 * dedicated callback thread by postCallback. Requests that no state handles end in
 * unhandledMessage, which fails every callback found in the message payload with
 * CALL_ILLEGAL_STATE.
 */
package cn.rongcloud.calllib.impl;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.call.ui.CallUtils2;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallAudioVideoStream;
import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallTimeInfo;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSignalRefer;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.api.callback.IRCCallRecordEventListener;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCHangupCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.RCCallDurationListener;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.rtc.RTCEngineEventWrapper;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.signal.CallSignalListener;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.states.AbstractBaseState;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.calllib.states.CallDisconnectingState;
import cn.rongcloud.calllib.states.CallEvent;
import cn.rongcloud.calllib.states.CallIdleState;
import cn.rongcloud.calllib.states.CallParentState;
import cn.rongcloud.calllib.states.CallPushConnectingState;
import cn.rongcloud.calllib.states.CallPushInComingState;
import cn.rongcloud.calllib.states.ConnectedState;
import cn.rongcloud.calllib.states.ConnectingState;
import cn.rongcloud.calllib.states.IncomingState;
import cn.rongcloud.calllib.states.InvitingState;
import cn.rongcloud.calllib.utils.CallDurationManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallStatisticsUtils;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.RCCallTimer;
import cn.rongcloud.calllib.utils.SharedPreferencesUtils;
import cn.rongcloud.callplus.api.RCCallPlusEncryption;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.impl.CallPlusOptionImpl;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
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
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.config.RCRTCConfigImpl;
import cn.rongcloud.rtc.core.ThreadUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;
import cn.rongcloud.rtc.engine.RTCEngineImpl;
import cn.rongcloud.rtc.stateMachine.State;

import io.rong.common.rlog.RLog;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class RCCallClientImpl extends AbstractCallEngineImpl {
	/**
	 * Log tag for the android.util.Log lines in receiveCallPush.
	 */
	private static String TAG = "RCCallClientImpl";
	/**
	 * Error value compared against a failed start's code in startCallInternal; a match makes the
	 * start callback also receive onBlacklisted after onFailed.
	 */
	private final int BLACKLISTED = 405;
	/**
	 * Active call configuration. setCallConfig replaces it on start, accept and join, and a null
	 * argument there resets it to the builder default instead of keeping the previous one.
	 */
	public RCCallConfig mCallConfig = RCCallConfig.Builder.create().build();
	/**
	 * Configuration handed to RTCManager.init when createLocalAudioVideoStream rebuilds the
	 * engine.
	 */
	private RCRTCConfig mRTCConfig = RCRTCConfig.Builder.create().build();
	/**
	 * Main call session. getHangupReason, hangupForBusyRing, createLocalAudioVideoStream and
	 * receiveCallMissedPush compare against its call id, and setCallSession replaces it and logs
	 * the change.
	 */
	public CallSessionImpl mCallSession;
	/**
	 * Sessions other than the main one, keyed by call id. setTemporaryCallSession fills and clears
	 * it, and getCallSession consults it when the id does not match mCallSession.
	 */
	private final ConcurrentHashMap<String, CallSessionImpl> mTemporaryCallSessionHashMap;

	/**
	 * Built in the constructor around the callback handler; setCallRecordEventListener only swaps
	 * the user listener held inside it.
	 */
	private CallRecordEventListenerImpl mCallRecordEventListener;
	/**
	 * Last stream wrapper handed out. Start, accept and join create one on demand while it is
	 * still null, and createLocalAudioVideoStream checks its camera before tearing the engine
	 * down.
	 */
	private RCCallAudioVideoStream mCallAudioVideoStream;
	public Context mApplicationContext;
	/**
	 * Engine event bridge. It is replaced each time the RTC engine is re-initialised and cleared
	 * by releaseRTCEngine.
	 */
	private RTCEngineEventWrapper mRtcEngineEventWrapper;
	/**
	 * Kept so createLocalAudioVideoStream can register it again on a freshly initialised engine.
	 */
	private IRCRTCStatusReportListener mRtcStatusReportListener;
	public final RCCallTimer mCallTimer = new RCCallTimer();
	/**
	 * Handler on the dedicated callback thread. It is passed to the listener wrappers and to
	 * CallTimeStampManager, and postCallback posts through it.
	 */
	private Handler mCallbackHandler;
	private final RCReceivedCallListenerWrapper mReceivedCallListenerWrapper;
	private final RCCallListenerWrapper mCallListenerWrapper;

	/**
	 * Order matters here. The callback handler must exist before the wrappers and
	 * CallTimeStampManager receive it, and the states must be added before start(). The
	 * temporary-session map is assigned last, so anything reached during construction sees it as
	 * null; getTemporaryCallSession and setTemporaryCallSession check for that case.
	 */
	private RCCallClientImpl() {
		initCallBackHandler();
		mReceivedCallListenerWrapper = new RCReceivedCallListenerWrapper(
				mCallbackHandler);
		mCallListenerWrapper = new RCCallListenerWrapper(mCallbackHandler);
		mCallRecordEventListener = new CallRecordEventListenerImpl(
				mCallbackHandler);
		initStates();
		start();
		CallDurationManager.getInstance().init(this);
		CallTimeStampManager.getInstance().setCallbackHandler(mCallbackHandler);
		mTemporaryCallSessionHashMap = new ConcurrentHashMap<>();
	}

	/**
	 * Each call also pushes the audio stream config of the resulting configuration to RTCManager.
	 * A null argument therefore resets both the stored config and the audio settings passed on to
	 * the default builder's values.
	 */
	private void setCallConfig(RCCallConfig mCallCfg) {
		if (mCallCfg == null) {
			mCallConfig = RCCallConfig.Builder.create().build();
		} else {
			mCallConfig = mCallCfg;
		}
		RTCManager.getInstance().setAudioConfig(
				mCallConfig.getAudioStreamConfig(), null);
	}

	/**
	 * The result depends on whether the RTC room belongs to the current call. When the room id
	 * equals mCallSession's call id, the running engine is kept and only a new wrapper is
	 * returned. Otherwise the engine is uninitialised and initialised again with config, and the
	 * event wrapper and any stored status report listener are registered again. Returns null when
	 * initCall has not stored an application context.
	 */
	@Override
	public synchronized RCCallAudioVideoStream createLocalAudioVideoStream(
			RCRTCConfig config) {
		// The IM connection status is only logged; a null status is logged as the text null.
		IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = RongCoreClient
				.getInstance().getCurrentConnectionStatus();
		String currentConnectionStatus;

		if (connectionStatus == null) {
			currentConnectionStatus = "null";
		} else {
			currentConnectionStatus = connectionStatus.name();
		}

		CallReportUtil.appTask("createLocalAudioVideoStream",
				"IMCurrentConnectionStatus|version|RCRTCConfig",
				currentConnectionStatus,
				"0.0.4",
				(config == null ? "null"
						: ((RCRTCConfigImpl) config).formatLogString()));
		// mApplicationContext is set by initCall. Without it the engine cannot be initialised, so
		// the method logs an error and returns null.
		if (mApplicationContext == null) {
			CallReportUtil.appError("createLocalAudioVideoStream", "desc",
					"applicationContext is empty.IM is not init");
			return null;
		}
		if (config == null) {
			mRTCConfig = RCRTCConfig.Builder.create().build();
		}

		// The nested checks cover no room, an empty room id and no main session; only a full id
		// match marks the request as belonging to the same call.
		boolean isSameCall = false;
		if (RTCManager.getInstance().getRoom() != null) {
			if (!TextUtils.isEmpty(RTCManager.getInstance().getRoom()
					.getRoomId())) {
				if (mCallSession != null && TextUtils.equals(
						RTCManager.getInstance().getRoom().getRoomId(),
						mCallSession.getCallId()))
					isSameCall = true;
			}
		}
		// Same call: no unInit happens, so the live engine and its room are left as they are and
		// only the wrapper object is new.
		if (isSameCall) {
			mCallAudioVideoStream = new CallAudioVideoStreamImpl(this);
			CallReportUtil.appRes("createLocalAudioVideoStream",
					"desc|RCCallAudioVideoStream", "the current call",
					mCallAudioVideoStream);
			return mCallAudioVideoStream;
		} else if (mCallAudioVideoStream != null) {
			RCCallCameraOutputStream mCameraOutputStream = mCallAudioVideoStream
					.getCameraOutputStream();
			if (mCameraOutputStream != null) {
				boolean isCapturing = mCameraOutputStream.isCapturing();
				if (isCapturing) {
					CallReportUtil.appError("createLocalAudioVideoStream", "desc", "releaseCamera");
					mCameraOutputStream.stopCamera();
				}
			}
		}
		// Tear-down and re-init run in this order. The old event wrapper is dropped before init
		// and a new one, bound to this client, is registered on the new engine afterwards.
		RTCManager.getInstance().unInit();
		mRtcEngineEventWrapper = null;
		mRTCConfig = config;
		RTCManager.getInstance().init(mApplicationContext, mRTCConfig);
		mRtcEngineEventWrapper = new RTCEngineEventWrapper(this);
		RTCManager.getInstance().registerEventListener(mRtcEngineEventWrapper);
		// Registers the listener stored by registerStatusReportListener again, so a listener set
		// earlier survives the re-init.
		if (mRtcStatusReportListener != null) {
			RTCManager.getInstance()
					.registerStatusReportListener(mRtcStatusReportListener);
		}
		mCallAudioVideoStream = new CallAudioVideoStreamImpl(this);
		CallReportUtil.appRes("createLocalAudioVideoStream", "", "");
		return mCallAudioVideoStream;
	}

	/**
	 * When the engine already has both a default camera stream and a default mic stream, the
	 * wrapper is built on them without touching the engine. If either is missing, it falls through
	 * to the config overload with null, which re-initialises the engine unless the current call's
	 * room is live.
	 */
	@Override
	public synchronized RCCallAudioVideoStream createLocalAudioVideoStream() {
		RCRTCCameraOutputStream defaultVideoStream = RCRTCEngine.getInstance()
				.getDefaultVideoStream();
		RCRTCMicOutputStream defaultAudioStream = RCRTCEngine.getInstance()
				.getDefaultAudioStream();
		IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = RongCoreClient
				.getInstance().getCurrentConnectionStatus();
		CallReportUtil.appTask("createLocalAudioVideoStream",
				"IMCurrentConnectionStatus|version|defaultVideoStream|defaultAudioStream",
				(connectionStatus == null ? "null" : connectionStatus.name()),
				"0.0.4",
				defaultVideoStream,
				defaultAudioStream);
		if (defaultVideoStream != null && defaultAudioStream != null) {
			mCallAudioVideoStream = new CallAudioVideoStreamImpl(this);
			CallReportUtil.appRes("createLocalAudioVideoStream", "", "");
			return mCallAudioVideoStream;
		}
		return createLocalAudioVideoStream(null);
	}

	/**
	 * Hangs up the main call with a reason that getHangupReason derives from the current state.
	 * With no main session or an empty call id, both ids stay empty strings and hangUpCallInternal
	 * receives an empty call id.
	 */
	@Override
	public void hangUpCall(IRCHangupCallback callback) {
		String mainCallId = "", clientCallId = "";
		if (mCallSession != null && !TextUtils.isEmpty(mCallSession.getCallId())) {
			mainCallId = mCallSession.getCallId();
			clientCallId = mCallSession.getClientCallId();
		}
		RCCallReason reason = getHangupReason();
		CallReportUtil.appTask("hangupCall", "currentCallId|clienetCallId|reason",
				mainCallId, clientCallId, reason.name());
		// A fresh extension carries the client and main call ids into the hang-up message.
		CallExtension callExtension = new CallExtension(null, null);
		callExtension.setClientCallId(clientCallId, mainCallId);
		hangUpCallInternal(mainCallId, reason, callExtension, callback);
	}

	/**
	 * A null or empty user list fails synchronously on the caller's thread with
	 * USER_LIST_CANNOT_BE_EMPTY. Otherwise the list goes to the state machine as message 10030,
	 * and the wrapped callback logs each outcome before forwarding it. callExtension must not be
	 * null, since its toString is logged first.
	 */
	@Override
	public void inviteCall(List<RCUserData> userDataList,
						   CallExtension callExtension,
						   IRCCallResultDataCallback<List<RCCallUser>> callback) {
		// Entries that are null or have an empty id are left out of this log string only; the list
		// sent below still contains them. For ids a and b the string reads a,b, with a trailing
		// comma.
		StringBuilder mUserIds = new StringBuilder();
		if (userDataList != null) {
			for (RCUserData userData : userDataList) {
				if (userData != null && !TextUtils.isEmpty(userData.getUserId())) {
					mUserIds.append(userData.getUserId()).append(",");
				}
			}
		}
		CallReportUtil.appTask("inviteCall", "userIds|callExtension",
				mUserIds.toString(), callExtension.toString());

		if (userDataList == null || userDataList.isEmpty()) {
			CallErrorCode code = CallErrorCode.USER_LIST_CANNOT_BE_EMPTY;
			CallReportUtil.appError("inviteCall", "code", code.getValue());
			if (callback != null) {
				callback.onFailed(code);
			}
			return;
		}
		sendMessage(10030, userDataList, callExtension,
				new IRCCallResultDataCallback<List<RCCallUser>>() {
					@Override
					public void onSuccess(List<RCCallUser> rcCallUsers) {
						CallReportUtil.appRes("inviteCall", "", "");
						if (callback != null) {
							callback.onSuccess(rcCallUsers);
						}
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("inviteCall", "code", code.getValue());
						if (callback != null) {
							callback.onFailed(code);
						}
					}
				});
	}

	/**
	 * Delivers onSuccess on the callback thread instead of the caller's; a null callback is
	 * ignored without posting anything.
	 */
	public void onSuccessCallback(final IRCCallResultCallback callback) {
		if (callback == null) {
			return;
		}
		postCallback(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess();
			}
		});
	}

	/**
	 * Group start with only a target. No secret chat or extension is passed, so startCallInternal
	 * substitutes an unencrypted RCSecretChat and has no extension to stamp with a client call id.
	 */
	@Override
	public void startMultiCall(RCTargetInfo rcTargetInfo,
							   List<RCUserData> userDataList, RCCallConfig config,
							   IRCStartCallResultDataCallback callback) {
		startCallInternal(RCStartCallConfig.Builder.create().setTargetInfo(rcTargetInfo).build(),
				userDataList, RCCallType.GROUP, config, null, null, callback);
	}

	/**
	 * Rejects a missing user or an empty user id synchronously with PARAMETER_ERROR. It then wraps
	 * the single user in a one-element list for a PRIVATE start.
	 */
	@Override
	public void startSingleCall(RCTargetInfo rcTargetInfo, RCUserData userData,
								RCCallConfig config, RCSecretChat secretChat,
								CallExtension callExtension,
								IRCStartCallResultDataCallback callback) {
		if (userData == null || TextUtils.isEmpty(userData.getUserId())) {
			CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
			if (callback != null) {
				callback.onFailed(code);
			}
			return;
		}
		List<RCUserData> userDataList = new ArrayList<>(1);
		userDataList.add(userData);
		startCallInternal(RCStartCallConfig.Builder.create().setTargetInfo(rcTargetInfo).build(),
				userDataList, RCCallType.PRIVATE, config, secretChat,
				callExtension, callback);
	}

	/**
	 * The callback thread is started here and its looper backs mCallbackHandler, so every
	 * postCallback runnable runs on that one thread in posting order.
	 */
	private void initCallBackHandler() {
		HandlerThread thread = CallUtils2
				.startHandlerThread("CallPlusCallbackThread");
		mCallbackHandler = new Handler(thread.getLooper());
	}

	/**
	 * Room and event listeners are unregistered only when RTCManager reports that the engine needs
	 * releasing. The local event wrapper reference is dropped either way, and
	 * createLocalAudioVideoStream builds a new one at the next re-init.
	 */
	public void releaseRTCEngine() {
		boolean localNeedReleaseRTCEngine = RTCManager.getInstance()
				.needReleaseRTCEngine();
		if (localNeedReleaseRTCEngine) {
			RTCManager.getInstance().unregisterRoomListener();
			RTCManager.getInstance().unregisterEventListener();
		}
		mRtcEngineEventWrapper = null;
		CallReportUtil.libStatus("CallProcessLog", "needReleaseRTCEngine|desc",
				localNeedReleaseRTCEngine, "releaseRTCEngine");
	}

	public static RCCallClientImpl getInstance() {
		return Holder.instance;
	}

	/**
	 * Initialization-on-demand holder. The instance is created when Holder is first loaded, which
	 * the first getInstance call triggers, and JVM class initialisation runs the constructor once
	 * across threads.
	 */
	public static class Holder {
		static RCCallClientImpl instance = new RCCallClientImpl();

		private Holder() {
		}
	}

	/**
	 * States of the machine, created by initStates. getHangupReason and getCurrentCallStateMachine
	 * identify the current state by comparing references against these fields.
	 */
	public CallParentState mParentState;
	public CallIdleState mIdleState;
	public CallPushInComingState mPushInComingState;
	public CallPushConnectingState mPushConnectingState;
	public IncomingState mIncomingState;
	public InvitingState mInvitingState;
	public ConnectingState mConnectingState;
	public ConnectedState mConnectedState;
	public CallDisconnectingState mDisconnectingState;

	/**
	 * Seven states are added as children of mParentState, while mDisconnectingState is added with
	 * no parent. mIdleState is set as the initial state before the constructor calls start().
	 */
	private void initStates() {
		mIdleState = new CallIdleState(this);
		mPushInComingState = new CallPushInComingState(this);
		mPushConnectingState = new CallPushConnectingState(this);
		mIncomingState = new IncomingState(this);
		mInvitingState = new InvitingState(this);
		mConnectingState = new ConnectingState(this);
		mConnectedState = new ConnectedState(this);
		mDisconnectingState = new CallDisconnectingState(this);
		mParentState = new CallParentState(this);

		addState(mIdleState, mParentState);
		addState(mPushInComingState, mParentState);
		addState(mPushConnectingState, mParentState);
		addState(mIncomingState, mParentState);
		addState(mConnectingState, mParentState);
		addState(mConnectedState, mParentState);
		addState(mInvitingState, mParentState);

		addState(mDisconnectingState);
		setInitialState(mIdleState);
	}

	/**
	 * Reports an incoming invite that arrived in a state unable to take it. The received-call
	 * listener wrapper gets onInterceptSignal with PUB_INVITE_CALL and a map of callId,
	 * callingUserId (taken from the last argument), the CALL_ILLEGAL_STATE code, mediaType and
	 * callType.
	 */
	private void onBlockedInviteCall(String callId,
									 InviteUserInfoImpl inviteUserInfo, int callType, int mediaType,
									 RCSecretChat secretChat, String extra, List<RCCallUser> userList,
									 String currentUserId) {
		CallErrorCode code = CallErrorCode.CALL_ILLEGAL_STATE;
		// The reason text names the current state, for example illegal State: current state =
		// <state name>.
		code.setReason(
				new StringBuilder("illegal State: current state = ").append(getCurrentState().getName()).toString());
		HashMap<String, Object> map = new HashMap<>();
		map.put("callId", callId);
		map.put("callingUserId", currentUserId);
		map.put("reason", code);
		map.put("mediaType", mediaType);
		map.put("callType", callType);
		RCReceivedCallListenerWrapper wrapper = getReceivedCallListenerWrapper();
		wrapper.onInterceptSignal(RCSignalRefer.PUB_INVITE_CALL, map);
	}

	/**
	 * An empty target id fails on the callback thread. The reply string is parsed as JSON and only
	 * a supported value of 1 counts: {"supported":1} gives true, while 0, a missing key (optInt
	 * yields 0) or unparseable text give false. False is still delivered as a success.
	 */
	@Override
	public void queryUserSupport(final String toUserId,
			final IRCCallResultDataCallback<Boolean> callback) {
		CallReportUtil.appTask("queryUserSupport", "toUserId", toUserId);
		if (TextUtils.isEmpty(toUserId)) {
			CallErrorCode code = CallErrorCode.USER_ID_CANNOT_BE_EMPTY;
			onFailedCallback(code, callback);
			CallReportUtil.appError("queryUserSupport", "code", code.getValue());
			return;
		}
		String currentUserId = IMManager.getInstance().getCurrentUserId();
		CallSignalManager.getInstance().queryUserSupport(currentUserId, toUserId,
				new IRCCallResultDataCallback<String>() {
					@Override
					public void onSuccess(String data) {
						CallReportUtil.appRes("queryUserSupport", "supported|toUserId", data, toUserId);
						boolean supported = false;
						try {
							JSONObject jsonObject = new JSONObject(data);
							int isSupported = jsonObject.optInt("supported");
							supported = (isSupported == 1);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						onSuccessCallback(supported, callback);
					}
					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("queryUserSupport", "code", code.getValue());
						onFailedCallback(code, callback);
					}
				});
	}


	/**
	 * Delegates to CallDurationManager, which the constructor initialised with this client.
	 */
	@Override
	public void setCallDurationListener(RCCallDurationListener listener) {
		CallDurationManager.getInstance().setCallDurationListener(listener);
	}

	/**
	 * Wraps one stream in a list. A null stream still makes a one-element list, so it passes the
	 * emptiness check in sendSubscribeStreamsMessage.
	 */
	@Override
	public void subscribeStream(RCRTCInputStream stream,
			IRCCallResultCallback callback) {
		List<RCRTCInputStream> streamList = new ArrayList<>();
		streamList.add(stream);
		sendSubscribeStreamsMessage(streamList, callback);
	}

	@Override
	public void subscribeStreams(List<? extends RCRTCInputStream> streamList,
			IRCCallResultCallback callback) {
		sendSubscribeStreamsMessage(streamList, callback);
	}

	/**
	 * The record listener wrapper exists from construction on, so this only swaps the user
	 * listener it forwards to.
	 */
	@Override
	public void setCallRecordEventListener(IRCCallRecordEventListener listener) {
		if (mCallRecordEventListener != null) {
			mCallRecordEventListener.setCallRecordEventListener(listener);
		}
	}

	@Override
	public void setVoIPCallListener(IRCCallListener listener) {
		if (mCallListenerWrapper != null) {
			mCallListenerWrapper.setRCCallListener(listener);
		}
	}

	@Override
	public void setReceivedCallListener(IRCReceivedCallListener listener) {
		if (mReceivedCallListenerWrapper != null) {
			mReceivedCallListenerWrapper.setReceivedCallListener(listener);
		}
	}

	/**
	 * Same validation as the other inviteCall. The request goes out as message 20071 with a new
	 * extension built from null and an empty string. Each callback method logs its event and
	 * forwards it unchanged when a callback was given.
	 */
	@Override
	public void inviteCall(List<RCUserData> userDataList,
			final IRCInviteCallResultDataCallback callback) {
		StringBuilder mUserIds = new StringBuilder();
		if (userDataList != null) {
			for (RCUserData userData : userDataList) {
				if (userData == null || TextUtils.isEmpty(userData.getUserId())) {
					continue;
				}
				mUserIds.append(userData.getUserId()).append(",");
			}
		}
		CallReportUtil.appTask("inviteCall", "userIds", mUserIds.toString());
		if (userDataList == null || userDataList.isEmpty()) {
			CallErrorCode code = CallErrorCode.USER_LIST_CANNOT_BE_EMPTY;
			CallReportUtil.appError("inviteCall", "code", code.getValue());
			if (callback != null) {
				callback.onFailed(code);
			}
			return;
		}
		sendMessage(20071, userDataList, new CallExtension(
				null, ""), new IRCInviteCallResultDataCallback() {
			@Override
			public void onSuccess() {
				CallReportUtil.appRes("inviteCall", "", "");
				if (callback != null) {
					callback.onSuccess();
				}
			}

			@Override
			public void OnBusyLineUsers(String callId, List<RCCallUser> userList) {
				CallReportUtil.appStatus("inviteCall", "desc|userList",
						"OnBusyLineUsers", userList);
				if (callback != null) {
					callback.OnBusyLineUsers(callId, userList);
				}
			}

			@Override
			public void onFailed(CallErrorCode code) {
				CallReportUtil.appError("inviteCall", "code", code.getValue());
				if (callback != null) {
					callback.onFailed(code);
				}
			}

			@Override
			public void onUserVersionSupport(String callId, List<RCUserVersionSupportInfo> infoList) {
				// Calls the inherited implementation first, then logs the version list and
				// forwards it.
				super.onUserVersionSupport(callId, infoList);
				CallReportUtil.appStatus("inviteCall", "desc|list",
						"onUserVersionSupport", infoList);
				if (callback != null) {
					callback.onUserVersionSupport(callId, infoList);
				}
			}
		});
	}

	@Override
	public void unsubscribeStreams(List<? extends RCRTCInputStream> streamList,
								   IRCCallResultCallback callback) {
		sendUnsubscribeStreamsMessage(streamList, callback);
	}

	/**
	 * Unlike subscribe and publish, no emptiness check happens here; the list, even null or empty,
	 * goes to the state machine as message 10059 as given.
	 */
	public void sendUnsubscribeStreamsMessage(
			List<? extends RCRTCInputStream> streamList,
			final IRCCallResultCallback callBack) {
		CallReportUtil.appTask("callUnsubscribeStreams", "", "");
		sendMessage(10059, streamList,
			new IRCCallResultCallback() {
				@Override
				public void onSuccess() {
					CallReportUtil.appRes("callUnsubscribeStreams", "", "");
					if (callBack != null) {
						callBack.onSuccess();
					}
				}
				@Override
				public void onFailed(CallErrorCode code) {
					CallReportUtil.appError("callUnsubscribeStreams", "code", code.getValue());
					if (callBack != null) {
						callBack.onFailed(code);
					}
				}
			});
	}

	/**
	 * Posts a data result to the callback thread. The query methods use it so user callbacks run
	 * there rather than on the thread that produced the result.
	 */
	public void onSuccessCallback(final Object data,
			final IRCCallResultDataCallback callback) {
		if (callback == null) {
			return;
		}
		postCallback(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(data);
			}
		});
	}

	/**
	 * Nothing is posted when either the callback or the code is null, so a null code is dropped
	 * without any callback.
	 */
	public void onFailedCallback(final CallErrorCode errorCode,
			final IRCCallFailedCallback callback) {
		if (callback != null && errorCode != null) {
			postCallback(new Runnable() {
				@Override
				public void run() {
					callback.onFailed(errorCode);
				}
			});
		}
	}

	/**
	 * Fires the three start-callback events in one runnable, in this order: busy-line users,
	 * version support, then success.
	 */
	public void onSuccessCallback(final String callId,
								  final RCRTCRongCallSession rcCallSession, final List<RCCallUser> busyList,
								  final List<RCUserVersionSupportInfo> infoList,
								  final IRCStartCallResultDataCallback callback) {
		if (callback == null) {
			return;
		}
		postCallback(new Runnable() {
			@Override
			public void run() {
				callback.OnBusyLineUsers(callId, busyList);
				callback.onUserVersionSupport(callId, infoList);
				callback.onSuccess(rcCallSession);
			}
		});
	}

	/**
	 * Derives the secret chat from the extension's CallPlus option. With no option or no
	 * encryption object it is unencrypted with an empty message; otherwise the encryption flag and
	 * message are copied. callExtension must not be null, and a present option must be a
	 * CallPlusOptionImpl because of the cast.
	 */
	@Override
	public void startMultiCall(RCStartCallConfig startCallConfig,
							   List<RCUserData> userDataList, RCCallConfig config,
							   CallExtension callExtension,
							   IRCStartCallResultDataCallback callback) {
		RCCallPlusOption callPlusOption = callExtension.getCallPlusOption();
		RCCallPlusEncryption callPlusEncryption = null;
		if (callPlusOption != null) {
			callPlusEncryption = ((CallPlusOptionImpl) callPlusOption).getCallPlusEncryption();
		}

		RCSecretChat secretChat = (callPlusEncryption == null ?
				new RCSecretChat(false, "") :
				new RCSecretChat(callPlusEncryption.isEncrypted(), callPlusEncryption.getEncryptedMessage()));
		startCallInternal(startCallConfig, userDataList, RCCallType.GROUP,
				config, secretChat, callExtension, callback);
	}

	/**
	 * Fetches the session through CallSignalManager rather than from the local fields. An empty id
	 * fails synchronously on the caller's thread, while the fetched result is posted to the
	 * callback thread.
	 */
	@Override
	public void getCallSession(final String callId,
			final IRCCallResultDataCallback<RCRTCRongCallSession> callback) {
		CallReportUtil.appTask("getCallSession", "callId", callId);
		if (TextUtils.isEmpty(callId)) {
			if (callback != null) {
				callback.onFailed(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
			}
			CallReportUtil.appError("getCallSession", "code",
					CallErrorCode.CALL_ID_CANNOT_BE_EMPTY.getValue());
			return;
		}
		CallSignalManager.getInstance().getCallSession(callId,
				new IRCCallResultDataCallback<RCRTCRongCallSession>() {
					@Override
					public void onSuccess(RCRTCRongCallSession rcCallSession) {
						CallReportUtil.appRes("getCallSession", "callId", callId);
						onSuccessCallback(rcCallSession, callback);
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("getCallSession", "code", code.getValue());
						onFailedCallback(code, callback);
					}
				});
	}

	/**
	 * Same as the other startSingleCall, but with a caller-built start config and no extension, so
	 * no client call id is written into one.
	 */
	@Override
	public void startSingleCall(RCStartCallConfig startCallConfig,
			RCUserData userData, RCCallConfig config, RCSecretChat secretChat,
			IRCStartCallResultDataCallback callback) {
		if (userData == null || TextUtils.isEmpty(userData.getUserId())) {
			CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
			if (callback != null) {
				callback.onFailed(code);
			}
			return;
		}
		List<RCUserData> userDataList = new ArrayList<>(1);
		userDataList.add(userData);
		startCallInternal(startCallConfig, userDataList, RCCallType.PRIVATE,
				config, secretChat, null, callback);
	}

	/**
	 * Any reason other than -1 is converted through RCCallReason.valueOf. callExtension must not
	 * be null, since its toString is logged before the hang-up.
	 */
	@Override
	public void hangUpCall(String mainCallId, int reason,
			CallExtension callExtension, IRCHangupCallback callback) {
		RCCallReason reasonEnum;
		// -1 means the reason is derived from the current state
		if (reason == -1) {
			reasonEnum = getHangupReason();
		} else {
			reasonEnum = RCCallReason.valueOf(reason);
		}
		CallReportUtil.appTask(
				"hangupCall",
				"callId|reason|callExtension|reasonCode",
				mainCallId,
				reasonEnum.name(),
				callExtension.toString(),
				reason);
		hangUpCallInternal(mainCallId, reasonEnum, callExtension, callback);
	}

	/**
	 * Maps the current state to a reason: inviting gives CANCELED, incoming gives DECLINED and
	 * connected gives ENDED. Connecting depends on who started the call: CANCELED for the calling
	 * user and DECLINED for anyone else. Every other state, including idle, the push states and
	 * disconnecting, gives IDLE. The connecting branch reads mCallSession, so a session must exist
	 * in that state.
	 */
	private RCCallReason getHangupReason() {
		RCCallReason reasonEnum = RCCallReason.IDLE;
		AbstractBaseState currentState = getCurrentState();
		if (currentState == mInvitingState) {
			reasonEnum = RCCallReason.CANCELED;
		} else if (currentState == mIncomingState) {
			reasonEnum = RCCallReason.DECLINED;
		} else if (currentState == mConnectedState) {
			reasonEnum = RCCallReason.ENDED;
		} else if (currentState == mConnectingState) {
			if (TextUtils.equals(
					mCallSession.getCallingUserId(),
					IMManager.getInstance().getCurrentUserId())) {
				reasonEnum = RCCallReason.CANCELED;
			} else {
				reasonEnum = RCCallReason.DECLINED;
			}
		}
		return reasonEnum;
	}

	/**
	 * Looks the session up by id, first in the main slot and then in the temporary map. When one
	 * is found, the extension is stamped with that session's client call id. The request goes to
	 * the state machine as message 10004. Both outcomes upload hang-up timing measured from entry
	 * to this method, then report the call id to the callback.
	 */
	private void hangUpCallInternal(String mainCallId, RCCallReason reason,
			CallExtension callExtension, final IRCHangupCallback callback) {
		long hangupTime = System.currentTimeMillis();
		final CallSessionImpl callSession = getCallSession(mainCallId);
		String finalMcallId = mainCallId;
		String finalClientCallId = "";
		if(callSession != null) {
			finalClientCallId = callSession.getClientCallId();
			callExtension.setClientCallId(finalClientCallId, finalMcallId);
		}
		CallReportUtil.appStatus("hangupCall", "callId|clientCallId|reason", finalMcallId,
			finalClientCallId, reason.name());
		final String callId = finalMcallId;
		sendMessage(10004, mainCallId, reason, callExtension,
				new IRCCallResultCallback() {
					@Override
					public void onSuccess() {
						uploadStatistics(callId, callSession, "Call-hangup-S", hangupTime, null);
						CallReportUtil.appRes("hangupCall", "callId", callId);
						if (callback != null) {
							callback.onSuccess(callId);
						}
					}

					@Override
					public void onFailed(CallErrorCode code) {
						uploadStatistics(callId, callSession, "Call-hangup-S", hangupTime, code);
						CallReportUtil.appError("hangupCall", "callId|code", callId, code.getValue());
						if (callback != null) {
							callback.onFailed(callId, code);
						}
					}
				});
	}

	/**
	 * Validates the user, then asks CallSignalManager for the pre-call parameters between the
	 * current user and that user. Both outcomes are posted to the callback thread.
	 */
	@Override
	public void querySingleCallPreParams(RCUserData userData,
										 final IRCCallResultDataCallback<RCSingleCallPreParams> callback) {
		String currentUserId = IMManager.getInstance().getCurrentUserId();
		CallReportUtil.appTask("querySingleCallPreParams", "userData|currentUserId", userData,
				currentUserId);
		if (userData == null || TextUtils.isEmpty(userData.getUserId())) {
			CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
			CallReportUtil.appError("querySingleCallPreParams", "code", code.getValue());
			onFailedCallback(code, callback);
			return;
		}
		final String toUserId = userData.getUserId();
		CallSignalManager.getInstance().querySingleCallPreParams(
			currentUserId, toUserId,
			new IRCCallResultDataCallback<RCSingleCallPreParams>() {
				@Override
				public void onSuccess(RCSingleCallPreParams mRCSingleCallPreParams) {
					CallReportUtil.appRes("querySingleCallPreParams", "data", mRCSingleCallPreParams.toString());
					onSuccessCallback(mRCSingleCallPreParams, callback);
				}
				@Override
				public void onFailed(CallErrorCode code) {
					CallReportUtil.appError("querySingleCallPreParams", "code", code.getValue());
					onFailedCallback(code, callback);
				}
			});
	}

	/**
	 * The order differs from the start variant: success comes first, then busy-line users, then
	 * version support.
	 */
	public void onSuccessCallback(final String callId, final List<RCCallUser> busyList,
								  final List<RCUserVersionSupportInfo> infoList,
								  final IRCInviteCallResultDataCallback callback) {
		if (callback == null) {
			return;
		}
		postCallback(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess();
				callback.OnBusyLineUsers(callId, busyList);
				callback.onUserVersionSupport(callId, infoList);
			}
		});
	}

	@Override
	public Context getContext() {
		return mApplicationContext;
	}

	/**
	 * Must run before streams are created or calls are made. It stores the application context
	 * that createLocalAudioVideoStream requires, installs a signal listener bound to this client,
	 * and initialises the preferences read by getCurrentStandardTimeMillis.
	 */
	public void initCall(Context context) {
		IMManager.getInstance().init(context);
		RetryClient.getInstance().init();
		mApplicationContext = context;
		CallStatisticsUtils.setContext(context);
		CallSignalManager.getInstance().setCallSignalListener(
				new CallSignalListener(this));
		SharedPreferencesUtils.getInstance().init(context);
	}

	/**
	 * Returns the main session as it is, possibly null, after logging its id and the current
	 * state's name.
	 */
	@Override
	public RCRTCRongCallSession getCurrentCallSession() {
		State currentState = getCurrentState();
		String callId;
		if(mCallSession == null) {
			callId = "null";
		} else {
			callId = mCallSession.getCallId();
		}
		CallReportUtil.libStatusPrint("CallProcessLog", "getCurrentCallSession|currentStateMachine",
			callId, currentState != null ? currentState.getName() : "null");
		return mCallSession;
	}

	/**
	 * Numbers the state for callers: 1 idle, 2 incoming, 3 inviting, 4 connecting, 5 connected, 6
	 * disconnecting. The push states and the parent state are not listed, so they yield (0,
	 * "null"), as a missing state does.
	 */
	public Pair<Integer, String> getCurrentCallStateMachine() {
		Pair<Integer, String> mCallStateMachine = Pair.create(0, "null");
		AbstractBaseState currentState = getCurrentState();
		if(currentState == null) {
			return mCallStateMachine;
		}
		if (currentState == mIdleState) {
			mCallStateMachine = Pair.create(1, "IdleState");
		} else if (currentState == mIncomingState) {
			mCallStateMachine = Pair.create(2, "IncomingState");
		} else if (currentState == mInvitingState) {
			mCallStateMachine = Pair.create(3, "InvitingState");
		} else if (currentState == mConnectingState) {
			mCallStateMachine = Pair.create(4, "ConnectingState");
		} else if (currentState == mConnectedState) {
			mCallStateMachine = Pair.create(5, "ConnectedState");
		} else if (currentState == mDisconnectingState) {
			mCallStateMachine = Pair.create(6, "DisconnectingState");
		}
		return mCallStateMachine;
	}

	/**
	 * Returns {adjusted current time, round trip} only when the round trip is under 500 ms. A live
	 * round trip of 120 with a time difference of 3000 gives {now + 3000, 120}. A live round trip
	 * of 600 gives {0, -1} without reading the cache. A live value of 0 is accepted, but a cached
	 * one must be above 0.
	 */
	@Override
	public long[] getCurrentStandardTimeMillis() {
		long roundTripTime = mCallTimer.getRoundTripTime();
		if (roundTripTime > -1) {
			if (roundTripTime < 500) {
				long globalTimeDifference = mCallTimer.getGlobalTimeDifference();
				return new long[]{System.currentTimeMillis() + globalTimeDifference, roundTripTime};
			}
			return new long[]{0, -1};
		}
		// no measurement yet: fall back to the values stored from an earlier one
		Long cachedRoundTripTime = SharedPreferencesUtils.getInstance().getLong("roundTripTimeKey");
		if (cachedRoundTripTime > 0 && cachedRoundTripTime < 500) {
			long cachedTimeDifference = SharedPreferencesUtils.getInstance().getLong("globalTimeDifferenceKey");
			return new long[]{System.currentTimeMillis() + cachedTimeDifference, cachedRoundTripTime};
		}
		return new long[]{0, -1};
	}

	/**
	 * Queries CallSignalManager for the current user's call status; both outcomes are posted to
	 * the callback thread.
	 */
	@Override
	public void getCurrentUserHasCallStatus(
			final IRCCallResultDataCallback<RCHasCallStatus> callback) {
		CallReportUtil.appTask("getCurrentUserHasCallStatus", "", "");
		String currentUserId = IMManager.getInstance().getCurrentUserId();
		CallSignalManager.getInstance().getCurrentUserHasCall(currentUserId,
				new IRCCallResultDataCallback<RCHasCallStatus>() {
					@Override
					public void onSuccess(RCHasCallStatus hasCallStatus) {
						CallReportUtil.appRes("getCurrentUserHasCallStatus", "HasCallStatus", hasCallStatus.name());
						onSuccessCallback(hasCallStatus, callback);
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("getCurrentUserHasCallStatus", "code", code.getValue());
						onFailedCallback(code, callback);
					}
				});
	}

	/**
	 * Same shape as getCurrentUserHasCallStatus, returning the list of not-ended records from
	 * CallSignalManager.
	 */
	@Override
	public void getCurrentUserHasNotEndedCallRecords(
			final IRCCallResultDataCallback<List<RCNotEndedCallRecord>> callback) {
		CallReportUtil.appTask("getCurrentUserHasNotEndedCallRecords", "", "");
		String currentUserId = IMManager.getInstance().getCurrentUserId();
		CallSignalManager.getInstance().getCurrentUserHasNotEndedCallRecords(currentUserId,
				new IRCCallResultDataCallback<List<RCNotEndedCallRecord>>() {
					@Override
					public void onSuccess(List<RCNotEndedCallRecord> records) {
						CallReportUtil.appRes("getCurrentUserHasNotEndedCallRecords", "", "");
						onSuccessCallback(records, callback);
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("getCurrentUserHasNotEndedCallRecords", "code", code.getValue());
						onFailedCallback(code, callback);
					}
				});
	}

	/**
	 * An empty call id fails on the callback thread. Each report carries a fresh random UUID as
	 * its first argument, so two reports for the same call id never share that value.
	 */
	@Override
	public void reportLastReadCall(final String callId,
								   final IRCCallResultCallback callback) {
		String currentUserId = IMManager.getInstance().getCurrentUserId();
		CallReportUtil.appTask("reportLastReadCall", "callId|currentUserId", callId, currentUserId);
		if (TextUtils.isEmpty(callId)) {
			CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
			CallReportUtil.appError("reportLastReadCall", "code", code.getValue());
			onFailedCallback(code, callback);
			return;
		}
		CallSignalManager.getInstance().reportLastReadCall(CallUtils.randomUUID(), currentUserId, callId,
				new IRCCallResultCallback() {
					@Override
					public void onSuccess() {
						CallReportUtil.appRes("reportLastReadCall", "", "");
						onSuccessCallback(callback);
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("reportLastReadCall", "code", code.getValue());
						onFailedCallback(code, callback);
					}
				});
	}

	/**
	 * A negative page size is clamped to 0 before the request, so count = -5 is sent as 0;
	 * syncTime and order pass through unchanged. The task log still shows the original count.
	 */
	@Override
	public void getCallRecords(long syncTime, int count, int order,
			final IRCCallResultDataCallback<RCCallRecord> callback) {
		CallReportUtil.appTask("(CallPlus)getCallRecordsFromServer", "syncTime|pageSize|order", syncTime,
			count, order);
		if (count < 0) {
			count = 0;
		}
		final int count2 = count;
		String currentUserId = IMManager.getInstance().getCurrentUserId();

		CallSignalManager.getInstance().syncCallLog(currentUserId,
			syncTime, count2, order,
				new IRCCallResultDataCallback<RCCallRecord>() {
					@Override
					public void onSuccess(RCCallRecord mRCCallRecord) {
						CallReportUtil.appRes("(CallPlus)getCallRecordsFromServer", "size|hasMore|syncTime|order",
							mRCCallRecord.getRecordArrayList().size(), mRCCallRecord.isHasMore(),
								mRCCallRecord.getSyncTime(), order);
						onSuccessCallback(mRCCallRecord, callback);
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("(CallPlus)getCallRecordsFromServer", "code", code.getValue());
						onFailedCallback(code, callback);
					}
				});
	}

	/**
	 * A null or empty id list fails on the callback thread with CALL_ID_CANNOT_BE_EMPTY. The reply
	 * string is ignored, and success carries no data.
	 */
	@Override
	public void deleteCallRecords(List<String> callIds,
			final IRCCallResultCallback callback) {
		CallReportUtil.appTask("deleteCallRecords", "callId", (callIds == null ? "null" : callIds.toString()));
		if (callIds == null || callIds.size() == 0) {
			CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
			onFailedCallback(code, callback);
			CallReportUtil.appError("deleteCallRecords", "code", code.getValue());
			return;
		}
		String currentUserId = IMManager.getInstance().getCurrentUserId();
		final List<String> callIdsFinal = callIds;
		CallSignalManager.getInstance().deleteCallLog(currentUserId, callIds,
				new IRCCallResultDataCallback<String>() {
					@Override
					public void onSuccess(String s) {
						CallReportUtil.appRes("deleteCallRecords", "callId", callIdsFinal.toString());
						onSuccessCallback(callback);
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("deleteCallRecords", "callId|code", callIdsFinal.toString(),
							code.getValue());
						onFailedCallback(code, callback);
					}
				});
	}

	/**
	 * Sent through the state machine as message 20050 with forceClean, which the log labels
	 * allDevice.
	 */
	@Override
	public void cleanCurrentUserCallSession(boolean forceClean,
											final IRCCallResultCallback callback) {
		CallReportUtil.appTask("endUserAbnormalCalls", "allDevice", forceClean);
		sendMessage(20050, forceClean,
				new IRCCallResultCallback() {
					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("endUserAbnormalCalls", "code", code.getValue());
						if (callback != null) {
							callback.onFailed(code);
						}
					}

					@Override
					public void onSuccess() {
						CallReportUtil.appRes("endUserAbnormalCalls", "", "");
						if (callback != null) {
							callback.onSuccess();
						}
					}
				});
	}

	/**
	 * The reply text is discarded; success is reported without data on the callback thread.
	 */
	@Override
	public void cleanCurrentUserCallRecords(final IRCCallResultCallback callback) {
		CallReportUtil.appTask("cleanCurrentUserCallRecords", "", "");
		String currentUserId = IMManager.getInstance().getCurrentUserId();
		CallSignalManager.getInstance().cleanCurrentUserCallRecords(
				currentUserId, new IRCCallResultDataCallback<String>() {
					@Override
					public void onSuccess(String s) {
						CallReportUtil.appRes("cleanCurrentUserCallRecords", "", "");
						onSuccessCallback(callback);
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("cleanCurrentUserCallRecords", "code", code.getValue());
						onFailedCallback(code, callback);
					}
				});
	}

	/**
	 * Only a null or empty list is rejected. Individual ids are not checked, and a null id appears
	 * in the log as null. A null media type is still sent as message 10013, and on success the
	 * callback receives the string the handler produced.
	 */
	@Override
	public void requestChangeMediaType(final List<String> requestUserIds,
									   RCRTCMediaType mediaType,
									   IRCCallResultDataCallback<String> callback) {
		StringBuilder mUserIds = new StringBuilder();
		if (requestUserIds != null) {
			for (String userId : requestUserIds) {
				mUserIds.append(userId).append(",");
			}
		}
		CallReportUtil.appTask("requestChangeMediaType", "toUserIds|mediaType",
				mUserIds.toString(), (mediaType == null ? "null" : mediaType.name()));

		if (requestUserIds == null || requestUserIds.isEmpty()) {
			CallErrorCode code = CallErrorCode.USER_LIST_CANNOT_BE_EMPTY;
			CallReportUtil.appError("requestChangeMediaType", "code", code.getValue());
			if (callback != null) {
				callback.onFailed(code);
			}
			return;
		}
		sendMessage(
				10013,
				requestUserIds,
				mediaType,
				new IRCCallResultDataCallback<String>() {
					@Override
					public void onSuccess(String s) {
						CallReportUtil.appRes("requestChangeMediaType", "data", s);
						if (callback != null) {
							callback.onSuccess(s);
						}
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("requestChangeMediaType", "code", code.getValue());
						if (callback != null) {
							callback.onFailed(code);
						}
					}
				});
	}

	/**
	 * An empty transaction id fails synchronously on the caller's thread; otherwise message 10014
	 * carries it.
	 */
	@Override
	public void cancelChangeMediaType(final String transactionId,
									  IRCCallResultCallback callback) {
		CallReportUtil.appTask("cancelChangeMediaType", "transactionId", transactionId);
		if (TextUtils.isEmpty(transactionId)) {
			CallErrorCode code = CallErrorCode.TRANSACTION_ID_CANNOT_BE_EMPTY;
			if (callback != null) {
				callback.onFailed(code);
			}
			CallReportUtil.appError("cancelChangeMediaType", "code", code.getValue());
			return;
		}
		sendMessage(10014, transactionId,
				new IRCCallResultCallback() {
					@Override
					public void onSuccess() {
						CallReportUtil.appRes("cancelChangeMediaType", "transactionId", transactionId);
						if (callback != null) {
							callback.onSuccess();
						}
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("cancelChangeMediaType", "transactionId|code",
							transactionId, code.getValue());
						if (callback != null) {
							callback.onFailed(code);
						}
					}
				});
	}

	/**
	 * Sends the agree or refuse answer for a transaction id as message 10032; an empty id fails
	 * synchronously first.
	 */
	@Override
	public void responseChangeMediaType(final String transactionId,
			final boolean isAgree,
			IRCCallResultCallback callback) {
		CallReportUtil.appTask("responseChangeMediaType", "transactionId|agree", transactionId, isAgree);
		if (TextUtils.isEmpty(transactionId)) {
			CallErrorCode code = CallErrorCode.TRANSACTION_ID_CANNOT_BE_EMPTY;
			if (callback != null) {
				callback.onFailed(code);
			}
			CallReportUtil.appError("responseChangeMediaType", "code", code.getValue());
			return;
		}
		sendMessage(10032, transactionId,
				isAgree, new IRCCallResultCallback() {
					@Override
					public void onSuccess() {
						CallReportUtil.appRes("responseChangeMediaType", "transactionId", transactionId);
						if (callback != null) {
							callback.onSuccess();
						}
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("responseChangeMediaType", "transactionId|code",
							transactionId, code.getValue());
						if (callback != null) {
							callback.onFailed(code);
						}
					}
				});
	}

	/**
	 * Returns null at once when the media type, stream id or user id is missing. The lookup itself
	 * runs through ThreadUtils.invokeAtFrontUninterruptibly on the handler from getHandler, and
	 * the caller receives its result directly. Any exception is logged and turned into null.
	 */
	public RCRTCInputStream getStream(final String userId, final String streamId,
									  final RCRTCMediaType mediaType) {
		if (mediaType == null || TextUtils.isEmpty(streamId)
				|| TextUtils.isEmpty(userId)) {
			return null;
		}
		try {
			RLog.d(
					"CallGetUserStream",
					"userId : " + userId + " , tag : " + streamId
							+ " , type : " + mediaType.name());
			return ThreadUtils
					.invokeAtFrontUninterruptibly(
							getHandler(),
							new Callable<RCRTCInputStream>() {
								@Override
								public RCRTCInputStream call() throws Exception {
									return RTCManager.getInstance().getStream(
											userId, streamId, mediaType);
								}
							});
		} catch (Exception e) {
			e.printStackTrace();
			CallReportUtil.libError("CallGetUserStream",
					"userId|tag|type|desc", userId, streamId,
					mediaType.name(), e);
			return null;
		}
	}

	/**
	 * Same hand-off as getStream but with no argument checks; a failure yields an empty list
	 * instead of null.
	 */
	public List<RCRTCInputStream> getStreams(final String userId) {
		try {
			RLog.d("CallGetUserStream", "userId : " + userId
					+ " getStreams start");
			return ThreadUtils.invokeAtFrontUninterruptibly(getHandler(),
					new Callable<List<RCRTCInputStream>>() {
						@Override
						public List<RCRTCInputStream> call() throws Exception {
							return RTCManager.getInstance().getStreams(userId);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			CallReportUtil.libError("CallGetUserStream", "userId|desc", userId, e);
			return new ArrayList<>();
		}

	}

	/**
	 * Narrows the full time info from getCallTime down to its duration. A null callback still runs
	 * the request.
	 */
	@Override
	public void getCallTimeInfo(String mainCallId,
			final IRCCallResultDataCallback<Long> callback) {
		getCallTime(mainCallId, new IRCCallResultDataCallback<RCCallTimeInfo>() {
			@Override
			public void onSuccess(RCCallTimeInfo mRCCallTimeInfo) {
				if (callback != null) {
					callback.onSuccess(mRCCallTimeInfo.getDuration());
				}
			}

			@Override
			public void onFailed(CallErrorCode code) {
				if (callback != null) {
					callback.onFailed(code);
				}
			}
		});
	}

	@Override
	public void getCallTimeData(String mainCallId,
			IRCCallResultDataCallback<RCCallTimeInfo> callback) {
		getCallTime(mainCallId, callback);
	}

	/**
	 * Uses getCallTime2, which sends message 20063 and writes no task or result log.
	 */
	@Override
	public void getCallTimeData2(String mainCallId,
			IRCCallResultDataCallback<RCCallTimeStampInfo> callback) {
		getCallTime2(mainCallId, callback);
	}

	/**
	 * Call attributes are the RTC room's attributes; this and the next two methods pass straight
	 * to RTCManager without state checks.
	 */
	@Override
	public void getCallAttributes(List<String> keys,
			IRCCallResultDataCallback<Map<String, String>> callback) {
		RTCManager.getInstance().getRoomAttributes(keys, callback);
	}

	@Override
	public void deleteCallAttributes(List<String> keys,
			MessageContent notification, IRCCallResultCallback callback) {
		RTCManager.getInstance().deleteRoomAttributes(keys, notification,
				callback);
	}

	@Override
	public void setCallAttribute(String key, String value,
			MessageContent notification, IRCCallResultCallback callback) {
		RTCManager.getInstance().setRoomAttribute(key, value, notification,
				callback);
	}

	/**
	 * Any listener already registered with RTCManager is removed first. The new one is then
	 * stored, so createLocalAudioVideoStream can attach it again after an engine re-init.
	 */
	@Override
	public void registerStatusReportListener(
			IRCRTCStatusReportListener listener) {
		RTCManager.getInstance().unregisterStatusReportListener();
		mRtcStatusReportListener = listener;
		RTCManager.getInstance().registerStatusReportListener(
				mRtcStatusReportListener);
	}

	/**
	 * Clearing the field as well keeps a later engine re-init from registering the old listener
	 * again.
	 */
	@Override
	public void unregisterStatusReportListener() {
		RTCManager.getInstance().unregisterStatusReportListener();
		mRtcStatusReportListener = null;
	}

	@Override
	public void muteAllRemoteAudio(boolean mute, IRCCallResultCallback callback) {
		RTCManager.getInstance().muteAllRemoteAudio(mute, callback);
	}

	@Override
	public void enableSpeaker(boolean enable) {
		RTCManager.getInstance().enableSpeaker(enable);
	}

	@Override
	public boolean isSpeakerphoneEnabled() {
		return RTCManager.getInstance().isSpeakerphoneEnabled();
	}

	@Override
	public List<RCRTCOutputStream> getPublishedStreams() {
		return RTCManager.getInstance().getStreams();
	}

	@Override
	public void queryJoinedRoom(
			final IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback) {
		RTCManager.getInstance().queryJoinedRoom(callback);
	}

	/**
	 * The config is applied before the id is checked, so even a rejected join replaces
	 * mCallConfig. A stream wrapper is created if none exists, then message 10005 carries the call
	 * id.
	 */
	@Override
	public void joinCall(final String callId, RCCallConfig config,
			final IRCCallResultCallback callback) {
		setCallConfig(config);
		CallReportUtil.appTask("joinCall", "callId|callConfig", callId, mCallConfig.toString());
		if (TextUtils.isEmpty(callId)) {
			if (callback != null) {
				callback.onFailed(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
			}
			CallReportUtil.appError("joinCall", "code", CallErrorCode.CALL_ID_CANNOT_BE_EMPTY.getValue());
			return;
		}
		if (mCallAudioVideoStream == null) {
			CallReportUtil.appError("CallProcessLog", "desc", "RCCallAudioVideoStream is empty");
			createLocalAudioVideoStream(null);
		}
		sendMessage(10005, callId, new IRCCallResultCallback() {
			@Override
			public void onFailed(CallErrorCode code) {
				CallReportUtil.appError("joinCall", "callId|code", callId, code.getValue());
				if (callback != null) {
					callback.onFailed(code);
				}
			}

			@Override
			public void onSuccess() {
				CallReportUtil.appRes("joinCall", "callId", callId);
				if (callback != null) {
					callback.onSuccess();
				}
			}
		});
	}

	/**
	 * Receives messages that no state consumed. Message 10019 also reports a blocked invite, built
	 * from the eight payload items in order. After that, every IRCCallFailedCallback in the
	 * payload fails with CALL_ILLEGAL_STATE. The payload may be the callback itself, an Object
	 * array, or a Map whose values are scanned.
	 */
	@Override
	public void unhandledMessage(Message msg) {
		super.unhandledMessage(msg);
		MsgObjectWraper msgObjectWraper = new MsgObjectWraper(msg.obj);
		if (msg.what == 10019) {
			onBlockedInviteCall(
					(String) msgObjectWraper.getData(0),
					(InviteUserInfoImpl) msgObjectWraper.getData(1),
					(int) msgObjectWraper.getData(2),
					(int) msgObjectWraper.getData(3),
					(RCSecretChat) msgObjectWraper.getData(4),
					(String) msgObjectWraper.getData(5),
					(List<RCCallUser>) msgObjectWraper.getData(6),
					(String) msgObjectWraper.getData(7));
		}
		CallErrorCode code = CallErrorCode.CALL_ILLEGAL_STATE;
		// Reason example: illegalState CurrentState:<state name> messageWhat:10005 event: followed
		// by the name CallEvent.eventToString gives for 10005.
		code.setReason(new StringBuffer("illegalState CurrentState:")
				.append(getCurrentState().getName()).append(" messageWhat:")
				.append(msg.what)
				.append(" event:").append(CallEvent.eventToString(msg.what))
						.toString());
		// The failure callbacks are called directly on this thread, not posted through
		// postCallback.
		if (msgObjectWraper.getData() instanceof IRCCallFailedCallback) {
			((IRCCallFailedCallback) msgObjectWraper.getData()).onFailed(code);
		} else if (msgObjectWraper.getData() instanceof Object[]) {
			Object[] arrays = (Object[]) msgObjectWraper.getData();
			for (Object arg : arrays) {
				if (arg instanceof IRCCallFailedCallback) {
					((IRCCallFailedCallback) arg).onFailed(code);
				}
			}
		} else if (msgObjectWraper.getData() instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) msgObjectWraper.getData();
			for (Object arg : map.values()) {
				if (arg instanceof IRCCallFailedCallback) {
					((IRCCallFailedCallback) arg).onFailed(code);
				}
			}
		}
	}

	/**
	 * Acts only while the machine is in the incoming state. It hangs up the main call, which
	 * getHangupReason turns into DECLINED. Any exception, including one from a null current state,
	 * is caught and logged.
	 */
	@Override
	public void onPermissionDenied() {
		try {
			AbstractBaseState tempCurrentState = getCurrentState();
			CallReportUtil.appOperate("onPermissionDenied", "currentState", tempCurrentState.getName());
			if (tempCurrentState == mIncomingState) {
				hangUpCall(null);
				return;
			}
		} catch (Exception e) {
			CallReportUtil.appError("onPermissionDenied", "desc",
				CallUtils2.appendExceptionMessage(e, new StringBuilder("Exception:")));
		}
	}

	/**
	 * A push is processed when there is no main session, or when IM is not connected. With a
	 * session and a connected IM link, the push is dropped.
	 */
	private boolean shouldReceiveCallPush() {
		return getCurrentCallSession() == null
				|| IMManager.getInstance().getCurrentIMConnectionStatus() != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
	}

	/**
	 * Builds a start-call event from a push payload. memberCount, callType, inviteUserId,
	 * inviteUserNickName, callId and mediaType are required; a missing one raises JSONException,
	 * which is logged and ends the handling. secretChatKey is optional, and callStatus defaults to
	 * -1.
	 */
	@Override
	public void receiveCallPush(String pushContent) {
		Log.i(TAG, "receiveCallPush");
		if (!shouldReceiveCallPush()) {
			Log.i(TAG, "shouldReceiveCallPush: false");
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(pushContent);
			String secretChatKey = "";
			// A non-empty key marks the chat as secret in the RCSecretChat built below.
			if (jsonObject.has("secretChatKey")) {
				secretChatKey = jsonObject.getString("secretChatKey");
			}

			List<RCCallUser> userList = new ArrayList<>();
			int memberCount = jsonObject.getInt("memberCount");
			int callType = jsonObject.getInt("callType");
			int callStatus = jsonObject.optInt("callStatus", -1);
			String inviteUserId = jsonObject.getString("inviteUserId");
			String inviteUserNickName = jsonObject
					.getString("inviteUserNickName");
			InviteUserInfoImpl inviteUserInfo = new InviteUserInfoImpl(
					inviteUserId, inviteUserNickName);

			String extra = "";
			RCCallUser inviteUser = new RCCallUserImpl(
					inviteUserInfo.getInviteUserId(),
					RCCallUserSessionStatus.CALLING, RCCallReason.CALLING,
					new RCTargetInfo(inviteUserInfo.getInviteUserId(),
							RCTargetType.PERSONAL));
			userList.add(inviteUser);

			// The push carries only a member count, so other members are filled in under
			// placeholder ids. For a group with memberCount 5, the loop adds empty_1 to empty_3,
			// giving four users including the inviter. A private call, or a group of 2 or fewer,
			// keeps only the inviter.
			if (callType == RCCallType.GROUP.getValue() && memberCount > 2) {
				for (int i = 1; i < memberCount - 1; i++) {
					String tempUserId = "empty_" + i;
					RCCallUserImpl tempUser = new RCCallUserImpl(tempUserId,
							RCCallUserSessionStatus.CALLING,
							RCCallReason.CALLING, new RCTargetInfo(tempUserId,
							RCTargetType.PERSONAL));
					userList.add(tempUser);
				}
			}

			// inviteUserId is read from the JSON again for the calling-user argument, and true
			// plus the parsed callStatus go along with the event.
			CallUtils.sendReceiveStartCallEvent(
				this,
				jsonObject.getString("callId"),
				inviteUserInfo,
				callType,
				jsonObject.getInt("mediaType"),
				new RCSecretChat(!secretChatKey.isEmpty(), secretChatKey),
				extra,
				userList,
				jsonObject.getString("inviteUserId"),
				true,
				callStatus,
				"");
		} catch (JSONException e) {
			e.printStackTrace();
			CallReportUtil.libError("GroupCallSignal", "desc|exception", "RCRecordImpl push", e);
		}
	}

	/**
	 * Acts only when the pushed callId matches the main session's id; message 10064 then carries
	 * that id to the state machine. The local mCallSession shadows the field of the same name.
	 */
	@Override
	public void receiveCallMissedPush(String mPushContent) {
		RCRTCRongCallSession mCallSession = getCurrentCallSession();
		if (mCallSession != null) {
			try {
				JSONObject jsonObject = new JSONObject(mPushContent);
				String callId = jsonObject.getString("callId");
				if (TextUtils.equals(callId, mCallSession.getCallId())) {
					sendMessage(10064, callId);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				CallReportUtil.libError("GroupCallSignal", "desc|exception|json",
					"RCRecordImpl push", e, mPushContent);
			}
		}
	}

	/**
	 * Wraps one stream in a list, so a null stream passes the emptiness check in
	 * sendPublishStreamsMessage.
	 */
	@Override
	public void publishStream(RCRTCOutputStream stream,
			IRCCallResultCallback callback) {
		List<RCRTCOutputStream> streamList = new ArrayList<>();
		streamList.add(stream);
		sendPublishStreamsMessage(streamList, callback);
	}

	@Override
	public void publishStreams(List<? extends RCRTCOutputStream> streamList,
			IRCCallResultCallback callback) {
		sendPublishStreamsMessage(streamList, callback);
	}

	@Override
	public void unpublishStream(RCRTCOutputStream stream,
			IRCCallResultCallback callback) {
		List<RCRTCOutputStream> streamList = new ArrayList<>();
		streamList.add(stream);
		sendUnpublishStreamsMessage(streamList, callback);
	}

	@Override
	public void unpublishStreams(List<RCRTCOutputStream> streamList,
			IRCCallResultCallback callback) {
		sendUnpublishStreamsMessage(streamList, callback);
	}

	@Override
	public void unsubscribeStream(RCRTCInputStream stream,
			IRCCallResultCallback callback) {
		List<RCRTCInputStream> streamList = new ArrayList<>();
		streamList.add(stream);
		sendUnsubscribeStreamsMessage(streamList, callback);
	}

	/**
	 * Only CONNECTED produces message 20005, with no arguments; every other status is ignored.
	 * status must not be null, because switching on a null enum throws NullPointerException.
	 */
	public void onIMConnectChanged(
			IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
		switch (status) {
			case CONNECTED:
				sendMessage(20005, new Object[0]);
				break;
			default:
				break;
		}
	}

	/**
	 * Connects with the token only when IM is neither connected nor connecting, so repeated calls
	 * in those states do nothing. The token itself is never logged, only *** or an empty string
	 * depending on whether one was given.
	 */
	@Override
	public void checkIMConnectStatus(String token) {
		int mCurrentIMConnectionStatus = IMManager.getInstance().getCurrentIMConnectionStatus().getValue();
		CallReportUtil.appStatus("connectIM", "token|value",
			TextUtils.isEmpty(token) ? "" : "***", mCurrentIMConnectionStatus);
		boolean isIMConnect = (mCurrentIMConnectionStatus == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue())
			|| (mCurrentIMConnectionStatus == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING.getValue());
		if (!isIMConnect) {
			IMManager.getInstance().connectIM(token, 50);
		}
	}

	@Override
	public void sendTestMessage() {
		sendMessage(10010, new Object[0]);
	}

	/**
	 * The varargs array is forwarded to sendMessage unchanged, so the caller's arguments keep
	 * their order in the payload.
	 */
	@Override
	public void sendCustomMessage(int messageWhat, Object... args) {
		sendMessage(messageWhat, args);
	}

	/**
	 * A null or empty list fails synchronously with PARAMETER_ERROR. Otherwise the list is
	 * converted by CallUtils.defaultStreamClassCast and sent as message 10050, with results
	 * forwarded inline.
	 */
	private void sendPublishStreamsMessage(
			List<? extends RCRTCOutputStream> streamList,
			final IRCCallResultCallback callBack) {
		CallReportUtil.appTaskNotSplit("callPublishStreams", "streams", streamList);
		if (streamList == null || streamList.size() == 0) {
			CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
			CallReportUtil.appError("callPublishStreams", "code", code.getValue());
			if (callBack != null) {
				callBack.onFailed(code);
			}
			return;
		}
		sendMessage(10050,
				CallUtils.defaultStreamClassCast(streamList),
				new IRCCallResultCallback() {
					@Override
					public void onSuccess() {
						CallReportUtil.appRes("callPublishStreams", "", "");
						if (callBack != null) {
							callBack.onSuccess();
						}
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("callPublishStreams", "code", code.getValue());
						if (callBack != null) {
							callBack.onFailed(code);
						}
					}
				});
	}

	/**
	 * Unlike publishing, unpublishing bypasses the state machine and calls RTCManager directly.
	 * Its results are posted to the callback thread instead of being forwarded inline.
	 */
	private void sendUnpublishStreamsMessage(
			final List<RCRTCOutputStream> streamList,
			final IRCCallResultCallback callBack) {
		CallReportUtil.appTaskNotSplit("callUnpublishStreams", "streams", streamList);
		if (streamList == null || streamList.size() == 0) {
			CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
			CallReportUtil.appError("callUnpublishStreams", "code", code.getValue());
			if (callBack != null) {
				callBack.onFailed(code);
			}
			return;
		}
		RTCManager.getInstance().unpublishStreams(
				CallUtils.defaultStreamClassCast(streamList),
				new IRCCallResultCallback() {
					@Override
					public void onSuccess() {
						CallReportUtil.appRes("callUnpublishStreams", "", "");
						onSuccessCallback(callBack);
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("callUnpublishStreams", "code", code.getValue());
						onFailedCallback(code, callBack);
					}
				});
	}

	/**
	 * A null or empty list fails synchronously. Otherwise the list goes as message 10053 without
	 * the stream cast used for publishing.
	 */
	private void sendSubscribeStreamsMessage(
			List<? extends RCRTCInputStream> streamList,
			final IRCCallResultCallback callBack) {
		CallReportUtil.appTaskNotSplit("callSubscribeStreams", "streams", streamList);
		if (streamList == null || streamList.size() == 0) {
			CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
			CallReportUtil.appError("callSubscribeStreams", "code", code.getValue());
			if (callBack != null) {
				callBack.onFailed(code);
			}
			return;
		}
		sendMessage(10053, streamList,
				new IRCCallResultCallback() {
					@Override
					public void onSuccess() {
						CallReportUtil.appRes("callSubscribeStreams", "", "");
						if (callBack != null) {
							callBack.onSuccess();
						}
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("callSubscribeStreams", "code", code.getValue());
						if (callBack != null) {
							callBack.onFailed(code);
						}
					}
				});
	}

	/**
	 * Lookup order is the main session first, then the temporary map. A miss in the map logs an
	 * error there and returns null.
	 */
	private CallSessionImpl getCallSession(String callId) {
		CallSessionImpl sessionImpl = mCallSession;
		if (sessionImpl != null && TextUtils.equals(sessionImpl.getCallId(), callId)) {
			return sessionImpl;
		}
		sessionImpl = getTemporaryCallSession(callId, "getCallSession");
		if (sessionImpl != null) {
			return sessionImpl;
		}
		return null;
	}

	/**
	 * Null is accepted and logged as null. The replaced session is not moved into the temporary
	 * map.
	 */
	public void setCallSession(CallSessionImpl sessionImpl) {
		String desc = "setMainCallSession";
		String callId = "";
		if (sessionImpl == null) {
			callId = "null";
		} else {
			callId = sessionImpl.getCallId();
		}
		mCallSession = sessionImpl;
		CallReportUtil.libStatus("CacheSession", "callId|desc", callId, desc);
	}

	/**
	 * Returns null and logs an error when the map is not yet assigned, the id is empty, or nothing
	 * is stored under it. executionFunctionName only labels the log entries.
	 */
	public CallSessionImpl getTemporaryCallSession(String callId, String executionFunctionName) {
		if (mTemporaryCallSessionHashMap == null) {
			CallReportUtil.libError("CacheSession", "desc|executionFunctionName", "getTemporaryCallSession().mTemporaryCallSessionHashMap is empty",
				executionFunctionName);
			return null;
		}
		if (TextUtils.isEmpty(callId)) {
			CallReportUtil.libError("CacheSession", "desc|executionFunctionName", "getTemporaryCallSession(). callId is empty",
				executionFunctionName);
			return null;
		}
		CallSessionImpl sessionImpl = mTemporaryCallSessionHashMap.get(callId);
		if (sessionImpl == null) {
			CallReportUtil.libError("CacheSession", "desc|callId|executionFunctionName", "mTemporaryCallSessionHashMap.get.callSession is empty",
				callId, executionFunctionName);
		}
		return sessionImpl;
	}

	/**
	 * A null session removes the entry for callId; otherwise it is stored, replacing any earlier
	 * session under the same id. An empty id or an unassigned map is logged and the call returns
	 * without change.
	 */
	public void setTemporaryCallSession(String callId, CallSessionImpl sessionImpl) {
		if (TextUtils.isEmpty(callId)) {
			CallReportUtil.libError("CacheSession", "desc", "setTemporaryCallSession(). callId is empty");
			return;
		}
		if (mTemporaryCallSessionHashMap == null) {
			CallReportUtil.libError("CacheSession", "desc|callId", "setTemporaryCallSession(). mTemporaryCallSessionHashMap is empty",
				callId);
			return;
		}
		if (sessionImpl == null) {
			mTemporaryCallSessionHashMap.remove(callId);
			CallReportUtil.libStatus("CacheSession", "desc|callId", "mTemporaryCallSessionHashMap.remove", callId);
			return;
		}
		boolean isStorageSuccess = true;
		try {
			mTemporaryCallSessionHashMap.put(callId, sessionImpl);
		} catch (Exception exception) {
			isStorageSuccess = false;
			CallReportUtil.libError("CacheSession", "desc|callId|exception", "mTemporaryCallSessionHashMap.put", callId, exception.getMessage());
		}
		CallReportUtil.libStatus("CacheSession", "callId|isStorageSuccess", callId, isStorageSuccess);
	}

	/**
	 * Works on the engine's default camera stream directly instead of through the state machine;
	 * without one, the callback fails with CALL_NOT_INIT. Engine error codes are translated by
	 * numeric value through CallErrorCode.valueOf, and both outcomes are posted to the callback
	 * thread.
	 */
	@Override
	public void startCamera(int camera,
			boolean engagedByCom,
			final IRCCallResultDataCallback<Boolean> cameraCallback) {
		RCRTCCameraOutputStream cameraOutputStream = RTCEngineImpl.getInstance()
				.getDefaultVideoStream();
		if (cameraOutputStream == null) {
			onFailedCallback(CallErrorCode.CALL_NOT_INIT, cameraCallback);
			return;
		}
		cameraOutputStream.startCamera(camera, engagedByCom,
				new IRCRTCResultDataCallback<Boolean>() {
					@Override
					public void onSuccess(Boolean aborted) {
						onSuccessCallback(aborted, cameraCallback);
					}

					@Override
					public void onFailed(RTCErrorCode code) {
						onFailedCallback(
								CallErrorCode.valueOf(code.getValue()),
								cameraCallback);
					}
				});
	}

	/**
	 * Same pattern as startCamera for stopping: CALL_NOT_INIT without a default camera stream, and
	 * posted results with translated error codes.
	 */
	@Override
	public void stopCamera(final IRCCallResultCallback cameraCallback) {
		RCRTCCameraOutputStream cameraOutputStream = RTCEngineImpl.getInstance()
				.getDefaultVideoStream();
		if (cameraOutputStream == null) {
			onFailedCallback(CallErrorCode.CALL_NOT_INIT, cameraCallback);
			return;
		}
		cameraOutputStream.stopCamera(new IRCRTCResultCallback() {
			@Override
			public void onSuccess() {
				onSuccessCallback(cameraCallback);
			}

			@Override
			public void onFailed(RTCErrorCode code) {
				onFailedCallback(CallErrorCode.valueOf(code.getValue()),
						cameraCallback);
			}
		});
	}

	@Override
	public RCRTCFileVideoOutputStream createFileVideoOutputStream(String tag,
			boolean mix, boolean mute, String mVideoFilePath,
			RCRTCVideoStreamConfig mVideoStreamConfig) {
		return RTCManager.getInstance().createFileVideoOutputStream(tag, mix, mute,
			mVideoFilePath, mVideoStreamConfig);
	}

	@Override
	public RCRTCVideoOutputStream createVideoOutputStream(String tag,
			RCRTCVideoStreamConfig config) {
		return RTCManager.getInstance().createVideoOutputStream(tag, config);
	}

	/**
	 * Fails only when both lists are null. One null list, or empty lists, are sent on as message
	 * 10056.
	 */
	@Override
	public void subscribeAndUnsubscribeStreams(
			List<? extends RCRTCInputStream> subscribeStreamList,
			List<? extends RCRTCInputStream> unsubscribeStreamList,
			final IRCCallResultCallback callBack) {
		CallReportUtil.appTask("CallSubscribeAndUnsubscribeStreams", "", "");
		if (subscribeStreamList == null && unsubscribeStreamList == null) {
			CallErrorCode code = CallErrorCode.PARAMETER_ERROR;

			CallReportUtil.appError("CallSubscribeAndUnsubscribeStreams", "code", code.getValue());
			if (callBack != null) {
				callBack.onFailed(code);
			}
			return;
		}
		sendMessage(10056,
				subscribeStreamList, unsubscribeStreamList,
				new IRCCallResultCallback() {
					@Override
					public void onSuccess() {
						CallReportUtil.appRes("CallSubscribeAndUnsubscribeStreams", "", "");
						if (callBack != null) {
							callBack.onSuccess();
						}
					}
					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("CallSubscribeAndUnsubscribeStreams", "code", code.getValue());
						if (callBack != null) {
							callBack.onFailed(code);
						}
					}
				});
	}

	@Override
	public RCRTCScreenShareOutputStream getScreenShareVideoStream() {
		return RTCManager.getInstance().getScreenShareVideoStream();
	}

	/**
	 * Returns the timer's round trip, or -1 when there is no timer. getCurrentStandardTimeMillis
	 * treats any value above -1 as a live measurement.
	 */
	public long getRoundTripTime() {
		if (mCallTimer == null) {
			return -1;
		}
		return mCallTimer.getRoundTripTime();
	}

	public long getGlobalTimeDifference() {
		if (mCallTimer == null) {
			return -1;
		}
		return mCallTimer.getGlobalTimeDifference();
	}

	/**
	 * An empty id fails on the callback thread. Otherwise message 20061 is sent, and its result is
	 * logged and forwarded inline.
	 */
	private void getCallTime(String mainCallId,
			final IRCCallResultDataCallback<RCCallTimeInfo> callback) {
		CallReportUtil.appTask("getCallTimeInfo", "callId", mainCallId);
		if (TextUtils.isEmpty(mainCallId)) {
			CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
			onFailedCallback(code, callback);
			CallReportUtil.appError("getCallTimeInfo", "code", code.getValue());
			return;
		}
		sendMessage(20061, mainCallId,
				new IRCCallResultDataCallback<RCCallTimeInfo>() {
					@Override
					public void onSuccess(RCCallTimeInfo rcCallTimeInfo) {
						CallReportUtil.appRes("getCallTimeInfo", "callTimeInfo", rcCallTimeInfo.toString());
						if (callback != null) {
							callback.onSuccess(rcCallTimeInfo);
						}
					}

					@Override
					public void onFailed(CallErrorCode code) {
						CallReportUtil.appError("getCallTimeInfo", "code", code.getValue());
						if (callback != null) {
							callback.onFailed(code);
						}
					}
				});
	}

	/**
	 * Same as getCallTime, but for message 20063 and RCCallTimeStampInfo, and without the task and
	 * result logs.
	 */
	private void getCallTime2(String mainCallId,
			final IRCCallResultDataCallback<RCCallTimeStampInfo> callback) {
		if (TextUtils.isEmpty(mainCallId)) {
			CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
			onFailedCallback(code, callback);
			CallReportUtil.appError("getCallTimeInfo2", "code", code.getValue());
			return;
		}
		sendMessage(20063, mainCallId,
				new IRCCallResultDataCallback<RCCallTimeStampInfo>() {
					@Override
					public void onSuccess(RCCallTimeStampInfo rcCallTimeStampInfo) {
						if (callback != null) {
							callback.onSuccess(rcCallTimeStampInfo);
						}
					}

					@Override
					public void onFailed(CallErrorCode code) {
						if (callback != null) {
							callback.onFailed(code);
						}
					}
				});
	}

	public CallRecordEventListenerImpl getCallRecordEventListener() {
		return mCallRecordEventListener;
	}

	public RCReceivedCallListenerWrapper getReceivedCallListenerWrapper() {
		return mReceivedCallListenerWrapper;
	}

	public RCCallConfig getCallConfig() {
		return mCallConfig;
	}

	/**
	 * Each runnable runs on the callback thread, one after another in posting order. A null
	 * runnable is still posted and skipped when it runs.
	 */
	public void postCallback(Runnable callback) {
		mCallbackHandler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.run();
				}
			}
		});
	}

	/**
	 * With no main session the answer is true; otherwise only a PRIVATE call type counts.
	 */
	public boolean isPrivateChat() {
		RCRTCRongCallSession mCurrentCallSession = getCurrentCallSession();
		if (mCurrentCallSession != null) {
			return mCurrentCallSession.getCallType() == RCCallType.PRIVATE;
		}
		return true;
	}

	public RCCallListenerWrapper getCallListenerWrapper() {
		return mCallListenerWrapper;
	}

	/**
	 * Synchronized with the other synchronized methods of this instance, so starts, accepts and
	 * stream creation run one at a time. A fresh client call id is generated and written into the
	 * extension as both client and main id. The previous media type is captured for the log before
	 * setCallConfig replaces the config, and the config is replaced even if the user list then
	 * turns out empty. Message 10002 carries the start config, client id, users, media and call
	 * type values, secret chat and extension.
	 */
	private synchronized void startCallInternal(RCStartCallConfig startCallConfig,
			List<RCUserData> userDataList, RCCallType callType,
			RCCallConfig config, RCSecretChat secretChat,
			CallExtension callExtension, IRCStartCallResultDataCallback callback) {
		final long startTime = System.currentTimeMillis();
		final String clientCallId = CallUtils.makeCallId();
		if (callExtension != null) {
			callExtension.setClientCallId(clientCallId, clientCallId);
		}
		if (secretChat == null) {
			secretChat = new RCSecretChat(false, "");
		}
		String oldMediaType = "";
		if (mCallConfig != null) {
			if (mCallConfig.getMediaType() != null) {
				oldMediaType = mCallConfig.getMediaType().name();
			}
		}
		setCallConfig(config);
		CallReportUtil.appTask(
			"startCall",
			"clientCallId|startCallConfig|callType|secretChat|mediaType|callConfig",
			clientCallId,
			(startCallConfig == null ? "null" : startCallConfig.toString()),
			(callType == null ? "null" : callType.name()),
			secretChat.toString(),
			oldMediaType,
			mCallConfig == null ? "null" : mCallConfig.toString());
		if (userDataList == null || userDataList.isEmpty()) {
			CallReportUtil.appError("startCall", "");
			onFailedCallback(CallErrorCode.USER_LIST_CANNOT_BE_EMPTY, callback);
			return;
		}
		if (mCallAudioVideoStream == null) {
			CallReportUtil.libWarn("CallProcessLog", "desc", "RCCallAudioVideoStream is empty");
			createLocalAudioVideoStream(null);
		}
		// The media type comes from the config just applied, so a null config sends the builder
		// default's media type.
		final int mediaTypeValue = this.mCallConfig.getMediaType().getValue();
		sendMessage(
			10002,
			startCallConfig,
			clientCallId,
			userDataList,
			mediaTypeValue,
			callType.getValue(),
			secretChat,
			callExtension,
			new IRCStartCallResultDataCallback() {
				@Override
				public void OnBusyLineUsers(final String callId, List<RCCallUser> userList) {
					CallReportUtil.appStatus("startCall", "desc", "OnBusyLineUsers");
					if (callback != null) {
						callback.OnBusyLineUsers(callId, userList);
					}
				}

				@Override
				public void onUserVersionSupport(String callId, List<RCUserVersionSupportInfo> infoList) {
					super.onUserVersionSupport(callId, infoList);
					CallReportUtil.appStatus("startCall", "desc", "onUserVersionSupport");
					if (callback != null) {
						callback.onUserVersionSupport(callId, infoList);
					}
				}

				// Success statistics use the session's own media type, call type and ids, with
				// code 0 and the time elapsed since startTime.
				@Override
				public void onSuccess(RCRTCRongCallSession rcCallSession) {
					CallStatisticsUtils.uploadDurationStart("Call-start-S", 0, System.currentTimeMillis() - startTime,
						rcCallSession.getMediaType().getValue(),
						rcCallSession.getCallType().getValue(),
						rcCallSession.getCallId(),
						rcCallSession.getClientCallId());
					CallReportUtil.appRes("startCall", "clientCallId", clientCallId);
					if (callback != null) {
						callback.onSuccess(rcCallSession);
					}
				}

				@Override
				public void onFailed(CallErrorCode code) {
					// On failure there is no session, so the statistics take the media type from
					// the passed config, or from the current one when it was null, and send an
					// empty main call id.
					RCCallConfig failedConfig = config != null ? config : mCallConfig;
					CallStatisticsUtils.uploadDurationStart("Call-start-S", code.getValue(),
						System.currentTimeMillis() - startTime,
						failedConfig.getMediaType().getValue(), callType.getValue(), "", clientCallId);
					CallReportUtil.appError("startCall", "clientCallId|code", clientCallId, code.getValue());
					if (callback != null) {
						callback.onFailed(code);
					}
					// A BLACKLISTED (405) code leads to two callbacks: onFailed first, then
					// onBlacklisted with the client call id.
					if (code.getValue() == BLACKLISTED && callback != null)
						callback.onBlacklisted(code, clientCallId);
				}
			}
		);
	}

	/**
	 * Uploads the time elapsed since start, with code 0 on success. Without a session, media and
	 * call type are -1 and the client call id is empty.
	 */
	private void uploadStatistics(String callId, CallSessionImpl currentCallInfo, String operation,
								  long start, CallErrorCode code) {
		int mediaType = currentCallInfo != null ? currentCallInfo.getMediaType().getValue() : -1;
		int callType = currentCallInfo != null ? currentCallInfo.getCallType().getValue() : -1;
		String clientCallId = "";
		if (currentCallInfo != null) {
			clientCallId = currentCallInfo.getClientCallId();
		}
		CallStatisticsUtils.upload_duration(operation, (code == null) ? 0 : code.getValue(), System.currentTimeMillis() - start,
			mediaType, callType, callId, clientCallId);
	}

	/**
	 * Accept variant with the same -1 defaults, but no client call id is sent.
	 */
	private void uploadStatisticsAcceptCall(String callId, CallSessionImpl currentCallInfo, String operation,
											long start, CallErrorCode code) {
		int mediaType = currentCallInfo != null ? currentCallInfo.getMediaType().getValue() : -1;
		int callType = currentCallInfo != null ? currentCallInfo.getCallType().getValue() : -1;
		CallStatisticsUtils.uploadDurationAcceptCall(operation, (code == null) ? 0 : code.getValue(), System.currentTimeMillis() - start,
			mediaType, callType, callId);
	}

	/**
	 * The session is looked up before validation, so even a rejected empty id uploads accept
	 * statistics, with -1 types when nothing is found. The config is then applied, a stream
	 * wrapper is created if needed, and message 10003 carries the id and extra.
	 */
	@Override
	public synchronized void acceptCall(final String mainCallId, RCCallConfig config, String extra,
		final IRCCallResultCallback callback) {
		long acceptTime = System.currentTimeMillis();
		final CallSessionImpl currentCallInfo = getCallSession(mainCallId);
		CallReportUtil.appTask("acceptCall", "callId|callConfig|extra", mainCallId,
			config == null ? "null" : config.toString(), extra);
		if (TextUtils.isEmpty(mainCallId)) {
			CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
			uploadStatisticsAcceptCall(mainCallId, currentCallInfo, "Call-accept-S", acceptTime, code);
			if (callback != null) {
				callback.onFailed(code);
			}
			CallReportUtil.appError("acceptCall", "code", code.getValue());
			return;
		}
		setCallConfig(config);
		if (mCallAudioVideoStream == null) {
			CallReportUtil.appError("CallProcessLog", "desc", "RCCallAudioVideoStream is empty");
			createLocalAudioVideoStream(null);
		}
		final long startTime = acceptTime;
		sendMessage(10003, mainCallId, extra, new IRCCallResultCallback() {
			@Override
			public void onSuccess() {
				uploadStatisticsAcceptCall(mainCallId, currentCallInfo, "Call-accept-S",
				startTime, null);
				CallReportUtil.appRes("acceptCall", "callId", mainCallId);
				if (callback != null) {
					callback.onSuccess();
				}
			}

			@Override
			public void onFailed(CallErrorCode code) {
				uploadStatisticsAcceptCall(mainCallId, currentCallInfo, "Call-accept-S",
				startTime, code);
				CallReportUtil.appError("acceptCall", "callId|code", mainCallId, code.getValue());
				if (callback != null) {
					callback.onFailed(code);
				}
			}
		});
	}

	/**
	 * Uses the fixed reason BUSY_LINE_RINGING and, unlike hangUpCall, only works on the main call.
	 * An empty id, or one that differs from mCallSession's, uploads statistics and fails on the
	 * callback thread. Otherwise message 10008 carries the id, and its results upload statistics
	 * and are forwarded inline.
	 */
	@Override
	public void hangupForBusyRing(final String mainCallId, final IRCCallResultCallback callback) {
		long hangupTime = System.currentTimeMillis();
		final RCCallReason reason = RCCallReason.BUSY_LINE_RINGING;
		final CallSessionImpl currentCallInfo = getCallSession(mainCallId);
		CallReportUtil.appTask("hangupCall", "callId|reason", mainCallId, reason.name());
		if (TextUtils.isEmpty(mainCallId)) {
			CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
			uploadStatistics(mainCallId, currentCallInfo, "Call-hangup-S", hangupTime, code);
			onFailedCallback(code, callback);
			CallReportUtil.appError("hangupCall", "code", code.getValue());
			return;
		}
		if (mCallSession == null || !TextUtils.equals(mCallSession.getCallId(), mainCallId)) {
			CallErrorCode code = CallErrorCode.CALL_ID_NOT_THE_CURRENT_CALL;
			uploadStatistics(mainCallId, currentCallInfo, "Call-hangup-S", hangupTime, code);
			onFailedCallback(code, callback);
			CallReportUtil.appError("hangupCall", "code", code.getValue());
			return;
		}
		final long startTime = hangupTime;
		sendMessage(10008, mainCallId, new IRCCallResultCallback() {
			@Override
			public void onFailed(CallErrorCode code) {
				uploadStatistics(mainCallId, currentCallInfo, "Call-hangup-S", startTime, code);
				CallReportUtil.appError("hangupCall", "callId|code|reason", mainCallId, code.getValue(), reason);
				if (callback != null) {
					callback.onFailed(code);
				}
			}

			@Override
			public void onSuccess() {
				uploadStatistics(mainCallId, currentCallInfo, "Call-hangup-S", startTime, null);
				CallReportUtil.appRes("hangupCall", "callId|reason", mainCallId, reason);
				if (callback != null) {
					callback.onSuccess();
				}
			}
		});
	}
}
