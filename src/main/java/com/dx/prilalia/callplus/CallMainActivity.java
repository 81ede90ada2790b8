/*
 * Runs a one-to-one call from either end. onCreate reads the intent, and the presence of
 * "out_call_uid" decides whether this side dials or answers. It fills price, name, avatar and card
 * figures from the server's RequestCall when dialling, or from the incoming call's CallExtra when
 * answering. It then either starts the call with a JSON extra or asks for camera and microphone
 * before answering. Call events arrive through bus handlers registered in onCreate, and those
 * handlers act on this activity through its public fields and helpers (timer, ringing, video
 * swapping, gifts, floating window, end screen). callStatus is static, so every instance shares
 * it; onDestroy puts it back to NONE.
 */
package com.dx.prilalia.callplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dx.prilalia.util.AppUtils;
import com.prilalia.app.FloatWindowTouchListener;
import com.prilalia.app.MyApplication;

import app.network.ApiClient;
import com.dx.prilalia.model.CallExtra;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.RequestCall;
import com.dx.prilalia.model.User;
import com.dx.prilalia.util.TempDataUtil;
import com.hjq.permissions.XXPermissions;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import com.google.gson.Gson;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import app.dialog.BeautyDialogFragment;
import app.dialog.GiftPickerDialog;
import bindings.CallMainBinding;
import cn.rongcloud.callplus.api.RCCallPlusAudioRouteType;
import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusType;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.imlib.model.UserInfo;
import popup.EditDialog;
import ui.dialog.ChoiceDialog;

/**
 * The one-to-one call screen. Started with "out_call_uid" (and "requestCall", the server's answer
 * to chat/start_call) it calls that user; started with "in_callId"/"callerUId" it answers that
 * call. "call_type" is 1 for video, 0 for voice; "from" tells where the call came from.
 */
public class CallMainActivity extends BaseActivity {
    /**
     * The value callStatus starts with and returns to in onDestroy.
     */
    public static final int NONE = 0;
    /** The state of the running call (CallActionListener sets 4 when answered, 8 when ended). */
    public static int callStatus = NONE;

    /**
     * Built in onCreate once the layout is set, so every helper that touches a container must run
     * after onCreate.
     */
    public CallMainBinding binding;
    public RCCallPlusClient callClient;
    public Handler uiHandler;
    public String targetId;
    public String callUserId;
    public String callId;
    /**
     * When dialling, this is the server's call id taken from requestCall (null without it); when
     * answering, it equals callId.
     */
    public String myCallId;
    public int callType;
    /** 1 for a call this user started, 0 for one answered. */
    public int callDirection;
    public String fromSource;
    public RequestCall requestCall;
    /**
     * Set to the same RequestCall as requestCall in onCreate.
     */
    public RequestCall callTarget;
    /** The incoming call as the call event handed it over (TempDataUtil.callSession). */
    public CallEndEvent incomingCallInfo;
    public boolean shouldRequestCall;
    public Object retryTimer;
    public int endType;
    public boolean hangupByMe;
    public boolean hangupDone;
    public boolean callAccepted;
    public boolean isNoMoneyCall;
    public boolean isMaleUser;
    public long callStartTimeMillis;
    public long connectedTime;
    public long lastCallTime;
    public long remoteStartTime;
    public int pendingOffset;
    public int countdownSeconds;
    public int matchFixTime;
    public int vouchersTime;
    public int freeTimeSeconds;
    public String price;
    public String cardGolds;
    public String fromCoins;
    public String avatarUrl;
    public String userName;
    public String goodCount;
    public boolean hasTalentService;
    public boolean talentRecallFlag;
    public String serviceId;
    public String talentIcon1;
    public String talentIcon2;
    public String talentName;
    public String talentDescription;
    public String talentGoodNum;
    public String talentDuration;
    public String talentQuantity;
    public float scaleX;
    public float scaleY;
    public long lastFrameTime;
    public boolean touchMoved;
    public boolean controlsLocked;
    public boolean bannedAudio;
    public boolean bannedImage;
    public boolean bannedMe;
    public boolean bannedConfirmed;
    public int bannedLeftTime;
    public boolean serviceBound;
    public boolean speakerOff;
    /**
     * updateVideoSwitchIcons shows the camera switch only while this is true on a video call.
     */
    public boolean cameraOn = true;
    public boolean cameraPermissionDenied;
    public boolean bluetoothPermissionRequested;
    public boolean keyboardVisible;
    /**
     * Starts true; swapVideoViews flips it on every call.
     */
    public boolean localVideoInSmallView = true;
    public RCCallPlusAudioRouteType audioRoute;
    public int streamTarget;
    public FrameOutputHolder frameListener;
    public float lastAccelX;
    public float lastAccelY;
    public long lastActionTime;
    public int touchStartX;
    public int touchStartY;
    public int tempOffsetY;
    public int edgeMarginX;
    public int edgeMarginY;
    public int maxFloatX;
    public int savedRightMargin;
    public Dialog dialog;
    public Gift gift;
    public GiftInfo giftInfo;
    public GiftPickerDialog giftDialog;
    public String giftTarget;
    public BeautyDialogFragment beautyDialog;
    public EditDialog popupHolder;
    public UserInfo myUserInfo;
    /**
     * Pictures sent during the call: sendImageMessage appends one on each successful send, and
     * photoAdapter shows the list.
     */
    public final List<Message> photoList = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public RecyclerView.Adapter<?> photoAdapter;
    public RecyclerView.Adapter<?> messageAdapter;
    public Runnable speakerTask;
    public Runnable callTimeoutTask;
    public Runnable banCountdownTask;
    public Runnable delayedRestoreTask;
    private Timer durationTimer;
    private Ringtone ringtone;

