/*
 * Makes the video quality options behave as single-choice groups. Type 0 handles the frame-rate
 * options, and other types handle the resolution options. On each click every option in the group
 * is marked again: the clicked one is selected and the rest are cleared. The matching value is
 * then written into the activity, where VideoFpsConfirmListener reads it.
 */
package com.dx.prilalia.activity.setting;

import android.view.View;

public final class VideoFpsOptionListener implements View.OnClickListener {
    private final VideoFpsSettingActivity activity;
    private final int type;

    public VideoFpsOptionListener(VideoFpsSettingActivity videoFpsSettingActivity, int type) {
        this.type = type;
        this.activity = videoFpsSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The view id decides the choice; all three checks run, so every option's look is
                // updated on a single click.
                int id = view.getId();
                VideoFpsSettingActivity videoFpsSettingActivity = this.activity;
                // A matching id sets selectedFps to 15; an id that matches none of the three
                // leaves selectedFps unchanged but clears all three options.
                if (id == 2131297055) {
                    videoFpsSettingActivity.selectedFps = 15;
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity.binding.fps15View, true);
                } else {
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity.binding.fps15View, false);
                }
                if (id == 2131297056) {
                    videoFpsSettingActivity.selectedFps = 24;
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity.binding.fps24View, true);
                } else {
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity.binding.fps24View, false);
                }
                if (id == 2131297057) {
                    videoFpsSettingActivity.selectedFps = 30;
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity.binding.fps30View, true);
                } else {
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity.binding.fps30View, false);
                }
                break;
            default:
                int id2 = view.getId();
                VideoFpsSettingActivity videoFpsSettingActivity2 = this.activity;
                // resolutionIndex 0 to 3 follows the order that the confirm listener maps to
                // resolutions, e.g. the third option stores 2, which is read back as 720 by 1280.
                if (id2 == 2131298527) {
                    videoFpsSettingActivity2.resolutionIndex = 0;
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity2.binding.res800View, true);
                } else {
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity2.binding.res800View, false);
                }
                if (id2 == 2131298528) {
                    videoFpsSettingActivity2.resolutionIndex = 1;
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity2.binding.res960View, true);
                } else {
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity2.binding.res960View, false);
                }
                if (id2 == 2131298529) {
                    videoFpsSettingActivity2.resolutionIndex = 2;
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity2.binding.res1280View, true);
                } else {
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity2.binding.res1280View, false);
                }
                if (id2 == 2131298530) {
                    videoFpsSettingActivity2.resolutionIndex = 3;
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity2.binding.res1920View, true);
                } else {
                    VideoFpsSettingActivity.setOptionSelected(videoFpsSettingActivity2.binding.res1920View, false);
                }
                break;
        }
    }
}
