/*
 * Stand-in for the FaceUnity UI module's FaceUnityView (demo source module, not served): the beauty
 * panel. It shows the skin, shape and filter panels, each bound to the face beauty data of the
 * beauty data holder it is given. The shape choices are VIP-only: for a user who is not VIP a tap on
 * them goes to the VIP tip listener instead.
 */
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.beauty.control.CallHolder;

import com.faceunity.nama.control.FaceBeautyShapeControlView;
import com.faceunity.nama.control.FaceBeautySkinControlView;
import com.faceunity.nama.control.FilterControlView;

import vip.VipTipListener;

public class FaceUnityView extends LinearLayout {
    public final FaceBeautySkinControlView skinControlView;
    public final FaceBeautyShapeControlView shapeControlView;
    public final FilterControlView filterControlView;

    public FaceUnityView(Context context) {
        this(context, null);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        skinControlView = new FaceBeautySkinControlView(context, null);
        shapeControlView = new FaceBeautyShapeControlView(context, null);
        filterControlView = new FilterControlView(context, null);
        addView(skinControlView);
        addView(shapeControlView);
        addView(filterControlView);
    }

    /** The beauty data holder whose face beauty data the panels show and change. */
    public void bindDataFactory(CallHolder dataFactory) {
        skinControlView.bindDataFactory(dataFactory.holder);
        shapeControlView.bindDataFactory(dataFactory.holder);
        filterControlView.bindDataFactory(dataFactory.holder);
    }

    public void setVip(boolean vip) {
        shapeControlView.unlocked = vip;
    }

    public void setOnVipClickListener(VipTipListener listener) {
        shapeControlView.interceptListener = listener::showVipTip;
    }
}
