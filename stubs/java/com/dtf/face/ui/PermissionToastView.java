/*
 * Stand-in for the Aliyun real-person verification SDK's PermissionToastView (vendor AAR, not
 * served): the frame the permission notice is shown in at the top of the screen.
 */
package com.dtf.face.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PermissionToastView extends FrameLayout {
    public PermissionToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
