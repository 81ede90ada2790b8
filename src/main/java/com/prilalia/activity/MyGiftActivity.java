/*
 * Builds the gift screen's binding by hand. onCreate looks up eight views in the inflated root,
 * fails fast if any is missing, and wraps them in a PagerBinding. It then wires the title bar and
 * gives the records link and both tab titles a MyGiftClickListener (modes 0, 1 and 2). Finally it
 * creates one GiftFragment per tab and attaches the pager adapter and page listener, which both
 * use kind 1.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.fragment.GiftFragment;
import com.prilalia.app.BaseActivity;

import io.rong.imkit.R;

import app.binding2.BindingHolder;
import app.binding2.PagerBinding;

import app.ui4.AppUtils2;

/**
 * The user's own gifts on two tabs: received (type 0) and sent (type 1), each a
 * {@link GiftFragment}; the records link opens {@link MyGiftDetailActivity}.
 */
public class MyGiftActivity extends BaseActivity {
    public PagerBinding binding;
    public GiftFragment giftSentFragment;
    public GiftFragment giftReceivedFragment;

    public static Activity getHostActivity(MyGiftActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is later cast to ConstraintLayout, so the layout's top view must be one, or the
        // cast throws a ClassCastException.
        View root = getLayoutInflater().inflate(2131492982, null, false);
        View middleView = AppUtils2.findChildViewById(R.id.middle, root);
        TextView firstTabView = (TextView) AppUtils2.findChildViewById(2131298448, root);
        View firstIndicator = AppUtils2.findChildViewById(2131298449, root);
        TextView secondTabView = (TextView) AppUtils2.findChildViewById(2131298450, root);
        View secondIndicator = AppUtils2.findChildViewById(2131298451, root);
        View titleBar = AppUtils2.findChildViewById(2131298606, root);
        ViewPager viewPager = (ViewPager) AppUtils2.findChildViewById(2131298864, root);
        View recordView = AppUtils2.findChildViewById(2131298135, root);
        // Every view is checked before any is used, so the binding is never built with a missing
        // view.
        if (middleView == null || firstTabView == null || firstIndicator == null || secondTabView == null
                || secondIndicator == null || titleBar == null || viewPager == null || recordView == null) {
            throw new NullPointerException("Missing required view in activity_my_gift");
        }
        BindingHolder titleBinding = BindingHolder.bind(titleBar);
        ConstraintLayout rootLayout;
        binding = new PagerBinding(rootLayout = (ConstraintLayout) root, middleView, firstTabView, firstIndicator,
                secondTabView, secondIndicator, titleBinding, viewPager);
        setContentView(rootLayout);
        // The title bar holds the back arrow (second) and the title (third).
        ((ImageView) titleBinding.second).setOnClickListener(view -> finish());
        ((TextView) titleBinding.third).setText("我的礼物");
        // Mode 0 serves the records link; modes 1 and 2 serve the first and second tab titles.
        recordView.setOnClickListener(new MyGiftClickListener(this, 0));
        firstTabView.setOnClickListener(new MyGiftClickListener(this, 1));
        secondTabView.setOnClickListener(new MyGiftClickListener(this, 2));
        // Both fields are filled before the pager adapter is attached at the end of onCreate.
        giftReceivedFragment = giftsOfType(0);
        giftSentFragment = giftsOfType(1);
        binding.viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 1));
        // Kind 1, as the pager adapter's tab type: the tabs follow the pages swiped to.
        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 1));
    }

    /**
     * Creates a new fragment on each call, whose only argument is the int under "type". For
     * example, giftsOfType(1) yields a fragment with type 1.
     */
    private static GiftFragment giftsOfType(int type) {
        GiftFragment fragment = new GiftFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
