/*
 * Gathers a cover image, up to two photos, a URI list and an introduction text for one submission,
 * then uploads the pending pieces one at a time. processPickedUris turns picked URIs into file
 * paths, either directly or by copying them on an io thread into the app's image folder. Each kept
 * image is compressed and stored twice: as a path in coverPaths or photoPaths, and as an
 * UploadItem in the matching parallel list. updateSubmitState enables the confirm button only when
 * every part is present. uploadNext handles media items first, then covers, then photos, starting
 * at most one compression or upload per call, and onDestroy cancels live subscriptions and any
 * running FFmpeg task.
 */
package com.dx.prilalia.activity.auth;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;
import app.network.ApiClient;

import ffmpeg.FFmpegTask;

import app.adapter.MultiTypeAdapter3;
import app.adapter.PhotoAdapter;

import com.arthenica.mobileffmpeg.Config;
import com.prilalia.app.BaseActivity;
import com.prilalia.activity.ActivityTextWatcher;
import com.prilalia.activity.VideoPlayerActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.Constants;
import com.dx.prilalia.view.ProgressView;
import com.tencent.mmkv.MMKV;

import app.viewutil.TaggedWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import binding.ExtraItem;

import upload.AudioRouteManager;

import app.binding2.TitleBarBinding2;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import androidx.activity.result.ActivityResultLauncher;

import app.util.LanguageUtils;

import app.util2.TaskRouter;

import app.media2.MultiHandler;

import account.listeners.AuthHolder;

import app.ui4.AppUtils2;

import app.holder.PreviewHolder;
import app.holder.TypedHolder;

import app.auth.BeautifulAuthClickListener;
import app.auth.BeautifulAuthResultHandler;
import app.auth.BeautifulAuthSupplier;
import app.auth.BeautifulAuthUploadTask;
import app.auth.UploadItem;
import app.auth.MediaItem;

import app.util4.Mappings;

import app.common.CommonUtils2;

import fingerprint.ImageUtils;

import ui.dialog.ChoiceDialog;

import api.callbacks.DispatchHolder;

import ffmpeg.FfmpegState;

/**
 * The static helpers take the activity as an explicit argument and work only on its public fields
 * and inherited members.
 */
public class BeautifulAuthActivity extends BaseActivity {

    /**
     * Holds the views found in onCreate and stays null until every required view has been located
     * there.
     */
    public ExtraItem        binding;
    /**
     * Compressed cover paths, kept in step with coverItems; launchCoverPicker allows 1 minus this
     * size more picks, and the cover adapter is built on this list.
     */
    public ArrayList        coverPaths;
    /**
     * Compressed photo paths, kept in step with photoItems; launchPhotoPicker allows 2 minus this
     * size more picks, and the photo adapter shares this list as its items.
     */
    public ArrayList        photoPaths;
    public PhotoAdapter     uriAdapter;
    public PhotoAdapter     coverAdapter;
    /**
     * Its items field is photoPaths itself, so adding a path and calling notifyDataSetChanged is
     * enough to show it.
     */
    public MultiTypeAdapter3 photoAdapter;
    /**
     * One UploadItem per cover path, in the same order; uploadNext treats an item whose url is
     * null as still pending.
     */
    public ArrayList        coverItems;
    /**
     * One UploadItem per photo path, in the same order as photoPaths, with the same pending rule
     * as coverItems.
     */
    public ArrayList        photoItems;
    /**
     * Feeds uriAdapter, and updateSubmitState requires it to be non-empty before the confirm
     * button is enabled.
     */
    public ArrayList        uriList;
    /**
     * Absolute path of the file the camera app is asked to write into, set by launchVideoCapture
     * just before launching.
     */
    public String           videoPath;
    public long             timestamp;
    /**
     * MediaItem entries that uploadNext walks before any cover or photo; an item counts as pending
     * while its thumbUrl is null.
     */
    public ArrayList        uploadItems;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Collects the copy subscriptions made by processPickedUris, so onDestroy can cancel every one
     * still running.
     */
    public CompositeSubscription subscriptions;
    /**
     * Passed to ChoiceDialog in showPermissionDialog, so that dialog's button clicks are routed
     * through this wrapper.
     */
    public final TaggedWrapper   dialogListener = new TaggedWrapper(this, 28);

    /**
     * All four launchers are registered in onCreate; AndroidX requires registration before the
     * activity is started, so none can be created lazily at click time.
     */
    public ActivityResultLauncher coverPicker;
    public ActivityResultLauncher photoPicker;
    public ActivityResultLauncher videoPicker;
    public ActivityResultLauncher videoCaptureLauncher;

    /**
     * Set when uploadNext starts a video compression, so onDestroy can cancel the native task by
     * its id.
     */
    public FFmpegTask        compressTask;

