/*
 * Lets the user pick images and videos from the device media store in a four-column grid, or take
 * a new photo or video, and finishes with file Uris when a capture completes. onCreate checks the
 * storage permission and then runs findViews, readIntentExtras, loadMedia and bindListeners in
 * that order: views must exist before the extras hide or retitle them, and the adapter that
 * loadMedia builds is what bindListeners and updateButtons use. loadMedia fills allItems and
 * groups the same items into folderMap and folderNames by parent directory name. updateButtons
 * keeps the send, confirm and original-size controls in step with the adapter's selection. Results
 * from the preview screen and both capture requests come back through onActivityResult, which
 * either restores the selection or ends the activity with a result.
 */
package com.dx.prilalia.commonview.photo;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.CameraPermissionCallback;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumDialogClickListener;
import app.album.ItemClickListener;
import app.album.PhotoAdapter;
import app.album.PhotosActionListener;
import app.album.PhotosAnimUpdateListener;
import app.album.PhotosAnimatorListener;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.callback.TouchActionListener;
import app.common.CommonUtils2;
import app.device.MultiHandler;
import app.media.MediaItem;
import app.sorting.SortComparator;
import app.util4.Mappings;
import app.ui2.ListenerHolder;
import app.ui4.AppUtils2;

import com.prilalia.app.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.SpacingItemDecoration;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * One activity holds all picker state; every setup method looks views up by id, so each must run
 * after setContentView in onCreate.
 */
