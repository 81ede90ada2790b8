/*
 * Shows a two-tab ranking screen titled 魅力分榜, with each tab a TrendListFragment inside a ViewPager
 * and the opening tab taken from the "initIndex" intent extra. onCreate checks every required view
 * and binds them into an AboutBinding. It then passes the status bar view to setStatusBarHeight
 * and wires the back icon and both tab labels. Next it creates the two fragments with type 0 and
 * type 1 arguments, and only then attaches TabPagerAdapter and TabPageChangeListener and selects
 * the start page. setStatusBar lets the content draw under a transparent status bar.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import io.rong.imkit.R;

import com.prilalia.app.BaseActivity;

import app.callback.ActivityClickListener;
import app.binding2.TitleBarBinding2;
import app.call.ui.CallUtils2;
import app.ui.banner.AboutBinding;
import views.ViewFinder;

public class CharmScoreActivity extends BaseActivity {

    public static final int DEFAULT_INDEX;
    /**
     * Created in onCreate with type 0, and secondFragment with type 1; both exist before the pager
     * adapter is attached.
     */
    public com.dx.prilalia.fragment.TrendListFragment firstFragment;
    public com.dx.prilalia.fragment.TrendListFragment secondFragment;
    public AboutBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Uses the same flags as the video screen: content under a transparent status bar, with the
     * flags passed through setStatusBarDarkFont with true.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = setStatusBarDarkFont(flags, true);
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492919, null, false);
        int missingId;
        // 查找布局中的必需控件,缺少时抛出异常
        lookup:
        {
            // This id comes from the io.rong.imkit R class rather than a numeric literal, but it
            // is still looked up inside this layout.
            missingId = R.id.middle;
            View middleView = ViewFinder.findChildViewById(missingId, view);
            if (middleView == null) {
                break lookup;
            }
            missingId = 2131298415;
            View statusBarView = ViewFinder.findChildViewById(missingId, view);
            if (statusBarView == null) {
                break lookup;
            }
            missingId = 2131298448;
            TextView firstTab = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (firstTab == null) {
                break lookup;
            }
            missingId = 2131298449;
            View firstTabLine = ViewFinder.findChildViewById(missingId, view);
            if (firstTabLine == null) {
                break lookup;
            }
            missingId = 2131298450;
            TextView secondTab = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (secondTab == null) {
                break lookup;
            }
            missingId = 2131298451;
            View secondTabLine = ViewFinder.findChildViewById(missingId, view);
            if (secondTabLine == null) {
                break lookup;
            }
            missingId = 2131298606;
            // This view and the ConstraintLayout checked below are only tested for presence and
            // are not kept.
            if ((RelativeLayout) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131298607;
            View titleBarView = ViewFinder.findChildViewById(missingId, view);
            if (titleBarView == null) {
                break lookup;
            }
            // The title bar's root is wrapped in its own TitleBarBinding2, and backIcon and
            // titleView are read from it later.
            TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleBarView);
            missingId = 2131298672;
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131298864;
            ViewPager pager = (ViewPager) ViewFinder.findChildViewById(missingId, view);
            if (pager == null) {
                break lookup;
            }
            ConstraintLayout layout = (ConstraintLayout) view;
            // Argument order must match AboutBinding's constructor.
            binding = new AboutBinding(layout, middleView, statusBarView, firstTab,
                    firstTabLine, secondTab, secondTabLine, titleBar, pager);
            // AboutBinding binds by view name; the tab ids (tab_1, tab_2) name none of its tab slots.
            binding.firstTab = firstTab;
            binding.secondTab = secondTab;
            setContentView(layout);
            // A missing extra gives 0, the first page.
            int initIndex = getIntent().getIntExtra("initIndex", 0);

            setStatusBarHeight(binding.statusBar);
            ((TitleBarBinding2) binding.titleBar).backIcon.setOnClickListener(new ActivityClickListener(this, 7));
            ((TitleBarBinding2) binding.titleBar).titleView.setText("魅力分榜");
            ((TextView) binding.firstTab).setOnClickListener(new CharmScorePageClickListener(this, 0));
            ((TextView) binding.secondTab).setOnClickListener(new CharmScorePageClickListener(this, 1));

            firstFragment = new com.dx.prilalia.fragment.TrendListFragment();
            // Each fragment gets a Bundle made from an int under the "type" key, 0 for the first
            // and 1 for the second, and it is set before the fragment is attached, which Fragment
            // requires.
            Bundle receiveBundle = CallUtils2.newIntBundle(0, "type");
            firstFragment.setArguments(receiveBundle);
            secondFragment = new com.dx.prilalia.fragment.TrendListFragment();
            Bundle targetBundle = CallUtils2.newIntBundle(1, "type");
            secondFragment.setArguments(targetBundle);
            // Both fragment fields are assigned before the adapter and the page listener are
            // attached.
            binding.pager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 0));
            binding.pager.addOnPageChangeListener(new TabPageChangeListener(this, 0));
            // Called after setAdapter because ViewPager ignores setCurrentItem while it has no
            // adapter; a value outside the page range is clamped to the nearest page.
            binding.pager.setCurrentItem(initIndex);
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
