/*
 * A one-second ticker for BlurImgActivity that runs on the activity's handler and shares its level
 * field. Mode 0 lowers level, refreshing the images and re-posting firstRunnable until level hits
 * 0, then finishes the activity. Other modes raise level toward 10 through secondRunnable.
 */
package com.prilalia.activity;

/**
 * {@link BlurImgActivity} 的 {@link Runnable}：mode 0 逐秒递减等级，到 0 时关闭页面；其余逐秒递增等级至 10。
 */
public final class BlurCountdownTask implements Runnable {

    public final int mode;
    public final BlurImgActivity activity;

    public BlurCountdownTask(BlurImgActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The decrement happens before the check, so at level 1 this tick finishes the
                // activity without a final image update.
                activity.level--;
                if (activity.level > 0) {
                    activity.handler.postDelayed(activity.firstRunnable, 1000);
                    BlurImgActivity.updateLevelImages(activity);
                } else {
                    activity.finish();
                }
                return;
            default:
                // Re-posting stops once level reaches 10, but the images are still refreshed on
                // that last call.
                if (activity.level < 10) {
                    activity.level++;
                    activity.handler.postDelayed(activity.secondRunnable, 1000);
                }
                BlurImgActivity.updateLevelImages(activity);
        }
    }
}
