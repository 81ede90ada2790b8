/*
 * Runnable for SendVideoActivity whose kind picks a UI step: kind 0 replaces any progress dialog
 * with the video upload one, kind 1 shows the image upload progress dialog, and other kinds record
 * the root layout height.
 */
package com.prilalia.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SendVideoUiRunnable implements Runnable {

    public final int kind;
    public final SendVideoActivity activity;

    public SendVideoUiRunnable(SendVideoActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Cancel runs before show, so an earlier progress dialog is closed before the
                // video upload one opens.
                activity.cancelProgressDialog();
                activity.showProgressDialog("正在上传视频");
                break;
            }
            case 1: {
                activity.showProgressDialog("正在上传图片");
                break;
            }
            default: {
                // Default kind stores the root height in oldRootHeight. Before layout this height is
                // 0.
                activity.oldRootHeight = ((ConstraintLayout) activity.binding.clRoot).getHeight();
                activity.log_w("oldRootHeight = " + activity.oldRootHeight);
                break;
            }
        }
    }
}
