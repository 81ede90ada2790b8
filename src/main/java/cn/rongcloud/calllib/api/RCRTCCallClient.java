package cn.rongcloud.calllib.api;

import android.content.Context;

import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.api.callback.IRCCallRecordEventListener;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCHangupCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.RCCallDurationListener;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallTimeStampInfo;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

/**
 * Real-time audio and video client.
 */

public abstract class RCRTCCallClient {

    /**
     * VoIP Call SDK version
     *
     * @return call lib sdk current version
     */
    public static String getVersion() {
        // Fixed literal, not read from build data. It changes only when edited here.
        return "0.0.4";
    }

    /**
     * Static entry point. The concrete client is always whatever RCCallClientImpl.getInstance()
     * returns.
     */
    public static RCRTCCallClient getInstance() {
        return RCCallClientImpl.getInstance();
    }


    /**
     * 设置VoIPCall 主叫回调
     *
     * @param listener InitCallVoIPListener
     */
    public abstract void setVoIPCallListener(IRCCallListener listener);

    /**
     * set call listener.
     * 设置 VoIPCall 被叫回调
     *
     * @param listener setCallListener
     */
    public abstract void setReceivedCallListener(IRCReceivedCallListener listener);


    /**
     * 函数描述：加入 call
     *
     * @param callId   ：通话的ID
     * @param config   ：相关配置参数（详见RCCallConfig）
     * @param listener ：结果回调
     */
    public abstract void joinCall(String callId, RCCallConfig config, IRCCallResultCallback listener);




    /**
     * request change media type.
     * 当前通话过程中请求视频通话或者内切语音通话
     *
     * @param users     target users of sender.
     * @param mediaType 类型：视频/音频
     * @param listener  结果回调
     */
    public abstract void requestChangeMediaType(List<String> users, RCRTCMediaType mediaType, IRCCallResultDataCallback<String> listener);


    /**
     * response change media type
     * 相应视频通话/语音通话的请求
     *
     * @param callId   callId 发送callid
     * @param agree    agree true同意
     * @param listener 结果回调
     */
    public abstract void responseChangeMediaType(String callId, boolean agree, IRCCallResultCallback listener);


    /**
     * cancel change media type
     * 取消媒体通话类型切换。
     *
     * @param callId   callId 发送callid
     * @param listener 取消结果回调
     */
    public abstract void cancelChangeMediaType(String callId, IRCCallResultCallback listener);


    /**
     * 接听通话
     *
     * @param callId   ：通话的ID（必填）
     * @param config   ：开启/关闭设备（必填）
     * @param rtcToken ：rtc token
     * @param listener ：结果回调
     */
    public abstract void acceptCall(String callId, RCCallConfig config, String rtcToken, IRCCallResultCallback listener);


    /**
     * 挂断通话
     *
     * @param listener 结果回调
     */
    public abstract void hangUpCall(IRCHangupCallback listener);
    /**
     * 挂断通话
     *
     * @param callId        通话的ID
     * @param reason        挂断原因
     * @param callExtension 扩展信息
     * @param listener      结果回调
     */
    public abstract void hangUpCall(String callId, int reason,CallExtension callExtension , IRCHangupCallback listener);


    /**
     * 忙线振铃时挂断
     *
     * @param callId   ：通话的ID（必填）
     * @param listener ：结果回调
     */
    public abstract void hangupForBusyRing(String callId, IRCCallResultCallback listener);


    /**
     * 获取通话信息
     *
     * @param callId   ：通话的ID（必填）
     * @param listener RCRongCallSession
     */
    public abstract void getCallSession(String callId, final IRCCallResultDataCallback<RCRTCRongCallSession> listener);


    /**
     * 获取当前通话信息
     *
     * @return RCRongCallSession
     */
    public abstract RCRTCRongCallSession getCurrentCallSession();

    /**
     * 擦除用户数据。
     */
    public abstract void cleanCurrentUserCallSession(boolean clearCacheData,IRCCallResultCallback listener);

    /**
     * up publish sources
     * 发布流，参考 {@linkplain RCRTCOutputStream RCRTCOutputStream}
     *
     * @param stream RCRTCOutputStream
     */
    public abstract void publishStream(RCRTCOutputStream stream,IRCCallResultCallback listener);

    /**
     * up publish sources
     * 发布流，参考 {@linkplain RCRTCOutputStream RCRTCOutputStream}
     *
     * @param streams RCRTCOutputStream list
     */
    public abstract void publishStreams(List<? extends RCRTCOutputStream> streams,IRCCallResultCallback listener);


    /**
     * unpublish sources
     * 取消发布流，参考 {@linkplain RCRTCOutputStream RCRTCOutputStream}
     *
     * @param stream RCRTCOutputStream
     */
    public abstract void unpublishStream(RCRTCOutputStream stream,IRCCallResultCallback listener);

