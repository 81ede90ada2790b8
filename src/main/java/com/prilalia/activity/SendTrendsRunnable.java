/*
 * Runnable that performs one SendTrendsActivity UI step chosen by type. Type 0 swaps the progress
 * dialog for a video upload one, and 1 shows an image upload dialog. Any other type records the
 * root view's current height in oldRootHeight and logs it.
 */
package com.prilalia.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SendTrendsRunnable implements Runnable {
    public final int type;
    public final SendTrendsActivity activity;

    public SendTrendsRunnable(SendTrendsActivity sendTrendsActivity, int i) {
        this.type = i;
        this.activity = sendTrendsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        SendTrendsActivity sendTrendsActivity = this.activity;
        switch (i) {
            case 0:
                // The existing dialog is cancelled before the new one is shown; type 1 does not
                // cancel first.
                sendTrendsActivity.cancelProgressDialog();
                sendTrendsActivity.showProgressDialog("正在上传视频");
                return;
            case 1:
                sendTrendsActivity.showProgressDialog("正在上传图片");
                return;
            default:
                sendTrendsActivity.oldRootHeight = sendTrendsActivity.binding.root.getHeight();
                sendTrendsActivity.log_w("oldRootHeight = " + sendTrendsActivity.oldRootHeight);
                return;
        }
    }
}
