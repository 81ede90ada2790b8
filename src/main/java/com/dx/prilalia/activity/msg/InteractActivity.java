/*
 * Builds a two-tab screen by hand. It inflates a layout, finds each required child view by ID into
 * a PagerPanelBinding, and then wires the title bar, the tab labels and a ViewPager backed by
 * TabPagerAdapter. The first page comes from the launching Intent. The fragments are assigned
 * before the adapter is set. A missing view makes onCreate throw with that view's resource name.
 * setStatusBar runs the base setup and then overrides the status-bar color.
 */
package com.dx.prilalia.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.binding2.PagerPanelBinding;
import app.binding2.TitleBarBinding2;
import app.callback.ActivityClickListener;
import views.ViewFinder;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.fragment.InteractsFragment;
import com.dx.prilalia.fragment.InteractsFragment2;

import io.rong.imkit.R;

public class InteractActivity extends BaseActivity {

    public static final int REQUEST_CODE_DEFAULT = 0;
    /**
     * Assigned in onCreate only after all lookups succeed; it stays null if onCreate throws.
     */
    public PagerPanelBinding binding;

    public InteractsFragment firstFragment;
    public InteractsFragment2 secondFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the root is later cast to
        // RelativeLayout and set as the content view directly.
        View view = getLayoutInflater().inflate(2131492957, null, false);
        // 记录当前查找的控件 ID，找不到时用于报错
        int missingId = R.id.middle;
        // Each lookup runs only if the one before it succeeded. missingId is set just before each
        // lookup, so after a failure it names exactly the view that was not found.
        View middle = ViewFinder.find(R.id.middle, view);
        if (middle != null) {
            missingId = 2131297632;
            TextView firstText = (TextView) ViewFinder.find(2131297632, view);
            if (firstText != null) {
                missingId = 2131297634;
                View firstLine = ViewFinder.find(2131297634, view);
                if (firstLine != null) {
                    missingId = 2131298297;
                    TextView secondText = (TextView) ViewFinder.find(2131298297, view);
                    if (secondText != null) {
                        missingId = 2131298298;
                        View secondLine = ViewFinder.find(2131298298, view);
                        if (secondLine != null) {
                            missingId = 2131298606;
                            View titleBar = ViewFinder.find(2131298606, view);
                            if (titleBar != null) {
                                // The nested title bar gets its own binding from the found view,
                                // exposed as binding.header.
                                TitleBarBinding2 header = TitleBarBinding2.bind(titleBar);
                                missingId = 2131298672;
                                // Checked for presence only; this view is not passed into the
                                // binding.
                                if ((ConstraintLayout) ViewFinder.find(2131298672, view) != null) {
                                    missingId = 2131298864;
                                    ViewPager pager = (ViewPager) ViewFinder.find(2131298864, view);
                                    if (pager != null) {
                                        RelativeLayout root;
                                        // The views are handed to the binding in this positional
                                        // order, which sets the fields read below, such as
                                        // firstText, secondText, header and viewPager.
                                        binding = new PagerPanelBinding(root = (RelativeLayout) view, middle,
                                                firstText, firstLine, secondText, secondLine, header, pager);
                                        setContentView(root);
                                        // Missing extra means page 0. It is applied after
                                        // setAdapter because ViewPager ignores setCurrentItem
                                        // without an adapter.
                                        int initIndex = getIntent().getIntExtra("initIndex", 0);
                                        binding.header.backIcon.setOnClickListener(new ActivityClickListener(this, 17));
                                        binding.header.titleView.setText("好友互动");
                                        // firstText gets listener argument 0 and secondText gets
                                        // 1, so the label order matches the order of the
                                        // arguments.
                                        binding.firstText.setOnClickListener(new InteractTabClickListener(this, 0));
                                        binding.secondText.setOnClickListener(new InteractTabClickListener(this, 1));
                                        firstFragment = new InteractsFragment();
                                        secondFragment = new InteractsFragment2();
                                        binding.viewPager.setAdapter(
                                                new TabPagerAdapter(this, getSupportFragmentManager(), 5));
                                        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 4));
                                        binding.viewPager.setCurrentItem(initIndex);
                                        // Returning skips the exception below, which is reached
                                        // only when a lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The recorded ID is turned into its resource name so the exception message identifies the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setStatusBar() {
        // The base setup runs first so that the color set next is the one that remains. 0xFFF9E8DF
        // is an ARGB value with alpha FF, which makes it fully opaque.
        super.setStatusBar();
        getWindow().setStatusBarColor(0xFFF9E8DF);
    }
}
