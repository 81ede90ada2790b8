package com.prilalia.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.AppUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The application: holds the signed-in user and profile, the call/match state and the call float
 * window, reacts to the server's global status codes (201-205) and runs the start-up work.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static Context appContext;

    private static final String KEY_USER = "user";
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

    private int call_match_ing;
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
        RongIM.init(this, "YOUR_RONG_APP_KEY", true);
        RongCoreClient.setMessageBlockListener(new MessageBlockHandler());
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

    /** 205: the account is being cancelled. */
    public void onUnsubscribe() {
        startScreen("com.prilalia.activity.UnsubscribeDialogActivity", null);
    }

    // ---- the call float window ----

    /** Brings the running call's screen back to the front. */
    public static void launchCallActivity(MyApplication app) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        app.startScreen("com.dx.prilalia.callplus.CallMainActivity", intent);
    }

    /** A call came in (the call event left it in TempDataUtil.callSession): the answer screen opens. */
    public void showIncomingCall() {
        startScreen("com.dx.prilalia.callplus.ReveiveCallDialogActivity", null);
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
        return call_match_ing;
    }

    /** 0 = no match running, 1 video match, 2 voice match; the time of a reset is kept. */
    public void setCall_match_ing(int call_match_ing) {
        this.call_match_ing = call_match_ing;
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

    /**
     * Copies the gift animations shipped in assets/gift to where downloaded ones are kept
     * (getGiftAnimationFile), skipping those already there.
     */
    public void copyGift() {
        File dir = getExternalFilesDir("Downloads");
        if (dir == null) dir = getFilesDir();
        try {
            String[] names = getAssets().list("gift");
            if (names == null) return;
            for (String name : names) {
                File file = new File(dir, name);
                if (file.exists()) continue;
                try (InputStream in = getAssets().open("gift/" + name); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            AppLogger.d("copyGift: " + e);
        }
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
