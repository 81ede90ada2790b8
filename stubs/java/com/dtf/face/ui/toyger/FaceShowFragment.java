/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the face-scan screen: a plain view that shows the tips, the remaining time and one message box at a time.
 */
package com.dtf.face.ui.toyger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTUICallBack;

public class FaceShowFragment extends Fragment implements IDTFragment {
    public IDTFragment.ICloseCallBack mCloseCallBack;
    public IDTFragment.IDTCallBack mDTCallBack;
    public TextView tipsView;
    public TextView timeView;
    public FrameLayout photinusContainer;
    public IDTUICallBack.MessageBoxCallBack messageBoxCallBack;
    public int retryCount;
    public boolean verifying;

    public void setCloseCallBack(IDTFragment.ICloseCallBack closeCallBack) {
        this.mCloseCallBack = closeCallBack;
    }

    public void setDTCallBack(IDTFragment.IDTCallBack callBack) {
        this.mDTCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tipsView = new TextView(inflater.getContext());
        timeView = new TextView(inflater.getContext());
        photinusContainer = new FrameLayout(inflater.getContext());
        root.addView(tipsView);
        root.addView(timeView);
        root.addView(photinusContainer);
        return root;
    }

    @Override
    public void onTimeChanged(int remaining, int total) {
        if (timeView != null) {
            timeView.setText(remaining + "/" + total);
        }
    }

    @Override
    public void onRetry(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public boolean hasShowMessageBox() {
        return messageBoxCallBack != null;
    }

    @Override
    public boolean onMessageBoxShow(String title, String message, String okText, String cancelText, String errCode,
                                    IDTUICallBack.MessageBoxCallBack callBack) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        messageBoxCallBack = callBack;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity())
                .setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(okText, (d, w) -> closeMessageBox(true));
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, (d, w) -> closeMessageBox(false));
        }
        builder.show();
        return true;
    }

    private void closeMessageBox(boolean ok) {
        IDTUICallBack.MessageBoxCallBack callBack = messageBoxCallBack;
        messageBoxCallBack = null;
        if (callBack != null) {
            if (ok) {
                callBack.onOK();
            } else {
                callBack.onCancel();
            }
        }
    }

    @Override
    public void onVerifyBegin() {
        verifying = true;
    }

    @Override
    public void onVerifyEnd() {
        verifying = false;
    }

    @Override
    public void onCameraSizeChanged(int width, int height) {
    }

    @Override
    public void onCameraPreviewEnd() {
    }

    @Override
    public void onFaceTipsUpdateFace(String qualityTip, String faceTip) {
        if (tipsView != null) {
            tipsView.setText(faceTip != null ? faceTip : qualityTip);
        }
    }

    @Override
    public FrameLayout getPhotinusContainer() {
        return photinusContainer;
    }

    @Override
    public void onPhotinusBegin() {
    }

    @Override
    public void onPhotinusColorUpdate(int color) {
        if (photinusContainer != null) {
            photinusContainer.setBackgroundColor(color);
        }
    }

    @Override
    public void onPhotinusEnd() {
    }

    @Override
    public void onPhotinusInterrupt() {
    }
}
