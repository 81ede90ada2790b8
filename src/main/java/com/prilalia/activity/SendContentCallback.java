/*
 * Receives the asynchronous results that SendContentActivity subscribes to and routes them by
 * kind. Image-load results refresh the image list. Text events go on to handleVideoPath. The
 * sensitive-word result is the publish step: on a clean result it builds the request from the
 * activity's state. That state is the selected tab, the uploaded image URLs or the video keys and
 * duration, the privacy flag and the thumbnail size. The request is saveStream for an edit,
 * createTrend for a private post or createStream for a public one. Its result goes to
 * MultiCallback or SendContentCallback2.
 */
package com.prilalia.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.VideoPublishTab;
import com.dx.prilalia.view.ProgressView;

import config.AppConfig;
import app.network.ApiClient;
import text.StringUtils;
import text.ListJoiner;
import toast.ToastUtil;

import retrofit2.Call;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * SendContentActivity 的 Action1 回调，按 kind 分派。
 */
public final class SendContentCallback implements Action1 {

    public final SendContentActivity activity;
    /**
     * 0 expects a String payload, 1 a Boolean, and any other value a String for handleVideoPath; a
     * payload of another type throws ClassCastException in call.
     */
    public final int kind;

    public SendContentCallback(SendContentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        switch (kind) {

            // ──── kind=0: 图片加载完成 ────
            case 0: {
                SendContentCallback.onImagesLoaded(activity, (String) o);
                break;
            }

            // ──── kind=1: 敏感词检测结果 ────
            case 1: {
                SendContentCallback.onSensitiveChecked(activity, (Boolean) o);
                break;
            }

            default:
                SendContentCallback.onTextEvent(activity, (String) o);
                break;
        }
    }

    // ════════════════════════════════════════════════════════════════
    // kind=0：有图片时显示图片列表，刷新图片列表、隐藏进度条
    // ════════════════════════════════════════════════════════════════

    private static void onImagesLoaded(SendContentActivity activity, String load) {
        // The list is only made visible here, never hidden, so an empty imagePaths leaves its
        // visibility as it was; the refresh and hideLoading run in both cases.
        if (activity.imagePaths.size() > 0) {
            ((RecyclerView) activity.binding.imageRecycler).setVisibility(View.VISIBLE);
        }
        activity.refreshImageList();
        ((ProgressView) activity.binding.progressView).hideLoading();
    }

    // ════════════════════════════════════════════════════════════════
    // kind=1：敏感词检测结果
    // 无敏感词时编辑或发布动态，否则提示修改
    // ════════════════════════════════════════════════════════════════

