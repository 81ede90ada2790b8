package com.prilalia.activity;

import android.util.Log;

import app.adapter.ItemActionListener;

import toast.ToastUtil;

import command.CommandCallback;

import java.io.File;

public final class SendVideoCallbacks implements CommandCallback, ItemActionListener {

    public final SendVideoActivity activity;

    public SendVideoCallbacks(SendVideoActivity a) {
        this.activity = a;
    }

    @Override
    public void onReplyClick(int pos) {
        SendVideoActivity a = activity;
        // pos must index imageUris. The adapter is notified after the removal so the list redraws
        // without that item.
        a.imageUris.remove(pos);
        a.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int pos) {
        SendVideoActivity.playVideo(activity);
    }

    @Override
    public void onRetry() {
        int i = SendVideoActivity.DEFAULT_STATE;
        activity.showMediaMenu();
    }

    /**
     * Code 0 is success, 255 is cancellation, and anything else is failure. Only success leads to
     * upload.
     */
    @Override
    public void onCommandComplete(int returnCode) {
        SendVideoActivity a = activity;
        int i = returnCode;
        if (i == 0) {
            // If the activity is going away, the task is dropped and nothing is uploaded.
            if (a.isFinishing() || a.isDestroyed()) {
                a.compressTask = null;
            } else {
                File outFile = new File(a.compressTask.outputPath);
                // The limit is decimal, 100,000,000 bytes rather than 100 MiB. Larger output is
                // rejected and the task cleared.
                if (outFile.length() > 100000000L) {
                    ToastUtil.show("上传视频大小不能超过100MB");
                    a.compressTask = null;
                    return;
                }
                Log.i(a.TAG, new StringBuilder().append("Async command execution completed successfully.file.length()=").append(outFile.length()).toString());
                // Path and url are copied out before compressTask is cleared, because uploadVideo
                // runs after the reset.
                a.videoToUpload = a.compressTask.outputPath;
                a.pendingUrl = a.compressTask.duration;
                a.compressTask = null;
                a.uploadVideo();
            }
        } else if (i == 255) {
            Log.i(a.TAG, "Async command execution cancelled by user.");
        } else {
            Log.i(a.TAG, String.format("Async command execution failed with returnCode=%d.", new Object[]{Integer.valueOf(i)}));
        }
    }
}
