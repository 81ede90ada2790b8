/*
 * Runnable whose kind picks one step. Kind 0 shows the image-upload progress dialog, and kind 1
 * stores the root layout's current height in oldRootHeight and logs it. Any other kind swaps the
 * shown dialog for the video-upload one.
 */
package com.prilalia.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SendContentRunnable implements Runnable {

    public final int kind;
    public final SendContentActivity owner;

    public SendContentRunnable(SendContentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SendContentActivity object = this.owner;

        if (kind == 0) {
            object.showProgressDialog("正在上传图片");
            return;
        } else if (kind == 1) {
            ConstraintLayout rootLayout = (ConstraintLayout) object.binding.rootLayout;

            // The height is read when the runnable runs; before the view is laid out it is 0.
            object.oldRootHeight = rootLayout.getHeight();

            object.log_w("oldRootHeight = "+object.oldRootHeight);
            return;

        } else {
            //视频处理
            object.cancelProgressDialog();
            object.showProgressDialog("正在上传视频");
        }
    }

}