    private static void onSensitiveChecked(SendContentActivity activity, Boolean sensitive) {
        int LIMIT4 = SendContentActivity.DEFAULT_VALUE;
        // Only false proceeds to publishing; a null Boolean would throw NullPointerException when
        // unboxed.
        if (!sensitive) {
            // A non-null editingTrend means an existing post is edited: saveStream re-sends text,
            // tab id and talent for its trend id, and no media is sent.
            if (activity.editingTrend != null) {
                // pendingTitle holds the selected tab's id as text, or "0" when isListNull reports
                // no tabs; selectedTabIndex must be within publishTabs.
                if (!activity.isListNull(activity.publishTabs)) {
                    activity.pendingTitle = String.valueOf(((VideoPublishTab) activity.publishTabs.get(activity.selectedTabIndex)).getId());
                } else {
                    activity.pendingTitle = "0";
                }
                String editContent = ((EditText) activity.binding.contentEdit).getText().toString();
                String realUpdate = "0";
                Call<?> firstUpdate = ApiClient.api.service().saveStream(activity.editingTrend.getTrend_id(), editContent, activity.pendingTitle, realUpdate, activity.selectedTalentId);
                activity.getDataFromServer(firstUpdate, new MultiCallback(0, activity, editContent));
            } else {
                if (!activity.isListNull(activity.publishTabs)) {
                    activity.pendingTitle = String.valueOf(((VideoPublishTab) activity.publishTabs.get(activity.selectedTabIndex)).getId());
                } else {
                    activity.pendingTitle = "0";
                }
                String mediaUploadFiles = null;
                String mediaThumbUploadFiles = null;
                String draftUploadDuration = null;
                // Images take precedence: the video fields are read only when imagePaths is empty,
                // and with neither all three media arguments stay null.
                if (activity.imagePaths.size() > 0) {
                    mediaUploadFiles = "";
                    // Each image adds ossUrlPrefix, its uploaded URL and ","; for uploaded URLs u1
                    // and u2 the text is ossUrlPrefix+u1 + "," + ossUrlPrefix+u2 + "," before
                    // trimEnd is applied.
                    for (String filename : (ArrayList<String>) activity.imagePaths) {
                        String url = (String) activity.uploadedUrls.get(filename);
                        mediaUploadFiles = ListJoiner.appendAll(StringUtils.newBuilder(mediaUploadFiles), AppConfig.ossUrlPrefix, url, ",");
                    }
                    mediaUploadFiles = StringUtils.trimEnd(1, 0, mediaUploadFiles);
                } else if (activity.videoPath != null) {
                    // For a video, draftText and draftTitle, each prefixed with ossUrlPrefix, are
                    // sent as the media and the thumbnail URL.
                    mediaUploadFiles = AppConfig.ossUrlPrefix + ((activity.draftText));
                    mediaThumbUploadFiles = AppConfig.ossUrlPrefix + ((activity.draftTitle));
                    int real = 0;
                    // A positive videoDurationSec is used as is. Otherwise coverPath is read as
                    // milliseconds and divided with truncation, so "15800" gives 15. A null or
                    // non-numeric coverPath throws NumberFormatException, and the duration becomes
                    // 0.
                    if (activity.videoDurationSec > 0) {
                        real = activity.videoDurationSec;
                    } else {
                        // 回退：解析毫秒数并换算为秒，失败时为 0
                        try {
                            int parsed = Integer.parseInt(activity.coverPath);
                            real = parsed / 1000;
                        } catch (Exception exc) {
                            real = 0;
                        }
                    }
                    draftUploadDuration = String.valueOf(real);
                }
                String editContent = ((EditText) activity.binding.contentEdit).getText().toString();
                // Private posts use createTrend with type "2" when images exist, "3" when a video
                // path is set and "1" otherwise, reporting to SendContentCallback2 kind 0.
                if (activity.publishAsPrivate) {
                    String min = activity.imagePaths.size() > 0 ? "2" : (activity.videoPath != null ? "3" : "1");
                    Call<?> firstUpdate = ApiClient.api.service().createTrend(min, editContent,
                            mediaUploadFiles, mediaThumbUploadFiles, draftUploadDuration,
                            activity.pendingTitle);
                    activity.getDataFromServer(firstUpdate, new SendContentCallback2(activity, 0));
                } else {
                    // Public posts use createStream, typed 4 for video and 5 otherwise, and report
                    // to SendContentCallback2 kind 1.
                    int trendType = activity.isVideo ? 4 : 5;
                    // 兜底：尚未取得宽高时，从第一张图片读取尺寸
                    if (!activity.isVideo && !activity.imagePaths.isEmpty() && (activity.thumbWidth == 0 || activity.thumbHeight == 0)) {
                        String firstImagePath = (String) activity.imagePaths.get(0);
                        if (firstImagePath != null && !firstImagePath.isEmpty()) {
                            try {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // inJustDecodeBounds makes decodeFile read only the image header
                                // into options without building a bitmap, which fills outWidth and
                                // outHeight cheaply.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(firstImagePath, options);
                                activity.thumbWidth = options.outWidth;
                                activity.thumbHeight = options.outHeight;
                            } catch (Exception fallbackErr) {
                                fallbackErr.printStackTrace();
                                activity.thumbWidth = 0;
                                activity.thumbHeight = 0;
                            }
                        } else {
                            activity.thumbWidth = 0;
                            activity.thumbHeight = 0;
                        }
                    }
                    // A music template id of 0 or below is sent as null.
                    String musicIdStr = activity.musicTemplateId > 0 ? String.valueOf(activity.musicTemplateId) : null;
                    Call<?> firstUpdate = ApiClient.api.service().createStream(trendType, musicIdStr, editContent,
                            mediaUploadFiles, mediaThumbUploadFiles, draftUploadDuration, activity.pendingTitle,
                            "0", activity.selectedTalentId, activity.thumbWidth, activity.thumbHeight);
                    activity.getDataFromServer(firstUpdate, new SendContentCallback2(activity, 1));
                }
            }
        } else {
            // Nothing is sent when a sensitive word is found; the text stays in the editor for the
            // user to change.
            ToastUtil.show("不能含有敏感词汇，请修改");
        }
    }

    // ════════════════════════════════════════════════════════════════
    // 其余 kind：交给 SendContentActivity 处理
    // ════════════════════════════════════════════════════════════════

    private static void onTextEvent(SendContentActivity activity, String text) {
        SendContentActivity.handleVideoPath(activity, text);
    }
}
