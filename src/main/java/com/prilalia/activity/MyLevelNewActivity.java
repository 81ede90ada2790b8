/*
 * Sets up a two-tab screen. onCreate inflates a layout, checks its required views in order and
 * throws a NullPointerException naming the first one missing, then wraps the root and five found
 * views in a ViewHelper and shows the root. Two tab labels get MyLevelTabClickListener with
 * indices 0 and 1. The two fragment fields are created before a ViewPager is given a
 * TabPagerAdapter and a TabPageChangeListener, both built with this activity and a count of 2.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;

import app.callback.ActivityClickListener;
import app.ui4.AppUtils2;
import app.ui.ViewHelper;

public class MyLevelNewActivity extends BaseActivity {
   public static final int INITIAL_VALUE = 0;
   public ViewHelper binding;
   public com.dx.prilalia.fragment.CharmLimitFragment levelFragment;
   public com.dx.prilalia.fragment.UserLevelFragment charmFragment;

   @Override
   public final void setStatusBar() {
      this.getWindow().setStatusBarColor(Color.TRANSPARENT);
      this.getWindow().getDecorView().setSystemUiVisibility(
         this.setStatusBarDarkFont(1280, false));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View inflate = this.getLayoutInflater().inflate(2131492988, null, false);
      // As in the other activity, id tracks the lookup in progress so the final exception names
      // the first view that was absent.
      int id = 2131298415;
      View statusBar = AppUtils2.findViewByIdRecursive(2131298415, inflate);
      if(statusBar != null) {
         id = 2131298444;
         TextView leftTab = (TextView)AppUtils2.findViewByIdRecursive(2131298444, inflate);
         if(leftTab != null) {
            id = 2131298445;
            TextView rightTab = (TextView)AppUtils2.findViewByIdRecursive(2131298445, inflate);
            if(rightTab != null) {
               id = 2131298525;
               // Presence-only check: this ImageView must exist but is not handed to ViewHelper.
               if((ImageView)AppUtils2.findViewByIdRecursive(2131298525, inflate) != null) {
                  id = R.id.title_back;
                  ImageView imageView = (ImageView)AppUtils2.findViewByIdRecursive(R.id.title_back, inflate);
                  if(imageView != null) {
                     id = 2131298607;
                     // The RelativeLayout, TextView and ImageView checked in this and the next two
                     // steps are only required, not kept.
                     if((RelativeLayout)AppUtils2.findViewByIdRecursive(2131298607, inflate) != null) {
                        id = 2131298612;
                        if((TextView)AppUtils2.findViewByIdRecursive(2131298612, inflate) != null) {
                           id = 2131298669;
                           if((ImageView)AppUtils2.findViewByIdRecursive(2131298669, inflate) != null) {
                              id = 2131298864;
                              ViewPager vp = (ViewPager)AppUtils2.findViewByIdRecursive(2131298864, inflate);
                              if(vp != null) {
                                 ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
                                 // The arguments are positional: the root, then the status-bar
                                 // view, the two tab labels, the back view and the pager, in
                                 // lookup order.
                                 this.binding = new ViewHelper(constraintLayout, statusBar, leftTab, rightTab, imageView, vp);
                                 this.setContentView(constraintLayout);
                                 this.setStatusBarHeight((View)this.binding.host);
                                 ((ImageView)this.binding.data).setOnClickListener(new ActivityClickListener(this, 12));
                                 ((TextView)this.binding.target).setOnClickListener(new MyLevelTabClickListener(this, 0));
                                 ((TextView)this.binding.holder).setOnClickListener(new MyLevelTabClickListener(this, 1));
                                 // Both fragments are created fresh on each onCreate, just before
                                 // the adapter is built with this activity.
                                 this.levelFragment = new com.dx.prilalia.fragment.CharmLimitFragment();
                                 this.charmFragment = new com.dx.prilalia.fragment.UserLevelFragment();
                                 ((ViewPager)this.binding.source).setAdapter(new TabPagerAdapter(this, this.getSupportFragmentManager(), 2));
                                 ((ViewPager)this.binding.source).addOnPageChangeListener(new TabPageChangeListener(this, 2));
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

      // Reached only when a lookup returned null; getResourceName turns the stored id into a
      // readable name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
 }
}
