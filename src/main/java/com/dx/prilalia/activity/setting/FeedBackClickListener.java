/*
 * Handles the feedback screen's clicks: type 0 closes the screen, 1 opens the photo picker, 2
 * previews the chosen image, 3 removes it, and any other type submits. Submitting needs non-empty
 * text. With an image path set, the image is uploaded first and the rest is left to
 * SettingCallback type 1; without one, the feedback is submitted at once.
 */
package com.dx.prilalia.activity.setting;

import android.view.View;

import com.prilalia.app.R;

import toast.ToastUtil;

public final class FeedBackClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final int type;

    public FeedBackClickListener(FeedBackActivity feedBackActivity, int type) {
        this.type = type;
        this.activity = feedBackActivity;
    }

    @Override
    public final void onClick(View view) {
        FeedBackActivity activity2 = this.activity;
        switch (this.type) {
            case 0:
                int i = FeedBackActivity.DEFAULT_VALUE;
                activity2.finish();
                return;
            case 1:
                FeedBackActivity.openPhotoPicker(activity2);
                return;
            case 2:
                FeedBackActivity.previewImage(activity2);
                return;
            case 3:
                // Removing the image restores the placeholder, hides the delete icon, makes the
                // image stop taking clicks and lets the upload area take them again. Clearing
                // imagePath makes the next submit skip the upload.
                activity2.binding.imageView.setImageResource(R.drawable.public_feedback_al_icon);
                activity2.binding.deleteIcon.setVisibility(View.GONE);
                activity2.binding.imageView.setClickable(false);
                activity2.binding.uploadArea.setClickable(true);
                activity2.imagePath = null;
                return;
            default:
                String detail = activity2.binding.contentInput.getEditableText().toString();
                if (activity2.isNull(detail)) {
                    ToastUtil.showToast("请输入反馈内容");
                    return;
                }
                String imagePath = activity2.imagePath;
                if (!activity2.isNull(imagePath)) {
                    activity2.showProgressDialog("正在上传图片");
                    // The progress dialog opened here is closed by SettingCallback in both its
                    // success and failure paths.
                    activity2.sendFileToOss("feedback", imagePath, new SettingCallback(activity2, 1));
                    return;
                }
                activity2.submitFeedback();
                return;
        }
    }
}
