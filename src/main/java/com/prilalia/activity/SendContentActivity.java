/*
 * Builds a post from typed text plus either picked images or one picked video, then hands it to
 * upload and keyword-filter steps whose results come back on the main thread. Images are copied
 * from their content URIs into the app's files directory and compressed. Paths go into imagePaths,
 * and uploadImages sends one file per call until every path has an entry in uploadedUrls. A video
 * of under 1,000,000 bytes is uploaded as it is; a larger one is first compressed by an FFmpeg
 * task that onDestroy cancels. Publish channels come from a JSON list cached in MMKV, and the
 * user's talents are requested from the server once the views are bound. All Rx work is kept in
 * one CompositeSubscription that is released on destroy.
 */
package com.prilalia.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.dtf.face.verify.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.VideoPublishTab;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.Constants;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.util.PathUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.EmojiView;
import com.dx.prilalia.view.ProgressView;
import app.adapter.ChannelAdapter;
import app.adapter.ImageGridAdapter;
import app.binding2.BlurInfoBinding;
import ffmpeg.FFmpegTask;
import ffmpeg.FfmpegState;
import holder.DispatchHolder;
import app.call.ui.CallUtils2;
import fingerprint.ImageUtils;
import app.listener.DispatchListener;
import app.util.LanguageUtils;
import app.network.ApiClient;
import app.dispatch.CallbackRouter;
import toast.ToastUtil;
import app.ui4.AppUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import retrofit2.Call;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SendContentActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Assigned in the static block below, so it is 0.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Position in talentRecords of the chosen talent. Ints start at 0, so the first talent is
     * chosen unless this is changed. A negative value leaves selectedTalentId as it was.
     */
    public int selectedTalentIndex;
    public String selectedTalentId;
    public boolean isEditingTrends;
    /**
     * Taken once from TempDataUtil in initData when the intent asks for edit mode. When set,
     * submitContent skips all uploads and goes straight to the keyword filter.
     */
    public Trends editingTrend;
    public ChannelAdapter channelAdapter;
    public ImageGridAdapter imageAdapter;
    public BlurInfoBinding binding;
    /**
     * Local paths of compressed images, ready for upload. copyImages appends to this and to
     * imageUris together, while the video branch of initData clears it.
     */
    public ArrayList imagePaths;
    public int thumbWidth;
    public int thumbHeight;
    public int gridSpanCount;
    public int pendingCount;
    public ArrayList imageUris;
    public Uri videoUri;
    public String videoPath;
    /**
     * Kept so onDestroy can cancel a compression that is still running.
     */
    public FFmpegTask ffmpegTask;
    public String coverPath;
    public String imageThumbnailPath;
    public String compressedVideoPath;
    public CompositeSubscription subscriptions;
    public String pendingTitle;
    public int selectedTabIndex;
    public List publishTabs;
    public List talentRecords;
    public ChannelAdapter talentAdapter;
    /**
     * Keyed by local image path. uploadImages treats a path whose value is missing or empty as not
     * yet uploaded.
     */
    public final HashMap uploadedUrls = new HashMap<>();
    public String draftText = "";
    public String draftTitle = "";
    public int videoDurationSec = 0;
    public int oldRootHeight = 0;
    public boolean publishAsPrivate = false;
    public boolean isVideo = false;
    public int musicTemplateId = 0;
    /**
     * Built once at field setup and reused by every channel adapter that refreshTabAdapter
     * creates.
     */
    public final TalentClickListener tabSelectListener = new TalentClickListener(this, 0);

    static {
        DEFAULT_VALUE = 0;
    }

    //过滤敏感词
    public static Observable filterBannedKeyObservable(SendContentActivity activity) {
        // Reads the text at the moment the deferred observable runs, not when the filter was
        // requested.
        String content = ((EditText) activity.binding.contentEdit).getText().toString();
        return Observable.just(Boolean.valueOf(com.valmeza.etas.utils.EtasUtils.containsBannedKey(activity.mappContext, content)));
    }

    public static void handleVideoPath(SendContentActivity activity, String path) {
        // The threshold is 1,000,000 bytes. A smaller file is uploaded unchanged, and its duration
        // is read here, because this branch never passes through compression.
        if (new File(path).length() < 1000000L) {
            activity.log_w("length() < 10000000");
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(activity.mContext, activity.videoUri);
            //获取视频时长
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                // The metadata value is in milliseconds, and integer division truncates it:
                // "15800" gives 15 seconds. A missing value makes parseInt throw, so the duration
                // falls back to 0.
                activity.videoDurationSec = Integer.parseInt(duration) / 1000;
            } catch (Exception e) {
                activity.videoDurationSec = 0;
            }
            try {
                retriever.release();
            } catch (Exception e) {
                // the duration is already read; a failed release changes nothing for the upload
            }
            // No compression was done, so the source path doubles as the upload path that
            // uploadVideo reads.
            activity.compressedVideoPath = path;
            activity.uploadVideo();
            return;
        }
        // Duration stays 0 on the compression path. The task is stored so that onDestroy can
        // cancel it by its id.
        activity.videoDurationSec = 0;
        activity.ffmpegTask = LanguageUtils.compressVideo(activity.mappContext, activity.videoUri, path,
                new DispatchListener(activity, 12));
    }

    //获取图片内容
    public static Observable copyImages(SendContentActivity activity, ArrayList imgUrls) {
        // Loops until the iterator is exhausted and then emits an empty string. Callers get the
        // images through imagePaths and imageUris, not through the emitted value.
        Iterator iterator = imgUrls.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Reset on every pass, so a URI with no extension does not inherit the previous file's
            // suffix.
            String suffix = "";
            if (!hasNext) {
                return Observable.just("");
            }
            Uri uri = (Uri) iterator.next();
            ContentResolver contentResolver = activity.getContentResolver();
            // The "_data" column gives the source file path only for naming. The bytes themselves
            // are read through openInputStream, so a null path still copies, just without an
            // extension.
            String sourcePath = CallUtils2.readStringColumn(
                    contentResolver.query(uri, new String[]{"_data"}, null, null, null), "_data");
            try {
                int lastIndexOf = sourcePath == null ? -1 : sourcePath.lastIndexOf(".");
                // The dot must come after the last slash to count as an extension. "/DCIM/a.jpg"
                // gives ".jpg", but "/my.dir/photo" gives "" because its dot belongs to a folder
                // name.
                if (lastIndexOf > 0 && lastIndexOf > sourcePath.lastIndexOf("/")) {
                    suffix = sourcePath.substring(lastIndexOf);
                }
                // Five random characters plus the current millis make the name, for example
                // "aB3x9" + "1700000000000" + ".jpg". This keeps copies of same-named sources
                // apart.
                String fileName = AppUtils.randomString(5) + System.currentTimeMillis() + suffix;
                //以文件流的方式写到本地
                File dir = new File(activity.getFilesDir(), "image");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                //以流的方式读取
                try (InputStream input = contentResolver.openInputStream(uri);
                     OutputStream output = new FileOutputStream(file)) {
                    // Copies in 1 KB chunks until read returns -1. Both streams close when the try
                    // block exits.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    output.flush();
                }
                // Only the compressed file is recorded for upload. The URI is added in the same
                // step, so imagePaths and imageUris grow in the same order here.
                String compressedPath = ImageUtils.compressImage(activity.mappContext, file.getAbsolutePath());
                activity.log_w(compressedPath);
                activity.imagePaths.add(compressedPath);
                activity.imageUris.add(uri);
            } catch (Exception e) {
                // an image that cannot be copied is skipped
            }
        }
    }

    public static void playVideo(SendContentActivity activity) {
        // In edit mode the local URI is not used. The first content entry of the trend supplies
        // the URL to play.
        Trends trends = activity.editingTrend;
        if (trends == null) {
            String videoUrl = activity.videoUri.toString();
            VideoPlayerActivity.launch(activity.mContext, videoUrl);
            return;
        }
        String fileUrl = trends.getTrend_content().get(0).getFile_url();
        VideoPlayerActivity.launch(activity.mContext, fileUrl);
    }

    public static void showImagePreview(SendContentActivity activity) {
        ArrayList infos = new ArrayList<>();
        // Each path becomes one preview entry, and the preview opens at the first image.
        for (String path : (ArrayList<String>) activity.imagePaths) {
            //封装成界面需要的实体类
            infos.add(new ImageInfos(path));
        }
        ShowPicAnimationActivity.startPreview(activity.mContext, 0, infos);
    }

    @Override
    public final void finish() {
        // Hides the soft keyboard for the focused view first, so it does not stay up over the
        // previous screen.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            mInputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        super.finish();
    }

    //用线程去获取内容
    public final void processImageUris(ArrayList uris) {
        // An empty list starts no background work and shows no loading view.
        if (uris.size() == 0) {
            return;
        }
        log_w("processImgUri --");
        // The deferred work runs on the IO scheduler and reports to SendContentCallback on the
        // main thread. Adding it to subscriptions lets onDestroy cut it off if the screen closes
        // first.
        Subscription subscription = Observable.defer(new DeferredActivityCall(this, uris, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendContentCallback(this, 0));
        subscriptions.add(subscription);
        ((ProgressView) binding.progressView).showLoading();
    }

    public final void filterBannedKeywords() {
        log_w("filterBannedKey --");
        // Runs on the computation scheduler. The outcome is handled on the main thread by
        // SendContentCallback in its mode 1.
        Subscription subscription = Observable.defer(new ContentImageCopier(this, 0))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendContentCallback(this, 1));
        subscriptions.add(subscription);
    }

    public final void initData() {
        // Must be created before any branch below, because processImageUris adds to it.
        subscriptions = new CompositeSubscription();
        imagePaths = new ArrayList<>();
        imageUris = new ArrayList<>();
        // Thumbnail cells are 135 x 180 dp, converted once to pixels for the image adapter.
        thumbWidth = AppUtils.dpToPx(mContext, 135.0F);
        thumbHeight = AppUtils.dpToPx(mContext, 180.0F);
        int channelId = getIntent().getIntExtra("channel_id", 0);
        musicTemplateId = getIntent().getIntExtra("music_template_id", 0);
        isEditingTrends = getIntent().getBooleanExtra("edit_trends", false);
        if (isEditingTrends) {
            // The trend is cleared from the shared holder right after it is read, so it is
            // consumed only once.
            editingTrend = TempDataUtil.instance().trends;
            TempDataUtil.instance().trends = null;
        }
        ArrayList images = getIntent().getParcelableArrayListExtra("images");
        if (images != null && !images.isEmpty()) {
            // Several items are always treated as images. Only a single item is checked for being
            // a video.
            if (images.size() > 1) {
                processImageUris(images);
            } else if (images.size() == 1) {
                Uri uri = (Uri) images.get(0);
                String encodedPath;
                // A file URI already carries the path. Any other scheme is resolved through the
                // "_data" column of a content query.
                if (uri.getScheme().startsWith("file")) {
                    encodedPath = uri.getPath();
                } else {
                    String[] projection = {"_data"};
                    encodedPath = CallUtils2.readStringColumn(
                            getContentResolver().query(uri, projection, null, null, null), "_data");
                }
                if (PathUtils.isVideoFile(encodedPath)) {
                    isVideo = true;
                    videoPath = encodedPath;
                    videoUri = uri;
                    // A video replaces any image selection. imageUris is left holding only the
                    // video URI, so the grid shows that single cell.
                    imagePaths.clear();
                    //获取相册视频文件的缩略图
                    String[] projection = {"_id"};
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    // Kind 1 is the MediaStore mini thumbnail. It is written as PNG, which ignores
                    // the quality value of 100. A file uri gives no cursor, and a cursor may hold no
                    // row or no _id column; then its file is read.
                    Bitmap thumbnail;
                    long videoId = -1;
                    if (cursor != null) {
                        try {
                            int idColumn = cursor.getColumnIndex("_id");
                            if (idColumn >= 0 && cursor.moveToFirst()) {
                                videoId = cursor.getLong(idColumn);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    if (videoId >= 0) {
                        thumbnail = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), videoId, 1, null);
                    } else {
                        thumbnail = ThumbnailUtils.createVideoThumbnail(encodedPath, 1);
                    }
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // The thumbnail is saved as a PNG under a time-based name, and
                    // imageThumbnailPath keeps that file's location.
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 100, output);
                    ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
                    String thumbPath = Constants.getImageDir() + AppUtils.currentTimeString() + ".png";
                    Constants.saveStream(input, thumbPath);
                    imageThumbnailPath = thumbPath;
                    imageUris.clear();
                    imageUris.add(videoUri);
                    refreshImageList();
                } else {
                    processImageUris(images);
                }
            }
        }
        // With no cached channel JSON, publishTabs stays null. The channel title and list are then
        // hidden by the else branch below.
        String channelsJson = MMKV.defaultMMKV().decodeString("can_publish_channels");
        if (!TextUtils.isEmpty(channelsJson)) {
            Type type = new TypeToken<List<VideoPublishTab>>() {
            }.getType();
            publishTabs = (List) new Gson().fromJson(channelsJson, type);
        }
        if (!isListNull(publishTabs)) {
            //流式布局
            FlexboxLayoutManager flexboxManager = new FlexboxLayoutManager(mContext);
            ((RecyclerView) binding.tabRecycler).setLayoutManager(flexboxManager);
            // Runs only when tabs exist, because selectTabById and updateTabInfo index into
            // publishTabs.
            selectTabById(channelId);
        } else {
            ((TextView) binding.talentTitleText).setVisibility(View.GONE);
            ((RecyclerView) binding.tabRecycler).setVisibility(View.GONE);
        }
        LinearLayoutManager linearManager = CallUtils2.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) binding.talentRecycler).setLayoutManager(linearManager);
        ((ImageView) binding.titleBackView).setOnClickListener(this);
        ((Button) binding.privateButton).setOnClickListener(this);
        ((Button) binding.publishButton).setOnClickListener(this);
        ((EditText) binding.contentEdit).addTextChangedListener(new ActivityTextWatcher(this, 0));
        ((EmojiView) binding.emojiView).getEditInfo().observe(this, new InputKeyObserver(this, 0));
        ((ConstraintLayout) binding.rootLayout).postDelayed(new SendContentRunnable(this, 1), 100L);
        ((ConstraintLayout) binding.rootLayout).getViewTreeObserver()
                .addOnGlobalLayoutListener(new LayoutChangeListener(this, 1));
        //设置并列显示个数
        GridLayoutManager gridManager = new GridLayoutManager(mContext, 1);
        ((RecyclerView) binding.imageRecycler).setLayoutManager(gridManager);
        // In edit mode the trend title fills the text box with the cursor at its end, and the
        // trend thumbnail is added as the grid's image.
        if (isEditingTrends && editingTrend != null) {
            //EditText控件绑定数据
            String trendTitle = editingTrend.getTrend_title();
            if (!isNull(trendTitle)) {
                ((EditText) binding.contentEdit).setText(trendTitle);
                ((EditText) binding.contentEdit).setSelection(trendTitle.length());
            }
            Uri thumbUri = Uri.parse(editingTrend.getThumb());
            imageUris.add(thumbUri);
        }
        // Creates the grid adapter on the first call, or refreshes it if the video branch above
        // already made one.
        refreshImageList();
    }

    public final void submitContent() {
        String content = ((EditText) binding.contentEdit).getText().toString();
        // Blocks the post only when there is no video, no image and no text. Any one of the three
        // is enough to go on.
        if (TextUtils.isEmpty(videoPath) && imagePaths.size() == 0 && isNull(content)) {
            ToastUtil.show("不能发空动态哦");
            return;
        }
        // An edited trend keeps its existing media, so it only runs the keyword check.
        if (editingTrend != null) {
            filterBannedKeywords();
            return;
        }
        // Images come before the video, though in practice a selected video clears imagePaths.
        if (imagePaths.size() > 0) {
            uploadImages();
            return;
        }
        if (videoPath != null) {
            showProgressDialog("正在处理视频");
            log_w("copyVideo --");
            // Prepares the video on the IO scheduler behind a progress dialog. SendContentCallback
            // mode 2 receives the result on the main thread.
            Subscription subscription = Observable.defer(new ContentImageCopier(this, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendContentCallback(this, 2));
            subscriptions.add(subscription);
            return;
        }
        // Text-only post with no media to upload.
        filterBannedKeywords();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two button ids differ only in the private flag they set before submitting, so
            // the chosen visibility is in place before any upload starts.
            case 2131296599:
                publishAsPrivate = true;
                submitContent();
                return;
            case 2131296600:
                publishAsPrivate = false;
                submitContent();
                return;
            case R.id.title_back:
                finish();
                return;
            default:
                return;
        }
    }

    /*
     * Android lifecycle
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout and then looks up every required child in turn. id is updated before
        // each lookup, so if any one is missing, the exception below names that exact resource.
        View view = getLayoutInflater().inflate(2131493009, null, false);
        int id = io.rong.imkit.R.id.bottom;
        if ((LinearLayout) AppUtils2.findViewByIdRecursive(io.rong.imkit.R.id.bottom, view) != null) {
            id = 2131296599;
            Button button = (Button) AppUtils2.findViewByIdRecursive(2131296599, view);
            if (button != null) {
                id = 2131296600;
                Button button1 = (Button) AppUtils2.findViewByIdRecursive(2131296600, view);
                if (button1 != null) {
                    id = 2131296692;
                    TextView view1 = (TextView) AppUtils2.findViewByIdRecursive(2131296692, view);
                    if (view1 != null) {
                        id = 2131296693;
                        TextView view2 = (TextView) AppUtils2.findViewByIdRecursive(2131296693, view);
                        if (view2 != null) {
                            id = 2131296694;
                            RecyclerView view3 = (RecyclerView) AppUtils2.findViewByIdRecursive(2131296694, view);
                            if (view3 != null) {
                                id = 2131296916;
                                EditText text = (EditText) AppUtils2.findViewByIdRecursive(2131296916, view);
                                if (text != null) {
                                    id = 2131296948;
                                    EmojiView view4 = (EmojiView) AppUtils2.findViewByIdRecursive(2131296948, view);
                                    if (view4 != null) {
                                        id = 2131297311;
                                        TextView view5 = (TextView) AppUtils2.findViewByIdRecursive(2131297311, view);
                                        if (view5 != null) {
                                            id = 2131297407;
                                            LinearLayout layout = (LinearLayout) AppUtils2.findViewByIdRecursive(2131297407, view);
                                            if (layout != null) {
                                                id = 2131297917;
                                                ProgressView view6 = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, view);
                                                if (view6 != null) {
                                                    id = 2131298141;
                                                    RecyclerView view7 = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, view);
                                                    if (view7 != null) {
                                                        id = 2131298511;
                                                        TextView view8 = (TextView) AppUtils2.findViewByIdRecursive(2131298511, view);
                                                        if (view8 != null) {
                                                            id = 2131298515;
                                                            RecyclerView view9 = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298515, view);
                                                            if (view9 != null) {
                                                                id = 2131298521;
                                                                RelativeLayout layout1 = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298521, view);
                                                                if (layout1 != null) {
                                                                    id = 2131298527;
                                                                    View view10 = AppUtils2.findViewByIdRecursive(2131298527, view);
                                                                    if (view10 != null) {
                                                                        id = 2131298539;
                                                                        TextView view11 = (TextView) AppUtils2.findViewByIdRecursive(2131298539, view);
                                                                        if (view11 != null) {
                                                                            id = 2131298540;
                                                                            if ((TextView) AppUtils2.findViewByIdRecursive(2131298540, view) != null) {
                                                                                id = R.id.title_back;
                                                                                ImageView view12 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.title_back, view);
                                                                                if (view12 != null) {
                                                                                    id = 2131298607;
                                                                                    if ((RelativeLayout) AppUtils2.findViewByIdRecursive(2131298607, view) != null) {
                                                                                        ConstraintLayout rootLayout;
                                                                                        this.binding = new BlurInfoBinding(rootLayout = (ConstraintLayout) view,
                                                                                                button, button1, view1, view2, view3,
                                                                                                text, view4, view5, layout, view6,
                                                                                                view7, view8, view9, layout1, view10,
                                                                                                view11, view12);
                                                                                        this.setContentView(rootLayout);
                                                                                        // initData runs only after setContentView, because
                                                                                        // it works on the views held in binding.
                                                                                        this.initData();
                                                                                        String userId = this.getUser_2().getUser_id();
                                                                                        // Asks for the current user's talents. The response
                                                                                        // goes to SendContentCallback2 mode 2, which fills
                                                                                        // the talent list.
                                                                                        this.getDataFromServer((Call) ApiClient.INSTANCE.getApi()
                                                                                                .getTalentsByUser(userId, "0"), new SendContentCallback2(this, 2));
                                                                                        return;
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
            }
        }
        // Reached only when a lookup above returned null. id then holds the resource that was not
        // found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops pending copy, filter and video work so that none of it calls back into the
        // destroyed activity.
        subscriptions.unsubscribe();
        FFmpegTask task = this.ffmpegTask;
        if (task != null) {
            long sessionId = task.taskId;
            // A task id of 0 or less means no native session was started, so there is nothing to
            // cancel.
            if (sessionId > 0L) {
                AtomicLong executionIdCounter = FfmpegState.executionIdCounter;
                Config.nativeFFmpegCancel(sessionId);
            }
        }
        getApplicationContext().clearImageFiles();
    }

    public final void uploadImages() {
        // Finds the first path without a stored URL, starts its upload and returns, so each call
        // sends at most one file. For paths [a, b] with only a uploaded, b is sent. When all paths
        // have URLs, it moves on to the keyword filter.
        for (String path : (ArrayList<String>) imagePaths) {
            if (isNull((String) uploadedUrls.get(path))) {
                runOnUiThread(new SendContentRunnable(this, 0));
                sendFileToOss("trend", path, new DispatchHolder(5, this, path));
                return;
            }
        }
        filterBannedKeywords();
    }

    public final void uploadVideo() {
        runOnUiThread(new SendContentRunnable(this, 2));
        // Uploads the file prepared by handleVideoPath under the "trend" folder. CallbackRouter
        // mode 14 receives the upload result.
        sendFileToOss("trend", compressedVideoPath, new CallbackRouter(this, 14));
    }

    public final void refreshImageList() {
        ImageGridAdapter adapter = imageAdapter;
        if (adapter == null) {
            // First call only. maxCount limits the grid to one item, and the delete control
            // appears only for a video.
            ImageGridAdapter newAdapter = new ImageGridAdapter(mContext, imageUris);
            imageAdapter = newAdapter;
            newAdapter.itemWidth = thumbWidth;
            newAdapter.itemHeight = thumbHeight;
            newAdapter.maxCount = 1;
            newAdapter.showDelete = isVideo;
            newAdapter.hideAddButton = false;
            newAdapter.listener = new MultiTypeHandler(this, 15);
            ((RecyclerView) binding.imageRecycler).setAdapter(newAdapter);
            return;
        }
        // Later calls reapply the size and delete settings and redraw. The item limit and listener
        // stay as first set.
        adapter.itemWidth = thumbWidth;
        adapter.itemHeight = thumbHeight;
        adapter.showDelete = isVideo;
        adapter.notifyDataSetChanged();
    }

    /*
     * Channel adapter
     */
    public final void refreshTabAdapter() {
        ChannelAdapter adapter = channelAdapter;
        if (adapter == null) {
            // Built once with the selected index and the shared tab listener. Later calls only
            // move the highlight and redraw.
            ChannelAdapter newAdapter = new ChannelAdapter(mContext, publishTabs, 1);
            channelAdapter = newAdapter;
            newAdapter.selectedIndex = selectedTabIndex;
            newAdapter.listener = tabSelectListener;
            ((RecyclerView) binding.tabRecycler).setAdapter(newAdapter);
            return;
        }
        adapter.selectedIndex = selectedTabIndex;
        adapter.notifyDataSetChanged();
    }

    public final void selectTabById(int channelId) {
        int index = 0;
        // Finds the position of the tab whose id matches. For ids [3, 7, 9] and channelId 7, the
        // index is 1. With no match, selectedTabIndex keeps its previous value, which starts at 0.
        for (VideoPublishTab tab : (List<VideoPublishTab>) publishTabs) {
            if (tab.getId() == channelId) {
                selectedTabIndex = index;
                break;
            }
            index++;
        }
        refreshTabAdapter();
        updateTabInfo();
    }

    public final void updateTabInfo() {
        // selectedTabIndex must be a valid position in publishTabs, since the tab's name and
        // description are read straight from it.
        VideoPublishTab tab = (VideoPublishTab) publishTabs.get(selectedTabIndex);
        binding.nameText.setText(tab.getName());
        binding.descriptionText.setText(tab.getDescription());
    }

    public final void refreshTalentList() {
        // With no talents the list is hidden, and selectedTalentId is left unset.
        if (isListNull(talentRecords)) {
            ((RecyclerView) binding.talentRecycler).setVisibility(View.GONE);
            return;
        }
        int index = selectedTalentIndex;
        // Resolves the chosen position to a talent id before the adapter is built or refreshed.
        // For example, index 0 takes the first record's id.
        if (index >= 0) {
            selectedTalentId = String.valueOf(((TalentRecode) talentRecords.get(index)).getId());
        }
        ChannelAdapter adapter = this.talentAdapter;
        if (adapter == null) {
            ChannelAdapter newAdapter = new ChannelAdapter(mContext, talentRecords, 0);
            this.talentAdapter = newAdapter;
            newAdapter.selectedIndex = selectedTalentIndex;
            // Talent rows share ChannelAdapter with the channel list. Mode 0 and a
            // TalentClickListener in mode 1 set them apart.
            newAdapter.listener = new TalentClickListener(this, 1);
            ((RecyclerView) binding.talentRecycler).setAdapter(newAdapter);
            return;
        }
        adapter.selectedIndex = selectedTalentIndex;
        adapter.notifyDataSetChanged();
    }
}
