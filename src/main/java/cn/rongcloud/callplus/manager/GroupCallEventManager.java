/*
 * Keeps a pool of remote video views supplied by the app, binds them to remote users' streams in
 * the current RTC room, and decides which remote streams to subscribe; it also wires the app's
 * call and status listeners into the call client. Views enter the pool through setRemoteVideoView,
 * or from the call session when a call switches to audio. removeRemoteVideoView matches each
 * remote user to a view, preferring the one already stored on the call session. sub and
 * onRemoteUserPublishInner then subscribe each user's audio, plus video tagged RongCloudRTC only
 * where a view was found. Room events reach this object through the GroupCallListenerImpl built in
 * setVoIPCallListener, which must run before setCallEventListener because that method uses it
 * unchecked.
 */
package cn.rongcloud.callplus.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallTimeStampListener;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.lifecy.CallEventLifecycleUtils;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.callplus.impl.CallPlusEventListenerImpl;
import cn.rongcloud.callplus.impl.GroupCallListenerImpl;
import cn.rongcloud.callplus.impl.GroupCallReceivedListenerImpl;
import cn.rongcloud.callplus.impl.IRCCallUserExceptionStateListener;
import cn.rongcloud.callplus.impl.StatusReportListenerWrapper;
import cn.rongcloud.rtc.api.RCRTCBaseRoom;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util4.Mappings;

/**
 * Receives room events (join success, remote publish, allowed media change) because
 * setVoIPCallListener registers this object as the room event listener of GroupCallListenerImpl;
 * the pool, the mute flag and the listener wrappers below are the shared state its methods act on.
 */
public final class GroupCallEventManager implements IRTCRoomEventListener {
    /**
     * Pool of app-supplied views waiting to be matched with remote users by user id; a
     * copy-on-write list, so the for-each loops here iterate a snapshot and may remove entries
     * while looping without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<RCCallPlusRemoteVideoView> mRemoteVideoViewCopyOnWriteArrayList =
            new CopyOnWriteArrayList<>();
    private GroupCallReceivedListenerImpl mGroupCallReceivedListener;
    private GroupCallListenerImpl mGroupCallListener;
    private CallPlusEventListenerImpl mCallPlusEventListenerImpl;
    private StatusReportListenerWrapper mStatusReportListenerWrapper;
    private IRCCallUserExceptionStateListener mCallUserExceptionStateListener;
    /**
     * Cached value for muting all remote audio; cacheMuteAllRemoteAudio writes it and
     * onJoinRoomSuccess applies it to the room, so a value set before joining still takes effect.
     */
    private boolean mIsMuteAllRemoteAudio = false;
    private final String ROOM_REMOTE_USERS_EMPTY = ".RCRTCRoom or RemoteUsers is empty";


    /**
     * The nested holder creates the shared manager when getInstance first reads Holder.manager;
     * JVM class initialisation makes that creation happen once even under concurrent first calls.
     */
    public static class Holder {
        static GroupCallEventManager manager = new GroupCallEventManager();

        private Holder() {
        }
    }

    public GroupCallEventManager() {
    }

    /**
     * Returns the holder's instance; the public constructor can still create other instances,
     * which would not share this pool or these listeners.
     */
    public static GroupCallEventManager getInstance() {
        return Holder.manager;
    }

    /**
     * 对端同意了媒体变更 --- audio
     * 移除所有视频资源
     */
    private void mediaChangeToAudio() {
        // The session's views are pooled first and the room is checked after, so the views are
        // still pooled when the room is already gone.
        RCRTCRongCallSession currentCallSession =
                RCRTCCallClient.getInstance().getCurrentCallSession();
        if (currentCallSession != null && currentCallSession.getCallUsers() != null) {
            if (currentCallSession.getCallUsers().size() > 0) {

                // Views bound to session users go back into the pool, so a later switch to video
                // can rebind them through sub. Entries already pooled are not added again.
                for (RCCallUser callUser : currentCallSession.getCallUsers()) {
                    if (callUser.getVideoView() != null) {
                        mRemoteVideoViewCopyOnWriteArrayList.addIfAbsent((RCCallPlusRemoteVideoView) callUser.getVideoView());
                    } else {
                        continue;
                    }
                }
                remoteViewPoolPrint("(CallPlus)setVideoView", true);
            }
        }

        // Without a room there are no streams to unpublish or unsubscribe, so only the pooling
        // step above has run.
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libWarn("onServerAllowMediaChange", "desc", "mediaChangeToAudio().RCRTCRoom is empty");
            return;
        }
        // 取消发布本地视频
        RCRTCLocalUser localUser = room.getLocalUser();
        // Only local streams whose media type is VIDEO are unpublished, so local audio stays
        // published and the call goes on as audio only.
        if (localUser != null && localUser.getStreams() != null && localUser.getStreams().size() > 0) {
            List<RCRTCOutputStream> list = new ArrayList<>();
            for (RCRTCOutputStream stream : localUser.getStreams()) {
                if (stream.getMediaType() == RCRTCMediaType.VIDEO) {
                    list.add(stream);
                }
            }

            RCRTCCallClient.getInstance().unpublishStreams(list, null);
        }

