/*
 * Stand-in for the FaceUnity UI module's FaceUnityView (demo source module, not served): the beauty
 * panel. It keeps the data source it is bound to and whether the user is VIP; a VIP-only choice by
 * a user who is not VIP goes to the VIP tip listener instead.
 */
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import vip.VipTipListener;

public class FaceUnityView extends LinearLayout {
    private Object dataFactory;
    private boolean vip;
    private VipTipListener vipTipListener;

    public FaceUnityView(Context context) {
        this(context, null);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The beauty data the panels show and change (the app's beauty data holder). */
    public void bindDataFactory(Object dataFactory) {
        this.dataFactory = dataFactory;
    }

    public Object getDataFactory() {
        return dataFactory;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }

    public void setOnVipClickListener(VipTipListener listener) {
        this.vipTipListener = listener;
    }

    /** Whether a choice may be applied: VIP-only choices need VIP, else the tip is shown. */
    public boolean checkVip(boolean vipOnly) {
        if (!vipOnly || vip) {
            return true;
        }
        if (vipTipListener != null) {
            vipTipListener.showVipTip();
        }
        return false;
    }
}