    /**
     * Sets callAccepted before handing callId to the client. callId is filled in onCreate only on
     * the answering path.
     */
    public static void acceptCall(CallMainActivity activity) {
        activity.callAccepted = true;
        activity.callClient.accept(activity.callId);
    }

    /**
     * Does nothing while the adapter is null.
     */
    public static void refreshPhotoAdapter(CallMainActivity activity) {
        if (activity.photoAdapter != null) activity.photoAdapter.notifyDataSetChanged();
    }

    public static void refreshMessageList(CallMainActivity activity) {
        if (activity.messageAdapter != null) activity.messageAdapter.notifyDataSetChanged();
    }

    /**
     * Debounces the speaker: any pending speakerTask is dropped and a new one is queued 3000 ms
     * later. Several calls within three seconds therefore apply the speaker only once, using
     * speakerOff as it stands when the task runs.
     */
    public static void runSpeakerTask(CallMainActivity activity) {
        activity.uiHandler.removeCallbacks(activity.speakerTask);
        activity.uiHandler.postDelayed(activity.speakerTask, 3000L);
    }

    /**
     * These three accessors all return this same object typed as an Activity, for callers that
     * need that type.
     */
    public static Activity getCallActivity(CallMainActivity activity) {
        return activity;
    }

    public static Activity getContextActivity(CallMainActivity activity) {
        return activity;
    }

