/*
 * Runnable for BlurVideoActivity whose kind picks one of three jobs: kind 0 counts activity.level
 * down, kind 1 counts it up to a cap of 10, and any other kind moves the seek bar to the playback
 * position. Each branch schedules a runnable held by the activity on activity.handler, so repeated
 * ticks come from the handler queue rather than from a loop here. When kind 0 brings the level to
 * 0, the activity is finished.
 */
package com.prilalia.activity;

import android.widget.SeekBar;

import xyz.doikki.videoplayer.player.VideoView;

public final class BlurVideoProgressRunnable implements Runnable {

    public final int kind;
    public final BlurVideoActivity activity;

    public BlurVideoProgressRunnable(BlurVideoActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                activity.level = activity.level - 1;
                // With level 3 the decrement gives 2, so the hide runnable is posted again and the
                // icons are redrawn; with level 1 it gives 0 and the activity closes without
                // rescheduling.
                if (activity.level > 0) {
                    activity.handler.postDelayed(activity.controlsHideRunnable, 1000L);
                    BlurVideoActivity.updateLevelIcons(activity);
                } else {
                    activity.finish();
                }
                break;
            }
            case 1: {
                // At level 10 nothing is added or posted, but the icons are still redrawn below.
                if (activity.level < 10) {
                    activity.level = activity.level + 1;
                    activity.handler.postDelayed(activity.controlsShowRunnable, 1000L);
                }
                BlurVideoActivity.updateLevelIcons(activity);
                break;
            }
            default: {
                // The next tick is posted before the position is read, so the 100 ms polling keeps
                // going even while no progress can be shown.
                activity.handler.postDelayed(activity.progressRunnable, 100L);
                int currentTime = (int) ((VideoView) activity.binding.videoView).getCurrentPosition();
                if (activity.videoDuration == 0) {
                    // The duration is read until it is non-zero.
                    activity.videoDuration = (int) ((VideoView) activity.binding.videoView).getDuration();
                }
                // A zero position or zero duration leaves the seek bar unchanged, which also
                // avoids dividing by zero.
                if (currentTime > 0 && activity.videoDuration > 0) {
                    // Example: 30000 ms played of 60000 ms with a seek bar max of 100 gives 30000
                    // / 60000 * 100 = 50.
                    int currentProgress = (int) (((double) currentTime) * 1.0d / ((double) activity.videoDuration) * ((double) ((SeekBar) activity.binding.seekBar).getMax()));
                    ((SeekBar) activity.binding.seekBar).setProgress(currentProgress);
                }
                break;
            }
        }
    }
}
