/*
 * Shows a full-screen, swipeable viewer of pictures listed in the launch intent, and can save a
 * picture to the public gallery. onCreate merges the possible sources ("imagelist", "myimages",
 * "imgposlist") into imagePaths and imageInfos, then attaches an ImagePagerAdapter when there is
 * at least one page. updateIndexLabel keeps the "n/total" label in step with currentPosition.
 * Saving goes through loadImageForSave, which has Glide download the URL and reports to a
 * listener, and saveImageToGallery, which copies a local file to external storage and registers it
 * with MediaStore and the media scanner.
 */
package com.dx.prilalia.commonview.photo.show.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilalia.app.R;
import com.prilalia.activity.GlideLoadListener;
import com.prilalia.activity.TabPageChangeListener;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.commonview.photo.show.entity.MyImages;
import com.dx.prilalia.commonview.photo.view.photoview.HackyViewPager;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.rong.fragment.FragmentHelpers;

import app.viewutil.TaggedWrapper;

import toast.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import listener.ShowClickListener;

import app.photo.show.ImagePagerAdapter;


import app.util4.Mappings;

public class ShowPicAnimationActivity
        extends BaseActivity {
    public static final int DEFAULT_ZERO;
    public TextView pageIndexText;
    public ArrayList selectedList;
    public ArrayList imagePaths;
    public ImageView titleBackIcon;
    /**
     * URL to download once permission request 100 is granted.
     */
    public String pendingUrl;
    /**
     * 0-based page index; the label shows it plus 1.
     */
    public int currentPosition;
    public View headerView;
    public HackyViewPager viewPager;
    public ArrayList myImages;
    public ArrayList imageInfos;
    public View overlayView;
    public View backView;
    /**
     * Handed to the adapter as its presenter when the pager is set up.
     */
    public final TaggedWrapper pageListener = new TaggedWrapper(this, 13);

    static {
        int value = 0;
        DEFAULT_ZERO = value;
    }

    /**
     * Every close, onKeyBack included, ends with the transition pair set here.
     */
    @Override
    public final void finish() {
        super.finish();
        int enterAnim = 2130772029;
        int exitAnim = 2130771985;
        this.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * The file name is the text after the last '/'. A name with no '.' gets an extension from the
     * decoded image header: a PNG type gives .png, JPEG or an unknown type gives .jpg, and any
     * other image/ type passes its subtype to FragmentHelpers.concatStrings (image/webp gives
     * webp).
     */
    public static void saveImageToGallery(ShowPicAnimationActivity activity, String filePath) {
        Context context = activity.mContext;
        String name = filePath.substring(filePath.lastIndexOf("/") + 1);
        if (name.lastIndexOf(".") < 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the header, so no pixel bitmap is allocated, but
            // outMimeType is still filled in.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            String mimeType = options.outMimeType;
            if (!activity.isNull(mimeType)) {
                if (mimeType.contains("png")) {
                    name = name.concat(".png");
                } else if (!mimeType.contains("jpg") && !mimeType.contains("jpeg")) {
                    if (mimeType.startsWith("image/")) {
                        String subType = mimeType.substring(6);
                        name = FragmentHelpers.concatStrings(name, subType);
                    } else {
                        name = name.concat(".jpg");
                    }
                } else {
                    name = name.concat(".jpg");
                }
            } else {
                name = name.concat(".jpg");
            }
        }

        StringBuilder builder = new StringBuilder();
        File externalStorageDirectory = null;
        String mountedState = "mounted";
        String storageState = Environment.getExternalStorageState();
        // External storage is used only in the "mounted" state; the folder is created when it does
        // not yet exist.
        if (mountedState.equals(storageState)) {
            externalStorageDirectory = Environment.getExternalStorageDirectory();
        }

        String basePath = null;
        if (externalStorageDirectory != null) {
            basePath = externalStorageDirectory.getPath();
            basePath = basePath + "/SampleApp//Files/";
            File baseDir = new File(basePath);
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }
        }

        String fullPath = Mappings.appendBoth(builder, basePath, name);
        // Copies in 1 KB chunks until read returns -1 at end of file. The output opens with append
        // false, so an existing file of the same name is replaced.
        try (InputStream inputStream = new FileInputStream(filePath);
             FileOutputStream outputStream = new FileOutputStream(fullPath, false)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            String msg = "SaveImgTask e2=" + e;
            activity.log_w(msg);
            ToastUtil.show("图片保存失败!");
            return;
        }

        ToastUtil.show("图片已保存");

        // insertImage adds a gallery entry from the saved file; a failure here is ignored and the
        // scan broadcast still follows.
        try {
            ContentResolver cr = context.getContentResolver();
            MediaStore.Images.Media.insertImage(cr, fullPath, name, null);
        } catch (Exception e) {
        }

        // Asks the media scanner to index the new file through its file URI.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri uri = Uri.fromFile(new File(fullPath));
        activity.sendBroadcast(intent.setData(uri));
    }

    /**
     * Downloads the URL into Glide's cache without decoding it, and the result goes to a
     * GlideLoadListener tagged 3. submit() starts the request without a target view, and the
     * application context keeps the request out of this activity's lifecycle.
     */
    public final void loadImageForSave(String imageUrl) {
        Glide.with(mContext.getApplicationContext()).downloadOnly().load(imageUrl).listener(new GlideLoadListener(this, 3)).submit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            this.setRequestedOrientation(1);
        }

        this.setContentView(2131493014);
        imagePaths = getIntent().getStringArrayListExtra("imagelist");
        currentPosition = getIntent().getIntExtra("position", 0);
        myImages = getIntent().getParcelableArrayListExtra("myimages");
        getIntent().getBooleanExtra("show_save", true);
        imageInfos = getIntent().getParcelableArrayListExtra("imgposlist");

        // "myimages" supplies the paths only if "imagelist" gave none, and "imgposlist" is tried
        // next under the same rule, so the first non-empty source wins.
        if (myImages != null && myImages.size() > 0) {
            if (imagePaths == null || imagePaths.size() == 0) {
                imagePaths = new ArrayList();

                for (int i = 0; i < myImages.size(); ++i) {
                    String path = ((MyImages) myImages.get(i)).url;
                    imagePaths.add(path);
                }
            }
        }

        if (imageInfos != null && imageInfos.size() > 0) {
            if (imagePaths == null || imagePaths.size() == 0) {
                imagePaths = new ArrayList();

                for (int i = 0; i < imageInfos.size(); ++i) {
                    String path = ((ImageInfos) imageInfos.get(i)).url;
                    imagePaths.add(path);
                }
            }
        }

        // Without "imgposlist", the pages are the paths from "imagelist" or "myimages".
        if ((imageInfos == null || imageInfos.size() == 0) && imagePaths != null) {
            imageInfos = new ArrayList();
            for (int i = 0; i < imagePaths.size(); ++i) {
                imageInfos.add(new ImageInfos((String) imagePaths.get(i)));
            }
        }

        viewPager = findViewById(2131297073);
        backView = findViewById(2131298226);
        pageIndexText = findViewById(2131298612);
        overlayView = findViewById(2131297832);
        titleBackIcon = findViewById(R.id.title_back);
        headerView = findViewById(2131298214);
        titleBackIcon.setImageResource(2131231777);
        pageIndexText.setTextColor(Color.WHITE);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this, 7));
        backView.setOnClickListener(new ShowClickListener(this, 0));
        titleBackIcon.setOnClickListener(new ShowClickListener(this, 1));

        this.getResources().getDisplayMetrics();
        getIntent().getBooleanExtra("has_first_large_img", false);
        getIntent().getBooleanExtra("has_first_small_img", false);

        overlayView.setVisibility(View.VISIBLE);

        // The adapter is attached only when there are pages: those of "imgposlist", or else the
        // paths of "imagelist" or "myimages".
        if (imageInfos != null && imageInfos.size() > 0) {
            int count = imageInfos.size();
            int[] ints = new int[count];
            viewPager.setVisibility(View.VISIBLE);
            ArrayList images = imageInfos;
            int position = currentPosition;
            ImagePagerAdapter adapter = new ImagePagerAdapter();
            // The adapter is filled field by field, and its currentIndex matches the page the
            // pager moves to next.
            adapter.animateFirst = true;
            adapter.activity = this;
            adapter.images = images;
            adapter.presenter = pageListener;
            adapter.currentIndex = position;
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentPosition);
        }
    }

    @Override
    public final boolean onKeyBack() {
        finish();
        return true;
    }

    /**
     * Sends the list under "imgposlist", the key onCreate uses for pages directly, and starts this
     * screen with its own transition pair.
     */
    public static void startPreview(Activity activity,
                                    int index,
                                    ArrayList paths) {
        Intent preIntent = new Intent(activity, ShowPicAnimationActivity.class);
        preIntent.putExtra("position", index);
        preIntent.putExtra("showlargeimg_flag", true);
        preIntent.putExtra("show_save", true);
        preIntent.putExtra("imgposlist", paths);
        activity.startActivity(preIntent);
        activity.overridePendingTransition(2130771982, 2130772029);
    }

    /**
     * Sets the label to currentPosition + 1 over the path count, so position 2 of 5 pages reads
     * 3/5. With a single page the label becomes INVISIBLE, which keeps its space. Nothing changes
     * when imagePaths is null or empty.
     */
    public static void updateIndexLabel(ShowPicAnimationActivity activity) {
        if (activity.selectedList != null && activity.selectedList.size() > 0 && activity.imagePaths != null && activity.imagePaths.size() > 0) {
            String path = (String) activity.imagePaths.get(activity.currentPosition);
            if (!activity.isNull(path)) {
                activity.selectedList.contains(path);
            }
        }

        if (activity.imagePaths != null && activity.imagePaths.size() > 0) {
            int position = activity.currentPosition + 1;
            int size = activity.imagePaths.size();
            activity.pageIndexText.setText(position + "/" + size);
            if (size > 1) {
                activity.pageIndexText.setVisibility(View.VISIBLE);
            } else {
                activity.pageIndexText.setVisibility(View.INVISIBLE);
            }
        }

    }

    /** A page's picture failed to load (its page shows the failure view); the index label still follows the pages. */
    public static void onImageLoadFailed(ShowPicAnimationActivity activity) {
        updateIndexLabel(activity);
    }

    public static Activity getContextActivity(ShowPicAnimationActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 100 goes ahead with the download only when the results read as granted (0 is
        // PackageManager.PERMISSION_GRANTED); otherwise the failure toast shows.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == 0 && grantResults[1] == 0) {
                loadImageForSave(pendingUrl);
                return;
            }

            ToastUtil.show("图片保存失败!");
        }
    }

    @Override
    public final void setStatusBar() {
        // -16777216 is opaque black (0xFF000000). 256 is SYSTEM_UI_FLAG_LAYOUT_STABLE, which goes
        // through setStatusBarDarkFont with false before it is applied.
        this.getWindow().setStatusBarColor(-16777216);
        int prevFlags = 256;
        prevFlags = this.setStatusBarDarkFont(prevFlags, false);
        this.getWindow().getDecorView().setSystemUiVisibility(prevFlags);
    }
}