    public static Activity getCurrentActivity(CallMainActivity activity) {
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_main);
        // The binding wraps the content view, so setContentView must come first; the photo list is
        // wired before any sent picture can arrive.
        binding = new CallMainBinding(findViewById(android.R.id.content));
        photoAdapter = new CallMessageAdapter(this, photoList);
        binding.photoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.photoRecyclerView.setAdapter(photoAdapter);
        uiHandler = new Handler(Looper.getMainLooper());
        // The lambda reads callClient only when it runs, so the assignment on the next line is
        // already done by the time runSpeakerTask posts it. It turns the speaker on unless
        // speakerOff is set.
        speakerTask = () -> callClient.enableSpeaker(!speakerOff);
        callClient = RCCallPlusClient.getInstance();
        Intent intent = getIntent();
        // Defaults to 1, so an intent without call_type starts a video call.
        callType = intent.getIntExtra("call_type", 1);
        fromSource = intent.getStringExtra("from");
        requestCall = intent.getParcelableExtra("requestCall");
        callTarget = requestCall;
        User me = getCurrentUser();
        // A missing current user counts as not male; only gender 1 sets the flag.
        isMaleUser = me != null && me.getGender() == 1;
        String outUid = intent.getStringExtra("out_call_uid");
        // The presence of out_call_uid alone selects the dialling path; an answering intent must
        // not carry it.
        if (outUid != null) {
            callDirection = 1;
            targetId = outUid;
            callUserId = outUid;
            myCallId = requestCall != null ? requestCall.getCall_id() : null;
            if (requestCall != null) {
                price = requestCall.getTarget_price();
                userName = requestCall.getTarget_name();
                avatarUrl = requestCall.getTarget_avatar();
                goodCount = requestCall.getGood_count();
                // card_golds is turned into a string here, because CallExtra carries it as a
                // string.
                cardGolds = String.valueOf(requestCall.getCard_golds());
            }
            // The callee's phone reads the call (server's call id, caller, price) from the extra,
            // built as the background match's call builds it (CallbackRouter kind 20).
            callClient.startCall(Collections.singletonList(outUid), RCCallPlusType.PRIVATE,
                    callType == 1 ? RCCallPlusMediaType.VIDEO : RCCallPlusMediaType.AUDIO,
                    RCCallPlusPushConfig.Builder.create().build(), new Gson().toJson(callExtra(outUid)));
            // Marks a call being dialled. hangUp treats every status except 6 as not yet
            // connected.
            callStatus = 3;
        } else {
            callDirection = 0;
            // The incoming call handed over by the call event may be null, so each use below
            // checks it first.
            incomingCallInfo = TempDataUtil.instance().callSession;
            callId = intent.getStringExtra("in_callId");
            // The intent's in_callId wins, and the session's call id is the fallback; callId stays
            // null if both are missing.
            if (callId == null && incomingCallInfo != null) callId = incomingCallInfo.session.getCallId();
            myCallId = callId;
            targetId = intent.getStringExtra("callerUId");
            callUserId = targetId;
            // Without an extra, price, name and the other figures stay null on the answering side.
            CallExtra extra = incomingCallInfo != null ? incomingCallInfo.extra : null;
            if (extra != null) {
                price = extra.getPrice();
                userName = extra.getFrom_nickname();
                avatarUrl = extra.getFrom_avatar();
                goodCount = extra.getGood_count();
                cardGolds = extra.getCard_golds();
                fromCoins = extra.getFrom_coins();
            }
            // answered on the answer dialog: the call is taken once camera and microphone are granted
            XXPermissions.with(this).permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                    .request(new CallActionListener(this, 0));
        }
        // The call's lifecycle arrives as bus events, and each handler is given this activity to
        // act on. Registering them here means events arriving before onCreate are not seen.
        mRxManager.on("event_call_plus_connected", new CrashHandler(this, 0));
        mRxManager.on("event_call_remote_camera_state", new CrashHandler(this, 1));
        mRxManager.on("event_call_plus_start_time", new ImageCleanupTask(this, 0));
        mRxManager.on("event_call_plus_end", new CallEndHandler(this));
        mRxManager.on("event_call_plus_remote_end", new CallRemoteEndHandler(this));
        findViewById(R.id.hang_up).setOnClickListener(v -> hangUp());
        // the gift key: the gift list, then the picker (CallActionCallback GIFT_LIST)
        binding.giftIcon.setOnClickListener(v -> getDataFromServer(ApiClient.api.getService().getGiftInfo(null), new CallActionCallback(this, 0)));
        // the beauty key of a video call: the beauty panel (BeautyDialogFragment) over the call
        findViewById(R.id.meiyan_img).setVisibility(callType == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.meiyan_img).setOnClickListener(v -> {
            beautyDialog = new BeautyDialogFragment();
            beautyDialog.show(getSupportFragmentManager(), "BeautyDialogFragment");
        });
        refreshUi();
        // The default ringtone plays on both the dialling and the answering side until stopRing.
        // It stays silent when the intent carries from_float true. getRingtone may return null,
        // which the check covers.
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null && !intent.getBooleanExtra("from_float", false)) ringtone.play();
    }

    /**
     * Builds the extra the callee's phone reads. The caller's own profile comes from
     * MyApplication, along with the callee id and the opposite gender: own gender 1 gives "2", any
     * other value gives "1". The server's figures are added only when requestCall is present, so
     * without it the callee gets no price, card data or call id.
     */
    private CallExtra callExtra(String toId) {
        CallExtra extra = new CallExtra();
        MyInfo myInfo = MyApplication.getInstance().getMyInfo();
        extra.setFrom_id(myInfo.getId());
        extra.setFrom_avatar(myInfo.getAvatar());
        extra.setFrom_nickname(myInfo.getNickname());
        extra.setFrom_gender(String.valueOf(myInfo.getGender()));
        extra.setTo_id(toId);
        extra.setTo_gender(myInfo.getGender() == 1 ? "2" : "1");
        if (requestCall != null) {
            extra.setFrom_coins(requestCall.getMy_coins());
            extra.setPrice(requestCall.getTarget_price());
            extra.setTo_nickname(requestCall.getTarget_name());
            extra.setTo_avatar(requestCall.getTarget_avatar());
            extra.setCall_id(requestCall.getCall_id());
            extra.setGood_count(requestCall.getGood_count());
            extra.setMy_cards(requestCall.getMy_cards());
            extra.setCard_golds(String.valueOf(requestCall.getCard_golds()));
            extra.setStream_target(String.valueOf(requestCall.getStream_target()));
        }
        return extra;
    }

    /**
     * The hang-up button: a connected call is ended after a confirmation (CallMainButtonListener),
     * one still ringing is hung up at once (CallEventListener, which also cancels it on the server).
     */
    public void hangUp() {
        // Only status 6 counts as connected; every other value, NONE included, goes straight to
        // the immediate hang-up.
        if (callStatus == 6) {
            new ChoiceDialog(this, "确定要挂断吗？", null, "取消", "挂断", -7697782, -35034, new CallMainButtonListener(this, 0)).show();
        } else {
            new CallEventListener(this, 0).sel_button_1();
        }
    }

    public User getCurrentUser() {
        return getApplicationContext().getCurrentUser();
    }

    /** The recharge dialog of a call running out of coins. */
    /** Sends a picked picture to the other side of the call; once sent it joins the call's photo list. */
    public void sendImageMessage(String path) {
        // The same file Uri serves as both the thumbnail and the local image of the message.
        Uri uri = Uri.fromFile(new File(path));
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, ImageMessage.obtain(uri, uri));
        RongCoreClient.getInstance().sendImageMessage(message, null, null, new IRongCoreCallback.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode code) {
            }

            // Only a successful send adds the message to photoList and refreshes it; errors and
            // progress change nothing on screen.
            @Override
            public void onSuccess(Message message) {
                photoList.add(message);
                refreshPhotoAdapter(CallMainActivity.this);
            }

            @Override
            public void onProgress(Message message, int progress) {
            }
        });
    }

    public void showRechargeDialog() {
        new app.dialog.RechargeDialog().show(getSupportFragmentManager(), "RechargeDialog");
    }

    public void stopRing() {
        // Null when no ringtone could be loaded in onCreate.
        if (ringtone != null) ringtone.stop();
    }

    public void startCallService() {
        startService(new Intent(this, CallMainService.class));
    }

    /** Shows the time since startTime (ms) once a second (CallTimerTask kind 0). */
    public void startDurationTimer(long startTime) {
        // connectedTime keeps the start for other readers. Any earlier timer is cancelled first,
        // so at most one ticks. CallTimerTask then runs at once and every 1000 ms after that on
        // the Timer's own thread, not the UI thread.
        connectedTime = startTime;
        cancelDurationTimer();
        durationTimer = new Timer();
        durationTimer.schedule(new CallTimerTask(this, startTime, 0), 0L, 1000L);
    }

    public void cancelDurationTimer() {
        // Nulling the field makes a later call, such as the one in onDestroy, do nothing.
        if (durationTimer != null) durationTimer.cancel();
        durationTimer = null;
    }

    /** Puts the local and remote video into each other's container. */
    public void swapVideoViews() {
        // The flag flips even when both containers are empty. Each container's first child is
        // taken, both are emptied, then the children are re-added crosswise. With only a big view
        // present, it ends up in the small container and the big one stays empty.
        localVideoInSmallView = !localVideoInSmallView;
        android.view.View big = binding.bigVideoContainer.getChildCount() > 0 ? binding.bigVideoContainer.getChildAt(0) : null;
        android.view.View small = binding.smallVideoContainer.getChildCount() > 0 ? binding.smallVideoContainer.getChildAt(0) : null;
        binding.bigVideoContainer.removeAllViews();
        binding.smallVideoContainer.removeAllViews();
        if (small != null) binding.bigVideoContainer.addView(small);
        if (big != null) binding.smallVideoContainer.addView(big);
    }

    public com.dx.prilalia.alphaplayer.VideoGiftView videoGiftView;

    /**
     * Plays a downloaded gift animation over the call screen. The path is split at its last slash
     * as on the chat screen; a path with no slash past index 0 is skipped.
     */
    public void playGift(String path) {
        // Example: "/data/gifts/rose.mp4" has its last slash at index 11, giving dir "/data/gifts"
        // and name "rose.mp4". "rose.mp4" (index -1) and "/rose.mp4" (index 0) are skipped.
        int index = path.lastIndexOf("/");
        if (index > 0) {
            // The gift view is made on first use, fills the root, and is reused for later gifts.
            // With no listener or monitor passed, a missing file or the end of playback goes
            // unreported.
            if (videoGiftView == null) {
                videoGiftView = new com.dx.prilalia.alphaplayer.VideoGiftView(this);
                videoGiftView.initPlayer(this, this, null, null);
                ((android.view.ViewGroup) binding.root).addView(videoGiftView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                videoGiftView.attachView();
            }
            videoGiftView.playGift(path.substring(0, index), path.substring(index + 1));
        }
    }

    /** Covers the own video in layout with a plain black view while the own camera is off. */
    public void addBlackView(FrameLayout layout) {
        // Each call adds another black child on top of whatever the layout already holds.
        View black = new View(this);
        black.setBackgroundColor(Color.BLACK);
        layout.addView(black, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Lays a plain cover over the remote video in layout as its child 1 while the other side's
     * camera is off; turning the camera on again removes that child.
     */
    public void showCameraOffCover(FrameLayout layout) {
        // A cover is added only when the layout holds exactly one child, so repeated camera-off
        // events do not stack covers.
        if (layout.getChildCount() == 1) {
            android.widget.TextView cover = new android.widget.TextView(this);
            cover.setText("对方已关闭摄像头");
            cover.setGravity(Gravity.CENTER);
            cover.setTextColor(Color.WHITE);
            cover.setBackgroundColor(Color.BLACK);
            layout.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void releaseVideoViews() {
        // Empties all three video containers.
        binding.bigVideoContainer.removeAllViews();
        binding.smallVideoContainer.removeAllViews();
        binding.localVideoContainer.removeAllViews();
    }

    public void releaseBeauty() {
        if (beautyDialog != null) beautyDialog.dismiss();
        beautyDialog = null;
    }

    /** The call is over: the summary screen follows. */
    public void startCallEndActivity() {
        // The summary's myCallId is chosen in order: requestCall's call id for a dialled call,
        // then the incoming extra's call id, then the RTC callId.
        Intent intent = new Intent(this, CallEndActivity.class);
        // Under the names CallEndActivity reads: the server's call (myCallId) and the RTC room.
        intent.putExtra("myCallId", requestCall != null ? requestCall.getCall_id()
                : incomingCallInfo != null && incomingCallInfo.extra != null ? incomingCallInfo.extra.getCall_id() : callId);
        intent.putExtra("room_id", callId);
        intent.putExtra("callUserId", targetId);
        intent.putExtra("call_type", callType);
        intent.putExtra("from", fromSource);
        intent.putExtra("avatar_url", requestCall != null ? requestCall.getTarget_avatar() : avatarUrl);
        intent.putExtra("userName", requestCall != null ? requestCall.getTarget_name() : userName);
        startActivity(intent);
        // Finishing after starting the summary keeps the call screen off the back stack.
        finish();
    }

    /**
     * The call goes on in a small window over other apps (overlay permission granted): the peer's
     * video moves into it and this screen goes to the back. FloatWindowTouchListener drags the
     * window and, on a tap, brings this screen back; the call's end takes it down.
     */
    public void startSmallFloatWindow() {
        MyApplication app = MyApplication.getInstance();
        MyApplication.removeCallFloatView(app);
        FrameLayout floatView = new FrameLayout(this);
        FrameLayout videoLayout = new FrameLayout(this);
        videoLayout.setId(R.id.layout_float_window);
        floatView.addView(videoLayout);
        FrameLayout banSign = new FrameLayout(this);
        banSign.setId(R.id.call_ban_sign);
        floatView.addView(banSign);
        // Only the first child of the big container moves into the window; the small container's
        // view stays where it is.
        View video = binding.bigVideoContainer.getChildCount() > 0 ? binding.bigVideoContainer.getChildAt(0) : null;
        if (video != null) {
            binding.bigVideoContainer.removeView(video);
            videoLayout.addView(video);
        }
        // A 90 by 160 dp window, converted to pixels for this screen.
        int width = AppUtils.dpToPx(this, 90f);
        int height = AppUtils.dpToPx(this, 160f);
        // From Android O on, windows over other apps must use TYPE_APPLICATION_OVERLAY; earlier
        // versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input to whatever is underneath; the translucent format
        // keeps the window's background see-through.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The window is dragged within 0..floatStartX and 0..floatStartY; it starts at the right edge.
        app.floatStartX = metrics.widthPixels - width;
        // Example: on a 2400 px tall screen with a 480 px tall window, the window can be dragged
        // from y 0 down to y 1920.
        app.floatStartY = metrics.heightPixels - height;
        lp.x = app.floatStartX;
        // Starts a quarter of the way down: y 600 on a 2400 px screen.
        lp.y = metrics.heightPixels / 4;
        app.floatLayoutParams = lp;
        // 3 = video call (its end releases the camera effects), 2 = voice call.
        app.floatType = callType == 1 ? 3 : 2;
        app.callFloatView = floatView;
        floatView.setOnTouchListener(new FloatWindowTouchListener(app));
        // Adding an overlay window without the overlay permission throws, so callers must have
        // checked the permission first.
        app.windowManager.addView(floatView, lp);
        // Sends the whole task to the background even if this activity is not its root, while the
        // call goes on in the window.
        moveTaskToBack(true);
    }

    /** The server forbade this call: it is hung up. */
    public void onCallForbidden() {
        // hangupByMe is set before the hangup, so anything the hangup triggers can already see
        // that this side ended the call.
        hangupByMe = true;
        callClient.hangup();
    }

    /** The screen as the call's state (callStatus) shows it. */
    public void refreshUi() {
        // runOnUiThread runs the update at once when already on the UI thread and posts it
        // otherwise, so this may be called from any thread.
        runOnUiThread(new CallMainUiUpdater(this, 0));
    }

    public void updateVideoSwitchIcons() {
        // 0 is VISIBLE and 8 is GONE; the switch shows only on a video call with the camera on.
        binding.cameraSwitchIcon.setVisibility(callType == 1 && cameraOn ? 0 : 8);
        binding.cameraSwitchText.setVisibility(callType == 1 && cameraOn ? 0 : 8);
    }

    public void updateBanText() {
        // Example: 5 seconds left shows "5s"; zero or below clears the text.
        binding.tipText.setText(bannedLeftTime > 0 ? bannedLeftTime + "s" : "");
    }

    public void updateBannerVisibility() {
        // Shown while any of the three bans is set.
        binding.hintLayout.setVisibility(bannedMe || bannedAudio || bannedImage ? 0 : 8);
    }

    public void requestCallPermissions() {
        XXPermissions.with(this).permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .request((permissions, allGranted) -> {
                    // A partial grant counts as denied; the camera starts only on a video call
                    // with both permissions granted.
                    cameraPermissionDenied = !allGranted;
                    if (allGranted && callType == 1) callClient.startCamera();
                });
    }

    public void requestBluetoothPermission() {
        // Set before the result arrives, so it records that the request was made whatever the
        // answer.
        bluetoothPermissionRequested = true;
        XXPermissions.with(this).permission("android.permission.BLUETOOTH_CONNECT")
                .request((permissions, allGranted) -> {
                    // The Bluetooth route is chosen only when the permission is granted; otherwise
                    // audioRoute is left as it was.
                    if (allGranted) audioRoute = RCCallPlusAudioRouteType.HEADSET_BLUETOOTH;
                });
    }

    @Override
    public void onDestroy() {
        // Stops the timer and drops every queued handler task (speakerTask and the others), so
        // none runs after the screen is gone. The static callStatus outlives this instance, so it
        // is reset here.
        cancelDurationTimer();
        uiHandler.removeCallbacksAndMessages(null);
        callStatus = NONE;
        super.onDestroy();
    }
}
