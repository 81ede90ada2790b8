/*
 * Launch screen that decides where a fresh start should go and loads the configuration needed to
 * decide it. onCreate builds the view, hides the navigation bar, reads the privacy flag from MMKV
 * and records the version name. A deep link that arrives while MainActivity is already on the
 * stack goes straight back to MainActivity. Otherwise the user must first accept the privacy
 * dialog, or the system parameters come from a cached JSON or a server call. routeByUserState
 * navigates only after both dataReady and configLoaded are true. The server responses come back
 * through StartDataCallback objects, and saveInitToCache and checkUpgrade are the static helpers
 * that act on those responses.
 */
package com.prilalia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.MyApplication;
import com.dx.prilalia.activity.young.YoungShowActivity;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.UserInit;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.util.TempDataUtil;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import action.CallMatchResultAction;
import cache.ChannelCache;
import app.callback.TaskRunnable;
import app.binding2.SingleTextBinding;
import app.dispatch.CallbackRouter;
import app.network.ApiClient;
import app.setup.EnterMainFlags;
import stack.ActivityStack;
import app.ui4.AppUtils2;

import java.io.InputStream;

import retrofit2.Call;

/**
 * 功能：启动页面
 * 注意：这个页面有可能它会走多次。所以，在进入的时候，判断是否已经进入过 MainActivity 如果是，则不需要走启动这个流程。
 * 判断 是否使用OAID，和隐私协议。
 */
public class StartActivity extends BaseActivity {
    /**
     * Holds the inflated root and its one required TextView; the TextView is also used as the
     * handler for the delayed task posted in onCreate.
     */
    public SingleTextBinding binding;
    /**
     * routeByUserState does nothing but log while this is true and configLoaded is still false,
     * and it does nothing at all while this is false.
     */
    public boolean dataReady = false;
    public boolean configLoaded = false;//系统参数是否加载
    public boolean mobLink=false;//是否从链接跳转
    public boolean privacyAgreed;//隐私协议是否同意
    /**
     * Both upgrade flags are recomputed on every check: needUpgrade takes
     * AppUtils.isVersionLower(current, latest), and mustUpgrade becomes true only when needUpgrade
     * is true and android_must_update is exactly "1".
     */
    public boolean needUpgrade = false;
    public boolean mustUpgrade = false;
    /**
     * When false for a logged-in user who is not complete == 1, routeByUserState first requests
     * initUser; saveInitToCache sets it to true, and so does the cached-config path in onCreate.
     */
    public boolean userInitLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        log_w("mlp StartActivity onCreate");
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand, and a missing required child fails fast with an
        // exception that names the resource, not a later null dereference.
        View view = getLayoutInflater().inflate(2131493015, null, false);
        TextView textView = (TextView) AppUtils2.findChildViewById(2131298566, view);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(2131298566);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new SingleTextBinding(root, textView);
        setContentView(root);

