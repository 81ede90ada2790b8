/*
 * Lets a user publish a short video post, or edit an existing one, with text, a publish tab and a
 * talent. onCreate binds the views and asks the server for the user's talents. initViews restores
 * the tabs from MMKV and takes over the trend being edited. Media choices go through a two-item
 * menu to openVideoCapture or openPhotoPicker, and their results come back through the two
 * launchers. Sending checks for an empty post, then uploads images one at a time or the video
 * (compressing it first when it is large), and ends with the banned-word check. Pending
 * subscriptions and the FFmpeg task are cancelled in onDestroy.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.VideoPublishTab;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.Constants;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.EmojiView;
import com.dx.prilalia.view.ProgressView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import app.adapter.ChannelAdapter;
import app.adapter.ImageGridAdapter;
import app.util.LanguageUtils;
import app.binding2.BlurInfoBinding;
import ui.dialog.ChoiceDialog;
import ffmpeg.FfmpegState;
import app.common.CommonUtils2;
import androidx.activity.result.ActivityResultLauncher;
import app.call.ui.CallUtils2;
import app.listener.CallbackAdapter;
import app.dialog.MenuDialog;
import app.network.ApiClient;
import app.dispatch.CallbackRouter;
import app.util4.Mappings;
import toast.ToastUtil;
import app.ui4.AppUtils2;
import ffmpeg.FFmpegTask;
import app.media2.MultiHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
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

public class SendVideoActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Fixed to true, so the picture button opens the media menu and the send button needs text
     * plus a video.
     */
    public final boolean isSingleVideoMode = true;

    public ImageGridAdapter imageAdapter;
    public ArrayList imagePaths;
    public ArrayList imageUris;
    /**
     * Side of one square grid cell in px: the screen width less 46 dp, split over the three grid
     * columns (see initViews).
     */
    public int imageItemSize;

    /**
     * Content URI of the chosen video; it is read for duration, compression, playback and the
     * send-button rule.
     */
    public Uri videoUri;
    /**
     * Non-null once a video is chosen; this blocks a second pick and routes sending to the video
     * upload.
     */
    public String videoPath;
    /**
     * Whole seconds from loadVideoDuration; reset to 0 before compressing.
     */
    public int videoDurationSeconds = 0;
    public int oldRootHeight = 0;
    /**
     * Maps a local image path to its uploaded URL; uploadImages treats a path without a non-empty
     * entry as still to upload.
     */
    public final HashMap uploadedUrlMap = new HashMap();
    /**
     * Registered in initViews; the camera result goes to SendVideoCallback mode 3 and the picker
     * result to mode 2.
     */
    public ActivityResultLauncher videoCaptureLauncher;
    public ActivityResultLauncher photoPickerLauncher;

    public List talentList;
    public ChannelAdapter talentAdapter;
    public String selectedTalentId;
    /**
     * Index into talentList; refreshTalentAdapter reads an id only when it is 0 or more.
     */
    public int selectedTalentIndex;

    public List publishTabs;
    public ChannelAdapter tabAdapter;
    /**
     * Index into publishTabs; stays 0 unless selectTabById finds the channel_id extra.
     */
    public int selectedTabIndex;

    public String title = "";
    public String description = "";

    public String videoUrl;
    public String coverUrl;
    public String publishContent;
    public long videoFileSize;

    /**
     * Set from the edit_trends extra; while editingTrends is present, sending skips every upload.
     */
    public boolean isEditMode;
    public Trends editingTrends;

    /**
     * Absolute path of the file that openVideoCapture creates for the camera to write into.
     */
    public String capturedVideoPath;

    /**
     * Chooses in onClick between the size-based compress-or-upload path and the copy pipeline.
     */
    public boolean compressEnabled;

    /**
     * Path that uploadVideo sends; it is the original file when that file is under 1,000,000
     * bytes.
     */
    public String videoToUpload;
    // The video's cover thumbnail file, uploaded after the video (SendVideoCallback, CallbackAdapter).
    public String pendingKey;
    // The picked publish tab's id sent with the trend ("0" without tabs).
    public String publishTabId;
    // The video's duration in milliseconds as text, read when videoDurationSeconds is 0.
    public String videoDurationMillis;
    // When the camera was last opened for a video (SendVideoClickListener).
    public long timestamp;

    /**
     * Holds the copy and banned-word subscriptions; it is created at the end of initViews and
     * unsubscribed in onDestroy.
     */
    public CompositeSubscription subscriptions;

    /**
     * Running compression job; its taskId lets onDestroy cancel it.
     */
    public FFmpegTask compressTask;

    /**
     * Receives the button choice of showPermissionDialog.
     */
    public final CallbackRouter settingsDialogCallback = new CallbackRouter(this, 16);

    /**
     * Click listener handed to the tab adapter in refreshTabAdapter.
     */
    public final SendVideoClickListener tabClickListener = new SendVideoClickListener(this, 1);

    public BlurInfoBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and not attached; setContentView attaches the root later.
        View view = getLayoutInflater().inflate(2131493011, null, false);
        // Id of the required view that is checked next, reported if it is missing
        int missingId = io.rong.imkit.R.id.bottom;
        // Some lookups only check that a view exists; their results are not passed to
        // BlurInfoBinding.
        if ((RelativeLayout) AppUtils2.findChildViewById(io.rong.imkit.R.id.bottom, view) != null) {
            missingId = 2131296692;
            TextView headerText = (TextView) AppUtils2.findChildViewById(2131296692, view);
            if (headerText != null) {
                missingId = 2131296693;
                TextView subHeaderText = (TextView) AppUtils2.findChildViewById(2131296693, view);
                if (subHeaderText != null) {
                    missingId = 2131296694;
                    RecyclerView topRecycler = (RecyclerView) AppUtils2.findChildViewById(2131296694, view);
                    if (topRecycler != null) {
                        missingId = 2131296916;
                        EditText contentInput = (EditText) AppUtils2.findChildViewById(2131296916, view);
                        if (contentInput != null) {
                            missingId = 2131296946;
                            ImageView emojiButton = (ImageView) AppUtils2.findChildViewById(2131296946, view);
                            if (emojiButton != null) {
                                missingId = 2131296948;
                                EmojiView emojiView = (EmojiView) AppUtils2.findChildViewById(2131296948, view);
                                if (emojiView != null) {
                                    missingId = 2131297311;
                                    TextView hintText = (TextView) AppUtils2.findChildViewById(2131297311, view);
                                    if (hintText != null) {
                                        missingId = 2131297917;
                                        ProgressView progressView = (ProgressView) AppUtils2.findChildViewById(2131297917, view);
                                        if (progressView != null) {
                                            missingId = 2131298141;
                                            RecyclerView gridRecycler = (RecyclerView) AppUtils2.findChildViewById(2131298141, view);
                                            if (gridRecycler != null) {
                                                missingId = 2131298266;
                                                ImageView pictureButton = (ImageView) AppUtils2.findChildViewById(2131298266, view);
                                                if (pictureButton != null) {
                                                    missingId = 2131298294;
                                                    Button sendButton = (Button) AppUtils2.findChildViewById(2131298294, view);
                                                    if (sendButton != null) {
                                                        missingId = 2131298511;
                                                        TextView footerText = (TextView) AppUtils2.findChildViewById(2131298511, view);
                                                        if (footerText != null) {
                                                            missingId = 2131298515;
                                                            RecyclerView bottomRecycler = (RecyclerView) AppUtils2.findChildViewById(2131298515,
                                                                    view);
                                                            if (bottomRecycler != null) {
                                                                missingId = 2131298521;
                                                                RelativeLayout barLayout = (RelativeLayout) AppUtils2.findChildViewById(2131298521,
                                                                        view);
                                                                if (barLayout != null) {
                                                                    missingId = 2131298525;
                                                                    if ((TextView) AppUtils2.findChildViewById(2131298525, view) != null) {
                                                                        missingId = 2131298527;
                                                                        View dividerView = AppUtils2.findChildViewById(2131298527, view);
                                                                        if (dividerView != null) {
                                                                            missingId = 2131298539;
                                                                            TextView barTitleText = (TextView) AppUtils2.findChildViewById(2131298539,
                                                                                    view);
                                                                            if (barTitleText != null) {
                                                                                missingId = 2131298540;
                                                                                if ((TextView) AppUtils2.findChildViewById(2131298540, view)
                                                                                        != null) {
                                                                                    missingId = R.id.title_back;
                                                                                    ImageView backButton = (ImageView) AppUtils2.findChildViewById(R.id.title_back,
                                                                                            view);
                                                                                    if (backButton != null) {
                                                                                        missingId = 2131298607;
                                                                                        if ((RelativeLayout) AppUtils2.findChildViewById(2131298607, view)
                                                                                                != null) {
                                                                                            missingId = 2131298612;
                                                                                            if ((TextView) AppUtils2.findChildViewById(2131298612, view)
                                                                                                    != null) {
                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                // From here on, the rest of the activity reaches
                                                                                                // these views through binding fields instead of ids.
                                                                                                this.binding = new BlurInfoBinding(rootLayout,
                                                                                                        headerText, subHeaderText, topRecycler, contentInput,
                                                                                                        emojiButton, emojiView, hintText, progressView,
                                                                                                        gridRecycler, pictureButton, sendButton, footerText,
                                                                                                        bottomRecycler, barLayout, dividerView, barTitleText,
                                                                                                        backButton);
                                                                                                setContentView(rootLayout);
                                                                                                // initViews needs the binding set and the content
                                                                                                // view in place.
                                                                                                initViews();

                                                                                                String userId = getUser_2().getUser_id();

                                                                                                // The talents reply is handled by SendVideoCallback2
                                                                                                // mode 1.
                                                                                                getDataFromServer((Call) ApiClient.INSTANCE.getApi()
                                                                                                        .getTalentsByUser(userId, "0"), new SendVideoCallback2(this, 1));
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
            }
        }
        // Reached only when a lookup failed; getResourceName turns the failing id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void initViews() {

        Intent intent = getIntent();


        // Channel to preselect; 0 when the extra is absent.
        int i = intent.getIntExtra("channel_id", 0);


        this.isEditMode = intent.getBooleanExtra("edit_trends", false);
        // The trend is handed over through the TempDataUtil singleton and cleared at once, so a
        // later opening of this screen does not pick up the same trend.
        if (isEditMode) {
            editingTrends = TempDataUtil.instance().trends;
            TempDataUtil.instance().trends = null;
        }

        // Publish tabs are cached as JSON; a null or empty string leaves publishTabs null.
        String channelManage = MMKV.defaultMMKV().decodeString("can_publish_channels");

        if (!TextUtils.isEmpty(channelManage)) {
            // The TypeToken keeps the generic element type, so Gson builds VideoPublishTab objects
            // instead of generic maps.
            Type type = new TypeToken<List<VideoPublishTab>>() {
            }.getType();
            this.publishTabs = new Gson().fromJson(channelManage, type);
        }

        // Without tabs the tab row is hidden and selectTabById is not called, so updateTabInfo
        // never indexes a missing list.
        if (isListNull(publishTabs)) {
            ((TextView) binding.channelLabel).setVisibility(View.GONE);
            ((RecyclerView) binding.channelRecycler).setVisibility(View.GONE);

        } else {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.mContext);
            ((RecyclerView) this.binding.channelRecycler).setLayoutManager(layoutManager);
            // Must run after publishTabs is set, since it scans that list.
            selectTabById(i);
        }

        LinearLayoutManager talentLayoutManager = CallUtils2.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) this.binding.talentRecycler).setLayoutManager(talentLayoutManager);

        ((ImageView) binding.backButton).setOnClickListener(this);
        ((Button) binding.sendButton).setOnClickListener(this);
        ((ImageView) binding.emojiButton).setOnClickListener(this);
        ((ImageView) binding.pictureButton).setOnClickListener(this);

        ((EditText) binding.contentInput).addTextChangedListener(new ActivityTextWatcher(this, 2));

        // registerForActivityResult has to be called before the activity is started, which holds
        // here because initViews runs from onCreate.
        this.photoPickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new SendVideoCallback(this, 2));

        this.videoCaptureLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new SendVideoCallback(this, 3));

        // imageUris is passed to ImageGridAdapter by reference in refreshImageAdapter, so it must
        // exist first; imagePaths holds local paths for uploading.
        this.imagePaths = new ArrayList();
        this.imageUris = new ArrayList();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        int pxToPx = AppUtils.dpToPx(this.mContext, 46.0f);
        int itemWidth = screenWidth - pxToPx;
        // Example: on a 1080 px screen where dpToPx returns 138 for 46 dp, (1080 - 138) / 3 = 314
        // px per cell.
        this.imageItemSize = itemWidth / 3;

        ((EmojiView) this.binding.emojiView).getEditInfo().observe(this, new InputKeyObserver(this, 2));

        ((ConstraintLayout) this.binding.rootLayout).postDelayed(new SendVideoUiRunnable(this, 2), 100);

        ((ConstraintLayout) this.binding.rootLayout).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 3));

        // Three columns, matching the one-third cell width computed above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView) this.binding.mediaRecycler).setLayoutManager(gridLayoutManager);

        // When editing, the old title is put in the text box with the cursor at its end, and the
        // old thumbnail becomes the only grid item.
        if (this.isEditMode && this.editingTrends != null) {
            String trendTitle = this.editingTrends.getTrend_title();
            if (!isNull(trendTitle)) {
                ((EditText) binding.contentInput).setText(trendTitle);
                ((EditText) binding.contentInput).setSelection(trendTitle.length());
            }

            Uri thumbUri = Uri.parse(this.editingTrends.getThumb());
            this.imageUris.add(thumbUri);
        }

        // Creates the adapter on this first call.
        refreshImageAdapter();

        // Created last; onDestroy and the send paths rely on it.
        this.subscriptions = new CompositeSubscription();

    }

    @Override
    public void onClick(View view) {

        // The ids below belong to the back, picture, emoji and send buttons looked up in onCreate.
        int viewId = view.getId();
        if (viewId == R.id.title_back) {
            this.finish();

        } else if (viewId == 2131298266) {
            // A chosen video blocks a second pick with a toast; otherwise the shoot-or-gallery
            // menu opens.
            if (isSingleVideoMode) {
                if (this.videoPath != null) {
                    ToastUtil.show("只能选择一个视频");

                } else {
                    showMediaMenu();
                }

            } else if (this.videoPath != null) {
                ToastUtil.show("请删除视频后选择照片");

            } else if (this.imagePaths.size() >= 9) {
                ToastUtil.show("最多只能上传9张图片");

            } else {
                // Images and a video exclude each other, and at most 9 images may be chosen; the
                // picker is told how many remain, e.g. 4 chosen gives maxselnum 5.
                int selectedImageCount = this.imagePaths.size();
                Intent intent = new Intent(this.mappContext, PhotosActivity.class);
                intent.putExtra("maxselnum", 9 - selectedImageCount);
                intent.putExtra("isShowCamera", true);
                // The video option is offered only while no image is chosen.
                if (selectedImageCount == 0) {
                    intent.putExtra("hasVideo", true);
                }
                this.photoPickerLauncher.launch(intent);
                overridePendingTransition(2130771989, 2130772029);

            }

        } else if (viewId == 2131296946) {
            // Toggles between the emoji panel and the soft keyboard, so only one of them covers
            // the input; the icon swaps with each state.
            if (((EmojiView) this.binding.emojiView).getVisibility() == View.VISIBLE) {
                ((EmojiView) this.binding.emojiView).setVisibility(View.GONE);
                ((ImageView) this.binding.emojiButton).setImageResource(2131232825);
                ((EditText) this.binding.contentInput).requestFocus();
                this.mInputMethodManager.showSoftInput((EditText) this.binding.contentInput, 0);

            } else {
                ((EmojiView) this.binding.emojiView).setVisibility(View.VISIBLE);
                ((ImageView) this.binding.emojiButton).setImageResource(2131231405);
                this.mInputMethodManager.hideSoftInputFromWindow(((EditText) this.binding.contentInput).getWindowToken(), 0);

            }

        } else if (viewId == 2131298294) {
            getApplicationContext().getMyInfo();

            String content = ((EditText) this.binding.contentInput).getText().toString();

            // An empty post (no video, no images and blank text) stops here with a toast.
            if (TextUtils.isEmpty(videoPath) && this.imagePaths.size() == 0 && isNull(content)) {
                ToastUtil.show("不能发空动态哦");
                return;
            }

            // Editing keeps the media already published, so it goes straight to the banned-word
            // check without uploading.
            if (this.editingTrends != null) {
                filterBannedKeys();

            } else {
                // Images take priority; with neither images nor a video, only the text is checked
                // and sent.
                if (this.imagePaths.size() > 0) {
                    uploadImages();

                } else if (this.videoPath != null) {
                    if (this.compressEnabled) {
                        File videoFile = new File(this.videoPath);
                        long videoLength = videoFile.length();

                        // A length of 0 also covers a path that does not exist, because
                        // File.length returns 0 in that case.
                        if (videoLength == 0) {
                            ToastUtil.show("视频处理错误");
                            return;
                        }

                        showProgressDialog("正在处理视频");

                        // Small files are uploaded as they are, larger ones are compressed first
                        if (videoLength < 1000000) {
                            loadVideoDuration();

                            this.videoToUpload = this.videoPath;
                            uploadVideo();

                        } else {
                            // Cleared here; only the small-file path fills it from the source
                            // video.
                            this.videoDurationSeconds = 0;

                            // FFmpeg compresses the video and SendVideoCallbacks receives the
                            // outcome; compressTask is kept so onDestroy can cancel the job.
                            this.compressTask = LanguageUtils.compressVideo(this.mappContext, this.videoUri, null, new SendVideoCallbacks(this));

                        }

                    } else {
                        showProgressDialog("正在处理视频");

                        log_w("copyVideo --");

                        // defer runs FilterTaskSupplier mode 1 only on subscription, so the copy
                        // happens on an io thread; SendVideoCallback mode 1 gets the result on the
                        // main thread, and the subscription is tracked for onDestroy.
                        Observable copyVideoObservable = Observable.defer(new FilterTaskSupplier(this, 1));

                        Observable videoSettingsObservable = copyVideoObservable.subscribeOn(Schedulers.io());

                        Observable mainThreadObservable = videoSettingsObservable.observeOn(AndroidSchedulers.mainThread());

                        Subscription videoCopySubscription = mainThreadObservable.subscribe(new SendVideoCallback(this, 1));

                        this.subscriptions.add(videoCopySubscription);

                    }

                } else {
                    filterBannedKeys();
                }

            }

        }
    }

    /**
     * Two entries, shoot and choose from gallery, passed to the dialog under "menu";
     * SendVideoClickListener mode 0 acts on the chosen one.
     */
    public final void showMediaMenu() {
        ArrayList menuItems = new ArrayList();

        menuItems.add("拍摄");
        menuItems.add("从图库选择");

        MenuDialog dialog = new MenuDialog();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("menu", menuItems);
        dialog.setArguments(bundle);

        SendVideoClickListener listener = new SendVideoClickListener(this, 0);
        dialog.listener = listener;

        dialog.show(getSupportFragmentManager(), "BottomMenuDialog");


    }

    /**
     * Opens the picker limited to videos and without a camera tile; photoPickerLauncher routes the
     * result to SendVideoCallback mode 2.
     */
    public static void openPhotoPicker(SendVideoActivity activity) {

        Intent intent = new Intent(activity.mappContext, PhotosActivity.class);

        intent.putExtra("onlyVideo", true);
        intent.putExtra("isShowCamera", false);

        activity.photoPickerLauncher.launch(intent);
        activity.overridePendingTransition(2130771989, 2130772029);

    }

    public static void openVideoCapture(SendVideoActivity activity) {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");

        // The file name is the timestamp string plus .mp4, placed in the app files directory.
        String video_filename = AppUtils2.getTimestampString() + ".mp4";

        StringBuilder appFilesDir = new StringBuilder().append(CommonUtils2.getAppFilesDir(activity.mContext));

        String videoFilePath = Mappings.appendBoth(appFilesDir, File.separator, video_filename);
        File videoFile = new File(videoFilePath);

        // Created up front so FileProvider can hand out a URI for it; if creation fails the error
        // is only logged and the capture still starts.
        if (!videoFile.exists()) {
            try {
                videoFile.createNewFile();

            } catch (IOException exception) {
                Log.e("mlp", "e = " + exception);

            }

        }

        // Stored so the file the camera writes can be found after the camera returns.
        activity.capturedVideoPath = videoFile.getAbsolutePath();

        String authority = "com.dx.prilalia.fileprovider";

        // The authority must match a provider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity.mContext, authority, videoFile);

        intent.putExtra("output", uri);

        // Each activity able to handle the intent gets the URI grant, since which camera app will
        // run is not fixed.
        List packageInfos = activity.getPackageManager().queryIntentActivities(intent, 65536);
        Iterator iterator = packageInfos.iterator();

        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo) iterator.next();

            ActivityInfo activityInfo = resolveInfo.activityInfo;

            String packageName = activityInfo.packageName;

            activity.grantUriPermission(packageName, uri, 3);

        }

        int videoQuality = 1;

        intent.putExtra("android.intent.extra.videoQuality", videoQuality);

        int maxDuration = 120;

        // Caps the recording at 120 seconds.
        intent.putExtra("android.intent.extra.durationLimit", maxDuration);

        activity.videoCaptureLauncher.launch(intent);

    }

    /**
     * Creates the adapter once over the shared imageUris list and later only notifies it of
     * changes; on first creation it sets the cell width, maxCount 1, delete buttons, no add button
     * while editing, and SendVideoCallbacks for item events.
     */
    public final void refreshImageAdapter() {
        if (this.imageAdapter == null) {
            this.imageAdapter = new ImageGridAdapter(this.mContext, this.imageUris);

            this.imageAdapter.itemWidth = this.imageItemSize;

            this.imageAdapter.maxCount = 1;

            this.imageAdapter.showDelete = true;

            if (this.editingTrends != null) {
                this.imageAdapter.hideAddButton = true;

            }

            SendVideoCallbacks listener = new SendVideoCallbacks(this);
            this.imageAdapter.listener = listener;
            ((RecyclerView) this.binding.mediaRecycler).setAdapter(this.imageAdapter);

        } else {
            this.imageAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Same create-once pattern; selectedIndex is pushed before each refresh, so the highlighted
     * tab follows selectedTabIndex.
     */
    public final void refreshTabAdapter() {
        if (this.tabAdapter == null) {
            this.tabAdapter = new ChannelAdapter(this.mContext, this.publishTabs, 1);

            int i = this.selectedTabIndex;
            this.tabAdapter.selectedIndex = i;
            this.tabAdapter.listener = tabClickListener;
            ((RecyclerView) this.binding.channelRecycler).setAdapter(this.tabAdapter);

        } else {
            int i = this.selectedTabIndex;
            this.tabAdapter.selectedIndex = i;

            this.tabAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Linear scan where the first tab whose id equals channelId wins, e.g. ids [3, 7, 9] and
     * channelId 7 give index 1; with no match selectedTabIndex keeps its value, 0 on first use.
     */
    public final void selectTabById(int channelId) {
        int index = 0;

        Iterator channelIterator = this.publishTabs.iterator();

        while (channelIterator.hasNext()) {
            VideoPublishTab tab = (VideoPublishTab) channelIterator.next();

            int tab_id = tab.getId();

            if (tab_id == channelId) {
                this.selectedTabIndex = index;
                break;
            }
            index++;
        }

        refreshTabAdapter();
        updateTabInfo();

    }

    /**
     * selectedTabIndex must be a valid index into publishTabs, or get throws.
     */
    public final void updateTabInfo() {
        List channelList = this.publishTabs;

        VideoPublishTab tab = (VideoPublishTab) channelList.get(this.selectedTabIndex);

        String tabName = tab.getName();

        ((TextView) this.binding.channelNameText).setText(tabName);

        String tabDescription = tab.getDescription();

        this.binding.descriptionText.setText(tabDescription);
    }

    public final void updateSubmitButton() {
        String contentText = ((EditText) this.binding.contentInput).getText().toString();

        // Enable rule: in edit mode only non-blank text is needed, a new post needs non-blank text
        // and a videoUri, and the other mode needs text only.
        if (isSingleVideoMode) {
            if (editingTrends != null) {
                if (!isNull(contentText)) {
                    ((Button) this.binding.sendButton).setEnabled(true);
                } else {
                    ((Button) this.binding.sendButton).setEnabled(false);
                }
            } else {

                if (!isNull(contentText) && this.videoUri != null) {

                    ((Button) this.binding.sendButton).setEnabled(true);
                } else {

                    ((Button) this.binding.sendButton).setEnabled(false);
                }
            }
        } else {

            if (!isNull(contentText)) {

                ((Button) this.binding.sendButton).setEnabled(true);
            } else {

                ((Button) this.binding.sendButton).setEnabled(false);
            }
        }

    }

    /**
     * A null or empty list hides the talent row and stops; a negative selectedTalentIndex means no
     * choice and leaves selectedTalentId unchanged.
     */
    public final void refreshTalentAdapter() {
        if (isListNull(talentList)) {

            ((RecyclerView) this.binding.talentRecycler).setVisibility(View.GONE);

            return;
        }

        int index = selectedTalentIndex;
        if (index >= 0) {
            TalentRecode talentRecord = (TalentRecode) talentList.get(index);

            this.selectedTalentId = String.valueOf(talentRecord.getId());

        }

        if (this.talentAdapter == null) {

            this.talentAdapter = new ChannelAdapter(this.mContext, this.talentList, 0);

            int i = selectedTalentIndex;

            this.talentAdapter.selectedIndex = i;

            // SendVideoClickListener mode 2 handles taps on talents.
            this.talentAdapter.listener = new SendVideoClickListener(this, 2);

            ((RecyclerView) this.binding.talentRecycler).setAdapter(this.talentAdapter);

        } else {
            talentAdapter.selectedIndex = selectedTalentIndex;

            this.talentAdapter.notifyDataSetChanged();

        }

    }

    /**
     * A new post plays the local videoUri; while editing, the first file URL of the trend's
     * content is played, so that list must not be empty.
     */
    public static void playVideo(SendVideoActivity activity) {
        if (activity.editingTrends == null) {

            String contentUri = activity.videoUri.toString();
            VideoPlayerActivity.launch(activity.mContext, contentUri);

        } else {
            FileUrl fileUrl = activity.editingTrends.getTrend_content().get(0);
            String url = fileUrl.getFile_url();
            VideoPlayerActivity.launch(activity.mContext, url);

        }

    }

    public final void uploadVideo() {
        // runOnUiThread lets this be called from any thread; the upload goes to "trend" and
        // CallbackAdapter mode 10 handles the result.
        runOnUiThread(new SendVideoUiRunnable(this, 0));

        sendFileToOss("trend", this.videoToUpload, new CallbackAdapter(this, 10));

    }

    /**
     * Uploads at most one image per call: the first path with no URL in uploadedUrlMap is sent and
     * the method returns, and once every path has a URL it moves on to filterBannedKeys; e.g. with
     * three paths and the first two mapped, only the third is sent.
     */
    public final void uploadImages() {
        Iterator imagePathIterator = this.imagePaths.iterator();
        while (imagePathIterator.hasNext()) {
            String imagePath = (String) imagePathIterator.next();

            if (isNull((String) uploadedUrlMap.get(imagePath))) {
                runOnUiThread(new SendVideoUiRunnable(this, 1));

                MultiHandler multiHandler = new MultiHandler(5, this, imagePath, false);

                sendFileToOss("trend", imagePath, multiHandler);
                return;
            }
        }

        filterBannedKeys();

    }

    /**
     * Reads the duration metadata of videoUri as milliseconds and truncates it to whole seconds,
     * so "125900" gives 125; a null or non-numeric value gives 0.
     */
    public final void loadVideoDuration() {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

        metadataRetriever.setDataSource(mContext, videoUri);

        int durationKey = 9;

        String durationString = metadataRetriever.extractMetadata(durationKey);

        try {
            this.videoDurationSeconds = Integer.parseInt(durationString) / 1000;
        } catch (Exception exception) {
            this.videoDurationSeconds = 0;
        }

        // Wrapped so a failure in release is only logged.
        try {
            metadataRetriever.release();
        } catch (Exception exception) {
            Log.e("mlp", "e = " + exception);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops pending copy and banned-word work from calling back into a destroyed
        // activity.
        this.subscriptions.unsubscribe();

        if (this.compressTask != null) {
            long taskId = this.compressTask.taskId;
            // A taskId of 0 or less means there is no FFmpeg execution to cancel.
            if (taskId > 0) {
                AtomicLong executionIds = FfmpegState.executionIdCounter;

                com.arthenica.mobileffmpeg.Config.nativeFFmpegCancel(compressTask.taskId);

            }
        }

        getApplicationContext().clearImageFiles();

    }

    /**
     * Same 1,000,000-byte split as the compress path in onClick, but for a given path that is
     * passed on to FFmpeg: 2,400,000 bytes gets compressed, while 800,000 bytes has its duration
     * read and is uploaded unchanged.
     */
    public static void prepareVideoFile(SendVideoActivity activity, String videoPath) {
        File videoFile = new File(videoPath);

        long length = videoFile.length();

        if (length >= 1000000) {
            activity.videoDurationSeconds = 0;

            activity.compressTask = LanguageUtils.compressVideo(activity.mappContext, activity.videoUri, videoPath, new SendVideoCallbacks(activity));

        } else {
            activity.log_w("length() < 10000000");

            activity.loadVideoDuration();

            activity.videoToUpload = videoPath;

            activity.uploadVideo();

        }

    }

    /**
     * Reads the current text and wraps whether it contains a banned key in a one-item Observable.
     */
    public static Observable buildBannedKeyCheck(SendVideoActivity activity) {
        EditText editText = (EditText) activity.binding.contentInput;
        String content = editText.getText().toString();

        boolean containsBannedKey = com.valmeza.etas.utils.EtasUtils.containsBannedKey(activity.mappContext, content);

        return Observable.just(containsBannedKey);

    }

    public static Activity getActivityContext(SendVideoActivity activity) {
        return activity.mContext;
    }

    /**
     * Encodes the bitmap as PNG in memory, writes the bytes to the image directory under the
     * current time string plus .png, and returns that path.
     */
    public static String saveBitmapToFile(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        bitmap.compress(compressFormat, 100, outputStream);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());

        String imageDir = Constants.getImageDir();
        String time = AppUtils.currentTimeString();
        String filename = imageDir + time + ".png";

        Constants.saveStream(inputStream, filename);
        return filename;

    }

    public final void filterBannedKeys() {
        log_w("filterBannedKey --");

        // defer delays FilterTaskSupplier mode 0 until subscription on the computation scheduler;
        // SendVideoCallback mode 0 receives the outcome on the main thread, and the subscription
        // is tracked for onDestroy.
        Observable filterObservable = Observable.defer(new FilterTaskSupplier(this, 0));

        Observable scheduledObservable = filterObservable.subscribeOn(Schedulers.computation());

        Observable mainObservable = scheduledObservable.observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = mainObservable.subscribe(new SendVideoCallback(this, 0));

        this.subscriptions.add(subscription);

    }

    public final void showPermissionDialog() {
        // The message says that shooting video needs camera and microphone permissions; the
        // buttons are cancel and go to settings.
        ChoiceDialog choiceDialog = new ChoiceDialog(this.mContext, "拍摄视频需要您授予 使用设备的相机,麦克风的权限，请前往设置中开启。", null, "取消", "去设置", -7697782, -35034, this.settingsDialogCallback);

        choiceDialog.display();
    }

    @Override
    public final void finish() {
        View currentFocus = getCurrentFocus();

        // Closes the soft keyboard of the focused view so it goes away with this screen.
        if (currentFocus != null) {
            IBinder windowToken = currentFocus.getWindowToken();
            int flags = 0;
            this.mInputMethodManager.hideSoftInputFromWindow(windowToken, flags);

        }

        super.finish();

    }


}
