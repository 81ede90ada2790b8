/*
 * Shows a two-page swipeable view of one user's trends. onCreate inflates the layout, requires
 * each child view, wraps them in a MainScreenBinding, and wires three tab listeners, a title-bar
 * click and a page-change callback. Both pages get the "uid" extra, with TrendsFragment at
 * position 0 and TrendListFragment2 at position 1. The "page_index" extra decides whether both
 * fragments get set_count and whether the second page opens first. updateTabState collects two
 * reported statuses and moves to the second page once they match; it needs binding to be set by
 * onCreate first.
 */
package com.prilalia.activity;

import app.pager.PageChangeCallback;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.TrendListFragment2;
import com.dx.prilalia.fragment.TrendsFragment;

import java.util.ArrayList;

import app.adapter.FragmentListAdapter;
import app.binding2.MainScreenBinding;
import ui.click.ClickDispatcher;
import viewutil.ViewLookup;

public class UserTrendsActivity extends BaseActivity {

    public MainScreenBinding binding;
    public static final int REQUEST_NONE = 0;

    /**
     * Both states start at -1, which fails both the == 0 and the > 0 test. So updateTabState
     * cannot switch pages until each state has been reported.
     */
    public int tabState = -1;
    public int countState = -1;
    public String uid;
    /**
     * Read from the "page_index" extra and -1 when that extra is absent. A value of 1 opens the
     * second page, and -1 also turns on set_count for both fragments.
     */
    public int pageIndex;

    /**
     * Stores status for tabId 1 or 2 and ignores any other id, then re-checks both stored values.
     * Example: updateTabState(1, 0) alone leaves countState at -1, so the page stays put. A later
     * updateTabState(2, 3) meets tabState == 0 and countState > 0 and moves to page 1, the
     * TrendListFragment2.
     */
    public final void updateTabState(int tabId, int status) {
        if (tabId == 1) {
            tabState = status;
        }
        if (tabId == 2) {
            countState = status;
        }
        // 状态 1 为 0 且状态 2 大于 0 时切换到第二页
        if (tabState == 0 && countState > 0) {
            ((ViewPager2)binding.refreshLayout).setCurrentItem(1);
        }
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();

        getWindow().setStatusBarColor(Color.WHITE); // 设置状态栏为白色
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493041, null, false);
        // missingId is advanced just before each lookup. If a lookup returns null, the nested ifs
        // fall through to the throw at the end carrying the ID of the first absent view.
        int missingId = 2131298301;
        ImageView view1 = (ImageView) ViewLookup.findViewByIdRecursive(2131298301, view);
        if (view1 != null) {
            missingId = R.id.title_back;
            ImageView view2 = (ImageView) ViewLookup.findViewByIdRecursive(R.id.title_back, view);
            if (view2 != null) {
                missingId = 2131298606;
                if ((ConstraintLayout) ViewLookup.findViewByIdRecursive(2131298606, view) != null) {
                    missingId = 2131298692;
                    TextView view3 = (TextView) ViewLookup.findViewByIdRecursive(2131298692, view);
                    if (view3 != null) {
                        missingId = 2131298693;
                        ImageView view4 = (ImageView) ViewLookup.findViewByIdRecursive(2131298693, view);
                        if (view4 != null) {
                            missingId = 2131298862;
                            TextView view5 = (TextView) ViewLookup.findViewByIdRecursive(2131298862, view);
                            if (view5 != null) {
                                missingId = 2131298863;
                                ImageView view6 = (ImageView) ViewLookup.findViewByIdRecursive(2131298863, view);
                                if (view6 != null) {
                                    missingId = 2131298864;
                                    ViewPager2 pager = (ViewPager2) ViewLookup.findViewByIdRecursive(2131298864, view);
                                    if (pager != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        binding = new MainScreenBinding(layout, view1, view2, view3, view4,
                                                view5, view6, pager);
                                        setContentView(layout);

                                        // Both extras are read before the fragments are built,
                                        // because each fragment's arguments copy uid and depend on
                                        // pageIndex.
                                        uid = getIntent().getStringExtra("uid");
                                        pageIndex = getIntent().getIntExtra("page_index", -1);

                                        getUser_2().getUser_id().equals(uid);

                                        ((ImageView)binding.titleText).setOnClickListener(new TrendsTabClickListener(this,0));
                                        ((TextView)binding.subtitleText).setOnClickListener(new TrendsTabClickListener(this,1));
                                        ((TextView)binding.progressView).setOnClickListener(new TrendsTabClickListener(this,2));

                                        ((ImageView)binding.imageView).setOnClickListener(new ClickDispatcher(this,27));

                                        ((ViewPager2)binding.refreshLayout).registerOnPageChangeCallback(new PageChangeCallback(this, 3));

                                        // Goes to pager position 1. It gets uid and, when no
                                        // page_index extra came in, set_count = true.
                                        TrendListFragment2 userTrendsFragment = new TrendListFragment2();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("uid", uid);
                                        if (pageIndex == -1) {
                                            bundle.putBoolean("set_count", true);
                                        }
                                        userTrendsFragment.setArguments(bundle);

                                        TrendsFragment fragment2 = new TrendsFragment();
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("uid", uid);
                                        if (pageIndex == -1) {
                                            bundle2.putBoolean("set_count", true);
                                        }
                                        fragment2.setArguments(bundle2);

                                        // The list order fixes the page positions. The
                                        // setCurrentItem(1) calls here and in updateTabState rely
                                        // on index 1 being TrendListFragment2.
                                        ArrayList<Fragment> fragmentList = new ArrayList<>();
                                        fragmentList.add(fragment2);
                                        fragmentList.add(userTrendsFragment);

                                        // With only two pages, an offscreen limit of 1 keeps the
                                        // neighbouring page created, so both fragments stay alive
                                        // while the user swipes.
                                        FragmentListAdapter adapter = new FragmentListAdapter(this, fragmentList);
                                        ((ViewPager2)binding.refreshLayout).setOffscreenPageLimit(1); // 保持缓存页面数
                                        ((ViewPager2)binding.refreshLayout).setAdapter(adapter);

                                        // Only page_index 1 starts on the second page; 0, -1 or
                                        // any other value leaves the pager on its first page.
                                        if (pageIndex == 1) {
                                            ((ViewPager2)binding.refreshLayout).setCurrentItem(1);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a nested lookup found nothing; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
