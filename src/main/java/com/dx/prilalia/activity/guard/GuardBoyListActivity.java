/*
 * Builds a two-tab ranking screen. onCreate inflates a layout, resolves each required child view
 * by ID, wraps them in a PagerPanelBinding, then wires the back icon, title, two tab labels and a
 * ViewPager. The two TypedListFragment fields are created with type arguments 0 and 1 before the
 * adapter and page listener are built around this activity. The pager then opens at the page given
 * by the initIndex intent extra. If any required view is missing, creation stops with a
 * NullPointerException that names it.
 */
package com.dx.prilalia.activity.guard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.call.ui.CallUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.fragment.TypedListFragment;

import io.rong.imkit.R;

import app.binding2.PagerPanelBinding;
import app.binding2.TitleBarBinding2;

import app.ui4.AppUtils2;

import app.callback.ActivityClickListener;
import listener.BoyTabClickListener;

/**
 * 男生守护收入榜
 */
public class GuardBoyListActivity extends BaseActivity {

  /**
   * Always 0, the same value onCreate uses as the fallback when the initIndex extra is absent.
   */
  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  public PagerPanelBinding binding;
  public TypedListFragment firstFragment;
  public TypedListFragment secondFragment;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View contentView = getLayoutInflater().inflate(2131492944, null, false);
    // index always holds the ID of the view currently being looked up. When a lookup returns null,
    // the code after the nested ifs can then name exactly that view.
    int index = R.id.middle;
    View middle = AppUtils2.findChildViewById(index, contentView);
    if (middle != null) {
      index = 2131298448;
      TextView firstText = (TextView) AppUtils2.findChildViewById(index, contentView);
      if (firstText != null) {
        index = 2131298449;
        View first = AppUtils2.findChildViewById(index, contentView);
        if (first != null) {
          index = 2131298450;
          TextView secondText = (TextView) AppUtils2.findChildViewById(index, contentView);
          if (secondText != null) {
            index = 2131298451;
            View second = AppUtils2.findChildViewById(index, contentView);
            if (second != null) {
              index = 2131298606;
              View header = AppUtils2.findChildViewById(index, contentView);
              if (header != null) {
                // The header view gets its own TitleBarBinding2. This local shadows the binding
                // field until the outer binding is assigned below.
                TitleBarBinding2 binding = TitleBarBinding2.bind(header);
                index = 2131298672;
                ConstraintLayout group = (ConstraintLayout) AppUtils2.findChildViewById(index, contentView);
                if (group != null) {
                  index = 2131298864;
                  ViewPager pager = (ViewPager) AppUtils2.findChildViewById(index, contentView);
                  if (pager != null) {
                    ConstraintLayout layout = (ConstraintLayout) contentView;
                    // Only reached when every lookup above returned non-null, so every view handed
                    // to the binding is present.
                    this.binding = new PagerPanelBinding(layout,
                      middle, firstText, first, secondText, second, binding, pager);
                    setContentView(layout);
                    // Falls back to 0 when the caller sent no extra. ViewPager clamps an index
                    // outside the adapter's page range, so a value of 5 with two pages lands on
                    // the last page.
                    int initIndex = getIntent().getIntExtra("initIndex", 0);
                    this.binding.header.backIcon.setOnClickListener(new ActivityClickListener(this, 0));
                    this.binding.header.titleView.setText("守护收入榜");
                    this.binding.firstText.setOnClickListener(new BoyTabClickListener(this, 0));
                    this.binding.secondText.setOnClickListener(new BoyTabClickListener(this, 1));
                    // Both fragments are assigned to fields before the adapter and page listener
                    // receive this activity, so they already exist when the pager is configured.
                    // The type argument is 0 for the first tab and 1 for the second, matching the
                    // positions given to the tab click listeners.
                    this.firstFragment = new TypedListFragment();
                    Bundle args1 = CallUtils2.newIntBundle(0, "type");
                    this.firstFragment.setArguments(args1);
                    this.secondFragment = new TypedListFragment();
                    Bundle args2 = CallUtils2.newIntBundle(1, "type");
                    this.secondFragment.setArguments(args2);
                    TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager(), 11);
                    this.binding.viewPager.setAdapter(adapter);
                    TabPageChangeListener listener = new TabPageChangeListener(this, 11);
                    this.binding.viewPager.addOnPageChangeListener(listener);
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

    // Reached only when some lookup returned null. index still holds that view's ID, so a missing
    // header, for example, reports the resource name of the header's ID. getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String resName = contentView.getResources().getResourceName(index);
    String missingId = "Missing required view with ID: ".concat(resName);
    throw new NullPointerException(missingId);
  }

  @Override
  public final void setStatusBar() {
    super.setStatusBar();
    // Runs after the base setup, so this packed ARGB color replaces whatever status bar color that
    // call applied.
    this.getWindow().setStatusBarColor(-265491);
  }

}
