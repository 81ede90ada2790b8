/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the face-scan screen the verification flow drives.
 */
package com.dtf.face.api;

import android.widget.FrameLayout;

public interface IDTFragment {
    interface ICloseCallBack {
        void onClose();

        void onBack();
    }

    interface IDTCallBack {
        void onElderAudioSwitch(boolean enabled);
    }

    void onTimeChanged(int remaining, int total);

    void onRetry(int retryCount);

    boolean hasShowMessageBox();

    boolean onMessageBoxShow(String title, String message, String okText, String cancelText, String errCode,
                             IDTUICallBack.MessageBoxCallBack callBack);

    void onVerifyBegin();

    void onVerifyEnd();

    void onCameraSizeChanged(int width, int height);

    void onCameraPreviewEnd();

    void onFaceTipsUpdateFace(String qualityTip, String faceTip);

    FrameLayout getPhotinusContainer();

    void onPhotinusBegin();

    void onPhotinusColorUpdate(int color);

    void onPhotinusEnd();

    void onPhotinusInterrupt();
}
