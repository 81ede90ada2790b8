package com.dx.prilalia.faceunity;

import android.content.Context;
import android.os.Bundle;

import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.dx.prilalia.util.MultiTypeHandler;
import com.faceunity.nama.ui.FaceUnityView;
import com.hjq.permissions.XXPermissions;

import base.ClickBaseActivity;

import app.beauty.control.CallHolder;

import app.dispatch3.ActionDispatcher;

import app.theme.BeautyEngine;

import params.BeautyParams;

import tracking.FaceTracker;

import ui.click.ClickDispatcher;
import ui.dialog.ChoiceDialog;

public class FaceBeautyActivity extends ClickBaseActivity {

    public FaceUnityView faceUnityView;
    public BeautyParams faceBeautyHelper;
    public CallHolder faceUnityManager;
    /** Set once the camera permission is granted (MultiTypeHandler kind 2), before loader starts. */
    public boolean switchPermissionGranted;
    /** Started once the camera permission is granted: hands the beauty engine to the camera's renderer. */
    public Thread loader;

    /**
     * Throws ClassCastException if the application object is not a MyApplication.
     */
    @Override
    public final Context getApplicationContext() {
        return (MyApplication) super.getApplicationContext();
    }


    public final ActionDispatcher faceBeautyListener = new ActionDispatcher(this,2);

    /**
     * The panel shows the saved beauty data; the shape choices stay locked unless the user is VIP,
     * and a tap on them offers the VIP page (faceBeautyListener).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_beauty);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 0));
        faceBeautyHelper = new BeautyParams();
        faceUnityManager = CallHolder.getBeautyData();
        faceUnityView = findViewById(R.id.faceunity_control);
        faceUnityView.setVip(((MyApplication) getApplicationContext()).getMyInfo().getVip_level() > 0);
        faceUnityView.setOnVipClickListener(() -> new ChoiceDialog(this, "温馨提示", "成为VIP才能使用高级美颜特效，调节更细腻，视觉效果更佳！", "取消", "升级VIP", -7697782, -35034, faceBeautyListener).show());
        faceUnityView.bindDataFactory(faceUnityManager);
        loader = new Thread(() -> ((FaceTracker) faceUnityManager.holder.renderer).faceBeauty = (BeautyEngine) faceUnityManager.holder.engine);
        XXPermissions.with(this).permission("android.permission.CAMERA").request(new MultiTypeHandler(this, 2));
    }

    /**
     * faceUnityManager and its holder must be non-null here, or onDestroy throws. The shared
     * CallHolder.current is cleared only after the engine call.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.valmeza.etas.utils.EtasUtils.saveBeautyParams(faceBeautyHelper, (BeautyEngine) faceUnityManager.holder.engine);
        CallHolder.current = null;
    }
}
