package com.dx.prilalia.activity.setting;

import beauty.ResetCallback;

import com.faceunity.nama.control.BodyBeautyControlView;
import com.faceunity.nama.control.FaceBeautySkinControlView;

import android.view.View;

/**
 * Copy of FaceUnity's nama UI module internals (ActivityClickListener kinds 17 and 18: the body
 * and skin beauty panels' reset buttons), moved here unchanged. The module runs its own copy;
 * this reaches its non-public members.
 */
final class ActivityClickListenerLibraryCopies {
    public final int type;
    public final Object target;

    ActivityClickListenerLibraryCopies(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public final void onClick(View v) {
        switch (this.type) {
            case 17:
                // Both beauty panels ask with the same reset string. Only the ResetCallback type
                // differs: 1 here, 3 for the skin panel.
                int i18 = BodyBeautyControlView.j;
                BodyBeautyControlView bodyBeautyControlView = (BodyBeautyControlView) this.target;
                bodyBeautyControlView.c(bodyBeautyControlView.a.getString(com.faceunity.nama.R.string.dialog_reset_avatar_model), new ResetCallback(bodyBeautyControlView, 1));
                return;
            case 18:
                int i19 = FaceBeautySkinControlView.m;
                FaceBeautySkinControlView faceBeautySkinControlView = (FaceBeautySkinControlView) this.target;
                faceBeautySkinControlView.c(faceBeautySkinControlView.a.getString(com.faceunity.nama.R.string.dialog_reset_avatar_model), new ResetCallback(faceBeautySkinControlView, 3));
                return;
        }
    }
}