        // On API 30 and above the insets controller hides the navigation bar and lets a swipe show
        // it briefly; older versions get the same effect through the legacy immersive-sticky
        // system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For API >= 30
            final WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null){
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // For API < 30
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setFloatCarVisiable(false);
        MMKV mmkv = MMKV.defaultMMKV();

        // MMKV returns false for a missing key, so a first launch always takes the privacy-dialog
        // branch below.
        privacyAgreed = mmkv.decodeBool("isPrivacyAgreed");
        // If the package lookup fails, "1.0.0" is stored; the value is rewritten under "version"
        // on every launch.
        String versionname = "1.0.0";
        try {
            versionname= AppUtils2.getVersionName(this);
        } catch (PackageManager.NameNotFoundException e) {
        }
        MMKV.defaultMMKV().encode("version", versionname);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if(uri!=null ) {
            String url = uri.toString();
            if ("exampleapp://start".equals(url)) {
                mobLink=true;
            }
        }
        // Both conditions are required: a deep link with MainActivity still alive skips the whole
        // startup and forwards mobLink=true, while a plain relaunch still runs the full flow
        // below.
        if(ActivityStack.findActivity(MainActivity.class)!=null && mobLink){//之前已经进入过，这种情况下，走了 StartActivity这里，直接销毁，跳转到主界面去
            Log.w("mlp","StartActivity 215");
            finish();
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("mobLink", true);
            startActivity(intent);
            return;
        }
        Log.d("mlp","startDefaultPage");
        // Posted 300 ms after creation whichever privacy branch runs next.
        binding.textView.postDelayed(new TaskRunnable(this, 23), 300);
        // The listeners are registered before the dialog starts, so the accept or reject event
        // that the dialog sends is delivered to this activity.
        if(!privacyAgreed) {//如果没有同意隐私协议，进入同意协议的页面
            mRxManager.on("event_privacy_ok", new MultiTypeHandler(this, 18));
            mRxManager.on("event_privacy_reject", new CallbackRouter(this, 17));
            startActivity(new Intent(mContext, PrivacyDialogActivity.class));
        }else{
            // On an emulator nothing is fetched and neither OAID nor ad conversion is started, so
            // the screen is left with only the delayed task.
            if(!isEmulator()) {
                User user = getUser_2();
                // The cached parameters are used only for an existing user whose complete is not 1
                // and who has already entered the main screen; any other user triggers a fresh
                // server request.
                if(user!=null && user.getComplete()!=1 && EnterMainFlags.INSTANCE.hasEnteredMain())//优先使用缓存的系统参数
                {
                    String cachedJson = mmkv.decodeString("initJson");
                    if (isNull(cachedJson))
                        fetchSysInit();
                    else {
                        SysInit initResp = new Gson().fromJson(cachedJson, SysInit.class);
                        if (!isNull(initResp.getAndroid_download_url())) {
                            String lv = initResp.getAndroid_latest_version();
                            // The fallback here is "1.0" if the version name cannot be read.
                            String curv = "1.0";
                            try {
                                curv = AppUtils2.getVersionName(mappContext);
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                            log_w("mlp checkupgrade2 lv=" + lv);
                            needUpgrade = AppUtils.isVersionLower(curv, lv);
                            mustUpgrade = false;
                            if (!needUpgrade) {
                            } else {
                                if ("1".equals(initResp.getAndroid_must_update()) && needUpgrade) {
                                    mustUpgrade = true;//必须更新
                                }
                            }
                        }
                        // A forced upgrade discards the cache and refetches, so the fresh server
                        // response, not this stale copy, decides the upgrade screen.
                        if (mustUpgrade) fetchSysInit();
                        else {
                            // Accepting the cache marks both config and user init as loaded;
                            // because hasEnteredMain() was true to get here, routeByUserState can
                            // open the main page without any network call once dataReady is true.
                            getApplicationContext().getSysInit();
                            com.bumptech.glide.MediaHelper.baseUrl = mmkv.decodeString("api_base_url");
                            configLoaded = true;
                            userInitLoaded = true;
                            routeByUserState();
                        }
                    }
                }else{
                    fetchSysInit();
                }
                // Runs only when privacy is accepted and the device is not flagged as an emulator.
                getApplicationContext().getOAID();
                initAdConvert();
            }
        }
        // The deep-link shortcut above returns early, so it skips both this assignment and
        // copyGift.
        page_name = "start";
        getApplicationContext().copyGift();
    }

    @Override
    public final void onDestroy() {
        log_w("mlp StartActivity onDestroy");
        super.onDestroy();
    }

    /**
     * 初始化广告转化 SDK。
     */
    public final void initAdConvert(){
        // Logging and the SDK's own OAID lookup are turned off, and OAID is supplied through the
        // custom callback instead; the activity is passed as the third init argument.
        BDConvertConfig convertConfig = new BDConvertConfig();
        convertConfig.setEnableLog(false);
        convertConfig.setEnableOAID(false);
        convertConfig.setCustomOaidCallback(new CallMatchResultAction(3));
        BDConvert.INSTANCE.init(mContext,convertConfig,StartActivity.this);
    }

    /**
     * Returning true marks the back key as handled after finishing the screen.
     */
    @Override
    public final boolean onKeyBack() {
        finish();
        return true;
    }


    public static final int DEFAULT_CODE = 0;
    /**
     * Writes the user-init response into MMKV, serialising the channel lists as Gson JSON, and
     * mirrors the menu name and the visible channels into the TempDataUtil singleton.
     * getSelected_menu() must not be null, or the first line throws. Setting userInitLoaded lets
     * the next routeByUserState call skip the initUser request.
     */
    public static void saveInitToCache(StartActivity activity, UserInit mode){
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("selected_menu_name", mode.getSelected_menu().getName());
        TempDataUtil.instance().selectedMenuName =mode.getSelected_menu().getName();
        ChannelCache.saveServerChannels(mmkv, mode.getServer_channels());
        mmkv.encode("can_show_channels", new Gson().toJson(mode.getCan_show_channels()));
        TempDataUtil.instance().channelList=mode.getCan_show_channels();
        mmkv.encode("can_publish_channels",new Gson().toJson(mode.getCan_publish_channels()));
        mmkv.encode("heartbeat_count_info",mode.getHeartbeat_count_info());
        mmkv.encode("hide_same_city_module",mode.getHide_same_city_module());//同城版块控制开关
        activity.userInitLoaded = true;
    }

    /**
     * 检查版本，必须更新时进入更新页面。
     */
    public static void checkUpgrade(StartActivity activity, SysInit initResp) {
        if (!activity.isNull(initResp.getAndroid_download_url())) {
            String lv = initResp.getAndroid_latest_version();
            String curv = "1.0";
            try {
                curv = AppUtils2.getVersionName(activity.mappContext);
            } catch (PackageManager.NameNotFoundException e) {
            }
            activity.needUpgrade = AppUtils.isVersionLower(curv, lv);
            activity.mustUpgrade = false;
            if (activity.needUpgrade) {
                if ("1".equals(initResp.getAndroid_must_update()) && activity.needUpgrade) {
                    activity.mustUpgrade = true;
                }
                if (activity.mustUpgrade) {
                    activity.startActivity(new Intent(activity.mContext, EmptyActivity.class));
                }
            }
        }
    }

    /**
     * Static accessor for the activity's mappContext; getApplicationOf below returns the same
     * field.
     */
    public static MyApplication getAppContext(StartActivity activity) {
        return activity.mappContext;
    }

    public static MyApplication getApplicationOf(StartActivity activity) {
        return activity.mappContext;
    }

    /**
     * 根据用户状态跳转到对应页面。
     */
    public final void routeByUserState(){
        if(dataReady && configLoaded) {
            User user = getUser_2();
            if (user != null && user.getComplete() == 1) {
                startActivity(new Intent(mContext, IntroduceActivity.class));
                finish();
            } else if (user == null){
                startActivity(new Intent(mContext, PhotoWallActivity.class));
                finish();
            }else{
                if(!userInitLoaded)
                {
                    Call<UserInit> call;
                    call = (Call) ApiClient.api.getService().initUser("1");
                    getDataFromServer(call, new StartDataCallback(this, 1));
                }else if(EnterMainFlags.INSTANCE.hasEnteredMain())
                    gotoMainPage();
                else {
                    Call<UserInit> call = (Call) ApiClient.api.getService().getMyHome("");
                    getDataFromServer(call, new StartDataCallback(this, 2));
                }
            }
        }else if(dataReady){
            Log.d("mlp","还没有获取数据");
        }
    }

    /**
     * The system-parameter request carries "1", and its result is handled by StartDataCallback
     * with index 0.
     */
    public final void fetchSysInit(){
        Call<SysInit> call = (Call) ApiClient.api.getService().initSystem("1");//获取系统参数
        log_w("mlp   getSysInit   start");
        getDataFromServer(call, new StartDataCallback(this, 0));
    }

    /**
     * The result is cached in SharedPreferences "sp" under "is_Emulator": 1 means emulator, 10
     * means real device, and 0 means not checked yet. A cached 1 or 10 returns at once. Otherwise
     * up to three checks run in order (hardware, model, /proc/cpuinfo), and each later check is
     * skipped once one has matched.
     */
    public final boolean isEmulator() {
        int is_emulator = 0;
        if(mContext!=null) {
            SharedPreferences sp = mContext.getSharedPreferences("sp", Context.MODE_PRIVATE);
            is_emulator = sp.getInt("is_Emulator", 0);
        }
        //如果上次历史值有值，就使用上次的值
        if (1 == is_emulator) {
            return true;
        }
        if (10 == is_emulator) {
            return false;
        }
        boolean checkResult = false;
        //这里执行检查，
        //特征1： cpu
        if (Build.HARDWARE.equalsIgnoreCase("inter")
                || Build.HARDWARE.equalsIgnoreCase("amd")) {
            checkResult = true;
        }
        //特征2：ro.product.model
        if (!checkResult && (Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MODEL.contains("Intel")
                || Build.MODEL.contains("AMD"))) {
            checkResult = true;
        }
        //特征3：读取cpuinfo
        if (!checkResult) {
            String cpuInfo = "";
            Process process = null;
            try {
                // cat is run as a child process; its stdin and stderr are closed, and stdout is
                // read in 1024-byte chunks. Any exception keeps whatever text was read so far, and
                // the process is destroyed in finally.
                String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
                ProcessBuilder cmd = new ProcessBuilder(args);
                process = cmd.start();
                process.getOutputStream().close();
                process.getErrorStream().close();
                InputStream in = process.getInputStream();
                try {
                    byte[] re = new byte[1024];
                    while (in.read(re) != -1) {
                        cpuInfo = cpuInfo + new String(re);
                    }
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
            if (cpuInfo != null && (cpuInfo.contains("Intel") || cpuInfo.contains("AMD"))) {
                checkResult = true;
            }
        }
        // Worked cases: a positive check stores 1; a negative check with is_emulator 0 stores 10;
        // a stored value such as 5 is neither 1 nor 10, so detection reruns every launch and, if
        // negative, keeps storing 5.
        int historyValue = 10;//在 sp 中存储检测结果：1 模拟器，10 真机
        if (checkResult) {
            historyValue = 1;
        } else if (is_emulator != 0) {
            historyValue = is_emulator;
        }
        // Unlike the read above, this write does not null-check mContext.
        SharedPreferences sp2 = mContext.getSharedPreferences("sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp2.edit();
        // commit() writes synchronously, so the result is on disk before the method returns.
        edit.putInt("is_Emulator", historyValue).commit();
        return checkResult;
    }
    /**
     * With young mode on, YoungShowActivity opens with opened_mode=true and mobLink is not
     * forwarded; otherwise MainActivity receives the current mobLink. Both paths finish this
     * screen.
     */
    public final void gotoMainPage() {
        log_w("mlp  gotoMyFirstPage   MainActivity");
        if (MMKV.defaultMMKV().decodeBool("young_mode_open")) {
            Intent youngIntent = new Intent(mContext, YoungShowActivity.class);
            youngIntent.putExtra("opened_mode", true);
            startActivity(youngIntent);
            finish();
        } else {
            Intent intent2 = new Intent(mContext, MainActivity.class);
            intent2.putExtra("mobLink", mobLink);
            startActivity(intent2);
            finish();
        }
    }
}