    /**
     * unpublish sources
     * 取消发布流，参考 {@linkplain RCRTCOutputStream RCRTCOutputStream}
     *
     * @param streams RCRTCOutputStream list
     */
    public abstract void unpublishStreams(List<RCRTCOutputStream> streams,IRCCallResultCallback listener);


    /**
     * subscribe published srcStreams
     * 订阅主播流，参考 {@linkplain RCRTCInputStream RCRTCInputStream}
     *
     * @param stream RCRTCInputStream
     */
    public abstract void subscribeStream(RCRTCInputStream stream,IRCCallResultCallback listener);

    /**
     * subscribe published srcStreams
     * 订阅主播流，参考 {@linkplain RCRTCInputStream RCRTCInputStream}
     *
     * @param streams RCRTCInputStream list
     */
    public abstract void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCCallResultCallback listener);


    /**
     * unsubscribe published srcStreams
     * 取消订阅主播流，参考 {@linkplain RCRTCInputStream RCRTCInputStream}
     *
     * @param stream RCRTCInputStream
     */
    public abstract void unsubscribeStream(RCRTCInputStream stream,IRCCallResultCallback listener);

    /**
     * unsubscribe published srcStreams
     * 取消订阅主播流，参考 {@linkplain RCRTCInputStream RCRTCInputStream}
     *
     * @param streams RCRTCInputStream list
     */
    public abstract void unsubscribeStreams(List<? extends RCRTCInputStream> streams, IRCCallResultCallback listener);


    /**
     * 订阅和取消订阅
     */
    public abstract void subscribeAndUnsubscribeStreams(List<? extends RCRTCInputStream> subscribeStreams,
                                                        List<? extends RCRTCInputStream> unsubscribeStreams, IRCCallResultCallback listener
    );




    /**
     * get all published stream
     * 获取发布的所有流 {@link RCRTCOutputStream RCRTCOutputStream}
     *
     * @return RCRTCOutputStream list
     */
    public abstract List<RCRTCOutputStream> getPublishedStreams();


    /**
     * screen share output stream.
     * 屏幕分享流，参考 {@linkplain cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream RCRTCScreenShareOutputStream}
     *
     * @return cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream
     */
    public abstract RCRTCScreenShareOutputStream getScreenShareVideoStream();

    /**
     * create video stream {@link RCRTCVideoOutputStream}
     *
     * @param tag       stream tag
     * @param config    RCRTCVideoStreamConfig
     * @return RCRTCVideoOutputStream
     */
    public abstract RCRTCVideoOutputStream createVideoOutputStream(String tag, RCRTCVideoStreamConfig config);

    /**
     * create local audio video stream
     *
     * @return RCCallAudioVideoStream
     */
    public abstract RCCallAudioVideoStream createLocalAudioVideoStream();


    /**
     * create video stream {@link RCRTCFileVideoOutputStream} from a local video file
     *
     * @param path input video path
     * @param loop repeat output when read ended
     * @param muted muted
     * @param tag stream tag
     * @param config output video config
     * @return RCRTCFileVideoOutputStream
     */
    public abstract RCRTCFileVideoOutputStream createFileVideoOutputStream(String path, boolean loop, boolean muted, String tag, RCRTCVideoStreamConfig config);



    /**
     * enable speaker
     * 音频开启关闭扬声器。
     *
     * @param on on true 开启扬声器。否则在听筒。
     */
    public abstract void enableSpeaker(boolean on);
    /**
     * 是否打开扬声器
     *
     * @return true or false
     */
    public abstract boolean isSpeakerphoneEnabled();


    /**
     * 查询用户在线状态
     *
     * @param userId userid
     */
    public abstract void queryUserSupport(String userId, IRCCallResultDataCallback<Boolean> listener);

    /**
     * 开启摄像头。
     *
     * @param deviceType 摄像头
     * @param autoRotate 是否自动旋转相机
     * @param listener 监听
     */

    public abstract void startCamera(int deviceType, boolean autoRotate, IRCCallResultDataCallback<Boolean> listener);

    /**
     * 停止摄像头
     * @param listener 监听
     */
    public abstract void stopCamera(IRCCallResultCallback listener);


    /**
     * clear call history records.
     * 通话记录。
     *
     * @param listener 结果回调
     */
    public abstract void cleanCurrentUserCallRecords(IRCCallResultCallback listener);


    /**
     * 获取通话记录
     *
     * @param timestamp 时间戳
     * @param count     要获取的数量
     * @param order     排序
     */
    public abstract void getCallRecords(long timestamp, int count, int order, IRCCallResultDataCallback<RCCallRecord> listener);


    /**
     * delete given call histories.
     * 删除通话记录
     *
     * @param callIds 通话的ID列表
     */
    public abstract void deleteCallRecords(List<String> callIds, IRCCallResultCallback listener);


    /**
     * get current User call record has Call Status
     * 查询当前用户是否处于通话中的某个时机
     */
    public abstract void getCurrentUserHasCallStatus(IRCCallResultDataCallback<RCHasCallStatus> listener);

    /**
     * The list of records is delivered through the callback, not returned.
     */
    public abstract void getCurrentUserHasNotEndedCallRecords(IRCCallResultDataCallback<List<RCNotEndedCallRecord>> listener);


    /**
     * get time data
     */
    public abstract void getCallTimeData(String callId, IRCCallResultDataCallback<RCCallTimeInfo> listener);
    /**
     * get time data
     */
    public abstract void getCallTimeData2(String callId, IRCCallResultDataCallback<RCCallTimeStampInfo> listener);


    /**
     * 获取通话时间信息
     *
     * @param callId:   per call id
     * @param listener 结果回调
     */
    public abstract void getCallTimeInfo(String callId, IRCCallResultDataCallback<Long> listener);


    /**
     * 获取当前标准时间，毫秒为单位
     *
     * @return 时间数组
     */
    public abstract long[] getCurrentStandardTimeMillis();


    /**
     * 检测 connect 状态
     */
    public abstract void checkIMConnectStatus(String userId);

    /**
     * @param callId   通话的ID
     * @param listener 回调接口
     */
    public abstract void reportLastReadCall(String callId, IRCCallResultCallback listener);

    /**
     * Takes no arguments and returns nothing, so any outcome is visible only through other
     * listeners.
     */
    public abstract void sendTestMessage();

    public abstract void onPermissionDenied();

    public abstract void registerStatusReportListener(IRCRTCStatusReportListener listener);

    /**
     * Takes no argument, so it cannot single out one of several registered listeners.
     */
    public abstract void unregisterStatusReportListener();

    /**
     * Varargs: a call with only a type passes an empty array, not null.
     */
    public abstract void sendCustomMessage(int type, Object... log);

    /**
     * Unlike most methods here, the result comes through the RTC library's callback type, as an
     * array.
     */
    public abstract void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback);

    public abstract void setCallDurationListener(RCCallDurationListener listener);

    public abstract void receiveCallPush(String callId);

    public abstract void receiveCallMissedPush(String callId);

    public abstract void setCallRecordEventListener(IRCCallRecordEventListener listener);

    /**
     * Results arrive as a key-to-value map through the callback.
     */
    public abstract void getCallAttributes(List<String> keys, IRCCallResultDataCallback<Map<String, String>> callback);

    /**
     * The extension MessageContent travels with the attribute change, and the result comes through
     * the callback.
     */
    public abstract void setCallAttribute(String key, String value, MessageContent extension, IRCCallResultCallback callback);

    public abstract void deleteCallAttributes(List<String> keys, MessageContent extension, IRCCallResultCallback callback);

    public abstract Context getContext();

    public abstract void muteAllRemoteAudio(boolean mute, IRCCallResultCallback callback);

    public abstract void querySingleCallPreParams(RCUserData userData, IRCCallResultDataCallback<RCSingleCallPreParams> callback);

    /**
     * The two inviteCall overloads differ in argument count and callback type. This one takes a
     * CallExtension and reports a list of RCCallUser.
     */
    public abstract void inviteCall(List<RCUserData> userDataList, CallExtension extendValue, final IRCCallResultDataCallback<List<RCCallUser>> listener);
    public abstract void inviteCall(List<RCUserData> userDataList, final IRCInviteCallResultDataCallback listener);

    /**
     * startSingleCall overloads differ in argument count (5 and 6), so a null first argument still
     * resolves to exactly one method.
     */
    public abstract void startSingleCall(RCStartCallConfig callPreParams, RCUserData userData, RCCallConfig config, RCSecretChat chat, IRCStartCallResultDataCallback listener);

    /**
     * startMultiCall overloads differ in argument count (5 and 4), so a null first argument still
     * resolves to exactly one method.
     */
    public abstract void startMultiCall(RCStartCallConfig callPreParams, List<RCUserData> userDataList, RCCallConfig config, CallExtension callExtension, final IRCStartCallResultDataCallback listener);

    public abstract void startMultiCall(RCTargetInfo targetInfo, List<RCUserData> userDataList, RCCallConfig config, final IRCStartCallResultDataCallback listener);

    public abstract void startSingleCall(RCTargetInfo targetInfo, RCUserData userData, RCCallConfig config, RCSecretChat chat, CallExtension callExtension, IRCStartCallResultDataCallback listener);

    /**
     * Overload of the no-argument form that takes an explicit RTC configuration.
     */
    public abstract RCCallAudioVideoStream createLocalAudioVideoStream(RCRTCConfig config);
}