public class PhotosActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public final String allPhotosName;
    public GridLayoutManager layoutManager;
    public RecyclerView photoList;
    public View backButton;
    public PhotoAdapter adapter;
    /**
     * Upper bound on selected items, read from the "maxselnum" extra; its Integer.MAX_VALUE
     * default means the count never stops updateButtons from enabling the buttons.
     */
    public int maxSelectNum;
    public TextView sendButton;
    public TextView titleView;
    /**
     * Byte limit from the "maxFileSize" extra, 300000000 when absent; loadMedia hands it to the
     * adapter.
     */
    public long maxFileSize;
    public boolean onlyVideo;
    public String toastMessage;
    public String sendText;
    public boolean onlyOne;
    /**
     * Guard for animatePopup: while it is true, further calls return without starting another
     * animator.
     */
    public boolean animating;
    public boolean hasVideo;
    public RelativeLayout popupLayout;
    public boolean isShowCamera;
    /**
     * Slide distance in pixels, set in findViews from 390 dp; on a screen with density 3.0 that is
     * 1170 px.
     */
    public int popupHeight;
    public ValueAnimator slideAnimator;
    /**
     * Every loaded image and kept video; loadMedia copies it into the adapter's item list.
     */
    public final LinkedList<MediaItem> allItems;
    /**
     * Folder names in first-seen order, giving a stable list order that the HashMap alone would
     * not.
     */
    public final ArrayList<String> folderNames;
    /**
     * Items grouped by the name of their parent directory; keys are added here and to folderNames
     * together, so each key appears once in that list.
     */
    public final HashMap<String, List<MediaItem>> folderMap;
    /**
     * Whether the user chose to send originals; restored from the preview result and shown by the
     * original-size row in updateButtons.
     */
    public boolean sendOrigin;
    public RelativeLayout bottomBar;
    public View divider;
    public TextView folderButton;
    public LinearLayout originalContainer;
    public ImageView checkIcon;
    public String capturedImagePath;
    public String capturedVideoPath;
    public TextView confirmButton;
    public TextView originalLabel;
    /**
     * When true, readIntentExtras hides the bottom bar and updateButtons sends a single selected
     * video at once.
     */
    public boolean isJudgeVideo;
    /**
     * Set to this in onCreate before any setup; used as the Context for file and FileProvider
     * calls and handed to the adapter.
     */
    public PhotosActivity hostActivity;

    /**
     * Only sets defaults; intent extras and views are not available until onCreate.
     */
    public PhotosActivity() {
        allPhotosName = "所有图片";
        isShowCamera = true;
        allItems = new LinkedList<>();
        folderNames = new ArrayList<>();
        folderMap = new HashMap<>();
        sendOrigin = false;
        isJudgeVideo = false;
    }

    /**
     * Shows the given rationale text through CallUtils2, then asks XXPermissions for CAMERA; the
     * action value, the constant 8 and the activity go to CameraPermissionCallback, so what runs
     * after the answer is decided there.
     */
    public static void requestCamera(PhotosActivity activity, int action) {
        CallUtils2.interceptPermissions("拍摄需要您授予拍摄照片的权限",
                XXPermissions.with(activity).permission(Manifest.permission.CAMERA)).request(new CameraPermissionCallback(action, 8, activity));
    }

    /**
     * Reserves a timestamp-named .jpg in the app files directory, records its path, shares it
     * through the FileProvider authority and starts the camera with request code 1.
     */
    public static void startImageCapture(PhotosActivity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String picFileName = AppUtils2.getTimestampString() + ".jpg";
        // Reserve the output file in the app directory before handing it to the camera
        File file = new File(Mappings.appendBoth(new StringBuilder().append(CommonUtils2.getAppFilesDir(activity.hostActivity)), File.separator, picFileName));
        // The camera app writes into this file through the Uri; a failed createNewFile is only
        // logged and the capture still starts.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Log.e("mlp", "e = " + e);
            }
        }
        // Stored before the camera starts because onActivityResult gets the path from this field.
        activity.capturedImagePath = file.getAbsolutePath();
        Uri uriForFile = FileProvider.getUriForFile(activity.hostActivity, "com.dx.prilalia.fileprovider", file);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        // Each app that can handle the intent is granted read and write access to the content Uri,
        // since the camera runs in another app and could not write to the private file otherwise.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, uriForFile, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Request code 1 sends the result to the photo branch of onActivityResult.
        activity.startActivityForResult(takePictureIntent, 1);
    }

    /**
     * Works like startImageCapture, but with an .mp4 file, request code 2 and recording limits.
     */
    public static void startVideoCapture(PhotosActivity activity) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        String videoFileName = AppUtils2.getTimestampString() + ".mp4";
        File file = new File(Mappings.appendBoth(new StringBuilder().append(CommonUtils2.getAppFilesDir(activity.hostActivity)), File.separator, videoFileName));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Log.e("mlp", "e = " + e);
            }
        }
        activity.capturedVideoPath = file.getAbsolutePath();
        Uri uriForFile = FileProvider.getUriForFile(activity.hostActivity, "com.dx.prilalia.fileprovider", file);
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(takeVideoIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, uriForFile, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // A quality value of 1 asks for high quality; the duration limit is in seconds, so 900
        // caps a recording at 15 minutes.
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 900);
        // Request code 2 sends the result to the video branch of onActivityResult.
        activity.startActivityForResult(takeVideoIntent, 2);

    }

    /**
     * Runs an int from 0 to popupHeight over 200 ms, linearly and once; each value and the end of
     * the run go to listeners built with this activity. The animating check stops two animators
     * from overlapping, for example on a quick double back press.
     */
    public final void animatePopup() {
        if (animating) {
            return;
        }
        animating = true;
        slideAnimator = ValueAnimator.ofInt(0, popupHeight);
        slideAnimator.setDuration(200);
        slideAnimator.setRepeatCount(0);
        slideAnimator.setInterpolator(new LinearInterpolator());
        slideAnimator.addUpdateListener(new PhotosAnimUpdateListener(this, 1));
        slideAnimator.addListener(new PhotosAnimatorListener(this, 1));
        slideAnimator.start();
    }

    /**
     * Reads picker options from the launching intent; it must follow findViews because it hides
     * bottomBar and divider and sets titleView.
     */
    public final void readIntentExtras() {
        toastMessage = getIntent().getStringExtra("toastmsg");
        hasVideo = getIntent().getBooleanExtra("hasVideo", false);
        onlyVideo = getIntent().getBooleanExtra("onlyVideo", false);
        // onlyVideo implies hasVideo, so loadMedia still runs the video query even if the caller
        // left hasVideo false.
        if (onlyVideo) {
            hasVideo = true;
        }
        maxFileSize = getIntent().getLongExtra("maxFileSize", 300000000);

        isShowCamera = getIntent().getBooleanExtra("isShowCamera", true);

        onlyOne = getIntent().getBooleanExtra("onlyOne", false);

        isJudgeVideo = getIntent().getBooleanExtra("isJudgeVideo", false);

        // Without these extras the defaults hold: no practical count limit, and no send text.
        maxSelectNum = getIntent().getIntExtra("maxselnum", Integer.MAX_VALUE);
        sendText = getIntent().getStringExtra("sendstr");

        if (isJudgeVideo) {
            bottomBar.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        if (onlyVideo) {
            titleView.setText("选择视频");
        }
    }

    /**
     * Rebuilds the item lists from MediaStore and then creates a fresh PhotoAdapter; the three
     * collections are cleared first so that a repeat call does not duplicate entries.
     */
    public final void loadMedia() {

        allItems.clear();
        folderNames.clear();
        folderMap.clear();

        // In onlyVideo mode the image query is skipped entirely.
        if (!onlyVideo) {
            String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE};
            // Newest first by DATE_TAKEN; a null cursor or an empty result adds no images.
            Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                // Column indexes are looked up once, outside the row loop.
                int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int displayNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                int mimeTypeIndex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                int widthIndex = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
                int heightIndex = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                do {
                    MediaItem mediaItem = new MediaItem();
                    long id = cursor.getLong(idIndex);
                    // The item's content Uri is built from the row id.
                    mediaItem.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    mediaItem.displayName = cursor.getString(displayNameIndex);
                    mediaItem.path = cursor.getString(dataIndex);
                    mediaItem.mimeType = cursor.getString(mimeTypeIndex);
                    mediaItem.width = cursor.getInt(widthIndex);
                    mediaItem.height = cursor.getInt(heightIndex);
                    mediaItem.size = cursor.getInt(sizeIndex);
                    // Prefers the file's modification time; File.lastModified returns 0 when the
                    // file is missing or unreadable, and the DATE_TAKEN column is used then.
                    File file = new File(mediaItem.path);
                    mediaItem.time = file.lastModified();
                    if (mediaItem.time == 0) {
                        mediaItem.time = cursor.getLong(dateTakenIndex);
                    }
                    allItems.add(mediaItem);
                    String folderName;
                    // The folder name is the segment between the last two slashes:
                    // "/storage/emulated/0/DCIM/Camera/a.jpg" gives "Camera", and "/a.jpg" gives
                    // "/". A path with no slash stays in allItems but joins no folder.
                    int lastSlashIndex = mediaItem.path.lastIndexOf("/");
                    if (lastSlashIndex >= 0) {
                        if (lastSlashIndex == 0) {
                            folderName = "/";
                        } else {
                            int secondLastSlashIndex = mediaItem.path.lastIndexOf("/", lastSlashIndex - 1);
                            folderName = mediaItem.path.substring(secondLastSlashIndex + 1, lastSlashIndex);
                        }

                        // The first item of a folder creates its list and appends the name to
                        // folderNames.
                        if (folderMap.containsKey(folderName)) {
                            folderMap.get(folderName).add(mediaItem);
                        } else {
                            LinkedList<MediaItem> folderItemList = new LinkedList<>();
                            folderItemList.add(mediaItem);
                            folderMap.put(folderName, folderItemList);
                            folderNames.add(folderName);
                        }
                    }
                } while (cursor.moveToNext());
            }
            // The cursor is closed whether or not it had rows.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Videos are queried when hasVideo is set, which also covers onlyVideo.
        if (hasVideo) {
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] videoProjection = new String[]{MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DATE_TAKEN, MediaStore.Video.VideoColumns.MIME_TYPE, MediaStore.Video.VideoColumns.WIDTH, MediaStore.Video.VideoColumns.HEIGHT, MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.VideoColumns.DURATION};
            Cursor videoCursor = this.getContentResolver().query(videoUri, videoProjection, null, null, MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");

            if (videoCursor != null && videoCursor.moveToFirst()) {
                int idIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns._ID);
                int dataIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                int displayNameIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                int dateTakenIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN);
                int mimeTypeIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE);
                int sizeIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE);
                int durationIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                int widthIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.WIDTH);
                int heightIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.HEIGHT);
                do {
                    MediaItem mediaItem = new MediaItem();
                    long id = videoCursor.getLong(idIndex);
                    mediaItem.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    mediaItem.duration = videoCursor.getInt(durationIndex);
                    mediaItem.displayName = videoCursor.getString(displayNameIndex);
                    mediaItem.path = videoCursor.getString(dataIndex);
                    mediaItem.mimeType = videoCursor.getString(mimeTypeIndex);
                    mediaItem.width = videoCursor.getInt(widthIndex);
                    mediaItem.height = videoCursor.getInt(heightIndex);
                    mediaItem.size = videoCursor.getLong(sizeIndex);
                    File file = new File(mediaItem.path);
                    mediaItem.time = file.lastModified();
                    if (mediaItem.time == 0) {
                        mediaItem.time = videoCursor.getLong(dateTakenIndex);
                    }
                    // Skip empty videos and videos without a duration
                    if (mediaItem.size != 0 && mediaItem.duration > 0) {
                        allItems.add(mediaItem);
                        String folderName;
                        // Same folder-name rule as for images.
                        int lastSlashIndex = mediaItem.path.lastIndexOf("/");
                        if (lastSlashIndex == 0) {
                            folderName = "/";
                        } else {
                            int secondLastSlashIndex = mediaItem.path.lastIndexOf("/", lastSlashIndex - 1);
                            folderName = mediaItem.path.substring(secondLastSlashIndex + 1, lastSlashIndex);
                        }

                        if (folderMap.containsKey(folderName)) {
                            folderMap.get(folderName).add(mediaItem);
                        } else {
                            LinkedList<MediaItem> folderItemList = new LinkedList<>();
                            folderItemList.add(mediaItem);
                            folderMap.put(folderName, folderItemList);
                            folderNames.add(folderName);
                        }
                    }
                } while (videoCursor.moveToNext());
            }
            if (videoCursor != null) {
                videoCursor.close();
            }
            // Sorting happens only in this branch, after videos are appended, so images and videos
            // are mixed by SortComparator; without videos the images keep the query order.
            Collections.sort(allItems, new SortComparator(14));
        }

        // Puts 2 dp of spacing between grid cells.
        int itemSpacing = AppUtils.dpToPx(mappContext, 2);
        photoList.addItemDecoration(new SpacingItemDecoration(itemSpacing));
        PhotosActivity photosActivity = hostActivity;

        int maxPhotosCount = maxSelectNum;
        // The adapter gets its own LinkedList holding the same items, so later changes to allItems
        // do not reach it unless loadMedia runs again.
        PhotoAdapter photoAdapter = new PhotoAdapter();
        photoAdapter.items = new LinkedList<>();
        photoAdapter.selectedItems = new LinkedHashMap<>();
        // This true value is replaced by isShowCamera a few lines below.
        photoAdapter.showCameraItem = true;
        photoAdapter.clickListener = new ItemClickListener(photoAdapter, 2);
        photoAdapter.activity = photosActivity;
        photoAdapter.items.addAll(allItems);
        photoAdapter.maxCount = maxPhotosCount;

        // bindListeners and updateButtons use this field, so loadMedia must run before them.
        adapter = photoAdapter;
        photoAdapter.showCameraItem = isShowCamera;
        photoAdapter.singleSelect = onlyOne;
        photoAdapter.lastClickTime = maxFileSize;
        photoList.setAdapter(photoAdapter);
    }

    /**
     * Connects the title and bottom controls to PhotosActionListener with separate action codes,
     * the popup to a touch listener, and the adapter to a MultiHandler as its pickerHost. It then
     * sets the first button state from whatever the adapter reports as selected.
     */
    public final void bindListeners() {

        backButton.setOnClickListener(new PhotosActionListener(this, 1));
        popupLayout.setOnTouchListener(new TouchActionListener(this, 4));
        folderButton.setOnClickListener(new PhotosActionListener(this, 2));
        originalContainer.setOnClickListener(new PhotosActionListener(this, 3));
        confirmButton.setOnClickListener(new PhotosActionListener(this, 4));
        sendButton.setOnClickListener(new PhotosActionListener(this, 0));
        adapter.pickerHost = new MultiHandler(this, 6);
        ArrayList<MediaItem> selectedItems = adapter.getSelectedItems();
        updateButtons(selectedItems);
    }

    /**
     * Looks up the views and attaches a four-column GridLayoutManager; the layoutManager field is
     * kept because updateButtons reads the visible positions from it.
     */
    public final void findViews() {
        titleView = findViewById(R.id.title_text);
        backButton = findViewById(R.id.title_back);
        sendButton = findViewById(R.id.title_send);
        photoList = findViewById(R.id.photo_list);

        layoutManager = new GridLayoutManager(this, 4);
        photoList.setLayoutManager(layoutManager);
        popupLayout = findViewById(R.id.popup_album_list);
        folderButton = findViewById(R.id.album_folder);
        originalContainer = findViewById(R.id.original_container);
        checkIcon = findViewById(R.id.check_icon);
        originalLabel = findViewById(R.id.original_label);
        confirmButton = findViewById(R.id.selection_confirm);
        bottomBar = findViewById(R.id.bottom_bar);
        divider = findViewById(R.id.bottom_divider);
        popupHeight = AppUtils.dpToPx(this, 390);
    }

    /**
     * Sets the send and confirm buttons from the selection count, updates the original-size row,
     * then refreshes only the visible grid cells.
     */
    public final void updateButtons(ArrayList<MediaItem> selected) {
        int selectedCount = selected.size();
        // In this mode no selection disables both buttons. Exactly one video calls
        // sendButton.performClick at once, so a video is sent without confirmation. One image, or
        // several items, enables both buttons.
        if (isJudgeVideo) {
            if (selectedCount == 0) {
                sendButton.setEnabled(false);
                confirmButton.setEnabled(false);
                confirmButton.setTextColor(-6710887);
            } else {
                if (selectedCount == 1) {
                    MediaItem item = selected.get(0);
                    if (item.mimeType.contains("video")) {
                        sendButton.performClick();
                    } else {
                        sendButton.setEnabled(true);
                        TextUtils.isEmpty(sendText);
                        confirmButton.setEnabled(true);
                        confirmButton.setTextColor(-13777735);
                    }


                } else {
                    sendButton.setEnabled(true);
                    confirmButton.setEnabled(true);
                    confirmButton.setTextColor(-13777735);
                }
            }
        } else {
            // A count from 1 to maxSelectNum enables both buttons; a higher count changes nothing,
            // so the buttons keep their earlier state.
            if (selectedCount == 0) {
                sendButton.setEnabled(false);
                confirmButton.setEnabled(false);
                confirmButton.setTextColor(-6710887);
            } else if (selectedCount <= maxSelectNum) {
                sendButton.setEnabled(true);
                confirmButton.setEnabled(true);
                confirmButton.setTextColor(-13777735);
            }
        }

        // The original-size row is updated only outside judge mode, where the bottom bar stays
        // visible.
        if (!isJudgeVideo) {
            if (sendOrigin) {
                checkIcon.setImageResource(R.drawable.select);
                originalLabel.setTextColor(-13777735);
                originalLabel.setText(R.string.album_send_origin);
                // Sums the sizes of the selected items, for example 1200000 + 800000 = 2000000
                // bytes, and shows AppUtils.formatFileSize of the total in the label; a zero total
                // keeps the plain label string.
                long totalSize = 0;
                for (MediaItem item : selected) {
                    totalSize += item.size;
                }
                if (totalSize > 0) {
                    String sizeStr = AppUtils.formatFileSize(totalSize);
                    originalLabel.setText("原图(共" + sizeStr + ")");
                }
            } else {
                checkIcon.setImageResource(R.drawable.uncheck);
                originalLabel.setTextColor(-6710887);
                originalLabel.setText(R.string.album_send_origin);
            }
        }
        // Only on-screen cells are notified: first 8 and last 19 give 12 items starting at 8. The
        // "1" payload reaches the adapter's bind call, which lets it tell this refresh from a full
        // rebind.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int visibleCount = lastVisible - firstVisible + 1;
        adapter.notifyItemRangeChanged(firstVisible, visibleCount, "1");
    }

    /**
     * resultCode RESULT_FIRST_USER from the preview screen
     * means "send now", and its data is forwarded as RESULT_OK. requestCode 0 is the preview
     * screen, 1 the photo capture and 2 the video capture.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from any request leaves all state as it was.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_FIRST_USER) {
            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.activity_out_down, R.anim.dialog_exit);
            return;
        }
        if (requestCode == 0) {
            // The preview screen returns the original-size choice and a takepic flag.
            sendOrigin = data.getBooleanExtra("sendOrigin", false);
            boolean isTakePic = data.getBooleanExtra("takepic", false);

            // When takepic is false, the selection is rebuilt from the paths the preview screen
            // returned.
            if (!isTakePic) {
                PhotoAdapter adapter = this.adapter;
                // Restore the selection returned by the preview screen
                List<String> selList = data.getStringArrayListExtra("SelItemList");
                LinkedHashMap<String, MediaItem> selectedMap = adapter.selectedItems;
                if (!selectedMap.isEmpty()) {
                    selectedMap.clear();
                }
                // Each returned path is matched by path against adapter.items and the first match
                // wins; paths with no match are dropped, and the LinkedHashMap keeps the preview's
                // order. The cost is the number of selected paths times the number of items.
                for (int i = 0; i < selList.size(); i++) {
                    for (int j = 0; j < adapter.items.size(); j++) {
                        if (((MediaItem) adapter.items.get(j)).path.equals(selList.get(i))) {
                            selectedMap.put(((MediaItem) adapter.items.get(j)).path, (MediaItem) adapter.items.get(j));
                            break;
                        }
                    }
                }
                // Uses a full refresh because any cell's checked state may have changed.
                adapter.notifyDataSetChanged();
            }
            // Runs even when takepic is true, so the buttons and original-size row follow the new
            // sendOrigin value.
            ArrayList<MediaItem> selected = adapter.getSelectedItems();
            updateButtons(selected);
            return;
        }
        if (requestCode == 1) {
            ArrayList<Uri> uriList = new ArrayList<>();
            uriList.add(Uri.parse("file://" + capturedImagePath));
            Intent resultIntent = new Intent();
            resultIntent.putExtra("android.intent.extra.RETURN_RESULT", uriList);
            resultIntent.putExtra("file_can_read", true);
            setResult(RESULT_OK, resultIntent);
            finish();
            overridePendingTransition(R.anim.activity_out_down, R.anim.dialog_exit);
            return;
        }
        // Same as the photo branch, but for the reserved video path.
        if (requestCode == 2) {
            ArrayList<Uri> uriList = new ArrayList<>();
            uriList.add(Uri.parse("file://" + capturedVideoPath));
            Intent resultIntent = new Intent();
            resultIntent.putExtra("android.intent.extra.RETURN_RESULT", uriList);
            resultIntent.putExtra("file_can_read", true);
            setResult(RESULT_OK, resultIntent);
            finish();
            overridePendingTransition(R.anim.activity_out_down, R.anim.dialog_exit);
            return;
        }
    }

    /**
     * FEATURE_NO_TITLE must be requested before setContentView. Without
     * storage permission the method returns before any view or media setup. The four setup calls
     * depend on each other in this order.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        // Set first, because the settings dialog and loadMedia both use hostActivity.
        hostActivity = this;
        // Without read permission, this either requests it through XXPermissions after the
        // rationale text, with a ListenerHolder callback, or shows a dialog whose confirm button
        // is handled by AlbumDialogClickListener; either way the method returns before any setup.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                CallUtils2.interceptPermissions("从相册选取需要您授予 访问设备上的照片,媒体内容的权限", XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE)).request(new ListenerHolder(this, 5));
            } else {
                AlertDialog dialog = new AlertDialog.Builder(hostActivity).setMessage("您需要在设置里打开存储空间权限。").setPositiveButton("确认", new AlbumDialogClickListener(this, 3)).setNegativeButton("取消",
                        null).create();
                dialog.show();
            }
            return;
        }
        // The order matters: readIntentExtras needs the views, loadMedia needs the options and
        // builds the adapter, and bindListeners uses that adapter.
        findViews();
        readIntentExtras();
        loadMedia();
        bindListeners();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the album popup is visible runs animatePopup and consumes the key, so the
        // activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupLayout != null && popupLayout.getVisibility() == View.VISIBLE) {
            animatePopup();
            return true;
        }
        // Otherwise back posts an empty payload under the "event_close_photo_activity" tag on
        // TagBus, then finishes with the slide-down transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TagBus.getInstance().post("", "event_close_photo_activity");
            finish();
            overridePendingTransition(R.anim.activity_out_down, R.anim.dialog_exit);
            return true;
        }
        // Other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
