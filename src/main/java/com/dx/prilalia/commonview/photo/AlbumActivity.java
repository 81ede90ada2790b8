/*
 * Lets the user pick photos and, optionally, videos from shared storage and returns the choice to
 * the calling activity. onCreate checks read access to storage first. Only when access is granted
 * does it run bindViews, readIntentExtras, loadMedia and initListener, in that order, because each
 * step reads views or fields that the step before it set. loadMedia queries MediaStore, fills the
 * item lists and the per-folder map, and builds the grid adapter. Selection changes feed
 * updateSendState and updatePreview. Camera and video capture go out through a FileProvider URI
 * and come back through onActivityResult, which sets the result and finishes.
 */
package com.dx.prilalia.commonview.photo;

import app.callback.TouchActionListener;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.CameraPermissionCallback;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import app.adapter.MixedItemAdapter;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.dx.prilalia.fragment.DispatchHolder;
import com.dx.prilalia.fragment.DispatchRunnable;
import com.dx.prilalia.util.SpacingItemDecoration;
import com.dx.prilalia.util.ImageSortCallback;
import com.dx.prilalia.util.AppUtils;
import com.google.android.material.navigation.n_2;
import com.google.android.material.appbar.a_2;
import com.hjq.permissions.XXPermissions;

import app.album.AlbumAdapter;
import app.album.AlbumAnimatorUpdateListener;
import app.album.AlbumAnimatorListener;
import app.album.AlbumClickListener;
import app.album.AlbumDialogClickListener;

import app.bus.TagBus;

import app.media.MediaItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import com.dx.prilalia.activity.setting.ActivityClickListener;

import app.ui4.AppUtils2;

import app.common.CommonUtils2;

import app.sorting.SortComparator;

/**
 * Most state sits in public fields. Helper listeners built with this and an int selector can
 * therefore reach the views, lists and flags directly.
 */
public class AlbumActivity extends BaseActivity {
    /**
     * Self-reference set in onCreate. It is used as the context for the adapter and the dialog,
     * and by the static capture helpers through activity2.activity.
     */
    public AlbumActivity activity;

    public TextView albumTitle;
    public RelativeLayout bottomBar;
    public TextView photoTab;
    public TextView videoTab;
    public View tabIndicator;
    public View backButton;
    public TextView folderToggle;
    public TextView confirmText;
    public RecyclerView photoGrid;
    public GridLayoutManager gridManager;
    public LinearLayout originalLayout;
    public ImageView originalIcon;
    public TextView originalText;
    public RelativeLayout folderPanel;
    public TextView sendText;
    public RelativeLayout tabLayout;
    public View tabDivider;
    /**
     * Panel height in pixels, computed as 390dp in bindViews. closeFolderPanel uses it as the end
     * value of its animation.
     */
    public int folderPanelHeight;
    public ValueAnimator folderAnimator;
    /**
     * While true, closeFolderPanel returns at once, so a second back press or tap cannot start an
     * overlapping animation.
     */
    public boolean folderAnimating;
    public AlbumAdapter photoAdapter;

    /**
     * Holds images plus the videos that pass the size and duration check in loadMedia. In
     * video-only mode it holds only videos, and when videos are not loaded it holds only images.
     */
    public final LinkedList allPhotos = new LinkedList<>();
    public final LinkedList allVideos = new LinkedList<>();
    public final LinkedList allItems = new LinkedList<>();
    /**
     * Folder keys in the order they are first seen. With the date-descending queries, the folder
     * of the newest image comes first.
     */
    public final ArrayList folderNames = new ArrayList<>();
    /**
     * Maps a folder name, the last directory segment of a file path, to a LinkedList of the
     * MediaItems found there. Images and videos that share a segment share one list.
     */
    public final HashMap folderMap = new HashMap<>();

    /**
     * Set from the request-0 result. It switches updateSendState between the original-size and
     * normal footer states.
     */
    public boolean sendOrigin = false;
    public boolean showCamera = true;
    public boolean judgeVideo = false;
    /**
     * Read from the maxFileSize extra, with a default of 300000000. loadMedia copies it onto the
     * adapter.
     */
    public long maxFileSize;
    public String toastMsg;
    public final String allPhotosLabel = "所有图片";

