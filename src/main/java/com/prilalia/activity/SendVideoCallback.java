/*
 * Serves SendVideoActivity as an activity-result callback and as an Rx Action1, with kind choosing
 * the branch. As a result callback, kind 2 takes one picked video, and any other kind takes the
 * file just recorded at capturedVideoPath. Both set videoPath, videoUri, compressEnabled and
 * pendingKey, and show the video as the only entry in imageUris. As an Action1, kind 0 receives a
 * Boolean: false saves edits to editingTrends or creates a new post from uploaded images or the
 * video, and true only shows a toast. Any other kind passes a String to prepareVideoFile.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;

import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.VideoPublishTab;
import com.dx.prilalia.util.PathUtils;
import config.AppConfig;
import app.call.ui.CallUtils2;
import text.ListJoiner;
import java.util.ArrayList;
import java.util.List;
import app.network.ApiClient;
import retrofit2.Call;
import rx.functions.Action1;
import androidx.activity.result.ActivityResultCallback;
import text.StringUtils;
import toast.ToastUtil;

public final class SendVideoCallback implements Action1, ActivityResultCallback {
    /**
     * onActivityResult branches on 2 and the default, and call branches on 0 and the default, so
     * the same value is read differently by the two entry points.
     */
    public final int kind;
    public final SendVideoActivity activity;

    public SendVideoCallback(SendVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {

        SendVideoActivity activity = this.activity;
        int kind = this.kind;

        ActivityResult activityResult = (ActivityResult) obj;
        switch (kind) {
            case 2:
                int defaultFlag = SendVideoActivity.DEFAULT_STATE;
                // Any result code other than RESULT_OK leaves all state untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    // file_can_read becomes compressEnabled, but only when a picked video is
                    // accepted.
                    boolean booleanExtra = intent.getBooleanExtra("file_can_read", false);
                    List parcelableArrayListExtra = intent.getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                    // Only exactly one returned Uri is handled. A null, empty or multi-item list
                    // returns without changing anything.
                    if (parcelableArrayListExtra == null || parcelableArrayListExtra.size() <= 1) {
                        if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() == 1) {
                            Uri uri = (Uri) parcelableArrayListExtra.get(0);
                            // A scheme that starts with "file" gives the path directly. Any other
                            // scheme is queried for its _data column through
                            // CallUtils2.readStringColumn.
                            String encodedPath = uri.getScheme().startsWith("file") ? uri.getPath() : CallUtils2.readStringColumn(activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null), "_data");
                            // A path that isVideoFile rejects leaves all state untouched.
                            if (PathUtils.isVideoFile(encodedPath)) {
                                activity.videoPath = encodedPath;
                                activity.videoUri = uri;
                                // imagePaths is cleared because call sends images first whenever
                                // imagePaths is non-empty, which would otherwise override this
                                // video.
                                activity.imagePaths.clear();
                                activity.compressEnabled = booleanExtra;
                                Cursor query = activity.getContentResolver().query(uri, new String[]{"_id"}, null, null, null);
                                // mediaId stays -1 when the cursor is null, has no _id column or
                                // is empty. The finally block closes the cursor in every case.
                                long mediaId = -1;
                                if (query != null) {
                                    try {
                                        int idColumn = query.getColumnIndex("_id");
                                        if (idColumn >= 0 && query.moveToFirst()) {
                                            mediaId = query.getLong(idColumn);
                                        }
                                    } finally {
                                        query.close();
                                    }
                                }
                                // A known media id takes the stored MINI_KIND thumbnail from
                                // MediaStore. Otherwise a MINI_KIND thumbnail is built from the
                                // file path. Either way, saveBitmapToFile's result becomes
                                // pendingKey.
                                if (mediaId >= 0) {
                                    activity.pendingKey = SendVideoActivity.saveBitmapToFile(MediaStore.Video.Thumbnails.getThumbnail(activity.getContentResolver(), mediaId, 1, null));
                                } else {
                                    activity.pendingKey = SendVideoActivity.saveBitmapToFile(ThumbnailUtils.createVideoThumbnail(encodedPath, 1));
                                }
                                activity.imageUris.clear();
                                activity.imageUris.add(activity.videoUri);
                                activity.refreshImageAdapter();
                                activity.updateSubmitButton();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                int defaultFlag2 = SendVideoActivity.DEFAULT_STATE;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    activity.videoPath = activity.capturedVideoPath;
                    activity.videoUri = Uri.parse("file://" + activity.capturedVideoPath);
                    activity.imageUris.clear();
                    activity.imageUris.add(activity.videoUri);
                    activity.refreshImageAdapter();
                    activity.compressEnabled = true;
                    // The thumbnail is built from videoPath, which was just set to
                    // capturedVideoPath.
                    activity.pendingKey = SendVideoActivity.saveBitmapToFile(ThumbnailUtils.createVideoThumbnail(activity.videoPath, 1));
                    activity.updateSubmitButton();
                    return;
                }
                return;
        }
    }

    @Override
    public void call(Object obj) {

        SendVideoActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int defaultFlag = SendVideoActivity.DEFAULT_STATE;
                if (!bool.booleanValue()) {
                    // A non-null editingTrends means an edit. saveStream sends the trend id, text,
                    // tab and talent id, and MultiCallback kind 1 receives the response together
                    // with the text.
                    Trends trends = activity.editingTrends;
                    // Only the video branch can leave duration at "0", when neither duration
                    // source yields a value.
                    String duration = "0";
                    if (trends != null) {
                        if (!activity.isListNull(activity.publishTabs)) {
                            // publishTabId carries the selected tab id, or "0" when there are no
                            // tabs. selectedTabIndex must be within publishTabs.
                            VideoPublishTab videoPublishTab = (VideoPublishTab) activity.publishTabs.get(activity.selectedTabIndex);
                            activity.publishTabId = String.valueOf(videoPublishTab.getId());
                        } else {
                            activity.publishTabId = "0";
                        }
                        String content = ((EditText) activity.binding.contentEdit).getText().toString();
                        activity.getDataFromServer((Call) ApiClient.api.service().saveStream(activity.editingTrends.getTrend_id(), content, activity.publishTabId, "0", activity.selectedTalentId), new MultiCallback(1, activity, content));
                        return;
                    }
                    if (!activity.isListNull(activity.publishTabs)) {
                        VideoPublishTab videoPublishTab2 = (VideoPublishTab) activity.publishTabs.get(activity.selectedTabIndex);
                        activity.publishTabId = String.valueOf(videoPublishTab2.getId());
                    } else {
                        activity.publishTabId = "0";
                    }
                    String fileUrls;
                    String coverUrl;
                    // Images take priority: each path in imagePaths is looked up in uploadedUrlMap
                    // and joined with ossUrlPrefix and "," through ListJoiner.appendAll. The cover
                    // and duration are sent as null. A path missing from the map gives a null
                    // uploadedUrl.
                    if (activity.imagePaths.size() > 0) {
                        String joined = "";
                        for (String path : (ArrayList<String>) activity.imagePaths) {
                            String uploadedUrl = (String) activity.uploadedUrlMap.get(path);
                            joined = ListJoiner.appendAll(StringUtils.builder(joined), AppConfig.ossUrlPrefix, uploadedUrl, ",");
                        }
                        fileUrls = StringUtils.dropLast(1, 0, joined);
                        coverUrl = null;
                        duration = null;
                    } else if (activity.videoPath != null) {
                        // title is used as the video's name and description as the cover's name,
                        // each after ossUrlPrefix.
                        fileUrls = AppConfig.ossUrlPrefix + activity.title;
                        coverUrl = AppConfig.ossUrlPrefix + activity.description;
                        int videoDurationSeconds = activity.videoDurationSeconds;
                        // A positive videoDurationSeconds is used first. Otherwise videoDurationMillis is
                        // read as milliseconds, so "15300" becomes "15". A parse failure keeps
                        // "0".
                        if (videoDurationSeconds > 0) {
                            duration = String.valueOf(videoDurationSeconds);
                        } else {
                            try {
                                duration = String.valueOf(Integer.parseInt(activity.videoDurationMillis) / 1000);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // With neither images nor a video path, the file URLs, cover and duration
                        // are all null.
                        fileUrls = null;
                        coverUrl = null;
                        duration = null;
                    }
                    String content = ((EditText) activity.binding.contentEdit).getText().toString();
                    // The response to createStream goes to SendVideoCallback2 with kind 0.
                    activity.getDataFromServer((Call) ApiClient.api.service().createStream(4, null, content, fileUrls, coverUrl, duration, activity.publishTabId, "0", activity.selectedTalentId, 0, 0), new SendVideoCallback2(activity, 0));
                    return;
                }
                // A true result means the text was rejected, so nothing is sent and the user is
                // asked to remove the sensitive words.
                ToastUtil.show("不能含有敏感词汇，请修改");
                return;
            default:
                // Any kind other than 0 expects obj to be a String, which is handed to
                // prepareVideoFile.
                SendVideoActivity.prepareVideoFile(activity, (String) obj);
                return;
        }
    }
}
