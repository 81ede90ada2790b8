/*
 * Handles the two buttons of the video quality screen. Type 0 closes the screen. Any other type
 * turns the activity's resolutionIndex and selectedFps into a CallPlus video config, applies it to
 * the client and stores readable copies in MMKV, then closes the screen. VideoFpsOptionListener
 * writes both selections into the activity. If either selection is missing or out of range at
 * confirm time, the screen closes without applying anything.
 */
package com.dx.prilalia.activity.setting;

import android.view.View;

import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusVideoConfig;
import cn.rongcloud.callplus.api.RCCallPlusVideoFps;
import cn.rongcloud.callplus.api.RCCallPlusVideoResolution;

import com.tencent.mmkv.MMKV;

public final class VideoFpsConfirmListener implements View.OnClickListener {
    private final VideoFpsSettingActivity activity;
    private final int type;

    public VideoFpsConfirmListener(VideoFpsSettingActivity videoFpsSettingActivity, int type) {
        this.type = type;
        this.activity = videoFpsSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoFpsSettingActivity videoFpsSettingActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = VideoFpsSettingActivity.FLAG_NONE;
                videoFpsSettingActivity.finish();
                break;
            default:
                // Indexes 0 to 3 map to the four resolutions from smallest to largest, e.g. index
                // 2 picks 720 by 1280; any other index yields null.
                RCCallPlusVideoResolution rCCallPlusVideoResolution = videoFpsSettingActivity.resolutionIndex == 0 ? RCCallPlusVideoResolution.RESOLUTION_480_848 : videoFpsSettingActivity.resolutionIndex == 1 ? RCCallPlusVideoResolution.RESOLUTION_720_960 : videoFpsSettingActivity.resolutionIndex == 2 ? RCCallPlusVideoResolution.RESOLUTION_720_1280 : videoFpsSettingActivity.resolutionIndex == 3 ? RCCallPlusVideoResolution.RESOLUTION_1080_1920 : null;
                // Without a valid resolution, the screen closes with the client config and the
                // stored values unchanged.
                if (rCCallPlusVideoResolution == null) {
                    videoFpsSettingActivity.finish();
                    break;
                } else {
                    // Only 15, 24 and 30 are accepted; any other frame rate also closes the screen
                    // with nothing saved.
                    RCCallPlusVideoFps rCCallPlusVideoFps = videoFpsSettingActivity.selectedFps == 15 ? RCCallPlusVideoFps.Fps_15 : videoFpsSettingActivity.selectedFps == 24 ? RCCallPlusVideoFps.Fps_24 : videoFpsSettingActivity.selectedFps == 30 ? RCCallPlusVideoFps.Fps_30 : null;
                    if (rCCallPlusVideoFps == null) {
                        videoFpsSettingActivity.finish();
                        break;
                    } else {
                        RCCallPlusVideoConfig rCCallPlusVideoConfigBuild = RCCallPlusVideoConfig.Builder.create().setVideoResolution(rCCallPlusVideoResolution).setVideoFps(rCCallPlusVideoFps).build();
                        // The config is applied to the client first; the MMKV values written below
                        // only record the choice.
                        RCCallPlusClient.getInstance().setVideoConfig(rCCallPlusVideoConfigBuild);
                        MMKV mMKVDefaultMMKV = MMKV.defaultMMKV();
                        // Stored as larger*smaller dimension text, e.g. RESOLUTION_720_1280
                        // becomes 1280*720.
                        if (rCCallPlusVideoResolution == RCCallPlusVideoResolution.RESOLUTION_480_848) {
                            mMKVDefaultMMKV.encode("VideoResolution", "800*480");
                        } else if (rCCallPlusVideoResolution == RCCallPlusVideoResolution.RESOLUTION_720_960) {
                            mMKVDefaultMMKV.encode("VideoResolution", "960*720");
                        } else if (rCCallPlusVideoResolution == RCCallPlusVideoResolution.RESOLUTION_720_1280) {
                            mMKVDefaultMMKV.encode("VideoResolution", "1280*720");
                        } else if (rCCallPlusVideoResolution == RCCallPlusVideoResolution.RESOLUTION_1080_1920) {
                            mMKVDefaultMMKV.encode("VideoResolution", "1920*1080");
                        }
                        // VideoFps holds the rate as an int; the rate was already checked above,
                        // so exactly one of these branches runs.
                        if (videoFpsSettingActivity.selectedFps == 15) {
                            mMKVDefaultMMKV.encode("VideoFps", 15);
                        } else if (videoFpsSettingActivity.selectedFps == 24) {
                            mMKVDefaultMMKV.encode("VideoFps", 24);
                        } else if (videoFpsSettingActivity.selectedFps == 30) {
                            mMKVDefaultMMKV.encode("VideoFps", 30);
                        }
                        // Every path through this branch ends by closing the screen.
                        videoFpsSettingActivity.finish();
                        break;
                    }
                }
        }
    }
}
