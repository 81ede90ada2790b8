/*
 * Runs one timed step of a level counter kept on BlurInfoActivity and reposted through its handler
 * once a second. Action 0 counts the level down and closes the activity at zero. Any other action
 * counts it up to a cap of 10.
 */
package com.prilalia.activity;

public final class BlurInfoCountdown implements Runnable {

    public final int action;
    public final BlurInfoActivity activity;

    public BlurInfoCountdown(BlurInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    BlurInfoActivity activity = this.activity;
                    // The decrement happens before the test. From level 1 the test sees 0, so the
                    // activity finishes without a last image update. From 3 the level drops to 2,
                    // the images redraw and the task is posted again.
                    if (--activity.level > 0) {
                        activity.handler.postDelayed(activity.decreaseRunnable, 1000L);
                        BlurInfoActivity.updateLevelImages(activity);
                    } else {
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    BlurInfoActivity activity = this.activity;
                    int level = activity.level;
                    // At 10 the level stays put and nothing is reposted, but the images are still
                    // redrawn.
                    if (level < 10) {
                        level++;
                        activity.level = level;
                        activity.handler.postDelayed(activity.increaseRunnable, 1000L);
                    }
                    BlurInfoActivity.updateLevelImages(activity);
                    return;
                }
        }
    }
}
