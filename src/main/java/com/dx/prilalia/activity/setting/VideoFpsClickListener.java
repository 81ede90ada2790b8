package com.dx.prilalia.activity.setting;

import android.view.View;

import com.tencent.mmkv.MMKV;

import toast.ToastUtil;

/**
 * The video picture settings screen's buttons: kind 0 the back icon closes it, kind 1 confirm
 * stores the chosen resolution ("VideoResolution") and frame rate ("VideoFps") and closes it.
 */
public final class VideoFpsClickListener implements View.OnClickListener {
    private static final String[] RESOLUTIONS = {"800*480", "960*720", "1280*720", "1920*1080"};

    public final VideoFpsSettingActivity activity;
    public final int kind;

    public VideoFpsClickListener(VideoFpsSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            MMKV mmkv = MMKV.defaultMMKV();
            if (activity.resolutionIndex >= 0) {
                mmkv.encode("VideoResolution", RESOLUTIONS[activity.resolutionIndex]);
            }
            if (activity.selectedFps > 0) {
                mmkv.encode("VideoFps", activity.selectedFps);
            }
            ToastUtil.show("保存成功");
        }
        activity.finish();
    }
}
