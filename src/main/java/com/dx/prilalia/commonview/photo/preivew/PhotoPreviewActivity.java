/*
 * Shows a full-screen pager over media items handed over through TempDataUtil, where the user
 * marks items and then confirms. onCreate reads the launch extras, wires the views and listeners,
 * and fills selectedPaths. The update methods then redraw the badge, the confirm button and the
 * original-size label from the shared fields images, selectedPaths, currentIndex and
 * originalToggleHolder, so they depend on onCreate having set those fields. Two paths return a
 * result: returnResult answers RESULT_OK with paths or the take-picture flag, and
 * finishWithSelection answers RESULT_FIRST_USER with file URIs.
 */
package com.dx.prilalia.commonview.photo.preivew;

import text.StringUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import origin.OriginalToggleHolder;

import app.adapter.PreviewPagerAdapter;

import com.prilalia.activity.TabPageChangeListener;
import com.dx.prilalia.commonview.photo.view.photoview.HackyViewPager;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.util.AppUtils;

import app.photo.preview.PreviewClickListener;

import text.StringJoiner;
import io.rong.imkit.R;

import java.io.File;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.media.MediaItem;

public class PhotoPreviewActivity
        extends BaseActivity {
    public static final int ZERO_VALUE;
    public HackyViewPager viewPager;
    public TextView pageCountView;
    /**
     * Paths of the marked items in marking order; the badge number is a path's 1-based position in
     * this list. It is set to a non-null list once onCreate gets past its check on images.
     */
    public ArrayList selectedPaths;
    /**
     * Defaults to Integer.MAX_VALUE when the "maxselnum" extra is absent, and that value also
     * turns on unlimitedSelect.
     */
    public int maxSelectCount;
    public ImageView backView;
    public Button confirmButton;
    public View fullscreenView;
    public ImageView selectIndicator;
    public TextView selectIndexText;
    /**
     * Items that are paged through, taken from TempDataUtil in onCreate; each use casts an element
     * to MediaItem.
     */
    public AbstractList images;
    public boolean hasVideo = false;
    /**
     * Page now shown, starting at the "index" extra; lastIndex starts equal to it.
     */
    public int currentIndex;
    public int lastIndex;
    public boolean judgeVideo;
    public PhotoPreviewActivity activity;
    public boolean takePicture;
    public View selectView;
    public View bottomBar;
    public ImageView originToggleView;
    public OriginalToggleHolder originalToggleHolder;
    public String confirmText;
    public boolean unlimitedSelect = false;
    public View statusBarView;
    public boolean changed;
    // true while the preview hides the system, status and bottom bars (a tap on the picture toggles it)
    public boolean pendingFlag;

    static {
        int value = 0;
        ZERO_VALUE = value;
    }

    /**
     * Ends the screen with RESULT_OK and is also what the back key runs. The original flag is
     * always sent. A take-picture launch sends "takepic" instead of the path list, which otherwise
     * goes back as "SelItemList".
     */
    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("sendOrigin", this.originalToggleHolder.isOriginal);
        if (takePicture) {
            intent.putExtra("takepic", takePicture);
        } else {
            intent.putStringArrayListExtra("SelItemList", selectedPaths);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sums the on-disk length of each selected path that exists, but only while the original
     * toggle is on. Example: files of 1,000 and 2,500 bytes give 3,500, which
     * AppUtils.formatFileSize renders inside the label. A total of 0 (nothing selected, or no file
     * found) falls back to the plain label, the same text shown when the toggle is off.
     */
    public final void updateOriginalSizeLabel() {
        OriginalToggleHolder holder = originalToggleHolder;
        if (holder.isOriginal) {
            long totalSize = 0;
            ArrayList paths = selectedPaths;
            if (paths == null || paths.size() <= 0) {
                totalSize = 0;
            } else {
                for (String path : (ArrayList<String>) selectedPaths) {
                    File file = new File(path);
                    if (file.exists()) {
                        totalSize += file.length();
                    }
                }
            }
            if (totalSize > 0) {
                String size = AppUtils.formatFileSize(totalSize);
                OriginalToggleHolder holder2 = originalToggleHolder;
                String text = StringJoiner.concat("原图(共", size, ")");
                ((TextView) holder2.label).setText(text);
                return;
            }
            ((TextView) originalToggleHolder.label).setText("原图");
            return;
        }
        ((TextView) holder.label).setText("原图");
    }

    /**
     * Looks for the current item's path in selectedPaths and shows its 1-based position. Example:
     * with selectedPaths [a, b, c] and the current item c, idx reaches 3, the empty indicator
     * hides and "3" shows. If the path is absent, the indicator shows and the number hides.
     */
    public final void updatePreviewBadge() {
        int idx = 0;
        for (String path : (ArrayList<String>) selectedPaths) {
            if (TextUtils.equals(path, ((MediaItem) images.get(currentIndex)).path)) {
                ++idx;
                selectIndicator.setVisibility(View.GONE);
                selectIndexText.setText(String.valueOf(idx));
                selectIndexText.setVisibility(View.VISIBLE);
                return;
            }
            ++idx;
        }
        selectIndicator.setVisibility(View.VISIBLE);
        selectIndexText.setVisibility(View.GONE);
    }

    /**
     * Counts the items of images whose path is in selectedPaths, so a selected path that is not in
     * images is not counted. A count of 0 disables the button and shows confirmText or a default
     * string. A count from 1 to maxSelectCount enables it with a prefix and a formatted count. A
     * count above maxSelectCount leaves the button as it was.
     */
    public final void updateConfirmButton() {
        int count = 0;
        for (int i = 0; i < images.size(); ++i) {
            if (selectedPaths.contains(((MediaItem) images.get(i)).path)) {
                ++count;
            }
        }
        CharSequence sendStr;
        if (images.size() == 1 && count == 0) {
            if (!TextUtils.isEmpty(confirmText)) {
                sendStr = confirmText;
                confirmButton.setText(sendStr);
            } else {
                confirmButton.setText(2131886727);
            }
            confirmButton.setTextColor(getResources().getColor(2131100399));
            confirmButton.setEnabled(false);
        } else if (count == 0) {
            if (!TextUtils.isEmpty(confirmText)) {
                sendStr = confirmText;
                confirmButton.setText(sendStr);
            } else {
                confirmButton.setText(2131886727);
            }
            confirmButton.setTextColor(getResources().getColor(2131100399));
            confirmButton.setEnabled(false);
        } else if (count <= maxSelectCount) {
            String prefix = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
            // In unlimited mode the format string gets only the count. Otherwise it gets the count
            // and the limit, for example 2 and 9.
            String send = unlimitedSelect ? StringUtils.newBuilder(prefix).append(String.format(getResources().getString(2131886724), count)).toString() : StringUtils.newBuilder(prefix).append(String.format(getResources().getString(2131886723), count, maxSelectCount)).toString();
            confirmButton.setText(send);
            confirmButton.setTextColor(getResources().getColor(2131100400));
            confirmButton.setEnabled(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.FEATURE_NO_TITLE must be requested before setContentView, which comes next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131493573);
        activity = this;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // A take-picture launch starts with an empty selection and adds the current item itself
        // further down, so any "selector_list" extra is not read.
        takePicture = getIntent().getBooleanExtra("takepic", false);
        // The list is taken and then cleared in the holder, so it is handed over only once. A
        // second read of adapterList yields null.
        images = TempDataUtil.instance().adapterList;
        TempDataUtil.instance().adapterList = null;
        // With no handed-over list there is nothing to page through, so the screen closes before
        // any view is touched.
        if (images == null) {
            finish();
            return;
        }
        if (takePicture) {
            selectedPaths = new ArrayList();
        } else {
            selectedPaths = getIntent().getStringArrayListExtra("selector_list");
            if (selectedPaths == null) {
                selectedPaths = new ArrayList();
            }
        }

        maxSelectCount = getIntent().getIntExtra("maxselnum", Integer.MAX_VALUE);
        getIntent().getStringExtra("toastmsg");
        getIntent().getBooleanExtra("hasVideo", false);
        judgeVideo = getIntent().getBooleanExtra("isJudgeVideo", false);
        if (maxSelectCount == Integer.MAX_VALUE) {
            unlimitedSelect = true;
        }

        confirmText = getIntent().getStringExtra("sendstr");
        statusBarView = findViewById(2131298641);
        pageCountView = findViewById(2131297288);
        backView = findViewById(2131297343);
        confirmButton = findViewById(2131298292);
        fullscreenView = findViewById(2131298938);
        viewPager = findViewById(2131298878);
        bottomBar = findViewById(2131298638);
        View originView = findViewById(2131297794);
        // Groups the original-size toggle's container, icon and label; isOriginal is overwritten
        // from the "sendOrigin" extra a few steps later.
        OriginalToggleHolder holder = new OriginalToggleHolder();
        holder.isOriginal = false;
        holder.container = originView;
        holder.icon = originView.findViewById(R.id.image);
        holder.label = originView.findViewById(R.id.text);
        ((ImageView) holder.icon).setImageResource(2131232162);
        originalToggleHolder = holder;
        selectIndicator = findViewById(2131298266);
        selectIndexText = findViewById(2131298270);
        selectView = findViewById(2131298281);
        originToggleView = findViewById(2131297884);
        if (takePicture) {
            findViewById(2131297794).setVisibility(View.VISIBLE);
        }

        if (judgeVideo) {
            confirmButton.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }

        OriginalToggleHolder holderRef = originalToggleHolder;
        boolean isOriginal = getIntent().getBooleanExtra("sendOrigin", false);
        holderRef.isOriginal = isOriginal;
        // The icon and the label colour both follow the restored flag.
        int iconRes = isOriginal ? 2131232163 : 2131232162;
        ((ImageView) holderRef.icon).setImageResource(iconRes);
        if (holderRef.isOriginal) {
            ((TextView) holderRef.label).setTextColor(-13777735);
        } else {
            ((TextView) holderRef.label).setTextColor(-6710887);
        }

        // The counter is 1-based: index 0 of 5 items reads 1/5.
        currentIndex = getIntent().getIntExtra("index", 0);
        lastIndex = currentIndex;
        Object[] args = new Object[]{currentIndex + 1, this.images.size()};
        pageCountView.setText(String.format("%d/%d", args));
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN makes content draw behind the status bar. The
        // top margin set below moves statusBarView back out from under it.
        fullscreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        int navHeight = 0;
        try {
            // Reads a dimension id from the internal R.dimen class by reflection. On any failure
            // navHeight stays 0 and the bottom bar margin is left unchanged.
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object obj = cls.newInstance();
            String navHeightName = cls.getField("mz_action_button_min_height").get(obj).toString();
            int resId = Integer.parseInt(navHeightName);
            navHeight = getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (navHeight > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            params.setMargins(0, 0, 0, navHeight);
            bottomBar.setLayoutParams(params);
        }

        // Looks up the platform's public status_bar_height dimen; if the lookup fails, the top
        // margin is 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? this.getResources().getDimensionPixelSize(resourceId) : 0;
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(layoutParams);
        lps.setMargins(0, statusBarHeight, 0, 0);
        statusBarView.setLayoutParams(lps);
        backView.setOnClickListener(new PreviewClickListener(this, 0));
        confirmButton.setOnClickListener(new PreviewClickListener(this, 1));
        // The badge is drawn from currentIndex before the pager is attached.
        updatePreviewBadge();
        selectView.setOnClickListener(new PreviewClickListener(this, 2));

        // hasVideo is set only when the starting item's MIME type contains "video"; any exception
        // here, such as a null MIME type, leaves it false.
        try {
            if (((MediaItem) this.images.get(this.currentIndex)).mimeType.contains("video")) {
                this.hasVideo = true;
            }
        } catch (Exception e) {
        }

        viewPager.setAdapter(new PreviewPagerAdapter(this));
        viewPager.setCurrentItem(this.currentIndex);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this, 6));
        originToggleView.setOnClickListener(new PreviewClickListener(this, 3));
        // The button is drawn once here. A take-picture launch then selects the current item,
        // stamps its selectTime and redraws it, so the count includes that item.
        updateConfirmButton();
        if (takePicture) {
            bottomBar.setBackgroundColor(getResources().getColor(2131100395));
            MediaItem item = (MediaItem) images.get(currentIndex);
            item.selectTime = System.currentTimeMillis();
            selectedPaths.add(item.path);
            updateConfirmButton();
        }

        // Runs last so the size label reflects the final selection, including the item added for a
        // take-picture launch.
        updateOriginalSizeLabel();
    }

    @Override
    public final boolean onKeyDown(int keyCode,
                                   KeyEvent event) {
        // Back returns the current state through returnResult instead of cancelling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Every inflation is followed by setStatusBar, so the status bar colour and the stable
        // layout flag are in place before onCreate continues.
        super.setContentView(layoutResID);
        setStatusBar();
    }

    @Override
    public final void setStatusBar() {
        int color = this.getResources().getColor(2131100395);
        this.getWindow().setStatusBarColor(color);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void finishWithSelection(PhotoPreviewActivity activity) {
        Intent intent = new Intent();
        ArrayList<Uri> uris = new ArrayList<Uri>();
        Iterator itemIterator = activity.images.iterator();

        AbstractMap<Uri, Integer> typeMap = new LinkedHashMap<Uri, Integer>();
        while (itemIterator.hasNext()) {
            MediaItem item = (MediaItem) itemIterator.next();
            Iterator pathIterator = activity.selectedPaths.iterator();

            while (pathIterator.hasNext()) {
                String path = (String) pathIterator.next();
                if (TextUtils.equals(path, item.path)) {
                    uris.add(Uri.parse("file://" + item.path));
                    typeMap.put(Uri.parse("file://" + item.path), item.mimeType.contains("video") ? 3 : 1);
                    // Stops at the first matching path, so an item is added once even if its path
                    // is listed twice.
                    break;
                }
            }
        }

        // If nothing is selected, the current item is sent instead.
        if (typeMap.size() == 0) {
            MediaItem current = (MediaItem) activity.images.get(activity.currentIndex);
            typeMap.put(Uri.parse("file://" + current.path), current.mimeType.contains("video") ? 3 : 1);
            uris.add(Uri.parse("file://" + current.path));
        }

        intent.putExtra("sendOrigin", activity.originalToggleHolder.isOriginal);
        intent.putExtra("android.intent.extra.RETURN_RESULT", uris);
        // Carries the raw path list, which is empty when the fallback item was sent.
        intent.putStringArrayListExtra("SelItemList", activity.selectedPaths);
        // RESULT_FIRST_USER keeps this exit apart from the RESULT_OK exit in returnResult.
        activity.setResult(RESULT_FIRST_USER, intent);
        activity.finish();
    }
}
