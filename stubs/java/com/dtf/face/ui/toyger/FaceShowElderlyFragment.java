/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the face-scan screen for the elderly, with a voice prompt switch.
 */
package com.dtf.face.ui.toyger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FaceShowElderlyFragment extends FaceShowFragment {
    public boolean isAudioOpen = true;
    public ImageView ivAudio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        ivAudio = new ImageView(inflater.getContext());
        root.addView(ivAudio, 0);
        return root;
    }
}
