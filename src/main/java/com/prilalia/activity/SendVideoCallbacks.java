/*
 * Callbacks for SendVideoActivity that handle list item actions and the end of the compression
 * command. Removing an item drops it from imageUris and refreshes the adapter, clicking an item
 * plays the video, and retry reopens the media menu. When compression returns code 0 while the
 * activity is alive, the output file size is checked, and a file within the limit is handed to
 * uploadVideo.
 */
package com.prilalia.activity;

import android.util.Log;

import app.adapter.ItemActionListener;

import toast.ToastUtil;

import command.CommandCallback;

import java.io.File;

public final class SendVideoCallbacks implements CommandCallback, ItemActionListener {

    public final SendVideoActivity activity;

    public SendVideoCallbacks(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplyClick(int pos) {
        // pos must be a valid index in imageUris; the adapter is notified after removal so it
        // redraws from the changed list.
        activity.imageUris.remove(pos);
        activity.imageAdapter.notifyDataSetChanged();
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

    @Override
    public void onCommandComplete(int returnCode) {
        if (returnCode == 0) {
            // If the activity is finishing or destroyed, the task is dropped without uploading.
            if (activity.isFinishing() || activity.isDestroyed()) {
                activity.compressTask = null;
            } else {
                File outFile = new File(activity.compressTask.outputPath);
                // The limit is 100,000,000 bytes; a larger file gets a toast and the task is
                // cleared without uploading.
                if (outFile.length() > 100000000L) {
                    ToastUtil.show("上传视频大小不能超过100MB");
                    activity.compressTask = null;
                    return;
                }
                Log.i(activity.TAG, new StringBuilder().append("Async command execution completed successfully.file.length()=").append(outFile.length()).toString());
                // Path and duration are copied out before compressTask is cleared, because
                // uploadVideo runs after it is null.
                activity.videoToUpload = activity.compressTask.outputPath;
                activity.videoDurationMillis = activity.compressTask.duration;
                activity.compressTask = null;
                activity.uploadVideo();
            }
        } else if (returnCode == 255) {
            Log.i(activity.TAG, "Async command execution cancelled by user.");
        } else {
            Log.i(activity.TAG, String.format("Async command execution failed with returnCode=%d.", new Object[]{Integer.valueOf(returnCode)}));
        }
    }
}
