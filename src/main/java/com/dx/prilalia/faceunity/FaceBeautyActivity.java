package com.dx.prilalia.faceunity;

import android.content.Context;

import com.prilalia.app.MyApplication;
import com.faceunity.nama.ui.FaceUnityView;

import base.ClickBaseActivity;

import app.beauty.control.CallHolder;

import app.dispatch3.ActionDispatcher;

import app.theme.BeautyEngine;

import params.BeautyParams;

public class FaceBeautyActivity extends ClickBaseActivity {

    public FaceUnityView faceUnityView;
    public BeautyParams faceBeautyHelper;
    public CallHolder faceUnityManager;
    /** Set once the camera permission is granted (MultiTypeHandler kind 2), before loader starts. */
    public boolean switchPermissionGranted;
    /** Started once the camera permission is granted; this screen's source sets none yet. */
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
     * faceUnityManager and its holder must be non-null here, or onDestroy throws. The shared
     * CallHolder.current is cleared only after the engine call.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.valmeza.etas.utils.EtasUtils.saveBeautyParams(faceBeautyHelper, (BeautyEngine) faceUnityManager.holder.faceBeauty);
        CallHolder.current = null;
    }
}
