package com.prilalia.activity;

import android.widget.SeekBar;

import xyz.doikki.videoplayer.player.VideoView;

public final class BlurVideoProgressRunnable implements Runnable {

    public final int kind;
    public final BlurVideoActivity activity;

    public BlurVideoProgressRunnable(BlurVideoActivity a, int k) {
        this.kind = k;
        this.activity = a;
    }

    @Override
    public final void run() {
        BlurVideoActivity a = activity;
        switch (kind) {
            case 0: {
                // Kind 0 counts the level down. Reaching 0 finishes the activity, otherwise the
                // hide runnable runs again after 1 s.
                a.level = a.level - 1;
                if (a.level > 0) {
                    a.handler.postDelayed(a.controlsHideRunnable, 1000L);
                    BlurVideoActivity.updateLevelIcons(a);
                } else {
                    a.finish();
                }
                break;
            }
            case 1: {
                // The level caps at 10. Icons refresh even at the cap.
                if (a.level < 10) {
                    a.level = a.level + 1;
                    a.handler.postDelayed(a.controlsShowRunnable, 1000L);
                }
                BlurVideoActivity.updateLevelIcons(a);
                break;
            }
            default: {
                // Rescheduled first, so the 100 ms poll continues even when no progress is drawn.
                a.handler.postDelayed(a.progressRunnable, 100L);
                int currentTime = (int) ((VideoView) a.binding.videoView).getCurrentPosition();
                if (a.stateFlag == 0) {
                    // stateFlag holds the duration, read until it is non-zero.
                    a.stateFlag = (int) ((VideoView) a.binding.videoView).getDuration();
                }
                if (currentTime > 0 && a.stateFlag > 0) {
                    // Scales the position to the bar: 30,000 ms of 120,000 ms with max 100 gives
                    // 25.
                    int currentProgress = (int) (((double) currentTime) * 1.0d / ((double) a.stateFlag) * ((double) ((SeekBar) a.binding.seekBar).getMax()));
                    ((SeekBar) a.binding.seekBar).setProgress(currentProgress);
                }
                break;
            }
        }
    }
}
