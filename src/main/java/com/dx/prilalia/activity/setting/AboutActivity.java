/*
 * Builds the about screen from the act_about layout. onCreate looks up each required view, throws
 * a NullPointerException naming the first one that is missing, and otherwise wraps them in an
 * AboutBinding. It then sets the title, wires the back icon and the five rows to click listeners,
 * and shows the app version. The static getActivity accessors hand the activity's mContext to code
 * outside the class. handler is created as the last step of a successful onCreate, and onDestroy
 * removes any pending updateRunnable from it.
 */
package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.TitleBarBinding2;
import app.ui.banner.AboutBinding;
import app.callback.ActivityClickListener;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.dx.prilalia.view.ProgressView;

public class AboutActivity extends BaseActivity {
    /**
     * Holds every view found in onCreate; it stays null unless all lookups succeed.
     */
    public AboutBinding binding;
    /**
     * removeCallbacks matches runnables by identity, so this single field must be the same object
     * used wherever the runnable is posted to handler.
     */
    public final ActionRunnable updateRunnable = new ActionRunnable(AboutActivity.this, 0);
    /**
     * Null until onCreate completes successfully, which is why onDestroy checks it before use.
     */
    public Handler handler;
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate threw on a missing view before the handler was created.
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
    }
    public static final int DEFAULT_VALUE = 0;

    /**
     * Static accessor for the inherited mContext; the G to K variants all return the same value.
     */
    public static Activity AboutActivity_getActivityG(AboutActivity aboutActivity) {
        return aboutActivity.mContext;
    }

    public static Activity AboutActivity_getActivityH(AboutActivity aboutActivity) {
        return aboutActivity.mContext;
    }

    public static Activity AboutActivity_getActivityI(AboutActivity aboutActivity) {
        return aboutActivity.mContext;
    }

    public static Activity AboutActivity_getActivityJ(AboutActivity aboutActivity) {
        return aboutActivity.mContext;
    }

    public static Activity AboutActivity_getActivityK(AboutActivity aboutActivity) {
        return aboutActivity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root is later cast to ConstraintLayout, so act_about must
        // have one at its root.
        View rootView = getLayoutInflater().inflate(R.layout.act_about, null, false);
        // viewId is set to each ID just before its lookup, so the throw at the end names the first
        // view that was not found.
        int viewId = R.id.item_second;
        RelativeLayout itemSecond = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.item_second, rootView);
        if (itemSecond != null) {
            viewId = R.id.item_fourth;
            RelativeLayout itemFourth = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.item_fourth, rootView);
            if (itemFourth != null) {
                viewId = R.id.item_fifth;
                RelativeLayout itemFifth = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.item_fifth, rootView);
                if (itemFifth != null) {
                    viewId = R.id.item_first;
                    RelativeLayout itemFirst = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.item_first, rootView);
                    if (itemFirst != null) {
                        viewId = R.id.progress;
                        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(R.id.progress, rootView);
                        if (progressView != null) {
                            viewId = R.id.title_bar;
                            View titleBarView = AppUtils2.findViewByIdRecursive(R.id.title_bar, rootView);
                            if (titleBarView != null) {
                                // The title bar is a nested layout, bound into its own
                                // TitleBarBinding2 before the remaining lookups continue.
                                TitleBarBinding2 titleBarBinding = TitleBarBinding2.bind(titleBarView);
                                viewId = R.id.item_third;
                                RelativeLayout itemThird = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.item_third, rootView);
                                if (itemThird != null) {
                                    viewId = R.id.version_text;
                                    TextView versionText = (TextView) AppUtils2.findViewByIdRecursive(R.id.version_text, rootView);
                                    if (versionText != null) {
                                        // Arguments follow the AboutBinding constructor order, not
                                        // the lookup order: second, fourth, fifth, first,
                                        // progress, title bar, third, version text.
                                        this.binding = new AboutBinding((ConstraintLayout) rootView, itemSecond, itemFourth, itemFifth, itemFirst, progressView, titleBarBinding, itemThird, versionText);
                                        // The content view is set only after every view is found,
                                        // so a missing view fails before anything is shown. Click
                                        // indices follow the item names: first gets 0 and fifth
                                        // gets 4.
                                        setContentView(rootView);
                                        ((TitleBarBinding2) this.binding.titleBar).backIcon.setOnClickListener(new ActivityClickListener(this, 23));
                                        ((TitleBarBinding2) this.binding.titleBar).titleView.setText("关于我们");
                                        ((RelativeLayout) this.binding.itemFirst).setOnClickListener(new AboutClickListener(this, 0));
                                        ((RelativeLayout) this.binding.itemSecond).setOnClickListener(new AboutClickListener(this, 1));
                                        ((RelativeLayout) this.binding.itemThird).setOnClickListener(new AboutClickListener(this, 2));
                                        ((RelativeLayout) this.binding.itemFourth).setOnClickListener(new AboutClickListener(this, 3));
                                        // Fallback used when getVersionName throws
                                        // NameNotFoundException. A version of 2.3.1 is shown as
                                        // "版本 2.3.1", and a failed lookup as "版本 1.0".
                                        String versionName = "1.0";
                                        try {
                                            versionName = AppUtils2.getVersionName(this.mContext);
                                        } catch (PackageManager.NameNotFoundException unused) {
                                        }
                                        ((TextView) this.binding.versionText).setText("版本 " + versionName);
                                        ((RelativeLayout) this.binding.itemFifth).setOnClickListener(new AboutClickListener(this, 4));
                                        // Created last, so a non-null handler means onCreate
                                        // completed. The no-argument constructor binds it to the
                                        // Looper of the thread running onCreate.
                                        this.handler = new Handler();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns viewId into the full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
