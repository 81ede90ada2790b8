/*
 * Builds a three-tab screen. onCreate resolves every required view by ID and packs them into a
 * CommentItemBinding whose header part is a generic BindingHolder. It then fills the header's
 * three slots (back icon, title text, and an image with its own click handler) and wires three tab
 * labels. Three GuardListFragment fields are tagged with types 1, 2 and 3, then a TabPagerAdapter
 * and TabPageChangeListener built with this activity and the value 13 drive the ViewPager. The
 * pager opens at the initIndex intent extra. A missing view aborts with a NullPointerException
 * naming it.
 */
package com.dx.prilalia.activity.guard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import app.call.ui.CallUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.fragment.GuardListFragment;

import viewbinding.CommentItemBinding;

import app.binding2.BindingHolder;

import app.ui4.AppUtils2;

import app.callback.ActivityClickListener;
import listener.ForBoyClickListener;

/**
 * 男生的守护页面
 */
public class GuardForBoyActivity extends BaseActivity {

  /**
   * Always 0, matching the literal fallback used for the initIndex extra.
   */
  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  public CommentItemBinding binding;
  public GuardListFragment firstFragment;
  public GuardListFragment secondFragment;
  public GuardListFragment thirdFragment;

  /**
   * Static accessor that returns the inherited mContext field of the given activity. A null
   * argument throws NullPointerException.
   */
  public static Activity getActivityContext(GuardForBoyActivity activity) {
    return activity.mContext;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View contentView = getLayoutInflater().inflate(2131492942, null, false);
    // index tracks the ID of the view being looked up, so a null result can be reported by name
    // after the nested checks.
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
                        index = 2131298606;
                        View tabAdapter = AppUtils2.findChildViewById(index, contentView);
                        if (tabAdapter != null) {
                          // Unlike the TitleBarBinding2 headers in the charm and boy-list screens,
                          // this header is wrapped in a BindingHolder. Its untyped first, second
                          // and third slots are cast to concrete widgets below.
                          BindingHolder holder = BindingHolder.bind(tabAdapter);
                          index = 2131298672;
                          ConstraintLayout group = (ConstraintLayout) AppUtils2.findChildViewById(index, contentView);
                          if (group != null) {
                            index = 2131298864;
                            ViewPager pager = (ViewPager) AppUtils2.findChildViewById(index, contentView);
                            if (pager != null) {
                              ConstraintLayout layout = (ConstraintLayout) contentView;
                              // Arguments are positional: indicator, tab line, three tab/line
                              // pairs, header holder, pager. A wrong order of the View arguments
                              // would compile but wire the wrong views.
                              this.binding = new CommentItemBinding(layout, indicator, tabLine, 
                              firstTab, firstLine, secondTab, secondLine, thirdTab, thirdLine, holder, pager);
                              setContentView(layout);
                              // Defaults to 0. ViewPager clamps values outside the adapter's page
                              // range into it.
                              int initIndex = getIntent().getIntExtra("initIndex", 0);
                              // tabHolder is cast back to BindingHolder for each use. Slot second
                              // is treated as the back icon, third as the title text and first as
                              // an image. If a slot holds a different widget type, the cast throws
                              // ClassCastException.
                              BindingHolder bind = (BindingHolder) this.binding.tabHolder;
                              ImageView backIcon = (ImageView) bind.second;
                              // ActivityClickListener code 2 here; the other guard screens in this
                              // package use 0, 1 and 3.
                              backIcon.setOnClickListener(new ActivityClickListener(this, 2));
                              BindingHolder bind2 = (BindingHolder) this.binding.tabHolder;
                              TextView titleView = (TextView) bind2.third;
                              titleView.setText("我的守护");
                              BindingHolder bind3 = (BindingHolder) this.binding.tabHolder;
                              ImageView settingView = (ImageView) bind3.first;
                              // The first slot gets a drawable resource and click code 0. The
                              // three tabs then take codes 1 to 3, which line up with the fragment
                              // type values below.
                              settingView.setImageResource(2131231688);
                              BindingHolder bind4 = (BindingHolder) this.binding.tabHolder;
                              ((ImageView) bind4.first).setOnClickListener(new ForBoyClickListener(this, 0));
                              ((TextView) this.binding.firstTab).setOnClickListener(new ForBoyClickListener(this, 1));
                              ((TextView) this.binding.secondTab).setOnClickListener(new ForBoyClickListener(this, 2));
                              ((TextView) this.binding.thirdTab).setOnClickListener(new ForBoyClickListener(this, 3));
                              // Types here start at 1 rather than 0: 1, 2 and 3 for the first,
                              // second and third tab. Fields are set before the adapter receives
                              // this activity.
                              this.firstFragment = new GuardListFragment();
                              Bundle args1 = CallUtils2.newIntBundle(1, "type");
                              this.firstFragment.setArguments(args1);
                              this.secondFragment = new GuardListFragment();
                              Bundle args2 = CallUtils2.newIntBundle(2, "type");
                              this.secondFragment.setArguments(args2);
                              this.thirdFragment = new GuardListFragment();
                              Bundle args3 = CallUtils2.newIntBundle(3, "type");
                              this.thirdFragment.setArguments(args3);
                              TabPagerAdapter adapter = new TabPagerAdapter(this, 
                              getSupportFragmentManager(), 13);
                              ((ViewPager) this.binding.viewPager).setAdapter(adapter);
                              // Same value 13 as the adapter above.
                              TabPageChangeListener listener = new TabPageChangeListener(this, 13);
                              ((ViewPager) this.binding.viewPager).addOnPageChangeListener(listener);
                              ((ViewPager) this.binding.viewPager).setCurrentItem(initIndex);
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
  
    // Reached only after a null lookup. If the header is absent, for example, index holds the
    // header's ID and its resource name goes into the message.
    String resName = contentView.getResources().getResourceName(index);
    String missingId = "Missing required view with ID: ".concat(resName);
    throw new NullPointerException(missingId);
  }

  @Override
  public final void setStatusBar() {
    super.setStatusBar();
    // Runs after the base setup, so this packed ARGB color overrides the one applied there.
    // GuardForGirlActivity uses the same value.
    this.getWindow().setStatusBarColor(-394759);
  }

}
