/*
 * Shows the post-call screen. It inflates its layout, checks that required child views exist,
 * reads call details from the launching intent and hands them to a CallEndFragment placed in the
 * layout's container. When the intent carries restore_call_end, the details come from the call
 * record cached in TempDataUtil instead, and leftover call media is torn down first: the local
 * video view is released, the cached views are cleared and the call client's video views are
 * reset. Finally the caller's avatar is loaded with Glide into an ImageLoadTarget, and the
 * background and cover images are made visible.
 */
package com.dx.prilalia.callplus;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusLocalVideoView;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.manager.GroupCallEventManager;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.util.SoundPoolUtil;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import app.camera.beauty.CameraEffectManager;
import alipay.AliPayHelper;
import app.callback.ImageLoadTarget;
import app.beauty.control.CallHolder;
import app.ui4.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class CallEndActivity extends BaseActivity {
    public String myCallId;
    public String remoteUserId;
    public String callUserId;
    public String roomId;
    public String avatarUrl;
    public String userName;
    public String serviceId;
    public String cardGolds;
    public String from;
    public int endType;
    public boolean useVoucher;

    public RCCallPlusClient callClient;
    public AliPayHelper binding;

    public final int maxRetry = 10;
    /**
     * The leading zeros make this an octal literal, and its value is 0.
     */
    public static final int DEFAULT_VALUE = 00000;
    /**
     * Taken from the intent and overwritten by the cached record on restore. It is passed to the
     * fragment only together with serviceId.
     */
    public int recallService = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. It becomes the content view only after every required child
        // is confirmed.
        View root = getLayoutInflater().inflate(2131492906, null, false);
        AliPayHelper viewBinding = null;
        // Holds the id being looked up and is set before each lookup, so on failure it names the
        // first view that was not found.
        int missingId = 2131296526;
        View headerView = AppUtils2.findChildViewById(missingId, root);
        if (headerView != null) {
            missingId = 2131296966;
            if ((FrameLayout) AppUtils2.findChildViewById(missingId, root) != null) {
                missingId = 2131297258;
                ImageView backgroundImage = (ImageView) AppUtils2.findChildViewById(missingId, root);
                if (backgroundImage != null) {
                    missingId = 2131297259;
                    ImageView coverImage = (ImageView) AppUtils2.findChildViewById(missingId, root);
                    if (coverImage != null) {
                        missingId = 2131297917;
                        if ((ProgressView) AppUtils2.findChildViewById(missingId, root) != null) {
                            // Reached only when all five lookups succeed. The FrameLayout and the
                            // ProgressView are checked for presence but are not passed to the
                            // binding.
                            viewBinding = new AliPayHelper(26, headerView, backgroundImage, (ConstraintLayout) root, coverImage);
                        }
                    }
                }
            }
        }
        // a required child view is missing from the layout
        if (viewBinding == null) {
            // For example, if the header, frame and background views are found but the cover is
            // not, missingId is 2131297259 and that id's resource name goes into the message.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(root);

        getApplicationContext().getMyInfo().getVip_level();
        new Handler();

        myCallId = getIntent().getStringExtra("myCallId");
        roomId = getIntent().getStringExtra("room_id");
        int callType = getIntent().getIntExtra("call_type", 0);
        avatarUrl = getIntent().getStringExtra("avatar_url");
        userName = getIntent().getStringExtra("userName");
        cardGolds = getIntent().getStringExtra("card_golds");
        from = getIntent().getStringExtra("from");
        endType = getIntent().getIntExtra("end_type", 0);
        serviceId = getIntent().getStringExtra("service_id");
        recallService = getIntent().getIntExtra("recallService", 0);
        callUserId = getIntent().getStringExtra("callUserId");
        useVoucher = getIntent().getBooleanExtra("use_voucher", false);

        SoundPoolUtil.getInstance().playLowSound();
        // Defaults to -1, so an intent without this extra never takes the type-1 teardown below.
        int isRestore = getIntent().getIntExtra("restore_call_type", -1);
        // On restore, the values below replace what the intent supplied. The one exception is a
        // true use_voucher from the intent, which is kept.
        if (getIntent().getBooleanExtra("restore_call_end", false)) {
            // 恢复数据
            CallRecord state = TempDataUtil.instance().callState;
            remoteUserId = state.targetId;
            // Both ids take the cached target, so the callUserId extra from the intent is
            // discarded.
            callUserId = state.targetId;
            avatarUrl = state.targetAvatar;
            userName = state.targetName;
            this.myCallId = state.callApiId;
            from = state.callType;
            if (!useVoucher) {
                useVoucher = state.useVoucher;
            }
            serviceId = state.serviceId;
            recallService = state.recallService;

            // Only restore type 1 releases the camera effects, clears the cached frame output and
            // resets CallHolder.current.
            if (isRestore == 1) {
                CameraEffectManager.getInstance().release();

                FrameOutputHolder frameOutputHolder = TempDataUtil.instance().outputHolder;
                // The cache slot is emptied before clearAll runs, so no later reader of
                // TempDataUtil gets the holder that is being cleared.
                TempDataUtil.instance().outputHolder = null;
                if (null != frameOutputHolder) {
                    frameOutputHolder.clearAll();
                }

                CallHolder.current = null;
            }

            // The cached local view is released first, and then both cached view slots are nulled.
            RCRTCVideoView videoView = TempDataUtil.instance().localVideoView;
            if (null != videoView) {
                videoView.release();
            }

            TempDataUtil.instance().remoteVideoView = null;
            TempDataUtil.instance().localVideoView = null;

            callClient = RCCallPlusClient.getInstance();
            // Because the null sits in a typed variable, Java picks the setVideoView overload that
            // takes a local view.
            RCCallPlusLocalVideoView localVideoView = null;
            callClient.setVideoView(localVideoView);

            // Removing the remote user's view needs an id, so this step is skipped when isNull
            // reports the id as absent.
            if (!isNull(remoteUserId)) {
                ArrayList<String> list = new ArrayList<>();
                list.add(remoteUserId);
                callClient.removeVideoView(list);
            }

            // Also typed, so that the list overload of setVideoView is chosen.
            List<RCCallPlusRemoteVideoView> remoteVideoViewList = null;
            callClient.setVideoView(remoteVideoViewList);
            GroupCallEventManager.getInstance().clearRemoteVideoView();
        }

        CallEndFragment callEndFragment = new CallEndFragment();
        {
            Bundle bundle = new Bundle();
            bundle.putString("callUserId", callUserId);
            bundle.putBoolean("use_voucher", useVoucher);
            bundle.putString("call_id", myCallId);
            bundle.putString("avatar", avatarUrl);
            bundle.putString("name", userName);
            bundle.putString("room_id", roomId);
            // Optional keys are left out when isNull reports true, so the fragment sees no key at
            // all for them.
            if (!isNull(from)) {
                bundle.putString("from", from);
            }
            if (!isNull(cardGolds)) {
                bundle.putString("card_golds", cardGolds);
            }
            if (!isNull(serviceId)) {
                bundle.putString("service_id", serviceId);
                bundle.putInt("recallService", recallService);
            }
            // end_type is always set, and it falls back to 0 when the intent lacked it.
            bundle.putInt("end_type", endType);
            callEndFragment.setArguments(bundle);
        }
        FragmentManager fragmentManager2 = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager2.beginTransaction();
        // 2131296966 is the same id that was checked as a FrameLayout during binding, so the
        // container exists by this point.
        transaction.replace(2131296966, callEndFragment);
        // Allows the commit even after the activity state has been saved, at the cost of losing
        // the transaction if that state is restored.
        transaction.commitAllowingStateLoss();

        RequestBuilder glideRequest = Glide.with(this).asBitmap().load(avatarUrl);
        glideRequest.into(new ImageLoadTarget(this, 2));

        ((ImageView) binding.imageBackground).setVisibility(View.VISIBLE);
        ((ImageView) binding.imageCover).setVisibility(View.VISIBLE);
    }

    /**
     * Makes the status bar transparent and asks for a stable full-screen layout so content draws
     * beneath it. The flags returned by setStatusBarDarkFont are the ones applied to the decor
     * view.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        int option = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false);
        getWindow().getDecorView().setSystemUiVisibility(option);
    }

}