    /**
     * Runs entirely on the calling thread; processPickedUris defers its supplier onto
     * Schedulers.io, so blocking file copies stay off the main thread there. Each URI is copied
     * into filesDir/image, compressed, and appended to coverPaths and coverItems together. The
     * returned Observable emits one item only after every URI has been handled.
     */
    public static Observable copyCoverUris(BeautifulAuthActivity activity, ArrayList uriList) {
        Iterator iterator = uriList.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            String ext = "";
            if (!hasNext) {
                return Observable.just("");
            }
            Uri uri = (Uri) iterator.next();
            ContentResolver resolver = activity.getContentResolver();
            // The _data column gives the file path behind a content URI, and that path is used
            // only to borrow its extension for the copy.
            Cursor cursor = resolver.query(uri, new String[]{"_data"}, null, null, null);
            String imagePath = CallUtils2.readStringColumn(cursor, "_data");
            try {
                // A null path leaves dot at -1, so the copy is written with no extension.
                int dot = imagePath == null ? -1 : imagePath.lastIndexOf(".");
                // The dot must follow the last slash and not sit at index 0: "/sdcard/DCIM/a.jpg"
                // yields ".jpg", while "/sdcard/x.dir/file" has its dot before the last slash and
                // yields nothing.
                if (dot > 0 && dot > imagePath.lastIndexOf("/")) {
                    ext = imagePath.substring(dot);
                }
                // Five random characters, then the current millisecond, then the extension, for
                // example "k3Zq91712345678901.jpg", so repeated picks of the same source never
                // overwrite each other.
                String fileName = AppUtils.randomString(5) + System.currentTimeMillis() + ext;
                File destDir = new File(activity.getFilesDir(), "image");
                // mkdirs creates filesDir/image on the first copy; later copies find it already
                // there.
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                File destFile = new File(destDir, fileName);
                // Try-with-resources closes both streams even when a read or write throws, and the
                // exception then reaches the catch below, which skips only this URI.
                try (InputStream is = resolver.openInputStream(uri);
                     FileOutputStream fos = new FileOutputStream(destFile)) {
                    // Bytes are copied in 1024-byte chunks until read returns -1 at end of stream,
                    // and only the length read is written, so a short final chunk is not padded.
                    byte[] buf = new byte[1024];
                    while (true) {
                        int len = is.read(buf);
                        if (len == -1) {
                            break;
                        }
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                }
                // The compressed path, not the raw copy, is what gets stored and later uploaded.
                String compressed = ImageUtils.compressImage(activity.mappContext, destFile.getAbsolutePath());
                activity.log_w(compressed);
                activity.coverPaths.add(compressed);
                activity.coverItems.add(new UploadItem(compressed));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same copy, name and compression steps as copyCoverUris, but each result goes to photoPaths
     * and photoItems, and a URI that throws is skipped while the rest still run.
     */
    public static Observable copyPhotoUris(BeautifulAuthActivity activity, ArrayList uriList) {
        Iterator iterator = uriList.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            String ext = "";
            if (!hasNext) {
                return Observable.just("");
            }
            Uri uri = (Uri) iterator.next();
            ContentResolver resolver = activity.getContentResolver();
            Cursor cursor = resolver.query(uri, new String[]{"_data"}, null, null, null);
            String imagePath = CallUtils2.readStringColumn(cursor, "_data");
            try {
                int dot = imagePath == null ? -1 : imagePath.lastIndexOf(".");
                if (dot > 0 && dot > imagePath.lastIndexOf("/")) {
                    ext = imagePath.substring(dot);
                }
                String fileName = AppUtils.randomString(5) + System.currentTimeMillis() + ext;
                File destDir = new File(activity.getFilesDir(), "image");
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                File destFile = new File(destDir, fileName);
                try (InputStream is = resolver.openInputStream(uri);
                     FileOutputStream fos = new FileOutputStream(destFile)) {
                    byte[] buf = new byte[1024];
                    while (true) {
                        int len = is.read(buf);
                        if (len == -1) {
                            break;
                        }
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                }
                String compressed = ImageUtils.compressImage(activity.mappContext, destFile.getAbsolutePath());
                activity.log_w(compressed);
                activity.photoPaths.add(compressed);
                activity.photoItems.add(new UploadItem(compressed));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Hides the soft keyboard from the intro field's window first, then starts the upload chain
     * with uploadNext.
     */
    public static void hideKeyboardAndSubmit(BeautifulAuthActivity activity) {
        activity.mInputMethodManager.hideSoftInputFromWindow(activity.binding.introInput.getWindowToken(), 0);
        activity.uploadNext();
    }

    public static void launchPhotoPicker(BeautifulAuthActivity activity) {
        // The remaining allowance matches the photo adapter's limit of 2; with one photo already
        // kept, the picker receives maxselnum 1.
        int left = 2 - activity.photoPaths.size();
        Intent intent = new Intent(activity.mappContext, PhotosActivity.class);
        intent.putExtra("maxselnum", left);
        intent.putExtra("isShowCamera", true);
        activity.photoPicker.launch(intent);
        // Applies the enter and exit transition for the picker screen right after launching it.
        activity.overridePendingTransition(2130771989, 2130772029);
    }

    /**
     * The preview list is built in photoPaths order, so pos from the photo grid points at the same
     * image.
     */
    public static void showPhotoPreview(BeautifulAuthActivity activity, int pos) {
        ArrayList list = new ArrayList();
        for (String path : (ArrayList<String>) activity.photoPaths) {
            list.add(new ImageInfos(path));
        }
        ShowPicAnimationActivity.startPreview(activity.mContext, pos, list);
    }

    /**
     * Returns the inherited mContext, typed as an Activity.
     */
    public static Activity getActivityOf(BeautifulAuthActivity activity) {
        return activity.mContext;
    }

    /**
     * Video mode limits the selection to one item, hides the camera entry, and passes a long
     * maxFileSize limit to the picker.
     */
    public static void launchVideoPicker(BeautifulAuthActivity activity) {
        Intent intent = new Intent(activity.mContext, PhotosActivity.class);
        intent.putExtra("onlyVideo", true);
        intent.putExtra("isShowCamera", false);
        intent.putExtra("maxselnum", 1);
        intent.putExtra("maxFileSize", 600000000L);
        activity.videoPicker.launch(intent);
        activity.overridePendingTransition(2130771989, 2130772029);
    }

    /**
     * Creates an empty file named with a timestamp in the app files directory and asks the camera
     * app to record into it through a FileProvider URI, since a raw file path cannot be shared
     * with another app.
     */
    public static void launchVideoCapture(BeautifulAuthActivity activity) {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        String fileName = AppUtils2.getTimestampString() + ".mp4";
        File videoFile = new File(Mappings.appendBoth(new StringBuilder().append(CommonUtils2.getAppFilesDir(activity.mContext)), File.separator, fileName));
        // A failure to create the file is only logged; the path and URI are still built and the
        // capture is still launched.
        if (!videoFile.exists()) {
            try {
                videoFile.createNewFile();
            } catch (IOException ex) {
                Log.e("mlp", "e = " + ex);
            }
        }
        activity.videoPath = videoFile.getAbsolutePath();
        // The authority string must match a FileProvider declared for this app, otherwise
        // getUriForFile throws.
        Uri videoUri = FileProvider.getUriForFile(activity.mContext, "com.dx.prilalia.fileprovider", videoFile);
        intent.putExtra("output", videoUri);
        // Read and write permission goes
        // to every app that can handle the intent, because the chosen camera app is not known in
        // advance.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            activity.grantUriPermission(resolveInfo.activityInfo.packageName, videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // These are the standard MediaStore extras: quality 1 asks for high quality, and the
        // duration limit is given in seconds, so recording stops at 60 seconds.
        intent.putExtra("android.intent.extra.videoQuality", 1);
        intent.putExtra("android.intent.extra.durationLimit", 60);
        activity.videoCaptureLauncher.launch(intent);
    }

    /**
     * Same result as getActivityOf: the inherited mContext typed as an Activity.
     */
    public static Activity getHostActivity(BeautifulAuthActivity activity) {
        return activity.mContext;
    }

    public static void launchCoverPicker(BeautifulAuthActivity activity) {
        // Only one cover is allowed, so this is 1 with no cover and 0 once one is kept.
        int left = 1 - activity.coverPaths.size();
        Intent intent = new Intent(activity.mappContext, PhotosActivity.class);
        intent.putExtra("maxselnum", left);
        intent.putExtra("isShowCamera", true);
        activity.coverPicker.launch(intent);
        activity.overridePendingTransition(2130771989, 2130772029);
    }

    /**
     * Builds the preview list in coverPaths order, so pos from the cover grid selects the matching
     * image.
     */
    public static void showCoverPreview(BeautifulAuthActivity activity, int pos) {
        ArrayList list = new ArrayList();
        for (String path : (ArrayList<String>) activity.coverPaths) {
            list.add(new ImageInfos(path));
        }
        ShowPicAnimationActivity.startPreview(activity.mContext, pos, list);
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. The file gets a random 10-character
     * name under Constants.getImageDir(), and its full path is returned.
     */
    public static String saveBitmapAsPng(Bitmap bitmap) {
        // The whole encoded PNG is held in memory and then handed to Constants.saveStream as a
        // stream.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        ByteArrayInputStream is = new ByteArrayInputStream(stream.toByteArray());
        // The directory string and the name are joined with no separator added, so the result sits
        // inside the image directory only if getImageDir ends with one.
        String fileName = Constants.getImageDir() + AppUtils.randomString(10) + ".png";
        Constants.saveStream(is, fileName);
        return fileName;
    }

    /**
     * Each required view is looked up in turn, and id always holds the resource of the last lookup
     * tried. The first lookup that returns null drops out of the nesting to the throw at the end,
     * which names that resource. Only after every view is found are the binding, lists, adapters,
     * launchers and listeners set up, and the method then returns early.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflated = getLayoutInflater().inflate(2131492899, null, false);
        // Starts at the first resource looked up, so even the outermost failure reports the right
        // name.
        int id = 2131296535;
        TextView coverLabel = (TextView) AppUtils2.findViewByIdRecursive(2131296535, inflated);
        if (coverLabel == null) {
            id = 2131296535;
        } else {
            id = 2131296538;
            RecyclerView coverRecycler = (RecyclerView) AppUtils2.findViewByIdRecursive(2131296538, inflated);
            if (coverRecycler == null) {
                id = 2131296538;
            } else {
                id = 2131296790;
                Button confirmButton = (Button) AppUtils2.findViewByIdRecursive(2131296790, inflated);
                if (confirmButton == null) {
                    id = 2131296790;
                } else {
                    id = 2131296997;
                    TextView photoLabel = (TextView) AppUtils2.findViewByIdRecursive(2131296997, inflated);
                    if (photoLabel == null) {
                        id = 2131296997;
                    } else {
                        id = 2131297000;
                        RecyclerView photoRecycler = (RecyclerView) AppUtils2.findViewByIdRecursive(2131297000, inflated);
                        if (photoRecycler == null) {
                            id = 2131297000;
                        } else {
                            id = 2131297825;
                            EditText introInput = (EditText) AppUtils2.findViewByIdRecursive(2131297825, inflated);
                            if (introInput == null) {
                                id = 2131297825;
                            } else {
                                id = 2131297917;
                                ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflated);
                                if (progressView == null) {
                                    id = 2131297917;
                                } else {
                                    id = 2131298167;
                                    TextView talentIntroText = (TextView) AppUtils2.findViewByIdRecursive(2131298167, inflated);
                                    if (talentIntroText == null) {
                                        id = 2131298167;
                                    } else {
                                        id = 2131298524;
                                        ImageView bannerImage = (ImageView) AppUtils2.findViewByIdRecursive(2131298524, inflated);
                                        if (bannerImage == null) {
                                            id = 2131298524;
                                        } else {
                                            id = 2131298525;
                                            TextView bannerTitle = (TextView) AppUtils2.findViewByIdRecursive(2131298525, inflated);
                                            if (bannerTitle == null) {
                                                id = 2131298525;
                                            } else {
                                                id = 2131298526;
                                                TextView bannerLabel = (TextView) AppUtils2.findViewByIdRecursive(2131298526, inflated);
                                                if (bannerLabel == null) {
                                                    id = 2131298526;
                                                } else {
                                                    id = 2131298527;
                                                    TextView staticLabel1 = (TextView) AppUtils2.findViewByIdRecursive(2131298527, inflated);
                                                    if (staticLabel1 == null) {
                                                        id = 2131298527;
                                                    } else {
                                                        id = 2131298528;
                                                        TextView staticLabel2 = (TextView) AppUtils2.findViewByIdRecursive(2131298528, inflated);
                                                        if (staticLabel2 == null) {
                                                            id = 2131298528;
                                                        } else {
                                                            id = 2131298535;
                                                            TextView staticLabel3 = (TextView) AppUtils2.findViewByIdRecursive(2131298535, inflated);
                                                            if (staticLabel3 == null) {
                                                                id = 2131298535;
                                                            } else {
                                                                id = 2131298537;
                                                                TextView staticLabel4 = (TextView) AppUtils2.findViewByIdRecursive(2131298537, inflated);
                                                                if (staticLabel4 == null) {
                                                                    id = 2131298537;
                                                                } else {
                                                                    id = 2131298538;
                                                                    TextView staticLabel5 = (TextView) AppUtils2.findViewByIdRecursive(2131298538, inflated);
                                                                    if (staticLabel5 == null) {
                                                                        id = 2131298538;
                                                                    } else {
                                                                        id = 2131298606;
                                                                        View titleBarView = AppUtils2.findViewByIdRecursive(2131298606, inflated);
                                                                        if (titleBarView == null) {
                                                                            id = 2131298606;
                                                                        } else {
                                                                            // The title bar is bound as its own nested binding,
                                                                            // so the back icon and title are reached through
                                                                            // binding.titleBar.
                                                                            TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleBarView);
                                                                            id = 2131298836;
                                                                            TextView infoText = (TextView) AppUtils2.findViewByIdRecursive(2131298836, inflated);
                                                                            if (infoText == null) {
                                                                                id = 2131298836;
                                                                            } else {
                                                                                id = 2131298854;
                                                                                RecyclerView videoRecycler = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298854, inflated);
                                                                                if (videoRecycler != null) {
                                                                                    // Some views located above are only checked for
                                                                                    // presence and are not kept in the binding.
                                                                                    this.binding = new ExtraItem((ConstraintLayout) inflated, coverLabel, coverRecycler, confirmButton, photoLabel, photoRecycler, introInput, progressView, talentIntroText, titleBar, infoText, videoRecycler, staticLabel1, staticLabel2, staticLabel3);
                                                                                    // The inflated root becomes the content view only
                                                                                    // after every required view is confirmed, so the
                                                                                    // screen never shows a partial layout.
                                                                                    setContentView((ConstraintLayout) inflated);
                                                                                    // Mode 0 of the click listener is bound to the back
                                                                                    // icon, and modes 1 to 4 to the confirm button and
                                                                                    // the three sample texts below.
                                                                                    this.binding.titleBar.backIcon.setOnClickListener(new BeautifulAuthClickListener(this, 0));
                                                                                    this.binding.titleBar.titleView.setText("颜值认证");
                                                                                    // The lists must exist before the refresh and setup
                                                                                    // calls below, because each adapter is built on one
                                                                                    // of them.
                                                                                    this.coverPaths = new ArrayList();
                                                                                    this.coverItems = new ArrayList();
                                                                                    this.photoItems = new ArrayList();
                                                                                    this.photoPaths = new ArrayList();
                                                                                    // Initial capacity 1 fits the single-item limits set
                                                                                    // on uriAdapter and the video picker.
                                                                                    this.uriList = new ArrayList(1);
                                                                                    this.uploadItems = new ArrayList(1);
                                                                                    // Every grid uses three columns, each with its own
                                                                                    // GridLayoutManager, since a layout manager cannot
                                                                                    // be shared between RecyclerViews.
                                                                                    GridLayoutManager layoutManager3 = new GridLayoutManager(this, 3);
                                                                                    this.binding.uriRecyclerView.setLayoutManager(layoutManager3);
                                                                                    GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
                                                                                    this.binding.coverRecyclerView.setLayoutManager(layoutManager2);
                                                                                    GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
                                                                                    this.binding.photoRecyclerView.setLayoutManager(layoutManager1);
                                                                                    // Result handler modes 2 to 5 belong to the cover,
                                                                                    // photo, video and capture launchers; modes 0 and 1
                                                                                    // are used as subscribers in processPickedUris.
                                                                                    this.coverPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BeautifulAuthResultHandler(this, 2));
                                                                                    this.photoPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BeautifulAuthResultHandler(this, 3));
                                                                                    this.videoPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BeautifulAuthResultHandler(this, 4));
                                                                                    this.videoCaptureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BeautifulAuthResultHandler(this, 5));
                                                                                    // Text changes in the intro field go through the
                                                                                    // watcher in mode 8.
                                                                                    this.binding.introInput.addTextChangedListener(new ActivityTextWatcher(this, 8));
                                                                                    // The confirm button starts out without the enabled
                                                                                    // state that updateSubmitState grants, so the text
                                                                                    // watcher and the pick handling decide when it
                                                                                    // becomes usable.
                                                                                    this.binding.confirmButton.setOnClickListener(new BeautifulAuthClickListener(this, 1));
                                                                                    this.binding.sampleText1.setOnClickListener(new BeautifulAuthClickListener(this, 2));
                                                                                    this.binding.sampleText2.setOnClickListener(new BeautifulAuthClickListener(this, 3));
                                                                                    this.binding.sampleText3.setOnClickListener(new BeautifulAuthClickListener(this, 4));
                                                                                    // Must exist before any pick is processed, since
                                                                                    // processPickedUris adds every copy subscription
                                                                                    // here.
                                                                                    this.subscriptions = new CompositeSubscription();
                                                                                    // With the lists still empty, these calls build the
                                                                                    // three adapters rather than only refreshing them.
                                                                                    refreshCoverAdapter();
                                                                                    refreshPhotoAdapter();
                                                                                    setupUriAdapter();
                                                                                    // If no SysInit has been stored under "sysInit", the
                                                                                    // talent intro text keeps its text from the layout.
                                                                                    SysInit sysInit = MMKV.defaultMMKV().decodeParcelable("sysInit", SysInit.class);
                                                                                    if (sysInit != null) {
                                                                                        this.binding.talentIntroText.setText(sysInit.getTalent_intro());
                                                                                    }
                                                                                    return;
                                                                                }
                                                                                id = 2131298854;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // resource name for the message.
        String resName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Dismisses the progress dialog and stops copy work, then cancels any native compression whose
     * task id is above 0, and finally clears image files through the application context.
     */
    @Override
    public final void onDestroy() {
        // Cancelled before super.onDestroy so the dialog is gone while the activity is still
        // attached.
        cancelProgressDialog();
        super.onDestroy();
        // Unsubscribing stops any copy still in flight from delivering its result to a destroyed
        // screen.
        this.subscriptions.unsubscribe();
        // A taskId of 0 or less means no compression was ever given an id, so nothing is cancelled
        // in that case.
        if (this.compressTask != null && this.compressTask.taskId > 0L) {
            AtomicLong idCounter = FfmpegState.executionIdCounter;
            Config.nativeFFmpegCancel(this.compressTask.taskId);
        }
        getApplicationContext().clearImageFiles();
    }

    /**
     * Builds the adapter on the first call and only refreshes it on later calls; the adapter shows
     * tags and holds at most one item.
     */
    public final void setupUriAdapter() {
        if (this.uriAdapter == null) {
            this.uriAdapter = new PhotoAdapter(this.mContext, this.uriList);
            // One item, matching the single-item limit of the video picker.
            this.uriAdapter.maxCount = 1;
            this.uriAdapter.showTag = true;
            this.uriAdapter.listener = new TaskRouter(this, 3);
            this.binding.uriRecyclerView.setAdapter(this.uriAdapter);
            return;
        }
        // The adapter is built on uriList, so callers change uriList first and then call this
        // method to redraw it.
        this.uriAdapter.notifyDataSetChanged();
    }

    /**
     * Indexes 1 and 2 preview a sample image and index 3 plays a sample video; any other value
     * does nothing.
     */
    public final void playSample(int index) {
        ArrayList images;
        if (index == 1) {
            images = new ArrayList();
            // The base URL comes from the system property when it is set, otherwise from
            // ApiClient.BASE_URL, so index 1 loads BASE_URL + "resource/app/artist_1.jpg".
            images.add(new ImageInfos(System.getProperty("prilalia.assets.base_url", ApiClient.BASE_URL) + "resource/app/artist_1.jpg"));
            ShowPicAnimationActivity.startPreview(this.mContext, 0, images);
        } else if (index == 2) {
            images = new ArrayList();
            images.add(new ImageInfos(System.getProperty("prilalia.assets.base_url", ApiClient.BASE_URL) + "resource/app/artist_2.jpg"));
            ShowPicAnimationActivity.startPreview(this.mContext, 0, images);
        } else if (index == 3) {
            // The video sample opens in its own player screen instead of the image preview.
            VideoPlayerActivity.launch(this.mContext, System.getProperty("prilalia.assets.base_url", ApiClient.BASE_URL) + "resource/app/artist_3.mp4");
        }
    }

    /**
     * Shown when recording needs camera and microphone access; the second button sends the user to
     * the system settings through dialogListener.
     */
    public final void showPermissionDialog() {
        ChoiceDialog dialog = new ChoiceDialog(this.mContext, "拍摄视频需要您授予 使用设备的相机,麦克风的权限，请前往设置中开启。", null, "取消", "去设置", -7697782, -35034, this.dialogListener);
        dialog.show();
    }

    /**
     * Used when a file path is already known, for example for file URIs; the compressed path goes
     * into both photo lists in the same step, keeping them aligned index by index.
     */
    public final void addPhotoPath(String imagePath) {
        String compressed = ImageUtils.compressImage(this.mappContext, imagePath);
        log_w(compressed);
        this.photoPaths.add(compressed);
        this.photoItems.add(new UploadItem(compressed));
        // The check always passes right after the add, so the grid becomes visible as soon as it
        // holds a photo.
        if (this.photoPaths.size() > 0) {
            this.binding.photoRecyclerView.setVisibility(View.VISIBLE);
        }
        refreshPhotoAdapter();
    }

    /**
     * The cover counterpart of addPhotoPath: it compresses the image, appends it to both cover
     * lists, shows the grid and refreshes the adapter.
     */
    public final void addCoverPath(String imagePath) {
        String compressed = ImageUtils.compressImage(this.mappContext, imagePath);
        log_w(compressed);
        this.coverPaths.add(compressed);
        this.coverItems.add(new UploadItem(compressed));
        if (this.coverPaths.size() > 0) {
            this.binding.coverRecyclerView.setVisibility(View.VISIBLE);
        }
        refreshCoverAdapter();
    }

    /**
     * Enables the confirm button only when uriList, coverPaths and photoPaths are all non-empty
     * and the intro text is not null according to isNull. For example, with one cover and one URI
     * but no photo, ok ends false and the button stays disabled.
     */
    public final void updateSubmitState() {
        boolean ok = !isListNull(this.uriList);
        if (ok && isListNull(this.coverPaths)) {
            ok = false;
        }
        if (ok && isListNull(this.photoPaths)) {
            ok = false;
        }
        // The text is read fresh on every call, so the text watcher and the pick handling can both
        // call this method to re-check.
        String intro = this.binding.introInput.getEditableText().toString();
        if (!isNull(intro) && ok) {
            // Three dp of elevation marks the enabled state; the disabled state drops the button
            // flat at 0.
            float elevation = AppUtils.dpToPx(this.mContext, 3.0F);
            this.binding.confirmButton.setElevation(elevation);
            this.binding.confirmButton.setEnabled(true);
        } else {
            this.binding.confirmButton.setElevation(0.0F);
            this.binding.confirmButton.setEnabled(false);
        }
    }

    /**
     * Starts at most one step per call and returns as soon as it does. Media items are handled
     * first, then covers, then photos, and each handles only the first pending entry it finds.
     * When nothing is pending, mode 2 of the upload task is posted to the UI thread.
     */
    public final void uploadNext() {
        if (!isListNull(this.uploadItems)) {
            for (MediaItem item : (ArrayList<MediaItem>) this.uploadItems) {
                // A media item is pending while thumbUrl is null; name holds the local file to
                // upload once it has been resolved.
                if (isNull(item.thumbUrl)) {
                    if (isNull(item.name)) {
                        Uri uri = item.uri;
                        String scheme = uri.getScheme();
                        String filePath = resolveUriPath(uri, scheme);
                        // The Uri is turned into a file path; for a content URI that is not backed
                        // by a file path, this lookup can return null.
                        long len = new File(filePath).length();
                        // Files under 1,000,000 bytes skip compression: a 400,000-byte file takes
                        // its own path as name, while a 5,000,000-byte file goes to the compressor
                        // below.
                        if (len < 1000000L) {
                            // Every entry holding the same Uri instance gets the path, so
                            // duplicated entries are not resolved twice.
                            for (MediaItem other : (ArrayList<MediaItem>) this.uploadItems) {
                                if (other.uri == uri) {
                                    other.name = filePath;
                                }
                            }
                            // The recursive call finds this item's name already set and goes on to
                            // the upload branch.
                            uploadNext();
                            return;
                        }
                        // Posts the UI task in mode 3 before starting compression; the
                        // DispatchHolder callback is given the source Uri.
                        runOnUiThread(new BeautifulAuthUploadTask(this, 3));
                        Object callback = new DispatchHolder(23, this, uri, false);
                        // The returned task is kept so onDestroy can cancel it by id.
                        this.compressTask = LanguageUtils.compressVideo(this.mappContext, uri, null, (DispatchHolder) callback);
                        return;
                    }
                    if (isNull(item.thumbUrl)) {
                        String videoPath = item.name;
                        runOnUiThread(new BeautifulAuthUploadTask(this, 4));
                        Object handler = new MultiHandler(21, this, videoPath, false);
                        // Uploads the file named by item.name to the "talent" area, after posting
                        // the UI task in mode 4.
                        sendFileToOss("talent", videoPath, (MultiHandler) handler);
                        return;
                    }
                    if (isNull(item.videoUrl)) {
                        runOnUiThread(new BeautifulAuthUploadTask(this, 0));
                        String thumbnailPath = item.thumbnailPath;
                        Object holder = new TypedHolder(21, this, thumbnailPath);
                        sendFileToOss("talent", thumbnailPath, (TypedHolder) holder);
                        return;
                    }
                }
            }
        }

        // Reached only when no media item is pending; the first cover whose url is still null is
        // uploaded with the false flag.
        if (!isListNull(this.coverItems)) {
            Iterator coverIter = this.coverItems.iterator();
            UploadItem coverItem;
            while (true) {
                if (!coverIter.hasNext()) {
                    break;
                }
                coverItem = (UploadItem) coverIter.next();
                if (isNull(coverItem.url)) {
                    String coverPath = coverItem.path;
                    runOnUiThread(new BeautifulAuthUploadTask(this, 1));
                    // The boolean tells the AudioRouteManager callback whether this is a photo
                    // (true) or a cover (false), which is the only difference from the photo
                    // branch.
                    Object logger = new AudioRouteManager(this, false, coverPath);
                    sendFileToOss("talent", coverPath, (AudioRouteManager) logger);
                    return;
                }
            }
        }

        // Reached only when every cover has a url; the first photo with a null url is uploaded
        // next.
        if (!isListNull(this.photoItems)) {
            Iterator photoIter = this.photoItems.iterator();
            UploadItem photoItem;
            while (true) {
                if (!photoIter.hasNext()) {
                    break;
                }
                photoItem = (UploadItem) photoIter.next();
                if (isNull(photoItem.url)) {
                    String photoPath = photoItem.path;
                    runOnUiThread(new BeautifulAuthUploadTask(this, 1));
                    Object logger = new AudioRouteManager(this, true, photoPath);
                    sendFileToOss("talent", photoPath, (AudioRouteManager) logger);
                    return;
                }
            }
        }

        // Mode 2 runs once no media item, cover or photo is left pending.
        runOnUiThread(new BeautifulAuthUploadTask(this, 2));
    }

    /**
     * A null or empty list does nothing. With skipResolve, paths are read on the calling thread
     * and added one by one, then the submit state is checked once. Otherwise the copy work is
     * deferred to an io thread and its result is delivered on the main thread, with the loading
     * view shown meanwhile.
     */
    public final void processPickedUris(ArrayList uriList, boolean skipResolve, boolean isCover) {
        if (uriList != null && uriList.size() != 0) {
            if (skipResolve) {
                Iterator iterator = uriList.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    Uri uri = (Uri) iterator.next();
                    // For file URIs the decoded path is used, so percent escapes are undone.
                    // Any other scheme is looked up through the _data column.
                    boolean isFile = uri.getScheme().startsWith("file");
                    if (isFile) {
                        String path = uri.getPath();
                        if (isCover) {
                            addCoverPath(path);
                        } else {
                            addPhotoPath(path);
                        }
                    } else {
                        String[] projection = new String[]{"_data"};
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        String path = CallUtils2.readStringColumn(cursor, "_data");
                        if (isCover) {
                            addCoverPath(path);
                        } else {
                            addPhotoPath(path);
                        }
                    }
                }
                // Runs once after the whole batch rather than after each add, so the button state
                // reflects every new path.
                updateSubmitState();
            } else {
                if (isCover) {
                    log_w("processImgUri --");
                    BeautifulAuthSupplier supplier = new BeautifulAuthSupplier(this, uriList, 0);
                    // Supplier mode 0 is paired with result handler mode 1 for covers; the photo
                    // branch below pairs supplier mode 1 with handler mode 0.
                    Subscription subscription = Observable.defer(supplier).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BeautifulAuthResultHandler(this, 1));
                    // Adding the subscription to the composite lets onDestroy cancel it.
                    this.subscriptions.add(subscription);
                } else {
                    log_w("processImgUri --");
                    BeautifulAuthSupplier copyFn = new BeautifulAuthSupplier(this, uriList, 1);
                    Subscription subscription = Observable.defer(copyFn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BeautifulAuthResultHandler(this, 0));
                    this.subscriptions.add(subscription);
                }
                // Shown after the subscription is made, while the copy is still running in the
                // background.
                this.binding.progress.showLoading();
            }
        }
    }

    /**
     * scheme must not be null. file URIs return their decoded path, and anything else is resolved
     * through the ContentResolver _data column.
     */
    public final String resolveUriPath(Uri uri, String scheme) {
        boolean isFile = scheme.startsWith("file");
        if (isFile) {
            return uri.getPath();
        }
        String[] projection = new String[]{"_data"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        return CallUtils2.readStringColumn(cursor, "_data");
    }

    /**
     * Builds the cover adapter once, with a one-item limit and PreviewHolder mode 1 as its
     * listener; later calls only refresh it after coverPaths changes.
     */
    public final void refreshCoverAdapter() {
        if (this.coverAdapter == null) {
            this.coverAdapter = new PhotoAdapter(this.mContext, this.coverPaths);
            // Matches the single cover allowed by launchCoverPicker.
            this.coverAdapter.maxCount = 1;
            this.coverAdapter.listener = new PreviewHolder(this, 1);
            this.binding.coverRecyclerView.setAdapter(this.coverAdapter);
            return;
        }
        this.coverAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the photo adapter once on photoPaths and then only refreshes it, so callers add to
     * photoPaths first and call this afterwards.
     */
    public final void refreshPhotoAdapter() {
        if (this.photoAdapter == null) {
            MultiTypeAdapter3 adapter = new MultiTypeAdapter3(1);
            new ArrayList<>();
            adapter.host = this.mContext;
            // The adapter's items are photoPaths itself, so a path added to photoPaths shows up on
            // the next refresh without any copying.
            adapter.items = this.photoPaths;
            this.photoAdapter = adapter;
            // A limit of 2 matches the allowance launchPhotoPicker computes from photoPaths.
            adapter.limit = 2;
            adapter.clickListener = new AuthHolder(this, 2);
            this.binding.photoRecyclerView.setAdapter(adapter);
            return;
        }
        this.photoAdapter.notifyDataSetChanged();
    }
}