        // Every remote stream that is not AUDIO is unsubscribed, whatever its tag, so custom video
        // streams are dropped as well as RongCloudRTC ones.
        if (room.getRemoteUsers() != null && room.getRemoteUsers().isEmpty() == false) {
            List<RCRTCInputStream> inputStreams = new ArrayList<>();
            List<RCRTCRemoteUser> remoteUsers = room.getRemoteUsers();
            // 取消订阅远端视频
            for (RCRTCRemoteUser remoteUser : remoteUsers) {
                for (RCRTCInputStream inputStream : remoteUser.getStreams()) {
                    if (inputStream.getMediaType() == RCRTCMediaType.AUDIO)
                        continue;
                    inputStreams.add(inputStream);
                }
            }
            RCRTCCallClient.getInstance().unsubscribeStreams(inputStreams, null);
        } else {
            CallReportUtil.libError("onServerAllowMediaChange", "desc", "mediaChangeToAudio().RCRTCRoom or RemoteUsers is empty");
        }


    }

    /**
     * 对端同意了媒体变更 --- video
     * 向以下流程触发资源绑定
     *
     * @see :onJoinRoomSuccess()
     * @see :setRemoteVideoView()
     */
    private void mediaChangeToVideo() {
        // sub runs before the room check here and does its own null-room check; it binds pooled or
        // session views to remote video before the local default audio and video streams are
        // published below.
        sub("mediaChangeToVideo");
        if (RCRTCEngine.getInstance().getRoom() == null) {
            CallReportUtil.libWarn("onServerAllowMediaChange", "desc", "mediaChangeToVideo().RCRTCRoom or RemoteUsers is empty");
            return;
        }
        List<RCRTCOutputStream> rcStreams = new ArrayList<>();
        // 音频流
        rcStreams.add(RCRTCEngine.getInstance().getDefaultAudioStream());
        // 视频流
        rcStreams.add(RCRTCEngine.getInstance().getDefaultVideoStream());
        // 发布本地音视频。
        RCRTCCallClient.getInstance().publishStreams(rcStreams, null);
    }

    /**
     * 远端用户发布资源
     */
    private synchronized void onRemoteUserPublishInner(String userId, List<RCRTCInputStream> streams, String callSourceMethod) {
        // When the lifecycle helper reports this publish as already handled, the method stops
        // before logging or subscribing anything.
        if (CallEventLifecycleUtils.getInstance().onRemoteUserPublishCompleted(userId, streams, callSourceMethod)){
            Log.d("GroupCallEventManager", "---onRemoteUserPublish----return---");
            return;
        }

        // region LogInfo
        StringBuilder inputStreamList = new StringBuilder();
        // The name aside, this flag stays true only when no stream carries the RongCloudRTC tag;
        // one tagged stream, audio or video, clears it.
        boolean onlyAudio = true;
        inputStreamList.append("[").append(" ");
        for (RCRTCInputStream stream : streams) {
            inputStreamList
                    .append(stream.getStreamId())
                    .append("_")
                    .append(stream.getMediaType() == null ? "null" : stream.getMediaType().name())
                    .append(", ");
            if (TextUtils.equals(stream.getTag(), "RongCloudRTC")) {
                onlyAudio = false;
            }
        }
        inputStreamList.append(" ").append("]");

        // With no RongCloudRTC-tagged stream in the publish, the method reports and returns, so
        // none of these streams is subscribed here, not even audio.
        if (onlyAudio) {
            CallReportUtil.libError("(CallPlus)setVideoView", "desc|streams", "only Custom Video Streams Exist", inputStreamList.toString());
            return;
        }
        // endregion

        List<RCRTCInputStream> inputStreamList2 = new ArrayList<>(streams.size());

        List<RCRTCRemoteUser> remoteUsers = new ArrayList<>();
        // 为远端发布资源的用户绑定 RemoteVideoView
        if (RCRTCEngine.getInstance().getRoom() != null) {
            // getRemoteUser may give null for an unknown id; removeRemoteVideoView skips null
            // users, so the map lookup below then yields null and only audio would be subscribed.
            remoteUsers.add(RCRTCEngine.getInstance().getRoom().getRemoteUser(userId));
        }

        // region 远端用户资源
        // region 已流
        HashMap<String, RCCallPlusRemoteVideoView> rcRemoteUserIdentifierHashMap = removeRemoteVideoView(remoteUsers);
        // The view comes from the session binding or the pool, as chosen by removeRemoteVideoView
        // for this single user; a user with no view maps to null.
        RCCallPlusRemoteVideoView rcCallPlusRemoteVideoView = rcRemoteUserIdentifierHashMap.get(userId);
        if (rcCallPlusRemoteVideoView != null) {
            for (RCRTCInputStream stream : streams) {
                if (stream == null) continue;
                // Unlike sub, there is no check for a view already bound to the stream; every
                // tagged video stream in this publish gets the view and is subscribed again.
                if (stream.getMediaType() == RCRTCMediaType.VIDEO
                        && TextUtils.equals(stream.getTag(), "RongCloudRTC")) {
                    // 本端订阅为用户绑定 VideoView
                    RCRTCVideoInputStream videoInputStream = (RCRTCVideoInputStream) stream;
                    videoInputStream.setVideoView(rcCallPlusRemoteVideoView);

                    // 设置大小流
                    RCRTCStreamType streamType =
                            rcCallPlusRemoteVideoView.isTiny()
                                    ? RCRTCStreamType.TINY
                                    : RCRTCStreamType.NORMAL;
                    // isTiny on the view picks the stream quality, e.g. a view built as tiny
                    // subscribes TINY and any other view subscribes NORMAL.
                    videoInputStream.setStreamType(streamType);
                    inputStreamList2.add(videoInputStream);
                } else if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                    inputStreamList2.add(stream);
                }
            }
        } else {
            // region 没有远端视频预览资源
            for (RCRTCInputStream stream : streams) {
                if (stream == null) continue;
                // A tagged video stream without a view is left out, so the user is heard but not
                // seen until a view arrives through setRemoteVideoView and sub.
                if (stream.getMediaType() == RCRTCMediaType.VIDEO
                        && TextUtils.equals(stream.getTag(), "RongCloudRTC")) {
                    // 未绑定 VideoView，不订阅视频流
                } else if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                    inputStreamList2.add(stream);
                }
            }
            // endregion
        }
        // endregion
        RCRTCCallClient
                .getInstance()
                .subscribeStreams(
                        inputStreamList2,
                        new IRCCallResultCallback() {
                            @Override
                            public void onFailed(CallErrorCode error) {
                                // Passes the error value from the failed subscription together
                                // with the same list and caller name, so the lifecycle helper can
                                // tell which trigger's subscription failed.
                                CallEventLifecycleUtils
                                        .getInstance()
                                        .onSubCompleted(
                                                error.getValue(), inputStreamList2,callSourceMethod);
                            }

                            @Override
                            public void onSuccess() {
                                // Success is reported as code 0 with the same stream list,
                                // mirroring the failure path above.
                                CallEventLifecycleUtils
                                        .getInstance()
                                        .onSubCompleted(0, inputStreamList2, callSourceMethod);
                            }
                        });
        // endregion
    }

    /**
     * Logs the pool as user id plus hash code per view; e.g. views for user a with hash 123 and a
     * null entry give "[ a+123 , null ,  ]".
     */
    private void remoteViewPoolPrint(String tag, boolean isLibReport) {
        StringBuilder stringBuilder = new StringBuilder("[");
        stringBuilder.append(" ");
        for (RCCallPlusRemoteVideoView callPlusRemoteVideoView : mRemoteVideoViewCopyOnWriteArrayList) {
            if (callPlusRemoteVideoView == null) {
                stringBuilder.append("null").append(" ").append(",").append(" ");
                continue;
            }

            stringBuilder.append(callPlusRemoteVideoView.getUserId())
                    .append("+")
                    .append(callPlusRemoteVideoView.hashCode())
                    .append(" ").append(",").append(" ");
        }
        stringBuilder.append(" ")
                .append("]");

        // isLibReport picks the reporting channel: true logs as library status, false as app
        // status, as used by the app-facing setRemoteVideoView and removeVideoView.
        if (isLibReport) {
            CallReportUtil.libStatus(tag, "remoteViewPool", stringBuilder.toString());
        } else {
            CallReportUtil.appStatus(tag, "remoteViewPool", stringBuilder.toString());
        }
    }

    /**
     * 为远端用户查找对应的 RemoteVideoView，并从缓存池中移除已匹配的视图
     */
    private HashMap<String, RCCallPlusRemoteVideoView> removeRemoteVideoView(List<RCRTCRemoteUser> remoteUsers) {
        // For each non-null remote user, picks a view (first the session's binding for that uid,
        // then the first pool entry with that uid), stores it on the session, and returns uid to
        // view; users with no view map to null.
        HashMap<String, RCCallPlusRemoteVideoView> rcRemoteUserIdentifierHashMap = new HashMap<>();
        JSONArray jsonArrayRemoteUsers = new JSONArray();
        RCCallPlusRemoteVideoView removeCallPlusRemoteVideoView = null;

        RCRTCRongCallSession currentCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        for (RCRTCRemoteUser remoteUser : remoteUsers) {
            // 当前远端用户是否发送了视频流
            boolean expend = false;
            // 远端用户资源
            String uid;
            if (remoteUser == null) {
                Log.e("setVideoView", "removeRemoteVideoView()->>remoteUser is empty");
                continue;
            } else {
                uid = remoteUser.getUserId();
            }

            if (currentCallSession != null) {
                // A view already bound on the session wins, and the pool is then not searched, so
                // replacesIndex stays -1 and no pool entry is removed for this user.
                RCCallPlusRemoteVideoView videoView = (RCCallPlusRemoteVideoView) currentCallSession.getVideoView(uid);
                removeCallPlusRemoteVideoView = videoView;
                Log.w("GroupCallEventManager", "uid: " + uid + ", removeRemoteVideoView--currentCallSession-->VideoView: " + (videoView == null ? "null" : videoView.hashCode()));
            } else {
                Mappings.logError("removeRemoteVideoView()->> currentCallSession is empty +uid : ", uid, "setVideoView");
                removeCallPlusRemoteVideoView = null;
            }

            // region JSONOBJECT remoteUser
            JSONObject jsonObjectRemoteUser = new JSONObject();

            // 远端用户发送的流
            List<RCRTCInputStream> streams = remoteUser.getStreams();

            int replacesIndex = -1;
            // The search runs only while no view is chosen, so the first pool entry with a
            // matching user id wins and later duplicates stay pooled.
            for (int i = 0; i < mRemoteVideoViewCopyOnWriteArrayList.size(); i++) {
                if (removeCallPlusRemoteVideoView == null) {
                    // 远端预览资源
                    RCCallPlusRemoteVideoView callPlusRemoteVideoView =
                            mRemoteVideoViewCopyOnWriteArrayList.get(i);
                    if (callPlusRemoteVideoView == null) {
                        Mappings.logError("removeRemoteVideoView()->>remoteVideoView is empty uid : ", uid, "setVideoView");
                        continue;
                    } else if (TextUtils.equals(callPlusRemoteVideoView.getUserId(), uid)) {
                        removeCallPlusRemoteVideoView = callPlusRemoteVideoView;
                        replacesIndex = i;

                    }
                }
            }

            // region 远端资源
            StringBuilder inputStreamList = new StringBuilder();
            inputStreamList.append("[").append(" ");
            if (streams != null && streams.size() > 0) {
                for (RCRTCInputStream inputStream : streams) {
                    if (inputStream == null) {
                        inputStreamList.append("null").append(", ");
                        continue;
                    }
                    inputStreamList
                            .append(inputStream.getStreamId())
                            .append("_")
                            .append(inputStream.getMediaType() == null
                                    ? "null"
                                    : inputStream.getMediaType().name())
                            .append(", ");

                    // expend becomes true only when the user publishes a VIDEO stream tagged
                    // RongCloudRTC, the same rule sub uses to decide which video to bind.
                    if (inputStream.getMediaType() == RCRTCMediaType.VIDEO
                            && TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                        expend = true;
                    }
                }
            }
            inputStreamList.append(" ").append("]");
            // A pooled view leaves the pool only when the user actually has tagged video; e.g. a
            // view for an audio-only user stays pooled but is still bound to the session and
            // returned below.
            if (replacesIndex != -1 && expend) {
                RCCallPlusRemoteVideoView removeAt = mRemoteVideoViewCopyOnWriteArrayList.remove(replacesIndex);
                if (removeAt != null) {
                    Log.e(
                            "setVideoView",
                            "removeRemoteVideoView().remove."
                                    + "uid: "
                                    + removeAt.getUserId()
                                    + " code: "
                                    + removeAt.hashCode());
                }
            }
            // endregion

            if (currentCallSession != null && removeCallPlusRemoteVideoView != null) {
                // Storing the view on the session makes the session lookup above find it first on
                // later calls, and lets mediaChangeToAudio pool it again.
                currentCallSession.setVideoView(uid, removeCallPlusRemoteVideoView);
            }

            try {
                jsonObjectRemoteUser.putOpt("userId", uid);
                jsonObjectRemoteUser.putOpt("expend", expend);
                jsonObjectRemoteUser.putOpt("videoViewCode", removeCallPlusRemoteVideoView == null ? "null" : removeCallPlusRemoteVideoView.hashCode());
                jsonObjectRemoteUser.putOpt("inputStreamList", inputStreamList.toString());
            } catch (Exception e) {
            }
            // A null view is stored too, so callers get null from get for that uid and fall back
            // to audio-only subscription.
            rcRemoteUserIdentifierHashMap.put(uid, removeCallPlusRemoteVideoView);
            jsonArrayRemoteUsers.put(jsonObjectRemoteUser);

            //endregion
        }
        CallReportUtil.libStatus("(CallPlus)setVideoView", "viewBindingInfo", jsonArrayRemoteUsers.toString());
        return rcRemoteUserIdentifierHashMap;
    }

    /**
     * 远端资源绑定
     *
     */
    private synchronized void sub(String callSourceMethod) {
        // Subscribes streams for every remote user in the room in one batch: matched views are
        // bound to tagged video, and audio is always included; with no room or no remote users
        // nothing is subscribed.
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null || room.getRemoteUsers() == null || room.getRemoteUsers().isEmpty()) {
            CallReportUtil.libWarn("(CallPlus)setVideoView", "desc", "sub().RCRTCRoom or RemoteUsers is empty");
            return;
        }
        // removeRemoteVideoView must run before the loop, because it is what moves pooled views
        // onto the session and builds the uid-to-view map read below.
        List<RCRTCRemoteUser> remoteUsers = room.getRemoteUsers();
        // 需要订阅的流数组
        List<RCRTCInputStream> inputStreamList = new ArrayList<>();


        // 为远端用户匹配 RemoteVideoView
        HashMap<String, RCCallPlusRemoteVideoView> rcRemoteUserIdentifierHashMap = removeRemoteVideoView(remoteUsers);

        // 遍历所有远端用户
        for (RCRTCRemoteUser remoteUser : remoteUsers) {
            if (remoteUser == null) continue;
            String uid = remoteUser.getUserId();
            RCCallPlusRemoteVideoView rcCallPlusRemoteVideoView = rcRemoteUserIdentifierHashMap.get(uid);
            // 获取当前远端用户的音视频资源集合
            // region 已绑定
            List<RCRTCInputStream> streams = remoteUser.getStreams();
            if (rcCallPlusRemoteVideoView != null) {

                for (RCRTCInputStream stream : streams) {
                    if (stream == null) continue;
                    if (stream.getMediaType() == RCRTCMediaType.VIDEO
                            && TextUtils.equals(stream.getTag(), "RongCloudRTC")) {
                        RCRTCVideoView currentVideoView = ((RCRTCVideoInputStream) stream).getVideoView();
                        // A stream already showing this exact view is skipped and not subscribed
                        // again, which keeps repeated sub calls from re-subscribing video that is
                        // already rendering.
                        if (currentVideoView == null || rcCallPlusRemoteVideoView != currentVideoView) {
                            // 本端订阅为用户绑定 VideoView
                            RCRTCVideoInputStream videoInputStream = (RCRTCVideoInputStream) stream;
                            videoInputStream.setVideoView(rcCallPlusRemoteVideoView);

                            // 设置大小流
                            RCRTCStreamType streamType =
                                    rcCallPlusRemoteVideoView.isTiny()
                                            ? RCRTCStreamType.TINY
                                            : RCRTCStreamType.NORMAL;
                            // The quality follows the view, e.g. isTiny true gives TINY;
                            // enableTinyStream can change it later for an existing binding.
                            videoInputStream.setStreamType(streamType);
                            inputStreamList.add(videoInputStream);
                        } else {
                            Log.d(
                                    "GroupCallEventManager",
                                    "uid: "
                                            + uid
                                            + ", currentVideoView: "
                                            + currentVideoView.hashCode()
                                            + " "
                                            + ",rcCallPlusRemoteVideoView: "
                                            + rcCallPlusRemoteVideoView.hashCode());
                        }
                    } else if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                        inputStreamList.add(stream);
                    }
                }

            } else {
                // region 没有远端视频预览资源
                for (RCRTCInputStream stream : streams) {
                    // Users without a view contribute only their audio streams; their tagged video
                    // is not subscribed.
                    if (stream == null) continue;
                    if (stream.getMediaType() == RCRTCMediaType.VIDEO
                            && TextUtils.equals(stream.getTag(), "RongCloudRTC")) {
                        // 未绑定 VideoView，不订阅视频流
                    } else if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                        inputStreamList.add(stream);
                    }
                }
            }
        }

        // endregion

        RCRTCCallClient.getInstance().subscribeStreams(inputStreamList, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                // Reports code 0 with the full batch and the caller name, such as
                // onJoinRoomSuccess or setRemoteVideoView, so the lifecycle helper knows which
                // trigger finished.
                CallEventLifecycleUtils.getInstance().onSubCompleted(0, inputStreamList, callSourceMethod);
            }

            @Override
            public void onFailed(CallErrorCode error) {
                CallEventLifecycleUtils.getInstance().onSubCompleted(error.getValue(), inputStreamList, callSourceMethod);
            }
        });
    }

    /**
     * 取消音视频流
     */
    private void unSub(List<String> userIds) {
        // Only video streams tagged RongCloudRTC are detached from their views and unsubscribed;
        // audio and other streams of these users stay subscribed.
        if (userIds == null || userIds.isEmpty()) {
            CallReportUtil.libError("(CallPlus)removeVideoView", "desc", "unSub().userIds is empty");
            return;
        }
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null || room.getRemoteUsers() == null || room.getRemoteUsers().isEmpty()) {
            CallReportUtil.appError("(CallPlus)removeVideoView", "desc", "unSub().RCRTCRoom or RemoteUsers is empty");
            return;
        }
        List<RCRTCRemoteUser> remoteUsers = room.getRemoteUsers();
        List<RCRTCInputStream> inputStreamList = new ArrayList<>();
        for (String userId : userIds) {
            for (RCRTCRemoteUser remoteUser : remoteUsers) {
                // Each requested id is compared with every remote user, so the work grows as ids
                // times users; ids not present in the room add nothing.
                if (TextUtils.equals(userId, remoteUser.getUserId())) {
                    List<RCRTCInputStream> streams = remoteUser.getStreams();
                    for (RCRTCInputStream stream : streams) {
                        if (stream.getMediaType() == RCRTCMediaType.VIDEO
                                && TextUtils.equals(stream.getTag(), "RongCloudRTC")) {
                            // 取消订阅用户绑定的 VideoView
                            ((RCRTCVideoInputStream) stream).setVideoView(null);
                            inputStreamList.add(stream);
                        }
                    }
                }
            }
        }
        // The views are cleared from the streams before unsubscribing, so a view cannot keep a
        // stream that is no longer subscribed.
        RCRTCCallClient.getInstance().unsubscribeStreams(inputStreamList, null);
    }

    /**
     * Only stores the flag; nothing is applied to a room until onJoinRoomSuccess runs.
     */
    public void cacheMuteAllRemoteAudio(boolean mute) {
        mIsMuteAllRemoteAudio = mute;
    }

    /**
     * Empties the pool only; views already bound to streams or stored on the session are not
     * touched.
     */
    public synchronized void clearRemoteVideoView() {
        if (mRemoteVideoViewCopyOnWriteArrayList == null
                || mRemoteVideoViewCopyOnWriteArrayList.isEmpty()) {
            CallReportUtil.libStatus("(CallPlus)setVideoView", "desc", "mRemoteVideoViewCopyOnWriteArrayList.clear().list is empty");
            return;
        }
        mRemoteVideoViewCopyOnWriteArrayList.clear();
        CallReportUtil.libStatus("(CallPlus)setVideoView", "desc", "mRemoteVideoViewCopyOnWriteArrayList.clear");
    }


    /**
     * Switches one remote user's tagged video between TINY and NORMAL and subscribes it again; the
     * user id must be non-empty and present among the room's remote users.
     */
    public void enableTinyStream(final String userId, final boolean enable) {
        if (TextUtils.isEmpty(userId)) {
            CallReportUtil.appError("(CallPlus)enableTinyStream", "desc", "userId is empty");
            return;
        }
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null || room.getRemoteUsers() == null || room.getRemoteUsers().isEmpty()) {
            CallReportUtil.appError("(CallPlus)enableTinyStream", "desc", "RCRTCRoom is empty");
            return;
        }
        RCRTCRemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            CallReportUtil.appError("(CallPlus)enableTinyStream", "desc|userId", "RCRTCRemoteUser is empty", userId);
            return;
        }

        RCRTCVideoInputStream videoInputStream = null;
        RCCallPlusRemoteVideoView rcCallPlusRemoteVideoView = null;
        // Every tagged video stream gets the new type, but only the last one's stream and view are
        // kept for the check and subscription below.
        for (RCRTCInputStream inputStream : remoteUser.getStreams()) {
            if (inputStream == null) continue;
            if (inputStream.getMediaType() == RCRTCMediaType.VIDEO
                    && TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                videoInputStream = (RCRTCVideoInputStream) inputStream;
                rcCallPlusRemoteVideoView = (RCCallPlusRemoteVideoView) videoInputStream.getVideoView();
                videoInputStream.setStreamType(enable ? RCRTCStreamType.TINY : RCRTCStreamType.NORMAL);
            }
        }
        // A stream with no view is not subscribed again; its type field has already been set by
        // the loop above.
        if (rcCallPlusRemoteVideoView == null) {
            CallReportUtil.appError("(CallPlus)enableTinyStream", "desc|userId", "videoView is empty", userId);
            return;
        }
        // Subscribing the same stream object again, now carrying the new stream type, is how the
        // switch is requested; the outcome is reported to the app channel with user id and flag.
        RCRTCCallClient.getInstance().subscribeStream(videoInputStream, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                CallReportUtil.appRes("(CallPlus)enableTinyStream", "userId|enable", userId, enable);
            }

            @Override
            public void onFailed(CallErrorCode error) {
                CallReportUtil.appError("(CallPlus)enableTinyStream", "userId|enable|code", userId, enable, error.getValue());
            }
        });
    }


    /**
     * 获取指定 userId 对应的远端渲染视图
     * 优先获取集合 mRemoteVideoViewCopyOnWriteArrayList 中存储的视图
     * 其次获取当前订阅绑定到流上的视图
     */
    public synchronized RCCallPlusRemoteVideoView getRemoteUserVideoView(String userId) {
        // Looks in the pool first and returns the first view with a matching user id; otherwise it
        // takes the view bound to that user's tagged video stream, or null when neither exists.
        RCCallPlusRemoteVideoView rcCallPlusRemoteVideoView = null;
        if (mRemoteVideoViewCopyOnWriteArrayList != null
                && mRemoteVideoViewCopyOnWriteArrayList.size() != 0) {
            for (RCCallPlusRemoteVideoView videoView : mRemoteVideoViewCopyOnWriteArrayList) {
                if (videoView == null) {
                    continue;
                }
                if (videoView.getUserId().equals(userId)) {
                    rcCallPlusRemoteVideoView = videoView;
                    break;
                }
            }

            if (rcCallPlusRemoteVideoView != null) {
                CallReportUtil.libRes("(CallPlus)getRemoteVideoView", "userId|videoView|desc", userId, rcCallPlusRemoteVideoView.hashCode(), "Data in mRemoteVideoViewCopyOnWriteArrayList");
                return rcCallPlusRemoteVideoView;
            }
        }

        // Fallback for views already moved out of the pool by removeRemoteVideoView: it reads the
        // view off the subscribed stream, keeping the last non-null one found.
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room != null && room.getRemoteUsers() != null && room.getRemoteUsers().size() > 0) {
            List<RCRTCRemoteUser> remoteUsers = room.getRemoteUsers();
            for (RCRTCRemoteUser remoteUser : remoteUsers) {
                if (remoteUser == null) continue;
                String uid = remoteUser.getUserId();
                if (TextUtils.equals(uid, userId)) {
                    List<RCRTCInputStream> inputStreams = remoteUser.getStreams();
                    for (RCRTCInputStream stream : inputStreams) {
                        if (stream == null) continue;
                        if (stream.getMediaType() == RCRTCMediaType.VIDEO
                                && TextUtils.equals(stream.getTag(), "RongCloudRTC")) {
                            if (((RCRTCVideoInputStream) stream).getVideoView() != null) {
                                rcCallPlusRemoteVideoView = (RCCallPlusRemoteVideoView) ((RCRTCVideoInputStream) stream).getVideoView();
                            }
                        }

                    }
                }
            }
        }
        CallReportUtil.libRes("(CallPlus)getRemoteVideoView", "userId|videoView", userId, rcCallPlusRemoteVideoView == null ? "null" : rcCallPlusRemoteVideoView.hashCode());
        return rcCallPlusRemoteVideoView;
    }

    /**
     * 加入房间成功后同步静音状态、注册状态监听并绑定远端资源
     */
    @Override
    public void onJoinRoomSuccess(RCRTCMediaType type) {
        // The pool is logged before sub consumes entries, showing which views were waiting when
        // the room was joined.
        remoteViewPoolPrint("(CallPlus)setVideoView", true);
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room != null) {
            // Applies the mute choice cached by cacheMuteAllRemoteAudio, as the room did not exist
            // when it was set.
            room.muteAllRemoteAudio(mIsMuteAllRemoteAudio);
        }

        // 注册监听的时机 wrapper 对象不为空
        if (mStatusReportListenerWrapper != null) {
            // Registers the status wrapper again on each join whenever one exists, as created by
            // setCallEventListener or setCallPlusStatusReportListener.
            RCRTCCallClient.getInstance().registerStatusReportListener(mStatusReportListenerWrapper);
        }

        // 私有 RemoteVideoView 绑定 RemoteVideo
        sub("onJoinRoomSuccess");
    }

    @Override
    public void onRemoteUserPublish(String s, List<RCRTCInputStream> list) {
        // The caller name is passed through so the lifecycle helper can tell this trigger apart in
        // its completion reports.
        onRemoteUserPublishInner(s, list, "onRemoteUserPublish");
    }

    @Override
    public void onServerAllowMediaChange(RCRTCMediaType type) {
        // 媒体切换 音视频资源操作监听
        switch (type) {
            // AUDIO pools the session's views and drops all video; VIDEO binds views and publishes
            // local audio and video again.
            case AUDIO:
                mediaChangeToAudio();
                break;
            case VIDEO:
                mediaChangeToVideo();
                break;
            // APPLICATION is not a media switch this code handles, so it is only reported as an
            // error.
            case APPLICATION:
                CallReportUtil.libError("onServerAllowMediaChange", "mediaType|desc", type.name(), "mMediaType is empty");
                break;
        }
    }

    /**
     * 解绑并删除 VideoView
     */
    public synchronized void removeVideoView(List<String> userIds) {
        // unSub runs first so tagged video is detached and unsubscribed before the session
        // bindings and pool entries for these users are removed.
        unSub(userIds);
        if (userIds == null || userIds.isEmpty()) {
            remoteViewPoolPrint("(CallPlus)removeVideoView", false);
            return;
        }
        for (String userId : userIds) {
            RCRTCRongCallSession currentCallSession =
                    RCRTCCallClient.getInstance().getCurrentCallSession();
            if (currentCallSession != null) {
                currentCallSession.setVideoView(userId, null);
            }
            // 遍历
            for (RCCallPlusRemoteVideoView rcCallPlusRemoteVideoView : mRemoteVideoViewCopyOnWriteArrayList) {
                if (TextUtils.equals(rcCallPlusRemoteVideoView.getUserId(), userId)) {
                    // Removing while iterating is allowed by the copy-on-write list; every pool
                    // entry with this user id is dropped, duplicates included.
                    mRemoteVideoViewCopyOnWriteArrayList.remove(rcCallPlusRemoteVideoView);
                }
            }
        }
        remoteViewPoolPrint("(CallPlus)removeVideoView", false);
    }

    /**
     * 设置音视频通话监听
     */
    @SuppressLint("LongLogTag")
    public void setCallEventListener(IRCCallPlusEventListener listener) {
        // Both branches call mGroupCallListener, so setVoIPCallListener must have run first. A
        // null listener releases the wrapper and detaches it from the group, invitation and status
        // paths, while leaving the status wrapper registered underneath.
        if (listener == null) {
            RCRTCCallClient.getInstance().setReceivedCallListener(null);
            // 回收底层资源 listener 对象的引用
            if (mCallPlusEventListenerImpl != null) {
                mCallPlusEventListenerImpl.release();
            }
            // 将回调代理对象置空
            mGroupCallListener.setCallPlusEventListenerImpl(null);
            mCallPlusEventListenerImpl = null;
            mGroupCallReceivedListener = null;
            // 如果没有调用状态监听，不解绑底层，底层通道持续存在
            if (mStatusReportListenerWrapper != null) {
                // wrapper 代理对象置空，接受底层状态，但是不上抛
                mStatusReportListenerWrapper.setCallPlusEventListenerImpl(null);
            }
        } else {

            // 1. 设置音视频通话底层事件接收 listener
            // 2. 管理 mCallPlusEventListenerImpl 生命周期
            mCallPlusEventListenerImpl = new CallPlusEventListenerImpl(listener);


            // 设置音视频补充事件监听，回调上抛封装到 mCallPlusEventListenerImpl
            // mCallPlusEventListenerImpl 和 mGroupCallListener 形成闭环
            mGroupCallListener.setCallPlusEventListenerImpl(mCallPlusEventListenerImpl);

            // 注册邀请监听
            mGroupCallReceivedListener =
                    new GroupCallReceivedListenerImpl(mCallPlusEventListenerImpl);
            // Each non-null listener replaces the invitation listener with a fresh one that
            // forwards to the new wrapper.
            RCRTCCallClient.getInstance().setReceivedCallListener(mGroupCallReceivedListener);

            if (mStatusReportListenerWrapper != null) {
                // 已注册至底层，直接赋新值
                mStatusReportListenerWrapper.setCallPlusEventListenerImpl(mCallPlusEventListenerImpl);
            } else {
                // 否则，在这里初始化并注册监听
                mStatusReportListenerWrapper = new StatusReportListenerWrapper();
                mStatusReportListenerWrapper.setCallPlusEventListenerImpl(mCallPlusEventListenerImpl);
                RCRTCCallClient.getInstance().registerStatusReportListener(mStatusReportListenerWrapper);
            }

            // 设置通话时长回调
            CallTimeStampManager.getInstance().setCallDurationListener(new IRCCallTimeStampListener() {
                @Override
                public void onCallStartTimeFromServer(long timeStamp) {
                    // The field is read at callback time, so durations go to whichever wrapper is
                    // current and are dropped once a null listener has cleared it.
                    if (mCallPlusEventListenerImpl != null) {
                        mCallPlusEventListenerImpl.onCallStartTimeFromServer(timeStamp);
                    }
                }

                @Override
                public void onCallFirstFrameTimeFromServer(long timeStamp) {
                    if (mCallPlusEventListenerImpl != null) {
                        mCallPlusEventListenerImpl.onCallFirstFrameTimeFromServer(timeStamp);
                    }
                }
            });
        }
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus =
                RongCoreClient.getInstance().getCurrentConnectionStatus();
        // Reports the change through the app channel only while connected; otherwise it is only
        // written to the local log with the current connection status.
        if (connectionStatus == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            CallReportUtil.appStatus("(CallPlus)setCallPlusEventListener", "listener", listener);
        } else {
            Log.d("GroupCallEventManager", "listener: " + listener + " ," + "connectionStatus" + " : " + connectionStatus.name());
        }
    }

    /**
     * 设置 QoS 回调监听。
     */
    public void setCallPlusStatusReportListener(IRCCallPlusStatusReportListener listener) {
        // A null listener destroys the wrapper's current status listener and clears it, but the
        // wrapper itself stays registered and can still carry call events set by
        // setCallEventListener.
        if (listener == null) {
            if (mStatusReportListenerWrapper != null) {
                // 回收原有 statusReportListener
                mStatusReportListenerWrapper.destroy();
                mStatusReportListenerWrapper.setStatusReportListener(null);
            }
        } else {
            // The same wrapper is shared with setCallEventListener, so it is created and
            // registered only once, by whichever of the two runs first.
            if (mStatusReportListenerWrapper != null) {
                // 已经注册至底层了，直接赋新值
                mStatusReportListenerWrapper.setStatusReportListener(listener);
            } else {
                mStatusReportListenerWrapper = new StatusReportListenerWrapper();
                mStatusReportListenerWrapper.setStatusReportListener(listener);
                RCRTCCallClient.getInstance().registerStatusReportListener(mStatusReportListenerWrapper);
            }
        }
    }

    /**
     * 设置远端流渲染 view
     */
    public synchronized void setRemoteVideoView(List<RCCallPlusRemoteVideoView> list) {
        // An empty or null list returns at once, without triggering sub.
        if (list == null || list.size() == 0) {
            return;
        }
        if (mRemoteVideoViewCopyOnWriteArrayList != null) {
            // addAll does not skip views already pooled, so the same view can appear twice; the
            // pool search in removeRemoteVideoView takes the first match.
            mRemoteVideoViewCopyOnWriteArrayList.addAll(list);
            remoteViewPoolPrint("(CallPlus)setVideoView", false);
        } else {
            CallReportUtil.libError("(CallPlus)setVideoView", "desc",  "mRemoteVideoViewCopyOnWriteArrayList is empty");
        }

        // 为缓存池中的 RemoteVideoView 绑定远端资源
        sub("setRemoteVideoView");
    }

    public void setUserExceptionStateListener(IRCCallUserExceptionStateListener listener) {
        // Only stored here: setVoIPCallListener hands it to the group listener and returns early
        // once that listener exists, so this must be called before setVoIPCallListener to take
        // effect.
        this.mCallUserExceptionStateListener = listener;
    }

    public void setVoIPCallListener() {
        // Creates and registers the group listener once; later calls do nothing, so
        // setCallEventListener and setUserExceptionStateListener depend on the first call.
        if (mGroupCallListener != null) return;
        // 房间事件监听
        mGroupCallListener = new GroupCallListenerImpl();
        mGroupCallListener.setRoomEventListener(this);
        mGroupCallListener.setUserExceptionStateListener(mCallUserExceptionStateListener);
        RCRTCCallClient.getInstance().setVoIPCallListener(mGroupCallListener);
    }


    public synchronized void unInit() {
        // Clears the pool and the duration callback, while the listener wrappers, the group
        // listener and the mute flag keep their values.
        mRemoteVideoViewCopyOnWriteArrayList.clear();
        CallTimeStampManager.getInstance().setCallDurationListener(null);
    }
}
