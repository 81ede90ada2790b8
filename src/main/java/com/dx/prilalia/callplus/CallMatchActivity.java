package com.dx.prilalia.callplus;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dx.prilalia.model.CallMatch;
import com.dx.prilalia.model.HeartBeatInfo;
import com.hjq.permissions.XXPermissions;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.tencent.mmkv.MMKV;

import app.dialog.RechargeDialog;
import bindings.CallMatchBinding;
import rx.subscriptions.CompositeSubscription;

/**
 * Random match screen: with the call permissions it asks the server, round after round, for
 * someone to call ("call_type" 1 video, else voice; "type" the match kind), using the free
 * heart-beat matches while some are left.
 */
public class CallMatchActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1025;
    /** Matching rounds started since the app began. */
    public static int matchCount;

    /** A match result: status 1 while one is being connected, 0 after; matchInfo the matched user. */
    public static final class MatchState {
        public int status;
        public CallMatch matchInfo;
    }

    public CallMatchBinding binding;
    public CallManager callManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable matchRunnable;
    public final MatchState matchState = new MatchState();
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public MediaPlayer mediaPlayer;
    public HeartBeatInfo heartBeatInfo;
    public int callType;
    public int matchType;
    public boolean permissionGranted;
    public boolean needInitMatch = true;
    public boolean musicPaused;
    public boolean isForeground;
    public boolean rechargeDialogShowing;
    public boolean rechargeShown;
    public boolean autoRematch;
    public boolean rematchOnce;

    public static Activity activityForAudio(CallMatchActivity activity) {
        return activity;
    }

    public static Activity activityForVideo(CallMatchActivity activity) {
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_match);
        binding = new CallMatchBinding(findViewById(android.R.id.content));
        callType = getIntent().getIntExtra("call_type", 1);
        matchType = getIntent().getIntExtra("type", callType);
        callManager = CallManager.getInstance();
        matchRunnable = new CallMatchRunnable(this, 0);
        binding.enterButton.setOnClickListener(new CallMatchClickListener(this, 0));
        binding.ivMusic.setOnClickListener(new CallMatchClickListener(this, 1));
        binding.stopButton.setOnClickListener(new CallMatchClickListener(this, 2));
        binding.startButton.setOnClickListener(new CallMatchClickListener(this, 3));
        mRxManager.register("event_heartbeet_info", new CallMatchStateAction(this, 0));
        mRxManager.register("event_show_recharge_dialog", new CallMatchPermissionCallback(this));
        // too few coins for the matched call (203): matching stops and the recharge opens, as the chat's call does
        mRxManager.register("event_code_203", o -> {
            callManager.stopCall();
            onMatchStopped();
            showRechargeDialog();
        });
        mRxManager.register("event_recharge_ok", new CallMatchFreeAction(this, 1));
        callManager.matchRound = 0;
        requestHeartBeat(true);
        refreshMatchState();
        requestMatchPermission();
    }

    public void requestMatchPermission() {
        XXPermissions permissions = XXPermissions.with(this).permission("android.permission.RECORD_AUDIO");
        if (callType == 1) permissions.permission("android.permission.CAMERA");
        permissions.request(new CallMatchPermissionCallback(this));
    }

    /** All call permissions granted: matching starts. */
    public void onPermissionGranted() {
        binding.startButton.performClick();
    }

    public void onPermissionDeniedForever() {
        XXPermissions.startPermissionActivity(this, callType == 1
                ? new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}
                : new String[]{"android.permission.RECORD_AUDIO"});
    }

    /** Back from the permission settings: asked again. */
    public void onPermissionResult() {
        requestMatchPermission();
    }

    /** One matching round: the server is asked for the next users to call. */
    public void startMatching() {
        matchCount++;
        callManager.userId = matchType;
        callManager.searching = true;
        callManager.scheduleNextCall(true);
    }

    /** Resumes matching where the queue stood. */
    public void syncMatchQueue() {
        handler.removeCallbacks(matchRunnable);
        handler.post(matchRunnable);
    }

    /** Starts matching again after a match ended. */
    public void restartMatch() {
        callManager.matchRound = 1;
        refreshMatchState();
        handler.postDelayed(matchRunnable, 2000);
    }

    public void onMatchStopped() {
        callManager.matchRound = 0;
        refreshMatchState();
    }

    /** The matched call is taken: the screen closes. */
    public void onEnterClick() {
        handler.removeCallbacks(matchRunnable);
        finish();
    }

    public void refreshMatchState() {
        boolean matching = callManager != null && callManager.matchRound > 0;
        ((TextView) binding.matchHint).setText(matching ? "匹配中…" : "点击开始匹配");
        binding.matchHint.setVisibility(View.VISIBLE);
        binding.startButton.setVisibility(matching ? View.GONE : View.VISIBLE);
        binding.stopButton.setVisibility(matching ? View.VISIBLE : View.GONE);
    }

    /** The free heart-beat matches left, as last cached under "heartbeat_count_info"; shown when show is set. */
    public void requestHeartBeat(boolean show) {
        HeartBeatInfo cached = MMKV.defaultMMKV().decodeParcelable("heartbeat_count_info", HeartBeatInfo.class);
        if (cached != null) heartBeatInfo = cached;
        if (show) showHeartBeatInfo();
    }

    public void showHeartBeatInfo() {
        if (heartBeatInfo == null) return;
        ((TextView) binding.tvFreeTip).setText("免费匹配剩余" + heartBeatInfo.getAvailable_count() + "次");
        binding.tvFreeTip.setVisibility(heartBeatInfo.getAvailable_count() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void showRechargeDialog() {
        rechargeDialogShowing = true;
        new RechargeDialog().show(getSupportFragmentManager(), "RechargeDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        subscriptions.unsubscribe();
        if (mediaPlayer != null) mediaPlayer.release();
        super.onDestroy();
    }
}
