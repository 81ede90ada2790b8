/*
 * Handles results for the post-trend screen, with the variant choosing the role. As an
 * ActivityResultCallback, variant 0 takes picked media and any other variant resets the video
 * fields on RESULT_OK. As an Action1, variant 2 passes a string to sendVideo, and variant 3 takes
 * a Boolean: false builds and sends the createTrend request, true shows a toast. Other variants
 * refresh the image grid and hide the loader.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.util.PathUtils;
import com.dx.prilalia.view.ProgressView;

import java.util.ArrayList;

import rx.functions.Action1;

import app.callback.RequestCallback;
import app.call.ui.CallUtils2;
import config.AppConfig;
import app.network.ApiClient;
import androidx.activity.result.ActivityResultCallback;
import toast.ToastUtil;

public final class SendTrendsCallback implements ActivityResultCallback, Action1 {
    public final int variant;
    public final SendTrendsActivity activity;

    public SendTrendsCallback(SendTrendsActivity sendTrendsActivity, int i) {
        this.variant = i;
        this.activity = sendTrendsActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        int i;
        SendTrendsActivity sendTrendsActivity = this.activity;
        int i2 = this.variant;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i2) {
            case 0:
                i = SendTrendsActivity.DEFAULT_FLAG;
                // Only RESULT_OK is handled. A cancelled pick changes nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    // The file_can_read extra, false when absent, is passed to processImageUris or
                    // stored as compressVideo.
                    boolean booleanExtra = intent.getBooleanExtra("file_can_read", false);
                    ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                    // More than one item always takes the image path; only a lone item is checked
                    // for being a video.
                    if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 1) {
                        sendTrendsActivity.processImageUris(parcelableArrayListExtra, booleanExtra);
                        sendTrendsActivity.updateSendButton();
                        return;
                    } else if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() == 1) {
                        Uri uri = (Uri) parcelableArrayListExtra.get(0);
                        String encodedPath = uri.getScheme().startsWith("file") ? uri.getPath() : CallUtils2.readStringColumn(sendTrendsActivity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null), "_data");
                        if (PathUtils.isVideoFile(encodedPath)) {
                            sendTrendsActivity.videoPath = encodedPath;
                            sendTrendsActivity.videoUri = uri;
                            // Choosing a video clears the image paths and makes the video's URI
                            // the only entry in imageUris, so a post holds either images or one
                            // video.
                            sendTrendsActivity.imagePaths.clear();
                            sendTrendsActivity.compressVideo = booleanExtra;
                            // The media id is needed to fetch the stored video thumbnail. Without a
                            // cursor, a row or an _id column, the thumbnail is made from the file.
                            Cursor query = sendTrendsActivity.getContentResolver().query(uri, new String[]{"_id"}, null, null, null);
                            long j = -1;
                            if (query != null) {
                                try {
                                    int idColumn = query.getColumnIndex("_id");
                                    if (idColumn >= 0 && query.moveToFirst()) {
                                        j = query.getLong(idColumn);
                                    }
                                } finally {
                                    query.close();
                                }
                            }
                            if (j >= 0) {
                                // Kind 1 is MINI_KIND in both MediaStore.Video.Thumbnails and
                                // ThumbnailUtils, so both branches ask for the same thumbnail
                                // size.
                                sendTrendsActivity.unusedPath = SendTrendsActivity.saveBitmapAsPng(MediaStore.Video.Thumbnails.getThumbnail(sendTrendsActivity.getContentResolver(), j, 1, null));
                            } else {
                                sendTrendsActivity.unusedPath = SendTrendsActivity.saveBitmapAsPng(ThumbnailUtils.createVideoThumbnail(encodedPath, 1));
                            }
                            sendTrendsActivity.imageUris.clear();
                            sendTrendsActivity.imageUris.add(sendTrendsActivity.videoUri);
                            sendTrendsActivity.isVideo = true;
                            sendTrendsActivity.refreshImageGrid();
                            sendTrendsActivity.updateSendButton();
                            return;
                        }
                        // A single item that is not a video takes the same path as several items.
                        sendTrendsActivity.processImageUris(parcelableArrayListExtra, booleanExtra);
                        sendTrendsActivity.updateSendButton();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                i = SendTrendsActivity.DEFAULT_FLAG;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    sendTrendsActivity.videoPath = null;
                    sendTrendsActivity.videoUri = Uri.parse("file://null");
                    sendTrendsActivity.imagePaths.clear();
                    sendTrendsActivity.compressVideo = true;
                    sendTrendsActivity.unusedPath = SendTrendsActivity.saveBitmapAsPng(ThumbnailUtils.createVideoThumbnail(sendTrendsActivity.videoPath, 1));
                    sendTrendsActivity.updateSendButton();
                    return;
                }
                return;
        }
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        int i;
        SendTrendsActivity sendTrendsActivity = this.activity;
        switch (this.variant) {
            case 2:
                SendTrendsActivity.sendVideo(sendTrendsActivity, (String) obj);
                return;
            case 3:
                Boolean bool = (Boolean) obj;
                i = SendTrendsActivity.DEFAULT_FLAG;
                if (!bool.booleanValue()) {
                    // Images take priority: type is "2" when any image path exists, "3" for a
                    // video alone and "1" for text only.
                    String type = sendTrendsActivity.imagePaths.size() > 0 ? "2" : sendTrendsActivity.videoPath != null ? "3" : "1";
                    String videoTime = null;
                    String thumb = null;
                    String content = null;
                    if (sendTrendsActivity.imagePaths.size() > 0) {
                        String imageUrls = "";
                        // Each image is sent as ossUrlPrefix plus its uploaded URL.
                        for (String path : (ArrayList<String>) sendTrendsActivity.imagePaths) {
                            String url = (String) sendTrendsActivity.uploadedUrls.get(path);
                            imageUrls = imageUrls + AppConfig.ossUrlPrefix + url + ",";
                        }
                        // Removes the trailing comma. Example with prefix P and uploads a and b:
                        // "Pa,Pb,".
                        content = imageUrls.substring(0, imageUrls.length() - 1);
                    } else if (sendTrendsActivity.videoPath != null) {
                        // For a video, the prefix is added in front of draftText as content and in
                        // front of draftTag as thumb.
                        content = AppConfig.ossUrlPrefix + sendTrendsActivity.draftText;
                        thumb = AppConfig.ossUrlPrefix + sendTrendsActivity.draftTag;
                        String durationSeconds = "0";
                        try {
                            // The duration is read as milliseconds and sent as whole seconds, so
                            // 15500 becomes 15. A null or non-numeric value falls back to "0".
                            durationSeconds = String.valueOf(Integer.parseInt(sendTrendsActivity.uploadTask.duration) / 1000);
                        } catch (Exception unused) {
                        }
                        videoTime = durationSeconds;
                    }
                    // Text-only posts send null content, thumb and videoTime. The response goes to
                    // RequestCallback variant 5.
                    sendTrendsActivity.getDataFromServer(ApiClient.api.service().createTrend(type, sendTrendsActivity.binding.contentEdit.getText().toString(), content, thumb, videoTime, null), new RequestCallback(sendTrendsActivity, 5));
                    return;
                }
                // A true result skips the request and only shows the toast, so the draft stays
                // unchanged.
                ToastUtil.show("\u4e0d\u80fd\u542b\u6709\u654f\u611f\u8bcd\u6c47\uff0c\u8bf7\u4fee\u6539");
                return;
            default:
                String str7 = (String) obj;
                // The grid is only ever made visible here, never hidden, so with no images it
                // keeps its current visibility.
                if (sendTrendsActivity.imagePaths.size() > 0) {
                    sendTrendsActivity.binding.imageGrid.setVisibility(View.VISIBLE);
                }
                sendTrendsActivity.refreshImageGrid();
                sendTrendsActivity.binding.progressView.hideLoading();
                return;
        }
    }
}
