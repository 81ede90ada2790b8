package com.prilalia.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dx.prilalia.model.EvaluateCall;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import app.bus.SubscriptionRegistry;
import app.camera.beauty.CameraEffectManager;
import app.network.ApiClient;
import app.network.RequestCallback;
import com.dx.prilalia.model.RequestCall;
import com.dx.prilalia.rong.activity.ChatActivity;
import com.dx.prilalia.rong.provider.*;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import retrofit2.Call;

/**
 * The application: holds the signed-in user and profile, the call/match state and the call float
 * window, reacts to the server's global status codes (201-205) and runs the start-up work.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static Context appContext;

    private static final String KEY_USER = "userJson";
    private static final String KEY_MY_INFO = "my_info";

    private User user;
    private MyInfo myInfo;
    private final Gson gson = new Gson();

    /** Started activities; AppLifecycleCallbacks keeps it. 0 = the app is in the background. */
    public int activityCount;
    public Handler mainHandler;
    public Handler uiHandler;
    public Handler callFloatHandler;

    // incoming-call float (floatType 1 while it shows) and the call float window
    public View incomingFloatView;
    public int floatType;
    public View callFloatView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams floatLayoutParams;
    public int floatStartX;
    public int floatStartY;
    public int floatOffsetX;
    public int floatOffsetY;
    public float touchDownX;
    public float touchDownY;
    public long callEndElapsed;

    // queued say-hello targets, greeted one by one
    public List<String> helloTargetIds = new ArrayList<>();
    public int helloIndex;

    public long lastServiceRequestTime;
    /** A service call request is on its way (RequestResultCallback). */
    public boolean callRequestBlocked;
    /** The call screen was already open when the service call was granted. */
    public boolean showedUserForbidden;
    /** IM sign-in: 1 connected, 2 failed. */
    public int rongAuthStatus;
    public long rong_init_time;
    public String chatTargetId;
    public String room_id;

    /** Greets the next queued user (DelayedAppTask kind 4). */
    public Runnable sayHelloRunnable;
    /** The call float's timer tick (DelayedAppTask kind 2), posted again every second. */
    public Runnable hideFloatRunnable;
    /** Reads the OAID once the OAID SDK's permission is granted (CallEventListener). */
    public OaidHelper oaidHelper;
    /** 0 = no match running, 1 video match, 2 voice match; a running match ignores call ends. */
    public int callMatchIng;
    // the running call as the call events and the call float leave it (CallEventListener)
    public String callId;
    public String callAvatarUrl;
    public String callUserId;
    public boolean callBannedMe;
    public boolean callBannedImg;
    public boolean callBannedAudio;
    public int callBannedLeftTime;
    /** The call events the application reacts to (CallEventListener by type). */
    public final SubscriptionRegistry callEvents = new SubscriptionRegistry();
    private TempDataUtil tempDataUtil;

    private long last_reset_call_match_time;
    private long show_gift_time;
    private long connect_rong_time;
    private int rong_status;
    private boolean has_called;
    private boolean in_call;
    private long callEndTime;
    private boolean enable_touch_timer;
    private long last_touch_time;
    private String lastCheckedMsg;
    private final Set<String> chatPriceDialogShowed = new HashSet<>();
    /** The requests the application itself sends (status codes 201-205 as the screens handle them). */
    public final CallResultHandler requestManager = new CallResultHandler(3, "MyApplication", this);

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getmAppContext() {
        return appContext;
    }

    public static boolean isEmptyString(String text) {
        return TextUtils.isEmpty(text);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        AppLogger.application = this;
        toast.ToastUtil.context = this;
        MMKV.initialize(this);
        // The request signer (interceptor kind 0) sends the distribution channel.
        MMKV.defaultMMKV().encode("channel", AppUtils.getChannel(this));
        mainHandler = new Handler(Looper.getMainLooper());
        uiHandler = new Handler(Looper.getMainLooper());
        callFloatHandler = new Handler(Looper.getMainLooper());
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        sayHelloRunnable = new DelayedAppTask(this, 4);
        hideFloatRunnable = new DelayedAppTask(this, 2);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        callEvents.register("event_call_plus_connected", new CallEventListener(this, 0));
        callEvents.register("event_call_plus_end", new CallEventListener(this, 1));
        // a call's end may shut the call SDK down (kind 1): kind 6 starts it again 500 ms later
        callEvents.register("event_call_plus_end", new CallEventListener(this, 6));
        callEvents.register("event_call_plus_request", new CallEventListener(this, 4));
        callEvents.register("event_call_plus_request_bg", new CallEventListener(this, 5));
        callEvents.register("event_call_forbid_start", new CallEventListener(this, 7));
        // Without the ipc process the IM runs in this one.
        new DelayedAppTask(this, 6).run();
        // The SDKs start only after the privacy consent: the first time from the privacy screen
        // (MultiTypeHandler), on later starts here.
        if (MMKV.defaultMMKV().decodeBool("isPrivacyAgreed")) {
            getDevicesIds();
            mainHandler.post(new DelayedAppTask(this, 3));
            initFURenderer();
            mainHandler.post(new DelayedAppTask(this, 5));
            copyLocDb();
        }
    }

    public TempDataUtil getTempDataUtil() {
        if (tempDataUtil == null) {
            tempDataUtil = new TempDataUtil();
        }
        return tempDataUtil;
    }

    // ---- start-up work (after the privacy consent) ----

    /** Keeps the device ids the request signer sends (android_id, userAgent, mac_address). */
    public void getDevicesIds() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("android_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        mmkv.encode("userAgent", System.getProperty("http.agent"));
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
                mmkv.encode("mac_address", sb.toString());
            }
        } catch (Exception e) {
            AppLogger.d("getDevicesIds mac: " + e);
        }
    }

    /** Asks the OAID SDK for its permission; once granted (CallEventListener) oaidHelper reads the OAID. */
    public void getOAID() {
        if (oaidHelper == null) {
            oaidHelper = new OaidHelper();
        }
        MdidSdkHelper.requestOAIDPermission(this, new CallEventListener(this, 2));
    }

    /** Reads the OAID and keeps it under "oaid" (request signing, ad conversion). */
    public static final class OaidHelper implements IIdentifierListener {
        public void requestOaid(Context context) {
            MdidSdkHelper.InitSdk(context, true, this);
        }

        @Override
        public void onSupport(IdSupplier supplier) {
            if (supplier != null && supplier.isSupported() && !TextUtils.isEmpty(supplier.getOAID())) {
                MMKV.defaultMMKV().encode("oaid", supplier.getOAID());
            }
        }
    }

    /** Starts the beauty renderer the call screens draw through. */
    public void initFURenderer() {
        CameraEffectManager.getInstance();
    }

    /** Copies the bundled database in the background when the installed one is short (DelayedInitTask 0). */
    public void copyLocDb() {
        new Thread(new DelayedInitTask(0)).start();
    }

    /** Starts the usage statistics (Umeng) in the background with this install's channel. */
    public void startUpStatistics() {
        new Thread(new StartupRunnable(AppUtils.getChannel(this), 1)).start();
    }

    /** Copies the bundled gift animations (assets/gift) to where the gift player looks for them. */
    public void copyGift() {
        new Thread(() -> {
            try {
                String[] names = getAssets().list("gift");
                File dir = getExternalFilesDir("Downloads");
                if (names == null) return;
                for (String name : names) {
                    File file = new File(dir != null ? dir : getFilesDir(), name);
                    if (file.exists()) continue;
                    try (InputStream in = getAssets().open("gift/" + name); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                }
            } catch (Exception e) {
                AppLogger.d("copyGift: " + e);
            }
        }).start();
    }

    /** Sends a request whose answer nobody waits for (HiCountCallback kind 0 does nothing). */
    public void getDataFromServer(Call call) {
        requestManager.getDataFromServer(call, new HiCountCallback(this, 0));
    }

    /** Reports a third-party SDK failure (type: 1 OSS, 2/3 payments, 5 IM) to the server. */
    public void note_third_error(int type, String code, String message) {
        getDataFromServer(ApiClient.api.getService().reportThirdPartyError(String.valueOf(type), code, message));
    }

    // ---- the signed-in user (kept in MMKV so it survives a restart) ----

    // (no getUser(): Context has a method of that name)
    public User getUser_2() {
        if (user == null) {
            String json = MMKV.defaultMMKV().decodeString(KEY_USER);
            if (!TextUtils.isEmpty(json)) {
                user = gson.fromJson(json, User.class);
            }
        }
        return user;
    }

    public User getUser2() {
        return getUser_2();
    }

    public User getCurrentUser() {
        return getUser_2();
    }

    /** Also stores the token and id under the keys the request signer and uploads read. */
    public void setUser(User user) {
        this.user = user;
        MMKV mmkv = MMKV.defaultMMKV();
        if (user == null) {
            clearUser();
            return;
        }
        mmkv.encode(KEY_USER, gson.toJson(user));
        mmkv.encode("token", user.getToken());
        mmkv.encode("userId", user.getUser_id());
    }

    public void clearUser() {
        user = null;
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(KEY_USER, "");
        mmkv.encode("token", "");
        mmkv.encode("userId", "");
    }

    public MyInfo getMyInfo() {
        if (myInfo == null) {
            String json = MMKV.defaultMMKV().decodeString(KEY_MY_INFO);
            if (!TextUtils.isEmpty(json)) {
                myInfo = gson.fromJson(json, MyInfo.class);
            }
        }
        return myInfo;
    }

    public void setMyInfo(MyInfo myInfo) {
        this.myInfo = myInfo;
        if (myInfo == null) {
            MMKV.defaultMMKV().encode(KEY_MY_INFO, "");
        } else {
            MMKV.defaultMMKV().encode(KEY_MY_INFO, gson.toJson(myInfo));
        }
    }

    public void clearMyInfo() {
        setMyInfo(null);
    }

    // ---- IM ----

    /** Starts the IM client; blocked messages are posted as event_msg_blocked. */
    public void initRongIM() {
        rong_init_time = System.currentTimeMillis();
        RongPushClient.setPushEventListener(new CallEventListener(this, 3));
        RongIM.init(this, "YOUR_RONG_APP_KEY", true);
        RongCoreClient.setMessageBlockListener(new MessageBlockHandler());
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ChatActivity.class);
        RongIMClient.registerMessageType(Arrays.asList(AddFriendMessage.class, BecomeFriendMessage.class,
                ExchangeInfoMessage.class, FansExpMessage.class, FansFirstMessage.class, FansFirstMessage2.class,
                FansTopHintMessage.class, FriendInfoMessage.class, GiftMessage.class, HYCallMessage.class,
                HYHdyyMessage.class, HYHelloMessage.class, HYQAMessage.class, HYTalentOrderMessage.class,
                MyInfoMessage.class));
        RongConfigCenter.ConversationConfig config = RongConfigCenter.conversationConfig();
        for (IMessageProvider provider : new IMessageProvider[]{new AddFriendMessageProvider(),
                new BecomeFriendMessageProvider(), new ExchangeInfoMessageProvider(), new FansExpMessageProvider(),
                new FansFirstMessageProvider(), new FansFirstMessageProvider2(), new FansTopHintMessageProvider(),
                new FriendInfoMessageProvider(), new GiftMessageProvider(), new HYCallPlusRecordMessageItemProvider(),
                new HYHdyyMessageProvider(), new HYHelloMessageProvider(), new HYQAMessageProvider(),
                new HYTalentOrderMessageProvider(), new InforNotificationMessageItemProviderEx(), new VoiceMessageItemProviderEx(),
                new MyInfoMessageProvider(), new MyCallPlusRecordMessageItemProvider()}) {
            config.addMessageProvider(provider);
        }
    }

    /** Signs the user in to the IM with the user's IM token (ConnectionStateCallback keeps the outcome). */
    public void connect_RongIM() {
        User user = getUser_2();
        if (user == null || TextUtils.isEmpty(user.getRong_token())) {
            return;
        }
        setConnect_rong_time(System.currentTimeMillis());
        setRong_status(0);
        RongIM.connect(user.getRong_token(), new ConnectionStateCallback(this));
    }

    /** Sends an IM message to one user; a failure is only logged. */
    private void sendImMessage(String targetId, io.rong.imlib.model.MessageContent content, Map<String, String> expansion, String pushContent) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        if (expansion != null) {
            message.setCanIncludeExpansion(true);
            message.setExpansion(expansion);
        }
        RongCoreClient.getInstance().sendMessage(message, pushContent, null, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode code) {
                AppLogger.d("send to " + message.getTargetId() + " failed: " + code);
            }
        });
    }

    /** One of the server's greetings (SysInit chat_hellos), picked at random. */
    private String helloText() {
        String[] hellos = getTempDataUtil().getChatHellos();
        return hellos == null || hellos.length == 0 ? "你好" : hellos[new Random().nextInt(hellos.length)];
    }

    /**
     * Greets targetId (HY:Hello message). A counted greeting also tells the server (chat/say_hello),
     * which answers the greetings left; HiCountCallback kind 1 keeps and posts that count.
     */
    public void sayHello(String targetId, boolean counted) {
        String text = helloText();
        sendImMessage(targetId, HYHelloMessage.obtain(text), null, text);
        if (counted) {
            requestManager.getDataFromServer((Call) ApiClient.api.getService().sayHello("1"), new HiCountCallback(this, 1));
        }
    }

    /** Greets the chosen users one after another, 100 ms apart (sayHelloRunnable). */
    public void sayHellos(ArrayList<String> targetIds) {
        helloTargetIds = targetIds;
        helloIndex = 0;
        uiHandler.post(sayHelloRunnable);
    }

    /** Tells the talent the order (HY:TalentOrder message: icon, service name, duration, order id). */
    public void sendTalentOrderMessage(String icon, String name, String duration, String orderId, String targetId) {
        sendImMessage(targetId, HYTalentOrderMessage.obtain(icon, name, duration, orderId), null, name);
    }

    /** The signed-in user's name and avatar as the IM screens show them. */
    public static void setRongCurrentUserInfo(MyInfo myInfo) {
        String avatar = myInfo.getAvatar();
        RongUserInfoManager.getInstance().refreshUserInfoCache(
                new UserInfo(myInfo.getId(), myInfo.getNickname(), avatar == null ? null : Uri.parse(avatar)));
    }

    // ---- the server's global status codes ----

    private void startScreen(String className, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClassName(this, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** 201: the session is no longer valid; the offline notice signs the user out. */
    public void onTokenExpire() {
        startScreen("com.prilalia.activity.OffLineDialogActivity", null);
    }

    /** 202: the account has no gender yet; the profile set-up asks for it. */
    public void onNeedGender() {
        startScreen("com.prilalia.activity.IntroduceActivity", null);
    }

    /** 203: not enough coins; the open screens offer the recharge. */
    public void onNoMoney() {
        app.bus.TagBus.getInstance().post("event_code_203", "event_code_203");
    }

    /** 204: the account is banned; result (may be null) carries the message and duration. */
    public void onUserForbidden(XtomResult result) {
        Intent intent = new Intent();
        intent.putExtra("t", 0);
        if (result != null) {
            intent.putExtra("message", result.getMessage());
            intent.putExtra("during", result.getDuring());
            intent.putExtra("is_perpetual", result.getIs_perpetual());
        }
        startScreen("com.prilalia.activity.ForbidDialogActivity", intent);
    }

    /**
     * 205: the account is being cancelled. The notice names the signed-in user (with the time the
     * cancellation was asked); one notice at a time takes the user over (UnsubscribeDialogActivity
     * reads it from TempDataUtil).
     */
    public void onUnsubscribe() {
        User user = getUser_2();
        if (user == null || getTempDataUtil().user != null) return;
        getTempDataUtil().user = user;
        startScreen("com.prilalia.activity.UnsubscribeDialogActivity", null);
    }

    // ---- calls ----

    /** Asks the server for a call to uid (chat/start_call: callee id, call type) and opens the call screen. */
    public void request_call(String uid, int type, int isFree, String from, boolean heart, int hearted) {
        RequestResultCallback failure = new RequestResultCallback(this, false, 0);
        requestManager.getDataFromServer((Call) ApiClient.api.getService().startCall(uid, String.valueOf(type)), new RequestCallback() {
            @Override
            public void onBefore() {
                failure.onBefore();
            }

            @Override
            public void onAfter() {
                failure.onAfter();
            }

            @Override
            public boolean onFailure(Call call, XtomResult error) {
                return failure.onFailure(call, error);
            }

            @Override
            public void onSuccess(Call call, List<?> result) {
                Intent intent = new Intent();
                intent.putExtra("out_call_uid", uid);
                intent.putExtra("call_type", type);
                intent.putExtra("requestCall", (RequestCall) result.get(0));
                intent.putExtra("from", from);
                startScreen("com.dx.prilalia.callplus.CallMainActivity", intent);
            }
        });
    }

    /** Asks for the users a match call may ring (match/get_matchers); the answer is posted as event_get_matchers. */
    public void get_matchers(int type, int retrying, boolean payable) {
        requestManager.getDataFromServer((Call) ApiClient.api.getService().getMatchers(String.valueOf(type), String.valueOf(retrying)),
                new MatchersRequestCallback(payable, retrying));
    }

    /** Uses (or, with recall, calls back) a bought talent service: its call opens (RequestResultCallback kind 0). */
    public void request_service(String serviceId, boolean recall) {
        Call call = recall ? ApiClient.api.getService().recallService(serviceId) : ApiClient.api.getService().useTalentService(serviceId);
        requestManager.getDataFromServer(call, new RequestResultCallback(this, recall, 0));
    }

    // ---- the call float window ----

    /** Brings the running call's screen back to the front. */
    public static void launchCallActivity(MyApplication app) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        app.startScreen("com.dx.prilalia.callplus.CallMainActivity", intent);
    }

    /**
     * A call came in (the call event left it in TempDataUtil.callSession): the answer screen opens;
     * while the app is in the background the incoming float shows instead (DelayedAppTask kind 1).
     */
    public void showIncomingCall() {
        if (!isAppForeground()) {
            mainHandler.post(new DelayedAppTask(this, 1));
            return;
        }
        startScreen("com.dx.prilalia.callplus.ReveiveCallDialogActivity", null);
    }

    /**
     * The incoming call as a float over other apps (floatType 1); a tap, or the app coming to the
     * front (AppLifecycleCallbacks), answers it on the call screen. Without the overlay permission
     * the answer screen opens.
     */
    public void showIncomingCall2() {
        if (!Settings.canDrawOverlays(this)) {
            startScreen("com.dx.prilalia.callplus.ReveiveCallDialogActivity", null);
            return;
        }
        if (incomingFloatView == null) {
            incomingFloatView = LayoutInflater.from(this).inflate(R.layout.call_receive_float, null);
            incomingFloatView.setOnClickListener(v -> new DelayedAppTask(this, 0).run());
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            windowManager.addView(incomingFloatView, lp);
        }
        floatType = 1;
    }

    /** Shows the running call's length (mm:ss) on the call float (hideFloatRunnable, once a second). */
    public void updateCallTimer() {
        TempDataUtil temp = getTempDataUtil();
        if (callFloatView == null || temp.callState == null) {
            return;
        }
        android.widget.TextView time = callFloatView.findViewById(R.id.float_status);
        if (time != null) {
            long seconds = (System.currentTimeMillis() - temp.callState.startTime) / 1000;
            time.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    // ---- the call's server side ----

    /** The call ended here (call_id, RTC room) before the call screen closes. */
    public void end_call(String callId, String roomId) {
        getDataFromServer(ApiClient.api.getService().endCall(callId, roomId, "0"));
    }

    /** The callee turned the call down (type "1" declined or canceled, "2" no answer). */
    public void call_reject(String callId, String type) {
        getDataFromServer(ApiClient.api.getService().rejectCall(callId, type));
    }

    /** The caller hung up before the call was answered. */
    public void call_cancel(String callId) {
        getDataFromServer(ApiClient.api.getService().cancelCall(callId));
    }

    /** The user's rating of the call (level, labels); the free vouchers are fetched again after it. */
    public void evaluate_call(String callId, String level, String labels) {
        requestManager.getDataFromServer((Call) ApiClient.api.getService().evaluateCall(callId, level, labels), new RequestCallback() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public boolean onFailure(Call call, XtomResult error) {
                return false;
            }

            @Override
            public void onSuccess(Call call, List<?> result) {
                AppLogger.d("evaluate_call voucher " + ((EvaluateCall) result.get(0)).getVoucher_id());
                app.bus.TagBus.getInstance().post("event_reget_free_vouchers", "event_reget_free_vouchers");
            }
        });
    }

    /** The user's rating of a talent service call (level, labels). */
    public void evaluate_service(String callId, String level, String labels) {
        getDataFromServer(ApiClient.api.getService().evaluateTalentCall(callId, level, labels));
    }

    /** Whether a free call with uid is left; the answer is posted as event_heartbeet_info2. */
    public void getUserCanFreeInfo(String uid) {
        requestManager.getDataFromServer((Call) ApiClient.api.getService().checkCanFree(uid), new app.callback.RequestCallback(uid, 2));
    }

    /** Asks the user to rate the app in the store (after a good call). */
    public void calcPingjiaDialog() {
        startScreen("com.prilalia.activity.PingjiaDialogActivity", null);
    }

    private android.os.HandlerThread callDataThread;

    /** While the call runs, tells the server every 10 s that it goes on (call/call_status of the room). */
    public void startCallDataHandlerThreadTimer() {
        quitCallDataHandlerThread();
        callDataThread = new android.os.HandlerThread("call_data");
        callDataThread.start();
        Handler handler = new Handler(callDataThread.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (room_id != null) {
                    getDataFromServer(ApiClient.api.getService().getCallStatus(room_id));
                }
                handler.postDelayed(this, 10000L);
            }
        }, 10000L);
    }

    public void quitCallDataHandlerThread() {
        if (callDataThread != null) {
            callDataThread.quit();
            callDataThread = null;
        }
    }

    /** Takes the call float window off the screen. */
    public static void removeCallFloatView(MyApplication app) {
        if (app.callFloatView != null) {
            app.windowManager.removeViewImmediate(app.callFloatView);
            app.callFloatView = null;
        }
    }

    // ---- call and match state ----

    public int getCall_match_ing() {
        return callMatchIng;
    }

    /** 0 = no match running, 1 video match, 2 voice match; the time of a reset is kept. */
    public void setCall_match_ing(int call_match_ing) {
        this.callMatchIng = call_match_ing;
        if (call_match_ing == 0) {
            last_reset_call_match_time = System.nanoTime();
        }
    }

    public long getLast_reset_call_match_time() {
        return last_reset_call_match_time;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public boolean isHas_called() {
        return has_called;
    }

    public void setHas_called(boolean has_called) {
        this.has_called = has_called;
    }

    /** The logged-in user's id, null without a user. */
    public String getUser_id() {
        User user = getUser_2();
        return user == null ? null : user.getUser_id();
    }

    /** The logged-in user's type (2: a single feed, no tabs), 0 without a user. */
    public int getType() {
        User user = getUser_2();
        return user == null ? 0 : user.getType();
    }

    /** The logged-in user's gender (1 male, 2 female), 0 without a user. */
    public int getGender() {
        User user = getUser_2();
        return user == null ? 0 : user.getGender();
    }

    public boolean isIn_call() {
        return in_call;
    }

    public long getCallEndTime() {
        return callEndTime;
    }

    public String getChat_targetId() {
        return chatTargetId;
    }

    public long getShow_gift_time() {
        return show_gift_time;
    }

    public void setShow_gift_time(long show_gift_time) {
        this.show_gift_time = show_gift_time;
    }

    public void setConnect_rong_time(long connect_rong_time) {
        this.connect_rong_time = connect_rong_time;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }

    public long getConnect_rong_time() {
        return connect_rong_time;
    }

    public int getRong_status() {
        return rong_status;
    }

    // ---- gift animations ----

    /** The downloaded file of a gift animation URL, or null while it is not downloaded. */
    public String getGiftAnimationFile(String animation) {
        if (TextUtils.isEmpty(animation)) return null;
        File dir = getExternalFilesDir("Downloads");
        File file = new File(dir != null ? dir : getFilesDir(), Uri.parse(animation).getLastPathSegment());
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * Downloads a gift animation in the background. When it is saved, its path is posted on the
     * main thread as event_down_gift; a failed download posts nothing.
     */
    public void downGiftAnimation(String animation, String key, String from) {
        if (TextUtils.isEmpty(animation)) return;
        new Thread(() -> {
            File file = new com.dx.prilalia.util.DownloadFileTask(this, Uri.parse(animation).getLastPathSegment(), animation).download();
            AppLogger.d("downGiftAnimation " + key + " from " + from + ": " + file);
            if (file != null) {
                new Handler(Looper.getMainLooper()).post(() -> app.bus.TagBus.getInstance().post(file.getAbsolutePath(), "event_down_gift"));
            }
        }).start();
    }

    // ---- chat ----

    public boolean isChat_price_dialog_showed(String targetId) {
        return chatPriceDialogShowed.contains(targetId);
    }

    public void setChat_price_dialog_showed(String targetId) {
        chatPriceDialogShowed.add(targetId);
    }

    /** True when the text is the same as the one checked before it (a repeated message). */
    public boolean checkSameMsg(String content) {
        boolean same = content != null && content.equals(lastCheckedMsg);
        lastCheckedMsg = content;
        return same;
    }

    // ---- app state ----

    public boolean isAppForeground() {
        return activityCount > 0;
    }

    public void setEnable_touch_timer(boolean enable) {
        this.enable_touch_timer = enable;
    }

    /** Every touch (and every screen leaving) counts as user activity while the timer is on. */
    public void deal_touch() {
        if (enable_touch_timer) {
            last_touch_time = System.currentTimeMillis();
        }
    }

    /** Deletes the images the app made for a post or report (covers, thumbnails, pictures taken). */
    /** The system parameters the last start-up stored (StartDataCallback keeps them under "sysInit"). */
    public SysInit getSysInit() {
        return MMKV.defaultMMKV().decodeParcelable("sysInit", SysInit.class);
    }

    /** Sends a hello text to the user as a private message whose expansion carries its coin price. */
    public void sayHelloWithExpansion(String targetId, String coins, String text) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("coins", coins);
        message.setExpansion(expansion);
        IMCenter.getInstance().sendMessage(message, null, null, new NoOpSendCallbackA());
    }

    public void clearImageFiles() {
        File[] files = new File(com.dx.prilalia.util.Constants.getImageDir()).listFiles();
        if (files == null) return;
        for (File f : files) f.delete();
    }

    public boolean isProcessRunning(String processName) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (processName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
