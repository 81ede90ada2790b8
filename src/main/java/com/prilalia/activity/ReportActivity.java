/*
 * Runs a report form: it binds the layout's views, fetches report reasons from the server, lets
 * the user add up to three images, and sends the report with a chosen type, free text, an
 * anonymity flag and the images' uploaded URLs. Images are held in two shared structures:
 * imagePaths, the ordered list of local compressed files that the image adapter also displays, and
 * uploadedUrls, which maps a local path to its uploaded URL. uploadImagesThenSubmit starts at most
 * one upload per call, choosing the first path without a URL, and calls submitReport only when
 * every path has one. onCreate must run first, because it creates the views binding, the photo
 * launcher and the subscription set that the other methods use.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import app.adapter.UploadImageAdapter;
import app.binding2.TitleBarBinding2;
import app.call.ui.CallUtils2;
import app.listener.CallbackAdapter;
import app.network.ApiClient;
import app.ui4.AppUtils2;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.ProgressView;
import config.AppConfig;
import fingerprint.ImageUtils;
import media.player.OssUploadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class ReportActivity extends com.prilalia.app.BaseActivity {

    /**
     * Registered in onCreate, so openPhotoPicker only works after onCreate has run; the pick
     * result goes to ReportImagePickCallback.
     */
    public androidx.activity.result.ActivityResultLauncher photoLauncher;

    /**
     * Created lazily by refreshImageAdapter; it is given imagePaths itself as its item list, so
     * list changes appear once the adapter is notified.
     */
    public UploadImageAdapter imageAdapter;
    public int oldRootHeight = 0;

    /**
     * Created in onCreate and unsubscribed in onDestroy.
     */
    public CompositeSubscription subscriptions;

    /**
     * Indexed by config.selectedPosition in submitReport, and each entry is read as a String type
     * id.
     */
    public List typeIds;
    /**
     * Taken from the "uid" intent extra; when isNull reports it empty, the uid row is hidden.
     */
    public String uid;
    public MultiTypeAdapter2 config;

    /**
     * Local paths of compressed images in the order they were added; this order sets both the
     * preview order and the order of URLs in the submitted photo string.
     */
    public final ArrayList imagePaths = new ArrayList<>();
    /**
     * Maps a local path from imagePaths to its uploaded URL; a path whose value isNull reports as
     * empty counts as not yet uploaded.
     */
    public final HashMap uploadedUrls = new HashMap<>();

    public static final int DEFAULT_TYPE = 0;
    /**
     * View binding built in onCreate; every view access in this class goes through it.
     */
    public binding.ExtraItem views;

    // Copies each picked image into app storage, compresses it and adds it to the image list.
    public static Observable saveImagesToFiles(ReportActivity activity, ArrayList uris) {
        // Each URI is handled on its own, so one failing image does not stop the rest.
        Iterator iterator = uris.iterator();
        while (iterator.hasNext()) {
            Uri uri = (Uri) iterator.next();
            ContentResolver contentResolver = activity.getContentResolver();
            // The "_data" column gives a file system path, which is used only to find the
            // extension; the bytes themselves are read from the URI, so a null path just yields a
            // file with no extension.
            Cursor cursor = contentResolver.query(uri, new String[]{"_data"}, null, null, null);
            String filePath = CallUtils2.readStringColumn(cursor, "_data");
            try {
                int lastDotIndex = filePath == null ? -1 : filePath.lastIndexOf(".");
                String extension = "";
                // The dot must come after the last slash so a dot in a folder name is not taken as
                // an extension: "/x/p.jpg" gives ".jpg", while "/a.b/photo" (dot at 2, slash at 4)
                // gives "".
                if (lastDotIndex > 0 && lastDotIndex > filePath.lastIndexOf("/")) {
                    extension = filePath.substring(lastDotIndex);
                }
                // Five random characters plus the current time in milliseconds, so two files
                // copied in the same millisecond differ only by the random part.
                String fileName = AppUtils.randomString(5) +
                              System.currentTimeMillis() + extension;

                // Copies go into an "image" folder under the app's internal files directory,
                // created on first use.
                File outputDir = new File(activity.getFilesDir(), "image");
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }

                File outputFile = new File(outputDir, fileName);
                // Try-with-resources closes both streams even when the copy throws; the exception
                // then reaches the outer catch and the image is left out of imagePaths.
                try (InputStream inputStream = contentResolver.openInputStream(uri);
                     OutputStream fileOutputStream = new FileOutputStream(outputFile)) {

                    byte[] buffer = new byte[1024];
                    int bytesRead;

                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }

                    fileOutputStream.flush();
                }

                // The compressed file's path, not the raw copy's, is what gets stored and later
                // uploaded.
                String path = ImageUtils.compressImage(activity.mappContext, outputFile.getAbsolutePath());
                activity.log_w(path);
                activity.imagePaths.add(path);
            } catch (Exception ex) {
                // an image that cannot be copied is skipped
            }
        }
        // The Observable emits a single empty string only to signal completion; the real output is
        // the side effect on imagePaths.
        return Observable.just("");
    }

    /**
     * Opens the photo picker allowing at most three selections plus a camera option; the result
     * arrives through photoLauncher.
     */
    public static void openPhotoPicker(ReportActivity activity) {
        Intent intent = new Intent(activity.mContext, PhotosActivity.class);
        intent.putExtra("maxselnum", 3);
        intent.putExtra("isShowCamera", true);
        activity.photoLauncher.launch(intent);
        // Applies a custom enter and exit transition for the picker screen.
        activity.overridePendingTransition(2130771989, 2130772029);
    }

    /**
     * Wraps every path in imagePaths, in order, as ImageInfos and opens the previewer at position,
     * so position must be an index into imagePaths.
     */
    public static void openImagePreview(ReportActivity activity, int position) {
        ArrayList previewList = new ArrayList<>();
        Iterator iterator = activity.imagePaths.iterator();
        // The loop ends only once the iterator is exhausted, after the preview has been started
        // with the full list.
        for (; ; ) {
            if (!iterator.hasNext()) {
                ShowPicAnimationActivity.startPreview(activity.mContext, position,
                        previewList);
                return;
            }
            final String path = (String) iterator.next();
            previewList.add(new ImageInfos(path));
        }
    }

    /**
     * Compresses the given file, stores the compressed path, shows the image row and refreshes the
     * adapter.
     */
    public final void addImage(String path) {
        path = ImageUtils.compressImage(mappContext, path);
        log_w(path);
        imagePaths.add(path);
        // After the add the list is never empty, so the image row always becomes visible here.
        if (imagePaths.size() > 0)
            views.imageRecycler.setVisibility(View.VISIBLE);
        refreshImageAdapter();
    }

    // Uploads the first image that has no uploaded URL yet; once all are uploaded, submits the report.
    public final void uploadImagesThenSubmit() {
        // Scans imagePaths in order and stops at the first path with no uploaded URL; if none is
        // found, the report is submitted instead.
        Iterator iterator = imagePaths.iterator();
        String polledPath;
        while (true) {
            if (!iterator.hasNext()) {
                // submitReport reads and uses views, so it runs directly only on the main looper;
                // from any other thread, a ReportLayoutTask in mode 1 is posted to the UI thread
                // instead.
                final boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
                if (isMainThread) {
                    submitReport();
                } else {
                    runOnUiThread(new ReportLayoutTask(ReportActivity.this, 1));
                }
                return;
            }
            polledPath = (String) iterator.next();
            if (isNull((String) uploadedUrls.get(polledPath)))
                break;
        }
        // Only one upload is started per call; the callback is given the same path that was
        // uploaded.
        showProgressDialog("正在上传图片");
        sendFileToOss("report", polledPath, new OssUploadCallback(4, this, polledPath, false));
    }

    /**
     * Collects the selected type, the text, the anonymity flag and the photo URLs, then sends the
     * report request.
     */
    public final void submitReport() {
        // typeIds must already hold an entry at this position, or the get below throws.
        int position = config.selectedPosition;

        String content = views.contentEdit.getEditableText().toString();

        // The server receives "1" for anonymous and "0" otherwise.
        String isAnonymous;
        if (views.anonymousSwitch.isChecked()) {
            isAnonymous = "1";
        } else {
            isAnonymous = "0";
        }

        // Stays null when there are no images, so no photo string is sent.
        String photos = null;
        if (imagePaths.size() > 0) {
            String photoString = "";
            Iterator iterator = imagePaths.iterator();
            while (iterator.hasNext()) {
                String localPath = (String) iterator.next();
                String uploadedUrl = (String) uploadedUrls.get(localPath);
                // Adds one entry per image, in imagePaths order, from the file host and that
                // image's uploaded URL with "," as separator.
                photoString = photoString + AppConfig.ossUrlPrefix
                        + uploadedUrl + ",";
            }

            // Drops the trailing comma: with prefix P and URLs a and b the loop builds "Pa,Pb,"
            // and this gives "Pa,Pb".
            photos = photoString.substring(0, photoString.length() - 1);
        }

        // The reply is handled by ReportRequestCallback in mode 0.
        getDataFromServer((Call) ApiClient.api.service().reportUser(uid, (String) typeIds.get(position), content, photos, isAnonymous), new ReportRequestCallback(ReportActivity.this, 0));
    }

    /**
     * Inflates the layout and looks up each required view in turn; any missing view stops the
     * chain and falls through to the exception below.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        final View contentView =
                inflater.inflate(2131493005, null, false);
        // viewId is updated before each lookup, so after a failed lookup it holds exactly the ID
        // that was missing.
        int viewId = 2131296527;
        View uidContainer = AppUtils2.findViewByIdRecursive(viewId, contentView);
        if (uidContainer != null) {
            viewId = 2131296531;
            View anonymousSwitch = AppUtils2.findViewByIdRecursive(viewId, contentView);
            if (anonymousSwitch != null) {
                viewId = 2131296586;
                View submitButton = AppUtils2.findViewByIdRecursive(viewId, contentView);
                if (submitButton != null) {
                    viewId = 2131296916;
                    View contentEditText = AppUtils2.findViewByIdRecursive(viewId, contentView);
                    if (contentEditText != null) {
                        viewId = 2131296925;
                        View contentLength = AppUtils2.findViewByIdRecursive(viewId, contentView);
                        if (contentLength != null) {
                            viewId = 2131297834;
                            View imageCount = AppUtils2.findViewByIdRecursive(viewId, contentView);
                            if (imageCount != null) {
                                viewId = 2131297917;
                                View progressView = AppUtils2.findViewByIdRecursive(viewId, contentView);
                                if (progressView != null) {
                                    viewId = 2131298131;
                                    View typeRecycler = AppUtils2.findViewByIdRecursive(viewId, contentView);
                                    if (typeRecycler != null) {
                                        viewId = 2131298141;
                                        View imageRecycler = AppUtils2.findViewByIdRecursive(viewId, contentView);
                                        if (imageRecycler != null) {
                                            viewId = 2131298243;
                                            View scrollView = AppUtils2.findViewByIdRecursive(viewId, contentView);
                                            if (scrollView != null) {
                                                viewId = 2131298525;
                                                View question2Text = AppUtils2.findViewByIdRecursive(viewId, contentView);
                                                if (question2Text != null) {
                                                    viewId = 2131298535;
                                                    View uidHintText = AppUtils2.findViewByIdRecursive(viewId, contentView);
                                                    if (uidHintText != null) {
                                                        viewId = 2131298537;
                                                        View uidLabel = AppUtils2.findViewByIdRecursive(viewId, contentView);
                                                        if (uidLabel != null) {
                                                            viewId = 2131298606;
                                                            View titleBar = AppUtils2.findViewByIdRecursive(viewId, contentView);
                                                            if (titleBar != null) {
                                                                TitleBarBinding2 titleBinding = TitleBarBinding2.bind(titleBar);
                                                                // question2Text, uidHintText, uidLabel and
                                                                // contentLength must exist for the chain to pass but
                                                                // are not stored in the binding.
                                                                this.views = new binding.ExtraItem(
                                                                        (ConstraintLayout) contentView,
                                                                        (LinearLayout) uidContainer,
                                                                        (Switch) anonymousSwitch,
                                                                        (Button) submitButton,
                                                                        (EditText) contentEditText,
                                                                        (TextView) imageCount,
                                                                        (ProgressView) progressView,
                                                                        (RecyclerView) typeRecycler,
                                                                        (RecyclerView) imageRecycler,
                                                                        (NestedScrollView) scrollView,
                                                                       titleBinding);
                                                                setContentView(
                                                                        (ConstraintLayout) contentView);
                                                                this.uid =
                                                                        getIntent().getStringExtra("uid");

                                                                // Both buttons share ReportClickListener, told apart
                                                                // by mode 1 for back and mode 2 for submit.
                                                                views.titleBar.backIcon.setOnClickListener(
                                                                        new ReportClickListener(this, 1));

                                                                views.titleBar.titleView.setText(
                                                                        "举报中心");

                                                                views.submitButton.setOnClickListener(
                                                                        new ReportClickListener(this, 2));

                                                                // Report types are laid out in a three-column grid.
                                                                GridLayoutManager typeLayoutManager =
                                                                        new GridLayoutManager(
                                                                                this, 3);
                                                                this.views.typeRecycler.setLayoutManager(
                                                                        typeLayoutManager);

                                                                // registerForActivityResult has to be called while
                                                                // the activity is being created, before it is
                                                                // started, which is why this happens in onCreate.
                                                                this.photoLauncher =
                                                                        registerForActivityResult(
                                                                                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                                                                                new ReportImagePickCallback(
                                                                                        this));

                                                                // ReportLayoutTask in mode 0 runs 100 ms after this
                                                                // point, and LayoutChangeListener is called on every
                                                                // global layout pass of the root view.
                                                                this.views.rootView.postDelayed(
                                                                        new ReportLayoutTask(
                                                                                this, 0),
                                                                        100);
                                                                this.views.rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                                                                        new LayoutChangeListener(
                                                                                this, 0));

                                                                if (isNull(uid)) {
                                                                    views.uidLayout.setVisibility(
                                                                            View.GONE);
                                                                }
                                                                LinearLayoutManager imageLayoutManager =
                                                                        CallUtils2.createLinearLayoutManager(
                                                                                0);
                                                                this.views.imageRecycler.setLayoutManager(
                                                                        imageLayoutManager);
                                                                this.subscriptions =
                                                                        new CompositeSubscription();

                                                                // The first call creates the adapter over the
                                                                // still-empty imagePaths.
                                                                refreshImageAdapter();
                                                                // Loads the report reasons; the reply is handled by
                                                                // ReportRequestCallback in mode 1.
                                                                getDataFromServer((Call) ApiClient.api.service().getReportReasons(""), new ReportRequestCallback(ReportActivity.this, 1));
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
        // Reached only when a lookup returned null; the message names that view's resource.
        String resourceName = contentView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call builds the adapter (at most three items, each 86 dp converted to pixels,
     * events routed through CallbackAdapter mode 8) and attaches it; later calls only notify it of
     * data changes.
     */
    public final void refreshImageAdapter() {
        UploadImageAdapter imageAdapter = this.imageAdapter;
        if (imageAdapter == null) {
            Activity activity = this.mContext;
            UploadImageAdapter adapter = new UploadImageAdapter();
            new ArrayList();
            adapter.context = activity;
            // The adapter shares this list rather than a copy, so additions to imagePaths show
            // after notifyDataSetChanged.
            adapter.items = imagePaths;
            this.imageAdapter = adapter;
            adapter.maxCount = 3;
            adapter.itemSize = AppUtils.dpToPx(this.mContext, 86.0f);
            this.imageAdapter.listener =
                    new CallbackAdapter(this, 8);
            this.views.imageRecycler.setAdapter(this.imageAdapter);
            return;
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the count against the maximum of three, for example "2/3" with two images.
     */
    public final void updateImageCount() {
        int imageCount = imagePaths.size();
        views.countText.setText(imageCount + "/3");
    }

    /**
     * Cancels pending Rx subscriptions and asks the application object to clear its image files.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.subscriptions.unsubscribe();
        getApplicationContext().clearImageFiles();
    }
}
