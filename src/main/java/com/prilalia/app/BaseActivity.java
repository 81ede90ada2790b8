/*
 * Provides the shared base for the app's screens: wiring each activity into process-wide state,
 * lifecycle bookkeeping, login and level gates, call launching and file transfer to OSS storage.
 * onCreate registers the activity in the static ActivityStack list, loads the native library once
 * per process and creates the subscription registry; onDestroy undoes the registration and clears
 * pending requests and subscriptions. Between onResume and onPause the class accumulates visible
 * time and re-attaches the floating window held by the RaldeRoManager singleton. Call helpers
 * check the matching state, then request runtime permissions and hand their parameters to
 * permission callbacks. Upload helpers build an object name from a tag and a path, then delegate
 * the transfer to the client held by AppConfig.
 */
package com.prilalia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prilalia.activity.LoginActivity;
import com.dx.prilalia.dkvideo.widget.controller.MyVideoController;
import com.dx.prilalia.jni.JniUtils;
import com.dx.prilalia.model.CallRequest;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.User;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.MyVideoView;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;

import app.bus.SubscriptionRegistry;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.callback.ActivityClickListener;
import app.check.AuthInfo2;
import app.dialog.DiamondDialogFragment;
import app.dialog.LevelDialog2;
import app.raldero.RaldeRoManager;
import app.network.RequestCallback;
import common.CommonUtils2;
import prompt.EditDialog;
import config.AppConfig;
import keyboard.KeyboardUtil;
import face.verify.dialog.ProgressDialog;
import oaid.OaidManager;
import ui.dialog.ChoiceDialog;
import ui.dialog.DialogChoiceListener;
import stack.ActivityStack;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * Subclasses can override onKeyBack to consume the back key. setRetryOnClickListener and
 * setFloatCarVisiable must be called before the first showNetError or window attach if they are to
 * take effect there.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stored in nowFloatCarVisiable and compared against it in onAttachedToWindow, onResume and
     * onDestroy to decide whether this activity shows the floating window.
     */
    public static final int FLOAT_CAR_VISIABLE = 1;    //悬浮窗可见
    public static final int FLOAT_CAR_INVISIABLE = 0;    //悬浮窗不可见
    protected String page_name;
    protected String page_params = "";
    /**
     * Timestamp of the first onResume, set only while it is still 0, so later resumes keep the
     * original value.
     */
    protected long view_time = 0;
    protected long last_time = 0;       //最后一次活跃时间
    /**
     * Total milliseconds the activity has been in the foreground, built up in onPause from the
     * last_time set in onResume.
     */
    protected long view_len = 0;
    protected Activity mContext;
    protected MyApplication mappContext;
    protected SubscriptionRegistry mRxManager = null;
    /**
     * Defaults to visible, so every subclass shows the floating window unless it calls
     * setFloatCarVisiable(false) before being attached or resumed.
     */
    private int nowFloatCarVisiable = FLOAT_CAR_VISIABLE;
    protected InputMethodManager mInputMethodManager;
    /**
     * Created during construction, before onCreate runs, with the simple class name and this
     * activity. getDataFromServer routes through it, and onDestroy clears its calls.
     */
    protected BaseRequestManager baseCall = new CallResultHandler(0, getClass().getSimpleName(), this);
    public String TAG;
    private MyVideoView mVideoView;
    private MyVideoController mVideoController;
    private View mErrorContainer;
    private View.OnClickListener retryOnClickListener;
    public ProgressDialog progressDialog;
    /**
     * Filled afresh in each onCreate with request paths; the list belongs to this activity
     * instance.
     */
    List<String> failedShowErrPaths;
    //打开权限时间戳
    public long permission_start_time = 0L;
    /**
     * TAG is set here so it is usable even before onCreate. onCreate resets it if a subclass
     * cleared it.
     */
    public BaseActivity() {
        TAG = getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared stack list is created lazily by whichever activity is created first. The
        // contains check keeps an activity from being added twice if onCreate runs again on the
        // same instance.
        if (ActivityStack.activityStack == null) {
            ActivityStack.activityStack = new ArrayList<>();
        }

        if (!ActivityStack.activityStack.contains(this)) {
            ActivityStack.activityStack.add(this);
        }

        // Restores the class-name tag if a subclass replaced it with null or an empty string.
        if (isNull(TAG)) {
            TAG = getClass().getSimpleName();
        }

        AppLogger.debug(TAG + " onCreate");
        // The application object is cached in mappContext here. dispatchTouchEvent and onDestroy
        // check it for null because touches or teardown can occur before this line has run.
        MyApplication application = mappContext = getApplicationContext();
        mContext = this;
        // 首次使用时加载本地库并初始化
        if (JniUtils.instance == null) {
            JniUtils utils = new JniUtils();
            System.loadLibrary("JNIJialai");
            JniUtils.native_init(application);
            JniUtils.instance = utils;
        }
        // A fresh registry is created for each activity. onDestroy clears it and sets it to null,
        // and onResume recreates it if it is null.
        mRxManager = new SubscriptionRegistry();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Sixteen request paths are added below. The list is rebuilt on every onCreate, so changes
        // made to it at runtime do not survive recreation.
        failedShowErrPaths = new ArrayList<>();
        failedShowErrPaths.add("/v1/trend/get_trend_detail");
        failedShowErrPaths.add("/v1/msg/get_my_likes");
        failedShowErrPaths.add("/v1/msg/get_like_mes");
        failedShowErrPaths.add("/v1/msg/get_visits");
        failedShowErrPaths.add("/v1/user/get_homepage");
        failedShowErrPaths.add("/v1/trend/get_trends");
        failedShowErrPaths.add("/v1/account/get_user_accounts");
        failedShowErrPaths.add("/v1/account/get_user_gold_coins");
        failedShowErrPaths.add("/v1/user/get_receive_gifts");
        failedShowErrPaths.add("/v1/auth/get_career_detail");
        failedShowErrPaths.add("/v1/auth/get_qualifications");
        failedShowErrPaths.add("/v1/auth/get_qualification_detail");
        failedShowErrPaths.add("/v1/auth/get_car_detail");
        failedShowErrPaths.add("/v1/auth/get_house_property_detail");
        failedShowErrPaths.add("/v1/auth/get_video_detail");
        failedShowErrPaths.add("/v1/auth/get_wechat_qrcode_detail");
    }

    /**
     * Runs after every setContentView override, giving each screen a white status bar with dark
     * icons unless a subclass changes it afterwards.
     */
    public void setStatusBar() {
        //设置背景颜色
        getWindow().setStatusBarColor(Color.WHITE);
        //字体是否变黑
        int flag = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }

    /**
     * 设置透明状态栏时，设置字体的颜色
     */
    public int setStatusBarDarkFont(int flag, boolean darkFont) {
        // Returns the input flags with one more bit set. For example, LAYOUT_STABLE with darkFont
        // true gains LIGHT_STATUS_BAR. With darkFont false it only adds LAYOUT_STABLE again, so
        // the light-status-bar bit stays clear and the icons stay light.
        if (darkFont) {
            //设置黑体
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            //设置白字
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        return flag;
    }
    /**
     * 设置状态栏高度
     */
    public void setStatusBarHeight(View view){
        int statusBarHeight = 0;
        // Looks up the platform dimension by name at runtime. A result of 0 means it was not
        // found, and the view is then left unchanged.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight =  getResources().getDimensionPixelSize(resourceId);
        }

        if(statusBarHeight > 0){
            // The view must already have layout params, which is normally true once it is inflated
            // inside a parent. Only the height is replaced.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = statusBarHeight;
            view.setLayoutParams(params);
        }


    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        setStatusBar();
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        setStatusBar();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to the application before normal dispatch, so the report happens
        // even when a child view consumes the event.
        if (mappContext != null) {
            mappContext.deal_touch();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window token first exists once the activity is attached, so this is the earliest
        // point where the floating view can be added under it.
        if (nowFloatCarVisiable == FLOAT_CAR_VISIABLE) {
            addFloatPlayView();
        }
    }

    /**
     * 添加悬浮窗
     */
    public void addFloatPlayView() {
        RaldeRoManager fm = RaldeRoManager.getInstance();

        // The offset is computed once and cached on the shared manager as 66dp in pixels, rounded.
        // For example, density 3.0 gives 66 * 3 + 0.5 = 198.5, which becomes 198.
        if (fm.offsetPx == 0) {
            final float d = getResources().getDisplayMetrics().density;
            fm.offsetPx = (int)(66 * d + 0.5f);
        }

        final int STATE_GONE = 0;
        // State 0 means the floating window is hidden, so nothing is attached.
        if (fm.state == STATE_GONE) return;

        final IBinder appToken = getWindow().getDecorView().getWindowToken();
        // Without this activity's window token the floating view cannot be bound to this window,
        // for example before attach. onResume and onAttachedToWindow call again later.
        if (appToken == null) return;

        View floatingView = fm.ensureView(this);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // The floating view is a single shared instance. If it is already attached under this
        // activity's token, the method returns. If it is attached under another activity's token,
        // it is removed first so it can be re-added under this one.
        if (floatingView.isAttachedToWindow()) {
            try {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) floatingView.getLayoutParams();
                if (appToken.equals(lp.token)) {
                    return; // уже наше окно — тихо выходим
                }

                // Иначе пересоздадим окно под нужный токен
                wm.removeView(floatingView);
            } catch (Exception ignored) {}
        }

        WindowManager.LayoutParams wmParams = fm.createLayoutParams(this);
        try {
            // Exceptions from addView are swallowed, so when the add fails the floating view
            // simply stays detached and no error reaches the caller.
            wm.addView(floatingView, wmParams);
        } catch (Exception e) {
        }
    }

    public int getFloatCarVisiable() {
        return nowFloatCarVisiable;
    }

    /**
     * Only updates the flag. The floating window is added or removed at the next attach, resume or
     * destroy, not immediately.
     */
    public void setFloatCarVisiable(boolean visible) {
        if (visible) {
            nowFloatCarVisiable = FLOAT_CAR_VISIABLE;
        } else {
            nowFloatCarVisiable = FLOAT_CAR_INVISIABLE;
        }
    }

    public MyVideoController getMyVideoController() {
        return mVideoController;
    }

    public void setMyVideoController(MyVideoController mVideoController) {
        this.mVideoController = mVideoController;
    }

    public MyVideoView getMyVideoView() {
        return mVideoView;
    }

    public void setMyVideoView(MyVideoView mVideoView) {
        this.mVideoView = mVideoView;
    }

    public void log_v(String log) {
    }

    public void log_d(String log) {
    }

    public void log_i(String log) {
    }

    public void log_w(String log) {
    }

    public void log_e(String log) {
    }

    public User getUser_2() {
        return getApplicationContext().getUser_2();
    }

    /**
     * Returns true and opens the login screen when no user is cached. checkLoginAndProcess does
     * the same check with the opposite return value.
     */
    public boolean userIsNull() {
        if (null == getUser_2()) {
            startActivity(new Intent(this.mContext, LoginActivity.class));
            return true;
        }
        return false;
    }

    public boolean checkLoginAndProcess() {
        if (null != getUser_2()) {
            return true;
        }
        startActivity(new Intent(this.mContext, LoginActivity.class));
        return false;
    }

    /**
     * 检查是否有音视频通话权限
     */
    public boolean checkHasXZAuth() {
        return true;
    }

    /**
     * getMyInfo must not return null here. Gender 2 skips the level check. Otherwise, for example,
     * right_level 3 against needRight 5 shows the level dialog with need_level 5 and returns
     * false.
     */
    public boolean checkLevelRight(int needRight) {
        MyInfo myInfo = getApplicationContext().getMyInfo();
        if (myInfo.getGender() == 2) {
            return true;
        }

        if (myInfo.getRight_level() >= needRight) {
            return true;
        }

        showLevelLessDialog(needRight);
        return false;
    }

    public boolean isSetNull(Set set) {
        if (null == set || 0 == set.size()) {
            return true;
        }
        return false;
    }

    public boolean isListNull(List list) {
        if (null == list || 0 == list.size()) {
            return true;
        }
        return false;
    }

    public boolean isNull(String text) {
        if (null == text || 0 == text.length()) {
            return true;
        }
        return false;
    }

    /**
     * Prefers the token of the in-memory user. When there is none it falls back to the "token" key
     * in the default MMKV store, which gives null if the key was never written.
     */
    public String getToken() {
        User user = getApplicationContext().getUser_2();
        if (null != user) {
            return user.getToken();
        }
        MMKV pref = MMKV.defaultMMKV();
        return pref.decodeString("token");
    }

    public void getDataFromServer(Call call, RequestCallback request) {
        baseCall.getDataFromServer(call, request);
    }

    //添加btn点击使页面退出
    public void setViewClickFinish(View btn) {
        if (btn != null) {
            ActivityClickListener mld = new ActivityClickListener(this, 2);
            btn.setOnClickListener(mld);
        }
    }
    /**
     * Each dialog gets its own listener, told apart only by the integer 0, 1 or 2. These fields
     * are initialized during construction, so mContext is not yet set at that point.
     */
    private DialogChoiceListener voiceDialogInterface = new PermissionButtonListener(this,0);
    private DialogChoiceListener videoDialogInterface = new PermissionButtonListener(this,1);
    protected DialogChoiceListener realNameDialogInterface = new PermissionButtonListener(this,2);

    /**
     * 显示麦克风录音权限不足时的提示框
     */
    public void showVoicePermissionTip() {
        new ChoiceDialog(mContext, "开怀需使用麦克风录音权限，以正常使用录音、音视频聊天功能，请前往设置中开启。",
                null, "取消", "去设置", 0xFF8A8A8A, 0xFFFF7726, voiceDialogInterface).show();
    }

    /**
     * 显示麦克风及相机权限不足时的提示框
     */
    public void showVideoPermissionTip() {
        new ChoiceDialog(mContext, "开怀需使用麦克风录音及相机拍摄权限，以正常使用视频聊天功能，请前往设置中开启。",
                null, "取消", "去设置", 0xFF8A8A8A, 0xFFFF7726, videoDialogInterface).show();
    }
    /**
     * 显示实名认证用户提示框
     */
    public void showRealNameDialog() {
        new ChoiceDialog(mContext, "为了营造良好的社交环境、保护用户隐私、遵守相应政策法规要求，未实名认证用户暂时无法使用这个功能。",
                null, "我知道了", "去实名认证", 0xFF8A8A8A, 0xFFFF7726, realNameDialogInterface).show();
    }

    public void showMatchIngDialog(String content) {
        new EditDialog(this, content, (android.content.DialogInterface.OnClickListener) null).show();
    }

    /**
     * Reuses one ProgressDialog per activity and only calls show when it is not already showing,
     * so repeated calls just update the message.
     */
    public void showProgressDialog(String msg){
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setMessage(msg);
        progressDialog.dialog.setCancelable(true);
        if (!progressDialog.dialog.isShowing()) progressDialog.dialog.show();
    }

    /**
     * Same as the String variant, but the message is a string resource id set directly on the
     * message view.
     */
    public void showProgressDialog(int msg){
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.messageView.setText(msg);
        progressDialog.dialog.setCancelable(true);
        if (!progressDialog.dialog.isShowing()) progressDialog.dialog.show();
    }

    /**
     * Dropping the reference makes the next show call build a new dialog rather than reuse a
     * cancelled one.
     */
    public void cancelProgressDialog(){
        if (progressDialog != null){
            progressDialog.dialog.setCancelable(true);
            if (progressDialog.dialog.isShowing()) progressDialog.dialog.cancel();
            progressDialog = null;
        }
    }

    public void setProgressDialog(String msg){
        // Skipped while the activity is finishing or destroyed, because a dialog cannot be shown
        // on a window that is going away.
        if (this.isFinishing() || this.isDestroyed()){
            return;
        }

        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(msg);
            progressDialog.dialog.setCancelable(true);
            if (!progressDialog.dialog.isShowing()) progressDialog.dialog.show();
        }else {
            progressDialog.setMessage(msg);
            if (!progressDialog.dialog.isShowing()) progressDialog.dialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Adds the time since the last onResume to the total. For example, a resume at 1000 ms and
        // a pause at 4000 ms add 3000 ms to view_len.
        if (last_time > 0) {
            view_len += System.currentTimeMillis() - last_time;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRxManager == null){
            mRxManager = new SubscriptionRegistry();
        }

        //再增加一次
        if(nowFloatCarVisiable == FLOAT_CAR_VISIABLE){
            addFloatPlayView();
            RaldeRoManager.getInstance().enabled = true;
        }else {
            RaldeRoManager.getInstance().enabled = false;
        }

        if (view_time == 0) {
            view_time = System.currentTimeMillis();
        }
        last_time = System.currentTimeMillis();

    }

    @Override
    public void onDestroy() {
        // Pending requests and subscriptions are cleared before super.onDestroy, so their
        // callbacks are not delivered into a destroyed activity.
        baseCall.clearCalls();

        if(mRxManager != null){
            mRxManager.clear();
            mRxManager = null;
        }

        if (mappContext != null) {
            mappContext.deal_touch();
        }

        // The shared floating view is removed only by activities that show it. An activity that
        // hid it leaves it in place.
        if(nowFloatCarVisiable == FLOAT_CAR_VISIABLE){
            RaldeRoManager.getInstance().remove();
        }

        super.onDestroy();
        // The activity leaves the shared stack last, after all other teardown steps.
        if (ActivityStack.activityStack != null){
            ActivityStack.activityStack.remove(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is routed to onKeyBack. Other keys, and a back key that onKeyBack does
        // not consume, fall through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (onKeyBack()) {
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 当点击后退按钮时调用
     *
     * @return 拦截后退按钮事件 返回true，不拦截 返回false
     */
    public boolean onKeyBack() {
        return false;
    }

    public void routeToConversationActivity(String targetId) {
        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE, targetId);
    }

    public void callPlusAudio(String socketId, int channelType) {
        callPlusAudio(socketId, channelType, "");
    }

    public void callPlusVideo(String socketId, int channelType) {
        callPlusVideo(socketId, channelType, "");
    }

    public void callPlusVideoService(String rcmServiceId) {
        callPlusVideo(null, 0, "", rcmServiceId, false);
    }

    /**
     * Refuses to start while a quick match is running: call_match_ing 1 is video matching and 2 is
     * voice matching, and each shows its own dialog. Otherwise it records when the permission
     * request started and asks for the microphone.
     */
    public void callPlusAudio(String socketId, int channelType, String matchType) {
        if (!checkHasXZAuth()) {
            return;
        }

        int call_match_ing = getApplicationContext().getCall_match_ing();
        if (call_match_ing == 1) {
            showMatchIngDialog("正在进行视频速配，\n停止后才能才能继续操作哦~");
            return;
        } else if (call_match_ing == 2) {
            showMatchIngDialog("正在进行语音速配，\n停止后才能才能继续操作哦~");
            return;
        }
        permission_start_time = System.currentTimeMillis();

        XXPermissions permissions = CallUtils2.interceptPermissions("音频通话需要您授予 使用设备麦克风的权限",
                XXPermissions.with(this)
                        .permission("android.permission.RECORD_AUDIO"));

        // AuthInfo2 receives the permission result, so it carries everything needed to continue
        // the call: the activity, socket id, channel type and match type.
        AuthInfo2 authInfo2 = new AuthInfo2();
        authInfo2.activity = this;
        authInfo2.socketId = socketId;
        authInfo2.channelType = channelType;
        authInfo2.matchType = matchType;

        permissions.request(authInfo2);
    }

    public void callPlusVideo(String socketId, int channelType, String matchType) {
        callPlusVideo(socketId, channelType, matchType, null, false);
    }

    public void callPlusVideoService(String rcmServiceId, boolean give_service) {
        callPlusVideo(null, 0, "", rcmServiceId, give_service);
    }

    /**
     * give_service true skips the checkHasXZAuth gate. The matching-state check still applies in
     * every case. A null socketId with channelType 0, as the service variants pass, together with
     * a service id selects the service path later.
     */
    public void callPlusVideo(String socketId, int channelType, String matchType, String rcmServiceId,
                                 boolean give_service) {
        if (!give_service) {
            if (!checkHasXZAuth()) {
                return;
            }
        }

        int call_match_ing = getApplicationContext().getCall_match_ing();
        if (call_match_ing == 1) {
            showMatchIngDialog("正在进行视频速配，\n停止后才能才能继续操作哦~");
            return;
        } else if (call_match_ing == 2) {
            showMatchIngDialog("正在进行语音速配，\n停止后才能才能继续操作哦~");
            return;
        }
        //通用处理
        permission_start_time = System.currentTimeMillis();

        // Video calls need both the microphone and the camera. The parameters are carried to
        // PermissionResultCallback so the call can continue after permission is granted.
        String[] permissionList = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};

        XXPermissions permissions = CallUtils2.interceptPermissions("视频通话需要您授予 使用设备的相机,麦克风的权限",
                XXPermissions.with(this)
                        .permission(permissionList));

        permissions.request(new PermissionResultCallback(this, socketId, channelType,
                matchType, rcmServiceId, give_service));
    }

    public void checkBluetooth(int channelType, String socketId, int mode, String matched,
                                String service_id, boolean give_service) {
        // 判断耳机是否可用
        if (isBluetoothHeadsetConnected()) {
            XXPermissions permissions = CallUtils2.interceptPermissions("使用蓝牙耳机通话需要您授予 使用设备蓝牙的权限",
                    XXPermissions.with(this)
                            .permission(
                                    "android.permission.BLUETOOTH_CONNECT"
                            ));

            permissions.request(new PermissionRequestCallback(this, service_id, channelType, socketId,
                    mode, matched, give_service));
        } else {
            // With no service id, a CallRequest is posted on the tag bus under
            // "event_call_plus_request". With one, the application requests the service, passing
            // give_service along.
            if (isNull(service_id)) {
                CallRequest callRequest = new CallRequest(channelType, socketId, mode, matched);
                TagBus.getInstance().post(callRequest, "event_call_plus_request");
            } else {
                getApplicationContext().request_service(service_id, give_service);
            }
        }
    }

    /**
     * 判断蓝牙是否连接
     */
    public boolean isBluetoothHeadsetConnected() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Counts either an SCO link or A2DP output as a connected headset.
        return mAudioManager.isBluetoothScoOn() || mAudioManager.isBluetoothA2dpOn();
    }

    /*
     * 显示没有权限时的对话框
     */
    public void showXZAuthDialog() {
        new DiamondDialogFragment().show(getSupportFragmentManager(), "XZAuthDialogFragment");
    }

    /*
     * 显示等级不够的对话框
     */
    public void showLevelLessDialog(int needLevel) {
        LevelDialog2 levelDialogFragment = new LevelDialog2();
        Bundle bundle = new Bundle();
        bundle.putInt("need_level", needLevel);
        levelDialogFragment.setArguments(bundle);
        levelDialogFragment.show(getSupportFragmentManager(), "LevelLessDialogFragment");
    }

    @Override
    public MyApplication getApplicationContext() {

        // The covariant return depends on the manifest's application class being MyApplication, or
        // this cast fails.
        return (MyApplication) super.getApplicationContext();
    }

    public boolean hasNetWork() {
        //获取该设备的网络连接状态对象(WiFi和数据连接等都返回的是此对象)
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, for example in airplane mode, or when the
        // network reports itself unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        //判断该对象是否为空并且网络是否可用
        return info != null && info.isAvailable();
    }


    public boolean showNetError() {
        ViewGroup viewGroup = (ViewGroup) this.findViewById(android.R.id.content);
        // Searches the content root for an error container from an earlier call. If one is found,
        // it is just made visible again rather than inflated twice.
        mErrorContainer = viewGroup.findViewById(R.id.ll_errorContainer);
        if (null == mErrorContainer) {
            try {
                // 直接将 ll_errorContainer 挂在视图里面
                View view = getLayoutInflater().inflate(R.layout.content_err, viewGroup);
                mErrorContainer = view.findViewById(R.id.ll_errorContainer);
                Button btnReflash = (Button) view.findViewById(R.id.btnReflash);
                // The retry listener is bound only at first inflation. Setting it after the error
                // view exists has no effect on the current button.
                if (null != retryOnClickListener) {
                    btnReflash.setOnClickListener(retryOnClickListener);
                } else {
                    btnReflash.setOnClickListener(new RetryClickListener(this, 0));
                }
                return true;
            } catch (Exception e) {
                // An inflation failure is reported as false, and mErrorContainer stays null, so
                // the next call tries to inflate again.
                return false;
            }
        } else {
            mErrorContainer.setVisibility(View.VISIBLE);
            return true;
        }
    }

    public void hideNetError() {
        if (mErrorContainer != null) {
            mErrorContainer.setVisibility(View.GONE);
        }
    }

    public void setRetryOnClickListener(View.OnClickListener listener) {
        this.retryOnClickListener = listener;
    }

    /**
     * 获取文件在oss服务器的文件名
     */
    public static String getOSSFileName(String headerTag, String sourcePath) {
        // A suffix is taken only when the last dot falls after the first character of the file
        // name. "/sdcard/a.jpg" has its dot at 9, past 8, giving ".jpg". "/sdcard/.nomedia" has
        // its dot at 8 and gets no suffix.
        int startPos = sourcePath.lastIndexOf(".");
        String suffix = "";
        if (startPos > sourcePath.lastIndexOf("/") + 1) {
            suffix = sourcePath.substring(startPos);
        }
        MMKV pref = MMKV.defaultMMKV();
        String userId = pref.decodeString("userId");
        // Object names are grouped by tag under the stored "userId". For example, "avatar" with
        // "/sdcard/a.jpg" gives "avatar/<userId>/<18 random chars>.jpg". Any unknown tag falls
        // into the trend folder under a yyyyMMdd date.
        if ("avatar".equals(headerTag)) {
            return "avatar/" + userId + "/" + AppUtils.randomString(18) + suffix;
        } else if ("auth".equals(headerTag)) {
            return "auth/" + userId + "/" + AppUtils.randomString(18) + suffix;
        } else if ("feedback".equals(headerTag)) {
            return "feedback/" + userId + "/" + AppUtils.randomString(18) + suffix;
        } else if ("report".equals(headerTag)) {
            return "report/" + userId + "/" + AppUtils.randomString(18) + suffix;
        } else if ("voice".equals(headerTag)) {
            return "voice/" + userId + "/" + AppUtils.randomString(18) + suffix;
        } else if ("log1".equals(headerTag)) {
            return "log/" + KeyboardUtil.logFolder() + "/" + userId + "/log_" + AppUtils.randomString(18) + suffix;
        } else if ("log2".equals(headerTag)) {
            return "log/" + KeyboardUtil.logFolder() + "/" + userId + "/crash_" + AppUtils.randomString(18) + suffix;
        } else if ("talent".equals(headerTag)) {
            return "talent/" + userId + "/" + CommonUtils2.formatNow("yyyyMMdd") + "/" + AppUtils.randomString(18) + suffix;
        } else {
            return "trend/" + userId + "/" + CommonUtils2.formatNow("yyyyMMdd") + "/" + AppUtils.randomString(18) + suffix;
        }
    }

    public String getOSSFileName(String headerTag, String sourcePath, String width, String height) {
        String timeStr = AppUtils.currentTimeString();
        String suffix = "";
        int startPos = sourcePath.lastIndexOf(".");
        // Unlike the static variant, this one takes everything from the last dot whenever that dot
        // is not at index 0, without comparing against the last slash.
        if (startPos > 0) {
            suffix = sourcePath.substring(startPos);
        }
        // Both dimensions must be non-empty to be encoded. For example, width "720" and height
        // "1280" with "a.png" give tag + time + random + "_w720_h1280.png".
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            StringBuilder joiner = new StringBuilder().append(headerTag).append(timeStr);
            joiner.append(AppUtils.randomString(18));
            joiner.append("_w");
            joiner.append(width);
            joiner.append("_h");
            return joiner.append(height).append(suffix).toString();
        } else {
            StringBuilder joiner = new StringBuilder().append(headerTag).append(timeStr);
            joiner.append(AppUtils.randomString(18));
            joiner.append(suffix);
            return joiner.toString();
        }
    }

    public OSSAsyncTask getFileFromOss(String fileName, OSSCompletedCallback<GetObjectRequest, GetObjectResult> getCompletedCallback) {
        AppConfig appConfig = AppConfig.getInstance(mappContext);
        // The client is created lazily on first use.
        if (null == (OSSClient) appConfig.ossClient) {
            appConfig.initClient();
        }
        // The request is built before the check so the failure callback can still receive it. The
        // literal file name "null" fails at once with null exceptions, and the method returns no
        // task.
        GetObjectRequest get = new GetObjectRequest(AppConfig.getBucket(), fileName);
        if ("null".equals(fileName)) {
            getCompletedCallback.onFailure(get, null, null);
            return null;
        }

        return ((OSSClient) appConfig.ossClient).asyncGetObject(get, getCompletedCallback);
    }


    /**
     * 上传文件到oss服务器
     */
    public OSSAsyncTask sendFileToOss(String headerTage, String localPath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> getCompletedCallback) {
        // The object name comes from the static tag-based naming. AppConfig performs the upload
        // and returns its task.
        String objectName = getOSSFileName(headerTage, localPath);
        return AppConfig.getInstance(mappContext).uploadFile(localPath, objectName, getCompletedCallback);
    }

    public OSSAsyncTask sendFileToOss(String headerTage, String localPath, String width, String height, OSSCompletedCallback<PutObjectRequest, PutObjectResult> getCompletedCallback) {
        String objectName = getOSSFileName(headerTage, localPath, width, height);
        return AppConfig.getInstance(mappContext).uploadFile(localPath, objectName, getCompletedCallback);
    }

    public OSSAsyncTask sendFileToOss(String headerTage, String localPath, String width, String height,
                                      OSSCompletedCallback<PutObjectRequest, PutObjectResult> getCompletedCallback,
                                      OSSProgressCallback<PutObjectRequest> progressCallback) {
        String objectName = getOSSFileName(headerTage, localPath, width, height);
        // This variant sends no extra headers and no metadata, and reports progress through
        // progressCallback.
        return AppConfig.getInstance(mappContext).uploadFileWithOptions(localPath, objectName, null, getCompletedCallback, progressCallback, null);
    }

    public OSSAsyncTask sendFileToOss(String headTage, String localPath, Uri uri,
                                      OSSCompletedCallback<PutObjectRequest, PutObjectResult> getCompletedCallback) {
        // The object name is still derived from localPath, so the path supplies the suffix while
        // the bytes come from the Uri.
        String objectName = getOSSFileName(headTage, localPath);
        AppConfig appConfig = AppConfig.getInstance(mappContext);
        if (null == (OSSClient) appConfig.ossClient) {
            appConfig.initClient();
        }
        PutObjectRequest put = new PutObjectRequest(AppConfig.getBucket(), objectName, uri);
        return ((OSSClient) appConfig.ossClient).asyncPutObject(put, getCompletedCallback);
    }

    /**
     * 上传文件到oss服务器
     */
    public OSSAsyncTask sendFileToOssServer(String headerTage, String localPath,
                                            Map<String, String> additionHeaders,
                                            OSSCompletedCallback<PutObjectRequest, PutObjectResult> getCompletedCallback,
                                            OSSProgressCallback<PutObjectRequest> progressCallback,
                                            ObjectMetadata metadata) {
        // Additional headers, a progress callback and object metadata are forwarded unchanged to
        // AppConfig.
        String objectName = getOSSFileName(headerTage, localPath);
        return AppConfig.getInstance(mappContext).uploadFileWithOptions(localPath, objectName,
                additionHeaders, getCompletedCallback, progressCallback, metadata);
    }

    public OSSAsyncTask sendFileToOssServer(String headTage, String localPath, String width, String height,
                                            Map<String, String> additionHeaders,
                                            OSSCompletedCallback<PutObjectRequest, PutObjectResult> getCompletedCallback,
                                            OSSProgressCallback<PutObjectRequest> progressCallback) {
        String objectName = getOSSFileName(headTage, localPath, width, height);
        return AppConfig.getInstance(mappContext).uploadFileWithOptions(localPath, objectName, additionHeaders,
                getCompletedCallback, progressCallback, null);
    }


    public OSSAsyncTask deleteFileFromOss(String objectName) {
        return deleteFileFromOss(objectName, null);
    }

    public OSSAsyncTask deleteFileFromOss(String objectName, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> getCompletedCallback) {
        AppConfig appConfig = AppConfig.getInstance(mappContext);
        DeleteObjectRequest delete = new DeleteObjectRequest(AppConfig.getBucket(), objectName);
        if (null == getCompletedCallback) {
            // When no callback is given, an OaidManager built with 17 is used as the completion
            // callback.
            getCompletedCallback = new OaidManager(17);
        }

        return ((OSSClient) appConfig.ossClient).asyncDeleteObject(delete, getCompletedCallback);
    }

}
