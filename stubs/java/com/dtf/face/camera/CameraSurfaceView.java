/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the camera preview view; it holds the camera interface the flow opened.
 */
package com.dtf.face.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import camera.DepthCamera;

public class CameraSurfaceView extends SurfaceView {
    private DepthCamera cameraInterface;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DepthCamera getCameraInterface() {
        return cameraInterface;
    }

    public void setCameraInterface(DepthCamera cameraInterface) {
        this.cameraInterface = cameraInterface;
    }
}
