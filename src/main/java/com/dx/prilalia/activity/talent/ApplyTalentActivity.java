/*
 * Runs a form for applying for a talent or skill listing, backed by templates loaded from the
 * server in onCreate. The chosen template decides which of videos, images and a voice recording
 * are required, and updateSubmitState enables the submit button only when those media, a title, at
 * least one tag and a duration option are present. Child screens for picking images and videos,
 * capturing video, recording voice and editing the introduction are started through launchers
 * registered in onCreate, so onCreate must run before any of the open or capture helpers. Images
 * are kept in two parallel lists (paths for display, entries for upload state), and videos
 * likewise, and the refresh methods bind adapters to those same list instances. uploadPendingMedia
 * starts at most one compression or upload per call, in the order videos, images, voice, so the
 * queue advances only when it is called again.
 */
package com.dx.prilalia.activity.talent;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import ffmpeg.FFmpegTask;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiTypeAdapter7;
import app.adapter.PhotoAdapter;

import com.arthenica.mobileffmpeg.Config;
import com.prilalia.app.BaseActivity;
import com.prilalia.activity.EditIntroductionActivity;
import com.dx.prilalia.activity.setting.VoiceSignatureActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.TalentTemplate;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.Constants;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.ui2.ListenerHolder;

import fingerprint.ImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.binding2.PlayerLayoutBinding;
import app.binding2.TitleBarBinding2;

import retrofit2.Call;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import androidx.activity.result.ActivityResultLauncher;

import account.listeners.AuthHolder;

import app.picker.ListenerAdapter;

import talent.ActivityResultListener;
import app.talent.ApplyTalentCallback;
import app.talent.ImageEntry;
import app.talent.MenuClickListener;
import talent.UiTask;
import app.talent.VideoEntry;
import talent.ViewClickListener;

import api.callbacks.DispatchHolder;

import app.network.ApiClient;

import app.util.LanguageUtils;

import app.holder.PreviewHolder;

import app.common.CommonUtils2;

import media.player.OssUploadCallback;


import cache.ImageUploadHolder;

import ffmpeg.FfmpegState;

import app.util2.TaskRouter;

import ui.dialog.ChoiceDialog;


import app.util4.Mappings;

/**
 * All form state sits in public fields so that helper listener objects, each built from this
 * activity and an integer code, can read and change it.
 */
public class ApplyTalentActivity extends BaseActivity {

    /**
     * 技能认证
     */

    public List templates;
    /**
     * imagePaths and imageItems are appended together by copySelectedImages and addImage, so they
     * stay equal in length and order; imagePaths feeds the grid and preview, imageItems carries
     * each image's upload url.
     */
    public ArrayList imagePaths, imageItems;
    /**
     * videoUris is what the video grid and its title count show, while videoItems is what
     * uploadPendingMedia walks; both start with capacity 1 and grow as needed.
     */
    public ArrayList videoUris, videoItems;

    /**
     * Set from the "talent_id" intent extra, or -1 when the extra is absent.
     */
    public int talentId;
    /**
     * Taken from the TempDataUtil singleton and cleared there in onCreate, so only this screen
     * instance sees a given record.
     */
    public TalentRecode talentRecord;

    /**
     * Chosen tags; an empty list keeps the submit button disabled.
     */
    public ArrayList tags;
    /**
     * Local voice recording path; when empty, no voice is attached, openVoiceSignature passes
     * nothing, and uploadPendingMedia skips the voice step.
     */
    public String voicePath;
    public PhotoAdapter videoAdapter;
    public PhotoAdapter imageAdapter;
    /**
     * durationAdapter lists the String duration options of the chosen template, templateAdapter
     * lists the templates themselves; each is created on its first refresh.
     */
    public MultiTypeAdapter2 durationAdapter, templateAdapter;
    public PlayerLayoutBinding binding;
    public CompositeSubscription subscriptions;

    /**
     * Launchers are assigned in onCreate; calling launch on one of them before that throws a
     * NullPointerException.
     */
    public ActivityResultLauncher imagePickerLauncher;
    public ActivityResultLauncher videoPickerLauncher;
    public ActivityResultLauncher videoCaptureLauncher;
    public ActivityResultLauncher voiceLauncher;
    public ActivityResultLauncher introLauncher;

