/*
 * onCreateView checks twelve child views and wraps the root and six of them in CityPickerBinding.
 * onActivityCreated then sizes the banner, wires the two tab listeners and sets up a three-column
 * grid of nine LevelRight items. It also sets up a pager of three pages. onActivityCreated reads
 * binding, so onCreateView must have set it first.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.MultiTypeAdapter5;
import app.adapter.PreviewPagerAdapter;

import com.prilalia.app.BaseFragment;
import com.prilalia.activity.TabPageChangeListener;
import com.dx.prilalia.model.LevelRight;
import com.dx.prilalia.view.ProgressView;

import screens.CityPickerBinding;

import app.ui4.AppUtils2;

import java.util.ArrayList;

public class FirstPageForBoyFragment extends BaseFragment {
   /**
    * Assigned in onCreateView and null before it runs.
    */
   public CityPickerBinding binding;
   /**
    * Rebuilt with nine new LevelRight items on every onActivityCreated.
    */
   public ArrayList levelRights;
   /**
    * Kept across calls and reused while the grid still holds it.
    */
   public MultiTypeAdapter5 pageAdapter;

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
      // Screen width minus 56 scaled pixels, scaled by 122/319. For example, width 1080 and
      // scaledDensity 3.0 give 1080 - 168 = 912, and 912 * 122 / 319 = 348 after integer
      // truncation. Multiplying before dividing avoids losing precision early.
      int bannerHeight = (displayMetrics.widthPixels - (int)(displayMetrics.scaledDensity * 56.0F)) * 122 / 319;
      ViewGroup.LayoutParams layoutParams = ((FrameLayout) this.binding.bannerFrame).getLayoutParams();
      layoutParams.height = bannerHeight;
      ((FrameLayout) this.binding.bannerFrame).setLayoutParams(layoutParams);
      ((RelativeLayout) this.binding.firstTab).setOnClickListener(new TabClickListener(this, 0));
      ((RelativeLayout) this.binding.secondTab).setOnClickListener(new TabClickListener(this, 1));
      this.getActivity();
      // Three items per row in the grid.
      GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
      ((RecyclerView) this.binding.genderList).setLayoutManager(layoutManager);
      // The pager adapter receives a three-entry array whose entries are all null.
      String[] titles = new String[3];
      this.getActivity();
      PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter();
      pagerAdapter.data = titles;
      ((ViewPager) this.binding.pager).setAdapter(pagerAdapter);
      ((ViewPager) this.binding.pager).setOffscreenPageLimit(3);
      ViewPager pager = (ViewPager) this.binding.pager;
      int index = 0;
      pager.setCurrentItem(0);
      ((ViewPager) this.binding.pager).setOnPageChangeListener(new TabPageChangeListener(this, 5));
      this.levelRights = new ArrayList();

      // Always exactly nine items, regardless of any previous content.
      for(; index < 9; ++index) {
         this.levelRights.add(new LevelRight());
      }

      // The adapter is created and set once per view. Later calls on the same view only notify the existing one.
      MultiTypeAdapter5 adapter = this.pageAdapter;
      // A recreated view has a new RecyclerView with no adapter, so this comparison fails and a
      // fresh adapter is built over the new list.
      if (adapter == null || ((RecyclerView) this.binding.genderList).getAdapter() != adapter) {
         ArrayList rights = this.levelRights;
         MultiTypeAdapter5 newAdapter = this.pageAdapter = new MultiTypeAdapter5(this, rights);
         ((RecyclerView) this.binding.genderList).setAdapter(newAdapter);
         // A newly set adapter reads the list itself, so the notify below is needed only on the
         // reuse path.
         return;
      }
      adapter.notifyDataSetChanged();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131493246, container, false);
      // id tracks the view being checked and advances after each match, so the exception below
      // names the first missing one.
      int id = 2131296382;
      RelativeLayout startTab = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131296382, view);
      if (startTab != null) {
         id = 2131296595;
         if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131296595, view) != null) {
            id = 2131297271;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297271, view);
            if (imageView != null) {
               id = 2131297818;
               if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131297818, view) != null) {
                  id = 2131297885;
                  if ((TextView) AppUtils2.findViewByIdRecursive(2131297885, view) != null) {
                     id = 2131297917;
                     if ((ProgressView) AppUtils2.findViewByIdRecursive(2131297917, view) != null) {
                        id = 2131298141;
                        RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, view);
                        if (recyclerView != null) {
                           id = 2131298537;
                           FrameLayout frameLayout = (FrameLayout) AppUtils2.findViewByIdRecursive(2131298537, view);
                           if (frameLayout != null) {
                              id = 2131298538;
                              if ((TextView) AppUtils2.findViewByIdRecursive(2131298538, view) != null) {
                                 id = 2131298864;
                                 ViewPager viewPager = (ViewPager) AppUtils2.findViewByIdRecursive(2131298864, view);
                                 if (viewPager != null) {
                                    id = 2131298924;
                                    RelativeLayout endTab = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298924, view);
                                    if (endTab != null) {
                                       id = 2131298973;
                                       if ((TextView) AppUtils2.findViewByIdRecursive(2131298973, view) != null) {
                                          ConstraintLayout root;
                                          // Only the root and six of the found views go into the
                                          // binding; the other views are only checked for
                                          // presence.
                                          this.binding = new CityPickerBinding(root = (ConstraintLayout) view, startTab,
                                                imageView, recyclerView, frameLayout, viewPager, endTab);
                                          if (root != null) {
                                             container = root;
                                          }
                                          return root;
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

      // Reached when any lookup returns null; the message carries that id's resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
