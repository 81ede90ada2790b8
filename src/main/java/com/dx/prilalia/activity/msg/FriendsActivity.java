/*
 * Builds a two-tab screen by hand. It inflates a layout, looks up each required child view by
 * resource ID and wraps them in a PagerPanelBinding. It then wires the title bar, the two tab
 * labels and a ViewPager backed by TabPagerAdapter. The page shown first comes from the launching
 * Intent, and both fragments are assigned before the adapter is set. If any required view is
 * absent, onCreate throws instead of showing the screen.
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
import com.dx.prilalia.fragment.BlacklistFragment;
import com.dx.prilalia.fragment.ProductReviewFragment;

import io.rong.imkit.R;

public class FriendsActivity extends BaseActivity {

    public static final int REQUEST_CODE_DEFAULT = 0;
    /**
     * Assigned in onCreate only after every required view has been found; it stays null if
     * onCreate throws.
     */
    public PagerPanelBinding binding;

    /**
     * Both fragments are created in onCreate just before the pager adapter is installed.
     */
    public ProductReviewFragment firstFragment;
    public BlacklistFragment secondFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the returned root is the layout
        // itself, later cast to RelativeLayout and passed to setContentView.
        View view = getLayoutInflater().inflate(2131492938, null, false);
        // 记录当前查找的控件 ID，找不到时用于报错
        int missingId = 2131296528;
        // The lookups form a chain in which each runs only if the previous view was found.
        // missingId is updated before each lookup, so on any failure it holds the ID of the first
        // view that was absent.
        TextView firstText = (TextView) ViewFinder.find(2131296528, view);
        if (firstText != null) {
            missingId = 2131296529;
            View firstLine = ViewFinder.find(2131296529, view);
            if (firstLine != null) {
                missingId = 2131297434;
                TextView secondText = (TextView) ViewFinder.find(2131297434, view);
                if (secondText != null) {
                    missingId = 2131297441;
                    View secondLine = ViewFinder.find(2131297441, view);
                    if (secondLine != null) {
                        missingId = R.id.middle;
                        View middle = ViewFinder.find(R.id.middle, view);
                        if (middle != null) {
                            missingId = 2131298606;
                            View titleBar = ViewFinder.find(2131298606, view);
                            if (titleBar != null) {
                                // The title bar is a nested layout, so its own binding is built
                                // from the found view and kept as binding.header.
                                TitleBarBinding2 header = TitleBarBinding2.bind(titleBar);
                                missingId = 2131298672;
                                // This view is only checked for presence and is not stored in the
                                // binding.
                                if ((ConstraintLayout) ViewFinder.find(2131298672, view) != null) {
                                    missingId = 2131298864;
                                    ViewPager pager = (ViewPager) ViewFinder.find(2131298864, view);
                                    if (pager != null) {
                                        RelativeLayout root;
                                        binding = new PagerPanelBinding(root = (RelativeLayout) view, firstText,
                                                firstLine, secondText, secondLine, middle, header, pager);
                                        setContentView(root);
                                        // Defaults to 0, the first page, when the Intent has no
                                        // initIndex extra. It is applied only after setAdapter,
                                        // because ViewPager ignores setCurrentItem while it has no
                                        // adapter.
                                        int initIndex = getIntent().getIntExtra("initIndex", 0);
                                        binding.header.backIcon.setOnClickListener(new ActivityClickListener(this, 16));
                                        binding.header.titleView.setText("朋友");
                                        binding.secondText.setOnClickListener(new FriendsTabClickListener(this, 0));
                                        binding.firstText.setOnClickListener(new FriendsTabClickListener(this, 1));
                                        firstFragment = new ProductReviewFragment();
                                        secondFragment = new BlacklistFragment();
                                        binding.viewPager.setAdapter(
                                                new TabPagerAdapter(this, getSupportFragmentManager(), 4));
                                        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 3));
                                        binding.viewPager.setCurrentItem(initIndex);
                                        // Returning here skips the error path below, which is
                                        // reached only when some lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded ID into a readable resource name for the message, and
        // the exception aborts onCreate.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