    /**
     * Index into templates; any negative value means no template and disables submit.
     * DEFAULT_INDEX is a compile-time constant, so reading it here before its declaration still
     * yields 0.
     */
    public int selectedTemplate = DEFAULT_INDEX;
    public static final int DEFAULT_INDEX = 0;
    public long lastTime;
    /**
     * Index of the chosen duration option; -1 means none chosen, which blocks submit, and the
     * value is copied into durationAdapter.selectedPosition on each refresh.
     */
    public int selectedDuration = -1;

    /**
     * Holds the compression started by uploadPendingMedia so onDestroy can cancel it by its
     * taskId.
     */
    public FFmpegTask compressTask;
    public int voiceTime;
    public MultiTypeAdapter7 tagAdapter;
    /**
     * Output file chosen by captureVideo before launching the camera, kept so the capture result
     * can be matched to a file.
     */
    public String videoPath;
    /**
     * Non-empty once the voice recording has been uploaded, which makes uploadPendingMedia skip
     * the voice step.
     */
    public String voiceUrl;
    /**
     * Built at field initialization with this activity; it receives the button choices of the
     * camera permission dialog.
     */
    public final ListenerAdapter permissionDialogListener = new ListenerAdapter(this, 7);

    /**
     * Sends the current title text as the "s" extra and a "from_talent" flag; whatever comes back
     * is handled by the listener registered on introLauncher.
     */
    public static void openIntroductionEditor(ApplyTalentActivity activity) {
        Intent intent = new Intent(activity.mContext, EditIntroductionActivity.class);
        intent.putExtra("s", activity.binding.titleText.getText().toString());
        intent.putExtra("from_talent", true);
        activity.introLauncher.launch(intent);
    }

    // copies the picked images into the app's files dir and adds their compressed copies
    public static Observable copySelectedImages(ApplyTalentActivity activity, ArrayList uris) {
        Iterator iterator = uris.iterator();
        while (iterator.hasNext()) {
            String extension = "";
            Uri uri = (Uri) iterator.next();
            ContentResolver resolver = activity.getContentResolver();
            // The "_data" path is used only to derive a file extension and may be null; the bytes
            // themselves are read through the resolver below.
            String path = CallUtils2.readStringColumn(resolver.query(uri, new String[]{"_data"}, null, null, null), "_data");
            try {
                // The dot must come after the last slash and not at index 0: "/sdcard/DCIM/a.jpg"
                // yields ".jpg", while "/sdcard/my.dir/photo" has its dot before the last slash
                // and yields "".
                int dot = path == null ? -1 : path.lastIndexOf(".");
                if (dot > 0 && dot > path.lastIndexOf("/")) {
                    extension = path.substring(dot);
                }
                // Five random characters in front of the millisecond clock keep two picks in the
                // same millisecond from sharing a name.
                String fileName = AppUtils.randomString(5) + System.currentTimeMillis() + extension;
                File dir = new File(activity.getFilesDir(), "image");
                // Creates the "image" folder under the app files directory on first use.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                // Try-with-resources closes both streams even if copying fails; bytes are copied
                // in 1024-byte chunks until read returns -1.
                try (InputStream input = resolver.openInputStream(uri);
                     OutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                    output.flush();
                }
                // Only the compressed copy's path is stored; the raw copy in the image folder is
                // not added to either list.
                String compressedPath = ImageUtils.compressImage(activity.mappContext, file.getAbsolutePath());
                activity.log_w(compressedPath);
                activity.imagePaths.add(compressedPath);
                activity.imageItems.add(new ImageEntry(compressedPath, null));
            } catch (Exception e) {
            }
        }
        // Emits a single empty string however many images were added, so subscribers get a
        // completion signal and read the results from the lists.
        return Observable.just("");
    }

    /**
     * Returns the activity's mContext field; activityOf and hostOf return the same field.
     */
    public static Activity contextOf(ApplyTalentActivity activity) {
        return activity.mContext;
    }

    /**
     * The picker limit is what remains of nine: with 4 images already chosen, maxselnum is 5.
     */
    public static void openImagePicker(ApplyTalentActivity activity) {
        int size = activity.imagePaths.size();
        Intent intent = new Intent(activity.mappContext, PhotosActivity.class);
        intent.putExtra("maxselnum", 9 - size);
        intent.putExtra("isShowCamera", true);
        activity.imagePickerLauncher.launch(intent);
        // Applies a custom enter and exit transition right after the launch.
        activity.overridePendingTransition(2130771989, 2130772029);
    }

