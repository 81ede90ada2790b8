/*
 * Shows a screen with a title bar and a ViewPager of fragments, drawn under a transparent status
 * bar. onCreate inflates the layout, requires seven views to exist, and wraps five of them in a
 * MultiTaskHelper whose fields api, target, buffer and holder stand for the status bar view, the
 * back icon, the right-hand title and the pager. It then pads for the status bar, wires both title
 * controls to BackButtonClickListener, creates the two fragment fields and attaches a
 * TabPagerAdapter to the pager. setStatusBar overrides the base class to make the status bar
 * transparent.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.pay.MultiTaskHelper;
import app.ui4.AppUtils2;
import com.dtf.face.verify.R;
import com.dx.prilalia.fragment.FirstPageForBoyFragment;
import com.dx.prilalia.fragment.WalletFragment;

public class RightLevelActivity extends com.prilalia.app.BaseActivity {

    public static final int DEFAULT_LEVEL = 0;
    /**
     * Binding created in onCreate; its fields are read back by cast to their view types.
     */
    public MultiTaskHelper views;
    /**
     * Set in onCreate just before the pager adapter is created.
     */
    public WalletFragment levelFragmentOne;
    public FirstPageForBoyFragment levelFragmentTwo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        final View contentView =
                inflater.inflate(2131493006, null, false);
        // viewId always holds the ID of the latest lookup, so a missing view is reported by its
        // own resource name.
        int viewId = 2131298415;
        View statusBar = AppUtils2.findViewByIdRecursive(viewId, contentView);
        if (statusBar != null) {
            viewId = R.id.title_back;
            View titleBack = AppUtils2.findViewByIdRecursive(viewId, contentView);
            if (titleBack != null) {
                viewId = 2131298607;
                View titleBar = AppUtils2.findViewByIdRecursive(viewId, contentView);
                if (titleBar != null) {
                    viewId = 2131298609;
                    View titleRight = AppUtils2.findViewByIdRecursive(viewId, contentView);
                    if (titleRight != null) {
                        viewId = 2131298612;
                        View titleView = AppUtils2.findViewByIdRecursive(viewId, contentView);
                        if (titleView != null) {
                            viewId = 2131298669;
                            View viewFlipper = AppUtils2.findViewByIdRecursive(viewId, contentView);
                            if (viewFlipper != null) {
                                viewId = 2131298864;
                                View viewPager = AppUtils2.findViewByIdRecursive(viewId, contentView);
                                if (viewPager != null) {
                                    // titleBar, titleView and viewFlipper must exist for the chain
                                    // to pass but are not passed to the binding.
                                    MultiTaskHelper viewBinding =
                                            new MultiTaskHelper((ConstraintLayout) contentView, statusBar,
                                                    (ImageView) titleBack, (TextView) titleRight,
                                                   (ViewPager) viewPager, 29);
                                    this.views = viewBinding;
                                    setContentView((ConstraintLayout) contentView);
                                    // The api field holds the status bar view, which
                                    // setStatusBarHeight receives.
                                    View statusBarView =
                                            (View) this.views.api;
                                    setStatusBarHeight(statusBarView);
                                    ((ImageView) RightLevelActivity.this.views.target).setOnClickListener(
                                            new BackButtonClickListener(
                                                    RightLevelActivity.this, 0));

                                    ((TextView) RightLevelActivity.this.views.buffer).setOnClickListener(
                                            new BackButtonClickListener(
                                                    RightLevelActivity.this, 1));
                                    // Both fragments are created fresh on each onCreate.
                                    RightLevelActivity.this.levelFragmentOne =
                                            new WalletFragment();
                                    RightLevelActivity.this.levelFragmentTwo =
                                            new FirstPageForBoyFragment();

                                    TabPagerAdapter fragmentAdapter =
                                            new TabPagerAdapter(RightLevelActivity.this, RightLevelActivity.this.getSupportFragmentManager(), 3);

                                    ViewPager viewPager2 =
                                            (ViewPager) RightLevelActivity.this.views.holder;
                                    viewPager2.setAdapter(fragmentAdapter);
                                    ((ViewPager) RightLevelActivity.this.views.holder).addOnPageChangeListener(
                                            new ViewPager.SimpleOnPageChangeListener());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = contentView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Makes the status bar transparent, then applies the system UI flags computed by
     * setStatusBarDarkFont to the decor view.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int statusBarColorid = setStatusBarDarkFont(1280, false);
        getWindow().getDecorView().setSystemUiVisibility(statusBarColorid);
    }
}
