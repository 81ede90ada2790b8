/*
 * Shows the user's orders on two tabs in a ViewPager, each a GiftRecordFragment that differs only
 * in the "type" int in its arguments (0 and 1). onCreate checks that every required view is in the
 * inflated layout, builds the binding with a nested title-bar binding, and reads the starting tab
 * from the intent. Taps on the two tab labels and page changes both go to listener classes that
 * are given this activity and an int that selects their behaviour. The fragments, binding and
 * initIndex are public fields that those listeners and the pager adapter can reach through the
 * activity.
 */
package com.dx.prilalia.activity.talent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.call.ui.CallUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.fragment.GiftRecordFragment;

import io.rong.imkit.R;

import app.binding2.PagerPanelBinding;
import app.binding2.TitleBarBinding2;
import app.ui4.AppUtils2;
import app.callback.ActivityClickListener;
import app.talent.TalentTabClickListener;

public class TalentOrderActivity extends BaseActivity {

    public PagerPanelBinding binding;
    public GiftRecordFragment firstFragment;
    public GiftRecordFragment secondFragment;
    /**
     * Starting tab taken from the "initIndex" intent extra; 0 when the extra is absent.
     */
    public int initIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = this.getLayoutInflater().inflate(2131493022, null, false);
        // id always holds the view being looked up, so a failed lookup is named by the exception
        // at the end.
        int id = R.id.middle;
        View middle = AppUtils2.findViewByIdRecursive(id, inflate);
        if (middle != null) {
            id = 2131298448;
            TextView tag_1 = (TextView) AppUtils2.findViewByIdRecursive(id, inflate);
            if (tag_1 != null) {
                id = 2131298449;
                View tag_bg_1 = AppUtils2.findViewByIdRecursive(id, inflate);
                if (tag_bg_1 != null) {
                    id = 2131298450;
                    TextView tag_2 = (TextView) AppUtils2.findViewByIdRecursive(id, inflate);
                    if (tag_2 != null) {
                        id = 2131298451;
                        View tag_bg_2 = AppUtils2.findViewByIdRecursive(id, inflate);
                        if (tag_bg_2 != null) {
                            id = 2131298606;
                            View titleBar = AppUtils2.findViewByIdRecursive(id, inflate);
                            if (titleBar != null) {
                                // The title bar gets its own binding as soon as it is found, and
                                // that binding is nested inside the page binding below.
                                TitleBarBinding2 titleBarBinding = TitleBarBinding2.bind(titleBar);
                                id = 2131298672;
                                if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(id, inflate) != null) {
                                    id = 2131298864;
                                    ViewPager viewpager = (ViewPager) AppUtils2.findViewByIdRecursive(id, inflate);
                                    if (viewpager != null) {
                                        this.binding = new PagerPanelBinding((ConstraintLayout) inflate, middle, tag_1, tag_bg_1, tag_2, tag_bg_2, titleBarBinding, viewpager);
                                        this.setContentView((ConstraintLayout) inflate);
                                        Intent intent = this.getIntent();
                                        // A caller that passes no "initIndex" extra gets 0, the
                                        // first tab.
                                        this.initIndex = intent.getIntExtra("initIndex", 0);

                                        binding.header.backIcon.setOnClickListener(new ActivityClickListener(this, 11));
                                        binding.header.titleView.setText("我的订单");
                                        binding.firstText.setOnClickListener(new TalentTabClickListener(this, 0));
                                        binding.secondText.setOnClickListener(new TalentTabClickListener(this, 1));

                                        // Both fragments are created and given arguments before
                                        // the pager's adapter, which is given this activity, is
                                        // attached.
                                        firstFragment = new GiftRecordFragment();
                                        // The first fragment gets 0 under "type", and the second
                                        // gets 1 just below.
                                        Bundle bundle = CallUtils2.newIntBundle(0, "type");
                                        firstFragment.setArguments(bundle);
                                        secondFragment = new GiftRecordFragment();
                                        Bundle bundle2 = CallUtils2.newIntBundle(1, "type");
                                        secondFragment.setArguments(bundle2);

                                        // The adapter and the page-change listener both get this
                                        // activity and the same int, 16.
                                        binding.viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 16));
                                        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 16));

                                        // Only 1 moves the pager; 0 or any other value, for
                                        // example 2, leaves it on the first page.
                                        if (initIndex == 1) {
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
        // Only reached when a lookup returned null; id still names the missing view's resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
