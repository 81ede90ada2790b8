/*
 * Builds a three-tab ranking screen. onCreate resolves every required view of the inflated layout
 * in a fixed order and bundles them into a TabPagerBinding. It then wires the back icon, title and
 * three tab labels, and creates three CharmRankFragment fields tagged with type values 0, 1 and 2.
 * These fields must exist before a TabPagerAdapter and TabPageChangeListener are built around this
 * activity with the value 12. The pager starts at the initIndex intent extra. The first missing
 * view ends creation with a NullPointerException naming its resource.
 */
package com.dx.prilalia.activity.guard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import app.call.ui.CallUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.fragment.CharmRankFragment;

import app.binding2.TabPagerBinding;
import app.binding2.TitleBarBinding2;

import app.ui4.AppUtils2;

import app.callback.ActivityClickListener;
import listener.CharmTabClickListener;

/**
 * 守护榜
 */
public class GuardCharmActivity extends BaseActivity {

  /**
   * Always 0, matching the literal fallback used for the initIndex extra in onCreate.
   */
  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  public TabPagerBinding binding;
  public CharmRankFragment firstFragment;
  public CharmRankFragment secondFragment;
  public CharmRankFragment thirdFragment;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View contentView = getLayoutInflater().inflate(2131492918, null, false);
    // Lookups run in this order: the two guidelines, indicator, tab line, three tab/line pairs,
    // tab layout, header, group, pager. The first null stops the chain, and index is left pointing
    // at that view's ID.
    int index = 2131297149;
    Guideline guideStart = (Guideline) AppUtils2.findChildViewById(index, contentView);
    if (guideStart != null) {
      index = 2131297150;
      Guideline guideEnd = (Guideline) AppUtils2.findChildViewById(index, contentView);
      if (guideEnd != null) {
        index = 2131297531;
        View indicator = AppUtils2.findChildViewById(index, contentView);
        if (indicator != null) {
          index = 2131297532;
          View tabLine = AppUtils2.findChildViewById(index, contentView);
          if (tabLine != null) {
            index = 2131298448;
            TextView firstTab = (TextView) AppUtils2.findChildViewById(index, contentView);
            if (firstTab != null) {
              index = 2131298449;
              View firstLine = AppUtils2.findChildViewById(index, contentView);
              if (firstLine != null) {
                index = 2131298450;
                TextView secondTab = (TextView) AppUtils2.findChildViewById(index, contentView);
                if (secondTab != null) {
                  index = 2131298451;
                  View secondLine = AppUtils2.findChildViewById(index, contentView);
                  if (secondLine != null) {
                    index = 2131298452;
                    TextView thirdTab = (TextView) AppUtils2.findChildViewById(index, contentView);
                    if (thirdTab != null) {
                      index = 2131298453;
                      View thirdLine = AppUtils2.findChildViewById(index, contentView);
                      if (thirdLine != null) {
                        index = 2131298525;
                        View tabLayout = AppUtils2.findChildViewById(index, contentView);
                        if (tabLayout != null) {
                          index = 2131298606;
                          View header = AppUtils2.findChildViewById(index, contentView);
                          if (header != null) {
                            // The header is wrapped in a TitleBarBinding2. The outer binding later
                            // exposes it through its tabAdapter field.
                            TitleBarBinding2 binding = TitleBarBinding2.bind(header);
                            index = 2131298672;
                            ConstraintLayout group = (ConstraintLayout) AppUtils2.findChildViewById(index, contentView);
                            if (group != null) {
                              index = 2131298864;
                              ViewPager pager = (ViewPager) AppUtils2.findChildViewById(index, contentView);
                              if (pager != null) {
                                ConstraintLayout layout = (ConstraintLayout) contentView;
                                // Arguments are positional: indicator, tab line, three tab/line
                                // pairs, tab layout, title bar binding, pager. Swapping two View
                                // arguments would still compile but would wire the wrong views.
                                this.binding = new TabPagerBinding(layout, indicator,
                                  tabLine, firstTab, firstLine, secondTab, secondLine, thirdTab, thirdLine, tabLayout, binding, pager);
                                setContentView(layout);
                                // Defaults to 0 when the extra is missing. ViewPager clamps
                                // out-of-range values, so 7 with three pages selects page 2.
                                int initIndex = getIntent().getIntExtra("initIndex", 0);
                                // The back icon gets ActivityClickListener code 1. The other guard
                                // screens in this package pass 0, 2 and 3.
                                this.binding.tabAdapter.backIcon.setOnClickListener(new ActivityClickListener(this, 1));
                                this.binding.tabAdapter.titleView.setText("守护榜");
                                // The three labels get CharmTabClickListener positions 0, 1 and 2,
                                // in the same order as the fragment type values below.
                                this.binding.tabLabelA.setOnClickListener(new CharmTabClickListener(this, 0));
                                this.binding.tabLabelB.setOnClickListener(new CharmTabClickListener(this, 1));
                                this.binding.tabLabelC.setOnClickListener(new CharmTabClickListener(this, 2));
                                // Fragments are stored in fields and tagged 0, 1 and 2 before the
                                // adapter is constructed with this activity, so all three exist
                                // once the pager is given its adapter.
                                this.firstFragment = new CharmRankFragment();
                                Bundle args1 = CallUtils2.newIntBundle(0, "type");
                                this.firstFragment.setArguments(args1);
                                this.secondFragment = new CharmRankFragment();
                                Bundle args2 = CallUtils2.newIntBundle(1, "type");
                                this.secondFragment.setArguments(args2);
                                this.thirdFragment = new CharmRankFragment();
                                Bundle args3 = CallUtils2.newIntBundle(2, "type");
                                this.thirdFragment.setArguments(args3);
                                // The same value 12 is given to both the adapter and the page
                                // change listener.
                                TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager(), 12);
                                this.binding.viewPager.setAdapter(adapter);
                                TabPageChangeListener listener = new TabPageChangeListener(this, 12);
                                this.binding.viewPager.addOnPageChangeListener(listener);
                                // Called after the adapter is set, so the requested page can be
                                // resolved against the adapter's page count.
                                this.binding.viewPager.setCurrentItem(initIndex);
                                return;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Only reached on a failed lookup. If the pager is missing, for instance, index still holds
    // the pager's ID and the message carries its resource name.
    String resName = contentView.getResources().getResourceName(index);
    String missingId = "Missing required view with ID: ".concat(resName);
    throw new NullPointerException(missingId);
  }

  @Override
  public final void setStatusBar() {
    super.setStatusBar();
    // Applied after the base call, so this packed ARGB color overrides any color that call set.
    this.getWindow().setStatusBarColor(-7985);
  }

}