    /**
     * ImageInfos are built in the same order as imagePaths, so position indexes straight into that
     * list.
     */
    public static void previewImages(ApplyTalentActivity activity, int position) {
        ArrayList list = new ArrayList<>();
        for (String path : (ArrayList<String>) activity.imagePaths) {
            list.add(new ImageInfos(path));
        }
        ShowPicAnimationActivity.startPreview(activity.mContext, position, list);
    }

    public static Activity activityOf(ApplyTalentActivity activity) {
        return activity.mContext;
    }

    /**
     * The picker is limited to videos, with no camera tile, and allows what remains of three: one
     * video already chosen gives maxselnum 2; a null list counts as zero.
     */
    public static void openVideoPicker(ApplyTalentActivity activity) {
        ArrayList items = activity.videoItems;
        int count = items == null ? 0 : items.size();
        Intent intent = new Intent(activity.mContext, PhotosActivity.class);
        intent.putExtra("onlyVideo", true);
        intent.putExtra("isShowCamera", false);
        intent.putExtra("maxselnum", 3 - count);
        activity.videoPickerLauncher.launch(intent);
        activity.overridePendingTransition(2130771989, 2130772029);
    }

    /**
     * Pre-creates an empty .mp4 in the app files directory and hands the camera a content Uri to
     * it, keeping the absolute path in videoPath.
     */
    public static void captureVideo(ApplyTalentActivity activity) {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        String fileName = CommonUtils2.newFileName() + ".mp4";
        File file = new File(Mappings.appendBoth(new StringBuilder().append(CommonUtils2.getAppFilesDir(activity.mContext)), File.separator, fileName));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // A failed createNewFile is only logged; the capture still launches with the same
                // Uri.
                Log.e("mlp", "e = " + e);
            }
        }
        activity.videoPath = file.getAbsolutePath();
        // getUriForFile throws IllegalArgumentException if this authority does not match a
        // provider configured to cover the file's directory.
        Uri uriForFile = FileProvider.getUriForFile(activity.mContext, "com.dx.prilalia.fileprovider", file);
        intent.putExtra("output", uriForFile);
        // Each camera app that can handle the intent gets read and
        // write access to the output Uri.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            // Grants are made per package, because a content Uri passed in an extra does not carry
            // the intent's permission flags to the app that handles it.
            activity.grantUriPermission(info.activityInfo.packageName, uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // Quality 1 asks for high quality, and the duration limit is in seconds, so recordings
        // stop at one minute.
        intent.putExtra("android.intent.extra.videoQuality", 1);
        intent.putExtra("android.intent.extra.durationLimit", 60);
        activity.videoCaptureLauncher.launch(intent);
    }

    public static Activity hostOf(ApplyTalentActivity activity) {
        return activity.mContext;
    }

    /**
     * PNG is lossless, so the quality argument 96 has no effect; the whole image is buffered in
     * memory before being written under a 10-character random name in the image directory.
     */
    public static String saveBitmap(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 96, output);
        ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
        String path = Constants.getImageDir() + AppUtils.randomString(10) + ".png";
        // The path is returned whether or not saveStream succeeded.
        Constants.saveStream(input, path);
        return path;
    }

    /**
     * The adapter is bound to the videoUris list itself, so later additions show after
     * notifyDataSetChanged; the title count is refreshed on both paths.
     */
    public final void refreshVideoList() {
        if (videoAdapter == null) {
            videoAdapter = new PhotoAdapter(mContext, videoUris);
            videoAdapter.showTag = true;
            videoAdapter.maxCount = 3;
            videoAdapter.listener = new TaskRouter(this, 12);
            ((RecyclerView) binding.bottomBar).setAdapter(videoAdapter);
        } else {
            videoAdapter.notifyDataSetChanged();
        }
        updateVideoTitle();
    }

    public final void updateVideoTitle() {
        // Shows the current count against the limit of three, for example "（2/3）".
        int n = videoUris.size();
        ((TextView) binding.topBar).setText("视频介绍（" + n + "/3）");
    }

    public final void showCameraPermissionDialog() {
        // The positive and negative choices are handled by permissionDialogListener.
        new ChoiceDialog(mContext,
                "拍摄视频需要您授予 使用设备的相机,麦克风的权限，请前往设置中开启。",
                null, "取消", "去设置", -7697782, -35034, permissionDialogListener).show();
    }

    public final void openVoiceSignature() {
        Intent intent = new Intent(mContext, VoiceSignatureActivity.class);
        intent.putExtra("from_talent", true);
        // Path and duration are sent only when a recording exists, so the voice screen opens empty
        // otherwise.
        if (!isNull(voicePath)) {
            intent.putExtra("voice_path", voicePath);
            intent.putExtra("voice_time", voiceTime);
        }
        voiceLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches it once every required view has been
        // found.
        View root = getLayoutInflater().inflate(2131493020, null, false);
        // missingId always holds the ID of the lookup in progress, so after a break it names the
        // view that failed: if the third lookup returns null, the thrown message names the third
        // ID.
        int missingId = 2131296790;
        // every required view is looked up in turn; the first missing one is reported after the block
        lookup:
        {
            Button button = (Button) CommonUtils2.findChildViewById(2131296790, root);
            if (button == null) break lookup;
            missingId = 2131296856;
            TextView text1 = (TextView) CommonUtils2.findChildViewById(2131296856, root);
            if (text1 == null) break lookup;
            missingId = 2131296857;
            // Some views are only checked for presence and are not passed to the binding.
            if ((ImageView) CommonUtils2.findChildViewById(2131296857, root) == null) break lookup;
            missingId = 2131296858;
            TextView text2 = (TextView) CommonUtils2.findChildViewById(2131296858, root);
            if (text2 == null) break lookup;
            missingId = 2131296859;
            View divider = CommonUtils2.findChildViewById(2131296859, root);
            if (divider == null) break lookup;
            missingId = 2131297833;
            TextView text3 = (TextView) CommonUtils2.findChildViewById(2131297833, root);
            if (text3 == null) break lookup;
            missingId = 2131297834;
            TextView text4 = (TextView) CommonUtils2.findChildViewById(2131297834, root);
            if (text4 == null) break lookup;
            missingId = 2131297836;
            RecyclerView list1 = (RecyclerView) CommonUtils2.findChildViewById(2131297836, root);
            if (list1 == null) break lookup;
            missingId = 2131297889;
            if ((TextView) CommonUtils2.findChildViewById(2131297889, root) == null) break lookup;
            missingId = 2131297917;
            ProgressView progressView = (ProgressView) CommonUtils2.findChildViewById(2131297917, root);
            if (progressView == null) break lookup;
            missingId = 2131298167;
            TextView text5 = (TextView) CommonUtils2.findChildViewById(2131298167, root);
            if (text5 == null) break lookup;
            missingId = 2131298491;
            RecyclerView list2 = (RecyclerView) CommonUtils2.findChildViewById(2131298491, root);
            if (list2 == null) break lookup;
            missingId = 2131298525;
            if ((TextView) CommonUtils2.findChildViewById(2131298525, root) == null) break lookup;
            missingId = 2131298534;
            if ((ImageView) CommonUtils2.findChildViewById(2131298534, root) == null) break lookup;
            missingId = 2131298535;
            if ((TextView) CommonUtils2.findChildViewById(2131298535, root) == null) break lookup;
            missingId = 2131298537;
            if ((TextView) CommonUtils2.findChildViewById(2131298537, root) == null) break lookup;
            missingId = 2131298538;
            if ((TextView) CommonUtils2.findChildViewById(2131298538, root) == null) break lookup;
            missingId = 2131298539;
            if ((TextView) CommonUtils2.findChildViewById(2131298539, root) == null) break lookup;
            missingId = 2131298540;
            if ((TextView) CommonUtils2.findChildViewById(2131298540, root) == null) break lookup;
            missingId = 2131298541;
            if ((TextView) CommonUtils2.findChildViewById(2131298541, root) == null) break lookup;
            missingId = 2131298588;
            RecyclerView list3 = (RecyclerView) CommonUtils2.findChildViewById(2131298588, root);
            if (list3 == null) break lookup;
            missingId = 2131298606;
            View titleBarView = CommonUtils2.findChildViewById(2131298606, root);
            if (titleBarView == null) break lookup;
            // The title bar is an included layout, so it gets its own binding from its root view.
            TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleBarView);
            missingId = 2131298768;
            RecyclerView list4 = (RecyclerView) CommonUtils2.findChildViewById(2131298768, root);
            if (list4 == null) break lookup;
            missingId = 2131298769;
            TextView text6 = (TextView) CommonUtils2.findChildViewById(2131298769, root);
            if (text6 == null) break lookup;
            missingId = 2131298847;
            TextView text7 = (TextView) CommonUtils2.findChildViewById(2131298847, root);
            if (text7 == null) break lookup;
            missingId = 2131298848;
            TextView text8 = (TextView) CommonUtils2.findChildViewById(2131298848, root);
            if (text8 == null) break lookup;
            missingId = 2131298854;
            RecyclerView list5 = (RecyclerView) CommonUtils2.findChildViewById(2131298854, root);
            if (list5 == null) break lookup;
            missingId = 2131298891;
            ImageView image1 = (ImageView) CommonUtils2.findChildViewById(2131298891, root);
            if (image1 == null) break lookup;
            missingId = 2131298894;
            ImageView image2 = (ImageView) CommonUtils2.findChildViewById(2131298894, root);
            if (image2 == null) break lookup;
            missingId = 2131298897;
            RelativeLayout relativeLayout = (RelativeLayout) CommonUtils2.findChildViewById(2131298897, root);
            if (relativeLayout == null) break lookup;
            missingId = 2131298902;
            TextView text9 = (TextView) CommonUtils2.findChildViewById(2131298902, root);
            if (text9 == null) break lookup;
            missingId = 2131298913;
            TextView text10 = (TextView) CommonUtils2.findChildViewById(2131298913, root);
            if (text10 == null) break lookup;

            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // Arguments are positional and must follow the binding constructor's parameter order.
            binding = new PlayerLayoutBinding(rootLayout, button, text1, text2, divider, text3,
                    text4, list1, progressView, text5, list2, list3, titleBar, list4, text6, text7,
                    text8, list5, image1, image2, relativeLayout, text9, text10);
            setContentView(rootLayout);
            ((TitleBarBinding2) binding.netState).backIcon.setOnClickListener(new ViewClickListener(this, 5));
            ((TitleBarBinding2) binding.netState).titleView.setText("技能认证");

            // Defaults to -1 when the extra is missing.
            talentId = getIntent().getIntExtra("talent_id", -1);
            talentRecord = TempDataUtil.instance().talentRecord;
            // Clearing the singleton field right after reading it stops the same record from being
            // picked up by a later instance.
            TempDataUtil.instance().talentRecord = null;

            // The lists must exist before any adapter, picker or upload touches them.
            imagePaths = new ArrayList<>();
            imageItems = new ArrayList<>();
            videoUris = new ArrayList<>(1);
            videoItems = new ArrayList<>(1);
            tags = new ArrayList<>();

            // Templates, tags and durations wrap as chips in flexbox layouts; videos and images
            // below use three-column grids.
            FlexboxLayoutManager templateLayoutManager = new FlexboxLayoutManager(mContext);
            ((RecyclerView) binding.volumePanel).setLayoutManager(templateLayoutManager);


            FlexboxLayoutManager tagLayoutManager = new FlexboxLayoutManager(mContext);
            ((RecyclerView) binding.errorPanel).setLayoutManager(tagLayoutManager);


            FlexboxLayoutManager durationLayoutManager = new FlexboxLayoutManager(mContext);
            ((RecyclerView) binding.contentPanel).setLayoutManager(durationLayoutManager);


            GridLayoutManager videoLayoutManager = new GridLayoutManager(this, 3);
            ((RecyclerView) binding.bottomBar).setLayoutManager(videoLayoutManager);

            GridLayoutManager imageLayoutManager = new GridLayoutManager(this, 3);
            ((RecyclerView) binding.speedPanel).setLayoutManager(imageLayoutManager);

            // registerForActivityResult must be called before the activity reaches STARTED, which
            // is why all five launchers are created here; each listener is told apart by its
            // integer code.
            imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultListener(this, 1));

            videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultListener(this, 2));

            videoCaptureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultListener(this, 3));

            voiceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultListener(this, 4));

            introLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultListener(this, 5));

            // Subscribes to the "event_talent_tag_edit_ok" event on mRxManager.
            mRxManager.on("event_talent_tag_edit_ok", new ListenerHolder(this, 29));


            ((RelativeLayout) binding.chapterPanel).setOnClickListener(new ViewClickListener(this, 6));
            binding.thumbnailImage.setOnClickListener(new ViewClickListener(this, 7));
            binding.touchArea.setOnClickListener(new ViewClickListener(this, 8));
            ((Button) binding.topDivider).setOnClickListener(new ViewClickListener(this, 1));
            // Created before the first request, since onDestroy unsubscribes it without a null
            // check.
            subscriptions = new CompositeSubscription();
            // The templates list is not assigned here; methods that index templates must run only
            // after something fills it.
            getDataFromServer((Call) ApiClient.api.getService().getTalentTemplates("0"),
                    new ApplyTalentCallback(this, 0));
            // Returning here is the success path; reaching the code below means a required view
            // was missing.
            return;
        }
        // The resource name turns the numeric ID into a readable name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The progress dialog is dismissed before super.onDestroy while the window still exists.
        cancelProgressDialog();
        super.onDestroy();
        subscriptions.unsubscribe();
        FFmpegTask task = compressTask;
        // An executionId of 0 or less means no FFmpeg execution to cancel.
        if (task != null) {
            long executionId = task.taskId;
            if (executionId > 0L) {
                // reads the FFmpeg state holder before cancelling the running execution
                AtomicLong executionIdCounter = FfmpegState.executionIdCounter;
                Config.nativeFFmpegCancel(executionId);
            }
        }
        getApplicationContext().clearImageFiles();
    }

    public final void addImage(String path) {
        // Compresses the given path and stores only the compressed result, mirroring
        // copySelectedImages.
        String compressedPath = ImageUtils.compressImage(mappContext, path);
        log_w(compressedPath);

        imagePaths.add(compressedPath);
        imageItems.add(new ImageEntry(compressedPath, null));

        // After an add the size is at least one, so the grid is always made visible here; the
        // title count is left to updateImageTitle.
        if (imagePaths.size() > 0) {
            ((RecyclerView) binding.speedPanel).setVisibility(View.VISIBLE);
        }

        refreshImageList();
    }


    /**
     * Checks run in order and later checks are skipped once one fails; with no template selected
     * the button is disabled outright.
     */
    public final void updateSubmitState() {
        boolean canSubmit = true;
        if (selectedTemplate >= 0) {
            // selectedTemplate must be below templates.size().
            TalentTemplate template = (TalentTemplate) templates.get(selectedTemplate);
            // A need flag equal to 1 marks that media as required; any other value does not.
            if (template.getNeed_videos() == 1 && isListNull(videoUris)) {
                canSubmit = false;
            }
            if (canSubmit && template.getNeed_images() == 1 && isListNull(imagePaths)) {
                canSubmit = false;
            }
            if (canSubmit && template.getNeed_voices() == 1 && isNull(voicePath)) {
                canSubmit = false;
            }
            if (canSubmit) {
                String title = binding.titleText.getText().toString();
                if (isNull(title)) {
                    canSubmit = false;
                }
            }
            if (canSubmit) {
                if (isListNull(tags)) {
                    canSubmit = false;
                }
            }
            // Example: a template needing only images, with 2 images, a title, one tag and
            // selectedDuration 0, enables the button; the same form with selectedDuration -1
            // disables it.
            if (canSubmit && selectedDuration < 0) {
                canSubmit = false;
            }
        } else {
            canSubmit = false;
        }
        if (canSubmit) {
            // A 3dp lift shows an enabled button; on a density of 2.0 this gives 6 px.
            int dp = AppUtils.dpToPx(mContext, 3.0F);
            ((Button) binding.topDivider).setElevation(dp);
            ((Button) binding.topDivider).setEnabled(true);
        } else {
            ((Button) binding.topDivider).setElevation(0);
            ((Button) binding.topDivider).setEnabled(false);
        }
    }



    /**
     * Each call starts at most one step and returns, so the steps run in turn as the method is
     * called again: video files, then video thumbnails, then images, then the voice recording;
     * once nothing is pending, UiTask code 4 is posted.
     */
    public final void uploadPendingMedia() {
        if (!isListNull(videoItems)) {
            for (VideoEntry item : (ArrayList<VideoEntry>) videoItems) {
                String videoUrl = item.videoUrl;
                String thumbUrl = item.thumbUrl;
                // An entry with both urls set is already uploaded and is skipped.
                boolean needsProcessing = isNull(videoUrl) || isNull(thumbUrl);
                if (!needsProcessing) continue;

                // title holds the local file that will be uploaded for this video; it is empty
                // until a path or compressed file is chosen.
                String cachePath = item.title;
                if (isNull(cachePath)) {
                    Uri videoUri = item.uri;
                    // The Uri's scheme must be non-null, since resolveFilePath calls startsWith on
                    // it.
                    String path = resolveFilePath(videoUri, videoUri.getScheme());
                    File file = new File(path);
                    long size = file.length();
                    boolean needsCompression = true;
                    // Files under 1,000,000 bytes are uploaded as they are: an 800,000-byte clip
                    // skips compression, a 5,000,000-byte clip is compressed; a missing file has
                    // length 0 and so skips it.
                    if (size < 1000000) {
                        needsCompression = false;
                    }
                    if (!needsCompression) {
                        // Entries are matched by Uri reference, and each match gets the resolved
                        // path as its upload file.
                        for (VideoEntry video : (ArrayList<VideoEntry>) videoItems) {
                            if (video.uri == videoUri) {
                                video.title = path;
                            }
                        }
                        // The recursive call finds title set and moves on to the upload branch, so
                        // the recursion is one level deep per video.
                        uploadPendingMedia();
                        return;
                    } else {
                        // UiTask code 5 is posted to the UI thread before compression starts; the
                        // DispatchHolder is given the Uri so the result can be tied to its entry.
                        runOnUiThread(new UiTask(this, 5));
                        compressTask = LanguageUtils.compressVideo(mappContext, videoUri, null, new DispatchHolder(27, this, videoUri));
                        return;
                    }
                } else {
                    if (isNull(item.videoUrl)) {
                        runOnUiThread(new UiTask(this, 0));
                        String fileKey = cachePath;
                        // The file key passed to the callback lets it record the url for the right
                        // entry.
                        sendFileToOss("talent", fileKey, new ImageUploadHolder(26, this, fileKey));
                        return;
                    } else {
                        boolean thumbMissing = false;
                        if (isNull(thumbUrl)) {
                            thumbMissing = true;
                        }
                        if (thumbMissing) {
                            runOnUiThread(new UiTask(this, 1));
                            String thumbPath = item.path;
                            // The thumbnail is uploaded from item.path once the video url is
                            // known.
                            sendFileToOss("talent", thumbPath, new OssUploadCallback(24, this, thumbPath, false));
                            return;
                        }
                    }
                }
            }
        }
        if (!isListNull(imageItems)) {
            for (ImageEntry item : (ArrayList<ImageEntry>) imageItems) {
                // The first image still lacking a url is uploaded under its name, which holds the
                // local path.
                boolean needsUpload = isNull(item.url);
                if (needsUpload) {
                    runOnUiThread(new UiTask(this, 2));
                    String imagePath = item.name;
                    sendFileToOss("talent", imagePath, new ImageUploadHolder(27, this, imagePath));
                    return;
                }
            }
        }
        // The voice is uploaded only if a recording exists and has no url yet; otherwise the final
        // UI step is posted.
        if (!isNull(voicePath) && isNull(voiceUrl)) {
            String voiceKey = voicePath;
            runOnUiThread(new UiTask(this, 3));
            sendFileToOss("talent", voiceKey, new AuthHolder(this, 9));
        } else {
            runOnUiThread(new UiTask(this, 4));
        }
    }


    public final String resolveFilePath(Uri uri, String scheme) {
        // Any scheme starting with "file" returns the decoded path. Every other scheme goes
        // through the "_data" column. scheme must not be null.
        if (scheme.startsWith("file")) {
            return uri.getPath();
        }
        String[] projection = {"_data"};
        // For content Uris the path comes from the provider's "_data" column, read by
        // readStringColumn from the returned cursor.
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        return CallUtils2.readStringColumn(cursor, "_data");
    }


    /**
     * INVISIBLE rather than GONE keeps each row's space, so the layout does not shift between
     * templates; with no template selected the labels keep their last state.
     */
    public final void updateRequirementLabels() {
        if (selectedTemplate >= 0) {
            TalentTemplate template = (TalentTemplate) templates.get(selectedTemplate);
            if (template.getNeed_videos() == 1) {
                ((TextView) binding.loadingPanel).setVisibility(View.VISIBLE);
            } else {
                ((TextView) binding.loadingPanel).setVisibility(View.INVISIBLE);
            }
            if (template.getNeed_images() == 1) {
                ((TextView) binding.gestureOverlay).setVisibility(View.VISIBLE);
            } else {
                ((TextView) binding.gestureOverlay).setVisibility(View.INVISIBLE);
            }
            if (template.getNeed_voices() == 1) {
                ((TextView) binding.playerState).setVisibility(View.VISIBLE);
            } else {
                ((TextView) binding.playerState).setVisibility(View.INVISIBLE);
            }
        }
    }






    /**
     * The adapter holds the imagePaths list instance, so that field must not be replaced by a new
     * list or the grid stops seeing changes.
     */
    public final void refreshImageList() {
        if (imageAdapter == null) {
            imageAdapter = new PhotoAdapter(mContext, imagePaths);
            imageAdapter.listener = new PreviewHolder(this, 10);
            ((RecyclerView) binding.speedPanel).setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }



    public final void updateImageTitle() {
        // Shows the count against nine, matching the picker limit in openImagePicker.
        int n = imagePaths.size();
        ((TextView) binding.brightnessPanel).setText("图片介绍（" + n + "/9）");
    }


    /**
     * The adapter is built over the tags list instance, so tags must be changed in place for
     * notifyDataSetChanged to show the change.
     */
    public final void refreshTagList() {
        if (tagAdapter == null) {
            tagAdapter = new MultiTypeAdapter7(mContext, tags, 4);
            tagAdapter.host = new MenuClickListener(this, 1);
            ((RecyclerView) binding.errorPanel).setAdapter(tagAdapter);
        } else {
            tagAdapter.notifyDataSetChanged();
        }
    }


    /**
     * With no template selected, the first template's options are shown, so templates must be
     * non-empty; null options become an empty array.
     */
    public final void refreshDurationList() {
        if (durationAdapter == null) {
            int templateIndex = 0;
            if (selectedTemplate >= 0) {
                templateIndex = selectedTemplate;
            }
            TalentTemplate template = (TalentTemplate) templates.get(templateIndex);
            String[] durations = template.getDuration_options();
            durationAdapter = new MultiTypeAdapter2(6);
            durationAdapter.selectedPosition = -1;
            if (durations != null) {
                durationAdapter.items = durations;
            } else {
                durationAdapter.items = new String[0];
            }
            // The -1 set above is immediately replaced by selectedDuration, which is copied again
            // on every refresh.
            durationAdapter.selectedPosition = selectedDuration;
            durationAdapter.listener = new ViewClickListener(this, 2);
            ((RecyclerView) binding.contentPanel).setAdapter(durationAdapter);
        } else {
            // Options are re-read from the current template on every refresh, so switching
            // templates changes the duration list.
            int templateIndex2 = 0;
            if (selectedTemplate >= 0) {
                templateIndex2 = selectedTemplate;
            }
            TalentTemplate template2 = (TalentTemplate) templates.get(templateIndex2);
            String[] durations2 = template2.getDuration_options();
            if (durations2 != null) {
                durationAdapter.items = durations2;
            } else {
                durationAdapter.items = new String[0];
            }
            durationAdapter.selectedPosition = selectedDuration;
            durationAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A null templates list becomes an empty list; only the first call takes the list reference,
     * and later calls just copy the selection and notify.
     */
    public final void refreshTemplateList() {
        if (templateAdapter == null) {
            List templateList = this.templates;
            templateAdapter = new MultiTypeAdapter2(7);
            templateAdapter.selectedPosition = -1;
            if (templateList != null) {
                templateAdapter.items = templateList;
            } else {
                templateAdapter.items = new ArrayList<>(0);
            }
            templateAdapter.selectedPosition = selectedTemplate;
            templateAdapter.listener = new ViewClickListener(this, 3);
            ((RecyclerView) binding.volumePanel).setAdapter(templateAdapter);
        } else {
            // Later refreshes do not re-read templates, so new templates must go into the same
            // list instance to appear.
            templateAdapter.selectedPosition = selectedTemplate;
            templateAdapter.notifyDataSetChanged();
        }
    }

}
