/*
 * Builds a two-tab pager screen under a title bar. onCreate inflates a layout, checks each
 * required child view, wraps them in a PagerBinding and sets it as content. It then wires the back
 * button, the title and the two tab titles, creates the two page fragments held in fields, and
 * attaches a TabPagerAdapter and a page change listener to the ViewPager. The starting page is
 * chosen from the current user's gender, which is read through getUser_2.
 */
package com.dx.prilalia.activity.account;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.EmptyStateFragment;
import com.dx.prilalia.fragment.GuardListFragment2;

import io.rong.imkit.R;

import app.binding2.BindingHolder;
import app.binding2.PagerBinding;

import account.listeners.MyDaojuClickListener;

import app.ui4.AppUtils2;

public class MyDaojuActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_TYPE = 0;
    public PagerBinding binding;
    /**
     * Both fragment fields are assigned in onCreate before the TabPagerAdapter is built with this
     * activity, so they are already set once the adapter is attached.
     */
    public GuardListFragment2 giftFragment;
    public EmptyStateFragment propFragment;
    /**
     * Set to 0 or 1 in onCreate from the user's gender and used only to pick the pager's starting
     * page.
     */
    public int initialTab;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492923, null, false);
        // Look up every required view; a missing one ends in the exception below
        int id = R.id.middle;
        // Unlike the numeric ids below, this id comes from the imported R class.
        View middleView = AppUtils2.findChildViewById(R.id.middle, root);
        if (middleView != null) {
            id = 2131298448;
            TextView firstTabView = (TextView) AppUtils2.findChildViewById(2131298448, root);
            if (firstTabView != null) {
                id = 2131298449;
                View firstIndicator = AppUtils2.findChildViewById(2131298449, root);
                if (firstIndicator != null) {
                    id = 2131298450;
                    TextView secondTabView = (TextView) AppUtils2.findChildViewById(2131298450, root);
                    if (secondTabView != null) {
                        id = 2131298451;
                        View secondIndicator = AppUtils2.findChildViewById(2131298451, root);
                        if (secondIndicator != null) {
                            id = 2131298606;
                            View titleBar = AppUtils2.findChildViewById(2131298606, root);
                            if (titleBar != null) {
                                // The title bar is bound as soon as it is found; its second and
                                // third views become the back button and the title.
                                BindingHolder titleBinding = BindingHolder.bind(titleBar);
                                id = 2131298672;
                                // This ConstraintLayout is only tested for presence and is not
                                // passed to the binding.
                                if ((ConstraintLayout) AppUtils2.findChildViewById(2131298672, root) != null) {
                                    id = 2131298864;
                                    ViewPager viewPager = (ViewPager) AppUtils2.findChildViewById(2131298864, root);
                                    if (viewPager != null) {
                                        ConstraintLayout rootLayout;
                                        binding = new PagerBinding(rootLayout = (ConstraintLayout) root, middleView,
                                                firstTabView, firstIndicator, secondTabView, secondIndicator,
                                                titleBinding, viewPager);
                                        setContentView(rootLayout);
                                        // For example, a gender of 2 gives initialTab 0 and the
                                        // pager stays on its first page; any other value, such as
                                        // 1, gives 1 and the pager opens on the second page.
                                        if (getUser_2().getGender() == 2) {
                                            initialTab = 0;
                                        } else {
                                            initialTab = 1;
                                        }

                                        ((ImageView) binding.pagerAdapter.second)
                                                .setOnClickListener(new ActivityClickListener(this, 23));
                                        ((TextView) binding.pagerAdapter.third).setText("我的道具");

                                        // Each tab title gets a MyDaojuClickListener; the two
                                        // differ only in the second argument, 0 and 1.
                                        binding.pageTitleA.setOnClickListener(new MyDaojuClickListener(this, 0));

                                        binding.pageTitleB.setOnClickListener(new MyDaojuClickListener(this, 1));

                                        giftFragment = new GuardListFragment2();
                                        propFragment = new EmptyStateFragment();
                                        // The adapter receives this activity, the support fragment
                                        // manager and the code 6; the page change listener below
                                        // receives code 8.
                                        TabPagerAdapter pagerAdapter =
                                                new TabPagerAdapter(this, this.getSupportFragmentManager(), 6);
                                        binding.viewPager.setAdapter(pagerAdapter);
                                        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 8));
                                        // A ViewPager shows item 0 after setAdapter, so only the
                                        // second-page case needs an explicit setCurrentItem.
                                        if (initialTab == 1) {
                                            binding.viewPager.setCurrentItem(1);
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
        // id always holds the id of the lookup that returned null, so the message names the first
        // missing view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        // Applied after the base setup, so the status bar ends up white whatever color super set.
        getWindow().setStatusBarColor(Color.WHITE);
    }
}
