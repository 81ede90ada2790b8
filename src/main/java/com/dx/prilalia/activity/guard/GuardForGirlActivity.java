/*
 * Builds a two-tab screen and starts a data request. onCreate resolves each required view, packs
 * them into a PagerBinding with a BindingHolder header, and fills the header's back icon, title
 * and image slots. It then wires two tab labels and creates two GuardFragment fields tagged 1 and
 * 2 for a TabPagerAdapter and TabPageChangeListener built with this activity and the value 14.
 * Once the pager sits at the initIndex page, getThisWeekGuardian is called and passed to
 * getDataFromServer with an ApiResponseHandler for this activity. A missing view aborts with a
 * NullPointerException naming it.
 */
package com.dx.prilalia.activity.guard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.call.ui.CallUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.fragment.GuardFragment;
import com.dx.prilalia.fragment.ApiResponseHandler;

import app.network.ApiClient;

import io.rong.imkit.R;

import app.binding2.PagerBinding;
import app.binding2.BindingHolder;

import retrofit2.Call;

import app.ui4.AppUtils2;

import app.callback.ActivityClickListener;
import listener.ForGirlClickListener;

/**
 * 女生的守护页面
 */
public class GuardForGirlActivity extends BaseActivity {

  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  public PagerBinding binding;
  public GuardFragment firstFragment;
  public GuardFragment secondFragment;

  /**
   * Static accessor for the inherited mContext field of the given activity; a null argument throws
   * NullPointerException.
   */
  public static Activity getActivityContext(GuardForGirlActivity activity) {
    return activity.mContext;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View contentView = getLayoutInflater().inflate(2131492943, null, false);
    // ids always holds the ID of the current lookup, so the failure path can name the missing
    // view.
    int ids = R.id.middle;
    View tabRegion = AppUtils2.findChildViewById(ids, contentView);
    if (tabRegion != null) {
      ids = 2131298448;
      TextView firstTab = (TextView) AppUtils2.findChildViewById(ids, contentView);
      if (firstTab != null) {
        ids = 2131298449;
        View firstRegion = AppUtils2.findChildViewById(ids, contentView);
        if (firstRegion != null) {
          ids = 2131298450;
          TextView secondTab = (TextView) AppUtils2.findChildViewById(ids, contentView);
          if (secondTab != null) {
            ids = 2131298451;
            View secondRegion = AppUtils2.findChildViewById(ids, contentView);
            if (secondRegion != null) {
              ids = 2131298606;
              View adapter = AppUtils2.findChildViewById(ids, contentView);
              if (adapter != null) {
                // Header slots are untyped. Below, second is cast to the back icon, third to the
                // title text and first to an image, and a mismatched widget type throws
                // ClassCastException.
                BindingHolder holder = BindingHolder.bind(adapter);
                ids = 2131298672;
                ConstraintLayout group = (ConstraintLayout) AppUtils2.findChildViewById(ids, contentView);
                if (group != null) {
                  ids = 2131298864;
                  ViewPager pager = (ViewPager) AppUtils2.findChildViewById(ids, contentView);
                  if (pager != null) {
                    ConstraintLayout layout = (ConstraintLayout) contentView;
                    this.binding = new PagerBinding(layout, tabRegion, 
                    firstTab, firstRegion, secondTab, secondRegion, holder, pager);
                    setContentView(layout);
                    // Defaults to 0 when absent. The header then gets ActivityClickListener code
                    // 3, a title, and a drawable on the first slot with ForGirlClickListener code
                    // 0.
                    int initIndex = getIntent().getIntExtra("initIndex", 0);
                    ((ImageView) this.binding.pagerAdapter.second).setOnClickListener(new ActivityClickListener(this, 3));
                    ((TextView) this.binding.pagerAdapter.third).setText("我的守护");
                    ((ImageView) this.binding.pagerAdapter.first).setImageResource(2131231688);
                    ((ImageView) this.binding.pagerAdapter.first).setOnClickListener(new ForGirlClickListener(this, 0));
                    // Tabs take codes 1 and 2, the same values as the fragment types below.
                    this.binding.pageTitleA.setOnClickListener(new ForGirlClickListener(this, 1));
                    this.binding.pageTitleB.setOnClickListener(new ForGirlClickListener(this, 2));
                    // Both fragments are stored in fields before the adapter and listener receive
                    // this activity, so they exist once the pager is configured.
                    this.firstFragment = new GuardFragment();
                    Bundle args1 = CallUtils2.newIntBundle(1, "type");
                    this.firstFragment.setArguments(args1);
                    this.secondFragment = new GuardFragment();
                    Bundle args2 = CallUtils2.newIntBundle(2, "type");
                    this.secondFragment.setArguments(args2);
                    TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, 
                    getSupportFragmentManager(), 14);
                    this.binding.viewPager.setAdapter(pagerAdapter);
                    TabPageChangeListener changeListener = new TabPageChangeListener(this, 14);
                    this.binding.viewPager.addOnPageChangeListener(changeListener);
                    this.binding.viewPager.setCurrentItem(initIndex);
                    // The request is only issued after the pager and fragments are in place. The
                    // service call takes a null argument, and the result goes to the handler
                    // created with this activity and the value 22.
                    Call call = (Call) ApiClient.api.getService().getThisWeekGuardian(null);
                    ApiResponseHandler handler = new ApiResponseHandler(this, 22);
                    this.getDataFromServer(call, handler);
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
  
    // Reached only on a failed lookup, with ids still holding the missing view's ID for the
    // message.
    String resName = contentView.getResources().getResourceName(ids);
    String missingId = "Missing required view with ID: ".concat(resName);
    throw new NullPointerException(missingId);
  }

  @Override
  public final void setStatusBar() {
    super.setStatusBar();
    // Overrides the base status bar color with the same packed ARGB value as GuardForBoyActivity.
    this.getWindow().setStatusBarColor(-394759);
  }

}