    public boolean folderViewEnabled = true;
    public int maxCount, maxVideoCount;
    /**
     * Forced to true whenever onlyVideo is true, so video-only mode always runs the video query.
     */
    public boolean hasVideo;
    public boolean onlyOne;
    public boolean onlyVideo;
    /**
     * Set by takePhoto and recordVideo before capture starts. onActivityResult reads them for
     * request codes 1 and 2 to build the returned file URI.
     */
    public String cameraImagePath;
    public String videoPath;
    public String sendStr;

    public LinearLayout previewLayout;
    public RecyclerView previewRecycler;
    public Button previewSendButton;
    public MixedItemAdapter previewAdapter;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        getWindow().setStatusBarColor(Color.BLACK);
        int priSystemUiVisibility = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false);
        getWindow().getDecorView().setSystemUiVisibility(priSystemUiVisibility);
    }

    /**
     * Must run after loadMedia, because that method creates photoAdapter and it is dereferenced
     * here. Selectors 0 to 4 tell one listener class which control fired. The final
     * updateSendState call puts the send and confirm controls in the right state for whatever the
     * adapter already reports as selected.
     */
    public final void initListener() {
        backButton.setOnClickListener(new AlbumClickListener(this, 0));
        folderPanel.setOnTouchListener(new TouchActionListener(this, 3));
        folderToggle.setOnClickListener(new AlbumClickListener(this, 1));
        originalLayout.setOnClickListener(new AlbumClickListener(this, 2));
        sendText.setOnClickListener(new AlbumClickListener(this, 3));
        confirmText.setOnClickListener(new AlbumClickListener(this, 4));

        photoAdapter.navigationView = new n_2(this, 11);

        ArrayList selectedItems = photoAdapter.getSelectedItems();
        updateSendState(selectedItems);
    }

    /**
     * Animates an int from 0 to folderPanelHeight over 200 ms, linearly and once. Each frame value
     * goes to the update listener with selector 1, and the end callbacks go to the animator
     * listener with selector 1. The folderAnimating guard is set before start so that re-entry
     * during the run is refused.
     */
    public final void closeFolderPanel() {
        if (folderAnimating) {
            return;
        }
        folderAnimating = true;
        folderAnimator = ValueAnimator.ofInt(0, folderPanelHeight);
        folderAnimator.setDuration(200);
        folderAnimator.setRepeatCount(0);
        folderAnimator.setInterpolator(new LinearInterpolator());
        folderAnimator.addUpdateListener(new AlbumAnimatorUpdateListener(this, 1));
        folderAnimator.addListener(new AlbumAnimatorListener(this, 1));
        folderAnimator.start();
    }

    /**
     * Must run after bindViews, since it hides tabLayout and tabDivider and retitles albumTitle.
     * With no maxselnum extra, maxCount becomes Integer.MAX_VALUE, so the upper-bound check in
     * updateSendState never limits. The video limit defaults to 1.
     */
    public final void readIntentExtras() {
        toastMsg = getIntent().getStringExtra("toastmsg");

        hasVideo = getIntent().getBooleanExtra("hasVideo", false);
        onlyVideo = getIntent().getBooleanExtra("onlyVideo", false);
        if (onlyVideo) {
            hasVideo = true;
        }
        maxFileSize = getIntent().getLongExtra("maxFileSize", 300000000);
        showCamera = getIntent().getBooleanExtra("isShowCamera", true);
        onlyOne = getIntent().getBooleanExtra("onlyOne", false);
        judgeVideo = getIntent().getBooleanExtra("isJudgeVideo", false);
        maxCount = getIntent().getIntExtra("maxselnum", Integer.MAX_VALUE);
        maxVideoCount = getIntent().getIntExtra("maxSelectedVideoNum", 1);
        sendStr = getIntent().getStringExtra("sendstr");
        // judgeVideo mode hides the compose row and its divider.
        if (judgeVideo) {
            tabLayout.setVisibility(View.GONE);
            tabDivider.setVisibility(View.GONE);
        }
        if (onlyVideo) {
            albumTitle.setText("选择视频");
        }
    }


    /**
     * All five collections are cleared first, so a repeated call rebuilds them instead of
     * appending duplicates.
     */
    public final void loadMedia() {
        // ---- 加载图片 ----
        allItems.clear();
        allPhotos.clear();
        allVideos.clear();
        folderNames.clear();
        folderMap.clear();

        // Images are skipped entirely in video-only mode.
        if (!onlyVideo) {
            String[] imageProjection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.SIZE
            };

            Cursor imageCursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC"
            );

            // The finally block closes the cursor even if reading a row throws.
            try {
            // A null cursor or an empty result adds nothing, and the loop below is skipped.
            if (imageCursor != null && imageCursor.moveToFirst()) {
                // Column indexes are looked up once, outside the row loop.
                int idCol = imageCursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dataCol = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int nameCol = imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int dateCol = imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                int mimeCol = imageCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                int sizeCol = imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                int widthCol = imageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
                int heightCol = imageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);

                do {
                    MediaItem photoItem = new MediaItem();
                    long photoId = imageCursor.getLong(idCol);
                    // Builds the item's content URI from its row id; for example, id 42 gives
                    // EXTERNAL_CONTENT_URI with /42 appended.
                    photoItem.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoId);
                    photoItem.displayName = imageCursor.getString(nameCol);
                    photoItem.path = imageCursor.getString(dataCol);
                    photoItem.mimeType = imageCursor.getString(mimeCol);
                    photoItem.width = imageCursor.getInt(widthCol);
                    photoItem.height = imageCursor.getInt(heightCol);
                    photoItem.size = imageCursor.getInt(sizeCol);
                    // Prefers the file's last-modified time in milliseconds. File.lastModified
                    // returns 0 when the file is missing or unreadable, and in that case the
                    // DATE_TAKEN column is used instead.
                    photoItem.time = new File(photoItem.path).lastModified();
                    if (photoItem.time == 0) {
                        photoItem.time = imageCursor.getLong(dateCol);
                    }

                    allItems.add(photoItem);
                    allPhotos.add(photoItem);

                    // Derives the folder key from the parent directory's name. For
                    // /storage/emulated/0/DCIM/Camera/a.jpg, lastSlash points before a.jpg, the
                    // backward search from lastSlash - 1 finds the slash before Camera, and the
                    // substring is Camera. A path of /a.jpg gives "/". A path with no slash still
                    // goes into allItems and allPhotos but into no folder.
                    int lastSlash = photoItem.path.lastIndexOf("/");
                    if (lastSlash >= 0) {
                        String folderName = lastSlash == 0 ? "/" :
                                photoItem.path.substring(
                                        photoItem.path.lastIndexOf("/", lastSlash - 1) + 1,
                                        lastSlash
                                );
                        // The first item seen for a key creates its list and appends the key to
                        // folderNames. Later items join the existing list in query order.
                        if (folderMap.containsKey(folderName)) {
                            ((List) folderMap.get(folderName)).add(photoItem);
                        } else {
                            LinkedList folderList = new LinkedList();
                            folderList.add(photoItem);
                            folderMap.put(folderName, folderList);
                            folderNames.add(folderName);
                        }
                    }
                } while (imageCursor.moveToNext());
            }
            } finally {
                if (imageCursor != null) {
                    imageCursor.close();
                }
            }
        }

        // ---- 加载视频 ----
        if (hasVideo) {
            // The video query runs only when hasVideo is set, which includes video-only mode.
            String[] videoProjection = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION
            };

            Cursor videoCursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC"
            );

            try {
            if (videoCursor != null && videoCursor.moveToFirst()) {
                int idCol = videoCursor.getColumnIndex(MediaStore.Video.Media._ID);
                int dataCol = videoCursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int nameCol = videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
                int dateCol = videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                int mimeCol = videoCursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE);
                int sizeCol = videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE);
                int durationCol = videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                int widthCol = videoCursor.getColumnIndex(MediaStore.Video.Media.WIDTH);
                int heightCol = videoCursor.getColumnIndex(MediaStore.Video.Media.HEIGHT);

                do {
                    MediaItem videoItem = new MediaItem();
                    long videoId = videoCursor.getLong(idCol);
                    videoItem.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
                    // MediaStore reports duration in milliseconds.
                    videoItem.duration = videoCursor.getInt(durationCol);
                    videoItem.displayName = videoCursor.getString(nameCol);
                    videoItem.path = videoCursor.getString(dataCol);
                    videoItem.mimeType = videoCursor.getString(mimeCol);
                    videoItem.width = videoCursor.getInt(widthCol);
                    videoItem.height = videoCursor.getInt(heightCol);
                    videoItem.size = videoCursor.getLong(sizeCol);
                    videoItem.time = new File(videoItem.path).lastModified();
                    if (videoItem.time == 0) {
                        videoItem.time = videoCursor.getLong(dateCol);
                    }

                    // Videos with a zero size or a non-positive duration are left out of every
                    // list and folder.
                    if (videoItem.size != 0 && videoItem.duration > 0) {
                        allItems.add(videoItem);
                        allVideos.add(videoItem);
                        // Uses the same folder-key rule as images. A folder that holds both types
                        // gets its images first, then its videos, because the two queries run one
                        // after the other.
                        int lastSlash = videoItem.path.lastIndexOf("/");
                        String folderName = lastSlash == 0 ? "/" :
                                videoItem.path.substring(
                                        videoItem.path.lastIndexOf("/", lastSlash - 1) + 1,
                                        lastSlash
                                );
                        if (folderMap.containsKey(folderName)) {
                            ((List) folderMap.get(folderName)).add(videoItem);
                        } else {
                            LinkedList folderList = new LinkedList();
                            folderList.add(videoItem);
                            folderMap.put(folderName, folderList);
                            folderNames.add(folderName);
                        }
                    }
                } while (videoCursor.moveToNext());
            }
            } finally {
                if (videoCursor != null) {
                    videoCursor.close();
                }
            }

            // Images and videos were appended in two separate runs. Without this sort, allItems
            // would list every image before every video. The sort runs only when videos were
            // loaded.
            Collections.sort(allItems, new SortComparator(13));
        }
        // Adds 2dp of spacing between grid cells.
        int spacingInPx = AppUtils.dpToPx(mappContext, 2.0f);
        photoGrid.addItemDecoration(new SpacingItemDecoration(spacingInPx));

        // Mixed mode shows the tab bar and gives the adapter allPhotos as its first list and
        // allItems as its second. Every other mode passes allItems for both.
        if (hasVideo && !onlyVideo) {
            albumTitle.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            photoAdapter = new AlbumAdapter(activity, allPhotos, allItems, maxCount, maxVideoCount);
            folderViewEnabled = true;
            // Posting to bottomBar defers this work to a later UI-thread turn, after onCreate has
            // returned.
            bottomBar.post(new DispatchRunnable(this, 16));
            // Selectors 5 and 6 mark the photo and video tabs.
            photoTab.setOnClickListener(new AlbumClickListener(this, 5));
            videoTab.setOnClickListener(new AlbumClickListener(this, 6));
        } else {
            albumTitle.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            photoAdapter = new AlbumAdapter(activity, allItems, allItems, maxCount, maxVideoCount);
            if (onlyVideo) {
                albumTitle.setText("选择视频");
            } else {
                albumTitle.setText("相册");
            }
        }

        // These intent options are copied onto the adapter before setAdapter, so the first bind
        // already sees them.
        photoAdapter.showCameraItem = showCamera;
        photoAdapter.hasPendingLoad = onlyOne;
        photoAdapter.lastClickTime = maxFileSize;
        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * Runs first in onCreate. The main grid uses 4 columns, and the preview strip uses 6 columns.
     */
    public final void bindViews() {
        albumTitle = findViewById(R.id.album_title);
        bottomBar = findViewById(R.id.rl_tab_top);
        photoTab = findViewById(R.id.tv_tab_photo);
        videoTab = findViewById(R.id.tv_tab_video);
        tabIndicator = findViewById(R.id.indicator);
        backButton = findViewById(com.dtf.face.verify.R.id.title_back);
        confirmText = findViewById(R.id.tv_confirm);
        photoGrid = findViewById(R.id.rv_photos);
        gridManager = new GridLayoutManager(this, 4);
        photoGrid.setLayoutManager(gridManager);

        folderPanel = findViewById(R.id.rl_folder_preview);
        folderToggle = findViewById(R.id.tv_toggle_folder);
        originalLayout = findViewById(R.id.ll_original);
        originalIcon = findViewById(R.id.iv_circle);
        originalText = findViewById(R.id.tv_original);
        sendText = findViewById(R.id.tv_send);
        tabLayout = findViewById(R.id.rl_compose);
        tabDivider = findViewById(R.id.v_compose);
        folderPanelHeight = AppUtils.dpToPx(this, 390.0f);

        previewLayout = findViewById(R.id.ll_send);
        previewRecycler = findViewById(R.id.rv_sortable_images);
        previewSendButton = findViewById(R.id.bt_send);
        GridLayoutManager previewiconManager = new GridLayoutManager(this, 6);
        previewRecycler.setLayoutManager(previewiconManager);
        previewAdapter = new MixedItemAdapter(8);
        // updatePreview casts items to ArrayList and refills it in place, so this field must stay
        // an ArrayList.
        previewAdapter.items = new ArrayList<>();
        previewAdapter.context = this;
        previewRecycler.setAdapter(previewAdapter);
        previewAdapter.clickListener = new a_2(this, 12);
        // An ItemTouchHelper driven by ImageSortCallback is attached to the preview strip, so drag
        // and swipe gestures on it follow that callback.
        ImageSortCallback callback = new ImageSortCallback(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(previewRecycler);
        previewSendButton.setOnClickListener(new ActivityClickListener(this, 15));
        // The strip starts hidden. updatePreview shows it once something is selected.
        previewLayout.setVisibility(View.GONE);
    }


    /**
     * Returns early if called before bindViews. With no adapter yet, the selection is treated as
     * empty, which hides the strip.
     */
    public final void updatePreview() {
        if (previewLayout == null || previewAdapter == null) return;
        List list;
        if (photoAdapter != null) {
            list = photoAdapter.getSelectedItems();
        } else {
            list = new ArrayList();
        }
        MixedItemAdapter adapter = previewAdapter;
        // The list is cleared and refilled in place rather than replaced, so the adapter keeps its
        // own reference to it.
        ArrayList previewItems = (ArrayList) adapter.items;
        previewItems.clear();
        previewItems.addAll(list);
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            previewLayout.setVisibility(View.GONE);
        } else {
            previewLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The chosen tab gets white bold text and the other gets grey normal text.
     */
    public final void setTabSelected(boolean isFirstTab) {
        if (isFirstTab) {
            photoTab.setTextColor(Color.WHITE);
            photoTab.setTypeface(photoTab.getTypeface(), Typeface.BOLD);
            videoTab.setTextColor(0xFF808080);
            videoTab.setTypeface(videoTab.getTypeface(), Typeface.NORMAL);

        } else {
            photoTab.setTextColor(0xFF808080);
            photoTab.setTypeface(photoTab.getTypeface(), Typeface.NORMAL);
            videoTab.setTextColor(Color.WHITE);
            videoTab.setTypeface(videoTab.getTypeface(), Typeface.BOLD);
        }
        // Centres the indicator under the chosen tab: its start margin is the tab's left edge plus
        // half the width the indicator leaves free. For example, a tab at left 100 and width 200
        // with a 40-wide indicator gives 100 + 80 = 180. Before layout, all widths are 0 and the
        // margin is just the tab's left edge.
        int indicatorX = (isFirstTab ? photoTab : videoTab).getLeft()
                + ((isFirstTab ? photoTab : videoTab).getWidth() - tabIndicator.getWidth()) / 2;
        // The cast assumes tabIndicator's parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabIndicator.getLayoutParams();
        params.setMarginStart(indicatorX);
        tabIndicator.setLayoutParams(params);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_CANCELED nothing changes and the picker stays open.
        if (RESULT_CANCELED == resultCode) {

        } else if (RESULT_FIRST_USER == resultCode) {
            // The child's data is passed on to the caller as RESULT_OK, and the picker closes.
            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            // The request-0 result carries sendOrigin, takepic and SelItemList. Unless takepic is
            // true, the returned path list replaces the adapter's selection. The footer and the
            // preview strip are then refreshed from the adapter.
            if (0 == requestCode) {
                boolean extra = data.getBooleanExtra("sendOrigin", false);
                sendOrigin = extra;
                boolean isTakePic = data.getBooleanExtra("takepic", false);
                if (!isTakePic) {
                    photoAdapter.setSelectedPaths(data.getStringArrayListExtra("SelItemList"));
                }
                ArrayList selectedItems = photoAdapter.getSelectedItems();
                updateSendState(selectedItems);

                updatePreview();
            } else if (requestCode == 1) {
                // Request 1 is the code takePhoto uses. The caller receives a one-element list
                // holding a file URI for cameraImagePath under EXTRA_RETURN_RESULT, with
                // file_can_read set to true.
                ArrayList<Uri> uris = new ArrayList<>();
                Uri uri = Uri.parse("file://" + cameraImagePath);
                uris.add(uri);
                Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, uris);
                intent.putExtra("file_can_read", true);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else if (requestCode == 2) {
                // Request 2 is the code recordVideo uses. It returns videoPath the same way
                // request 1 returns the photo path.
                ArrayList<Uri> uris = new ArrayList<>();
                Uri uri = Uri.parse("file://" + videoPath);
                uris.add(uri);
                Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, uris);
                intent.putExtra("file_can_read", true);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.am_activity_photo);
        activity = this;

        // Without the permission the method returns before any view is bound or media loaded.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // When the system reports that a rationale should be shown, the request goes
                // through XXPermissions, with an explanation string and a DispatchHolder callback
                // using selector 13.
                CallUtils2.interceptPermissions("从相册选取需要您授予 访问设备上的照片,媒体内容的权限", XXPermissions.with(this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)).request(new DispatchHolder(this, 13));
                return;
            } else {
                // Otherwise a dialog is shown. Its confirm button is handled by
                // AlbumDialogClickListener with selector 1, and cancel only dismisses it.
                new AlertDialog.Builder(activity).setMessage("您需要在设置里打开存储空间权限。").setPositiveButton("确认", new AlbumDialogClickListener(this, 1)).
                        setNegativeButton("取消", null
                        ).create().show();
                return;
            }
        }

        // Each call depends on the one before: views must exist before extras touch them, extras
        // set the flags loadMedia reads, and loadMedia creates the adapter that initListener uses.
        bindViews();
        readIntentExtras();
        loadMedia();
        initListener();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open folder panel and consumes the key. The folderPanel null check
        // covers the case where onCreate returned early without binding views.
        if (keyCode == KeyEvent.KEYCODE_BACK && folderPanel != null
                && folderPanel.getVisibility() == View.VISIBLE) {
            closeFolderPanel();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Posts event_close_photo_activity with an empty payload on TagBus before finishing,
            // with the same slide animation the other exits use.
            TagBus.getInstance().post("", "event_close_photo_activity");
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wraps the camera permission request with an explanation string. The result goes to
     * CameraPermissionCallback, which is given fromcords, the value 7 and the activity.
     */
    public static void requestCameraPermission(AlbumActivity activity, int fromcords) {
        CallUtils2.interceptPermissions("拍摄需要您授予拍摄照片的权限", XXPermissions.with(activity).permission(Manifest.permission.CAMERA)).request(new CameraPermissionCallback(fromcords, 7, activity));
    }


    /**
     * Creates an empty timestamped .jpg in the app's files directory and records its path in
     * cameraImagePath. It then passes a FileProvider URI as the capture output. A failed
     * createNewFile is only logged, and the path is still recorded and used.
     */
    public static void takePhoto(AlbumActivity activity2) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String nowString = AppUtils2.getTimestampString();
        String name = nowString + ".jpg";
        File photoFile = new File(CommonUtils2.getAppFilesDir(activity2.activity) + File.separator + name);
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                Log.e("mlp", "e = " + e);
            }
        }
        String absolutePath = photoFile.getAbsolutePath();
        activity2.cameraImagePath = absolutePath;
        Uri uri = FileProvider.getUriForFile(activity2.activity, "com.dx.prilalia.fileprovider", photoFile);
        // The key output is the literal value of MediaStore.EXTRA_OUTPUT.
        intent.putExtra("output", uri);
        List<ResolveInfo> resolveList = activity2.getPackageManager().queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
        );
        // Read and write access to the URI is granted to every package that can handle the capture
        // intent, so whichever camera app the user picks can write the file.
        for (ResolveInfo resolveInfo : resolveList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity2.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION
            );
        }
        // Request code 1 routes the result to the photo branch of onActivityResult.
        activity2.startActivityForResult(intent, 1);
    }

    /**
     * Follows the same steps as takePhoto but for an .mp4 file, storing the path in videoPath.
     */
    public static void recordVideo(AlbumActivity activity2) {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        String timestamp = AppUtils2.getTimestampString();
        String name = timestamp + ".mp4";
        File videoFile = new File(CommonUtils2.getAppFilesDir(activity2.activity) + File.separator + name);
        if (!videoFile.exists()) {
            try {
                videoFile.createNewFile();
            } catch (IOException e) {
                Log.e("mlp", "e = " + e);
            }
        }
        String filePath = videoFile.getAbsolutePath();
        activity2.videoPath = filePath;
        Uri uri = FileProvider.getUriForFile(activity2.activity, "com.dx.prilalia.fileprovider", videoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        List<ResolveInfo> resInfoList = activity2.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity2.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION
            );
        }

        // These keys are the values of MediaStore.EXTRA_VIDEO_QUALITY, where 1 means high quality,
        // and EXTRA_DURATION_LIMIT in seconds, so 900 caps a recording at 15 minutes.
        intent.putExtra("android.intent.extra.videoQuality", 1);
        intent.putExtra("android.intent.extra.durationLimit", 900);
        // Request code 2 routes the result to the video branch of onActivityResult.
        activity2.startActivityForResult(intent, 2);

    }

    /**
     * Enables or disables the confirm and send controls from the selection size, updates the
     * original-size footer, then redraws the visible grid cells.
     */
    public final void updateSendState(ArrayList selectedItems) {
        int selectedCount = selectedItems.size();
        if (judgeVideo) {
            if (selectedCount == 0) {
                confirmText.setEnabled(false);
                sendText.setEnabled(false);
                sendText.setTextColor(0xFF999999);
            } else if (selectedCount == 1) {
                // In judgeVideo mode, a single selected video is confirmed at once by clicking
                // confirmText programmatically. A single image only enables the controls.
                if (((MediaItem) selectedItems.get(0)).mimeType.contains("video")) {
                    confirmText.performClick();
                } else {
                    confirmText.setEnabled(true);
                    TextUtils.isEmpty(sendStr);
                    sendText.setEnabled(true);
                    sendText.setTextColor(0xFF2DC4B9);
                }
            } else {
                confirmText.setEnabled(true);
                sendText.setEnabled(true);
                sendText.setTextColor(0xFF2DC4B9);
            }
        } else {
            if (selectedCount == 0) {
                confirmText.setEnabled(false);
                sendText.setEnabled(false);
                sendText.setTextColor(0xFF999999);
            } else if (selectedCount <= maxCount) {
                confirmText.setEnabled(true);
                sendText.setEnabled(true);
                sendText.setTextColor(0xFF2DC4B9);
            }
            if (sendOrigin) {
                originalIcon.setImageResource(2131232163);
                originalText.setTextColor(0xFF2DC4B9);
                originalText.setText(2131886714);
                // Sums the byte sizes of the selected items; for example, 1048576 plus 524288
                // gives 1572864, which AppUtils.formatFileSize turns into a display string. A
                // total of 0 leaves the plain label from the resource set just above.
                long totalFileSize = 0L;
                Iterator iterator = selectedItems.iterator();
                while (iterator.hasNext()) {
                    MediaItem mediaItem = (MediaItem) iterator.next();
                    totalFileSize += mediaItem.size;
                }
                if (totalFileSize > 0) {
                    String sizeText = AppUtils.formatFileSize(totalFileSize);
                    originalText.setText("原图(共" + sizeText + ")");
                }
            } else {
                originalIcon.setImageResource(2131232162);
                originalText.setTextColor(0xFF999999);
                originalText.setText(2131886714);
            }
        }
        // Rebinds only the visible cells. The count is last minus first plus one; for example,
        // positions 8 to 23 give 16.
        int firstVisiblePosition = gridManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = gridManager.findLastVisibleItemPosition();
        int visibleCount = (lastVisiblePosition - firstVisiblePosition) + 1;
        // Passing the payload "1" makes this a partial update rather than a full rebind of each
        // cell.
        photoAdapter.notifyItemRangeChanged(firstVisiblePosition, visibleCount, "1");
    }
}
