package com.prilalia.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SendVideoUiRunnable implements Runnable {

    public final int kind;
    public final SendVideoActivity activity;

    public SendVideoUiRunnable(SendVideoActivity a, int k) {
        this.kind = k;
        this.activity = a;
    }

    @Override
    public final void run() {
        SendVideoActivity a = activity;
        switch (kind) {
            case 0: {
                // Any open dialog is cancelled first, so only the video message shows.
                a.cancelProgressDialog();
                a.showProgressDialog("正在上传视频");
                break;
            }
            case 1: {
                a.showProgressDialog("正在上传图片");
                break;
            }
            default: {
                // Default kind stores the root height in uploadCount. Before layout this height is
                // 0.
                a.uploadCount = ((ConstraintLayout) a.binding.clRoot).getHeight();
                a.log_w("oldRootHeight = " + a.uploadCount);
                break;
            }
        }
    }
}
