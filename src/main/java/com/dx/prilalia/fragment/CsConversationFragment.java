/*
 * Shows the customer-service conversation list once the IM SDK is ready. While IMCenter is not
 * initialized, showConversationList posts showListTask after 800 ms instead. Once ready, it adds a
 * ConversationListExFragment as a child under the tag "ConversationListEx", with arguments sex 0
 * and cs_user true. onViewCreated and onResume start this flow, the tag lookup keeps the child
 * from being added twice, and onPause cancels a pending retry. onCreateView checks each required
 * view of the layout before it builds the binding.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilalia.app.BaseFragment;
import com.dx.prilalia.rong.fragment.ConversationListExFragment;
import com.dx.prilalia.view.ProgressView;
import com.tencent.mmkv.MMKV;

import app.binding2.MainScreenBinding;
import io.rong.imkit.IMCenter;
import viewutil.ViewLookup;

public class CsConversationFragment extends BaseFragment {
   public MainScreenBinding binding;
   /**
    * Set once the child list is committed; onViewCreated reads it so a recreated view does not
    * start the flow a second time.
    */
   public boolean conversationAdded = false;
   public Handler handler;
   /**
    * A single instance is posted for every delayed retry, which lets removeCallbacks cancel
    * exactly that pending post.
    */
   public final ContainerSizeRunnable showListTask = new ContainerSizeRunnable(this, 1);
   public final PrivateChatInputListener loadTask = new PrivateChatInputListener(this);

   public final void showConversationList(boolean force) {
      // retry later while the IM SDK is not initialized yet
      if(!force && !IMCenter.getInstance().isInitialized()) {
         if(this.handler == null) {
            this.handler = new Handler();
         }

         // Removing before posting keeps at most one retry queued, so repeated calls within 800 ms
         // do not stack up.
         this.handler.removeCallbacks(this.showListTask);
         this.handler.postDelayed(this.showListTask, 800L);
      } else {
         if(this.handler == null) {
            this.handler = new Handler();
         }

         // Any queued retry is dropped because the list is now being added directly.
         this.handler.removeCallbacks(this.showListTask);
         FragmentManager fragmentManager = this.getChildFragmentManager();
         // When the tagged child already exists, the call does nothing beyond cancelling the
         // retry.
         if(fragmentManager.findFragmentByTag("ConversationListEx") == null) {
            Fragment listFragment = new ConversationListExFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("sex", 0);
            arguments.putBoolean("cs_user", true);
            listFragment.setArguments(arguments);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The container ID matches the FrameLayout that onCreateView requires, so the list is
            // placed inside it.
            transaction.add(2131297059, listFragment, "ConversationListEx");
            // commit() is asynchronous, so the child is added on a later pass of the main thread
            // rather than before this method returns.
            transaction.commit();
            this.conversationAdded = true;
         }
      }

   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.binding.imageView.setOnClickListener(new MenuClickListener(this, 0));
      this.binding.subtitleText.setOnClickListener(new MenuClickListener(this, 1));
      MMKV mmkv = MMKV.defaultMMKV();
      // MMKV's decodeInt yields 0 for a missing key, so the size task runs whenever either stored
      // value is absent or zero; ContainerSizeRunnable mode 0 is posted 100 ms later on the title
      // view's queue.
      if(mmkv.decodeInt("msg_container_y_cs") == 0 || mmkv.decodeInt("msg_container_h_cs") == 0) {
         this.binding.titleText.postDelayed(new ContainerSizeRunnable(this, 0), 100L);
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131493253, container, false);
      // id tracks the view being checked, so the exception names the first one missing; for
      // example, if the progress view is absent, id still holds 2131297917 when the chain stops.
      int id = 2131296514;
      View headerView = ViewLookup.findChild(2131296514, view);
      if(headerView != null) {
         id = 2131297059;
         FrameLayout listContainer = (FrameLayout)ViewLookup.findChild(2131297059, view);
         if(listContainer != null) {
            id = 2131297917;
            ProgressView progressView = (ProgressView)ViewLookup.findChild(2131297917, view);
            if(progressView != null) {
               id = 2131298189;
               ImageView firstImage = (ImageView)ViewLookup.findChild(2131298189, view);
               if(firstImage != null) {
                  id = 2131298192;
                  ImageView secondImage = (ImageView)ViewLookup.findChild(2131298192, view);
                  if(secondImage != null) {
                     id = 2131298415;
                     View statusBarView = ViewLookup.findChild(2131298415, view);
                     if(statusBarView != null) {
                        id = 2131298448;
                        // This TextView and the ConstraintLayout below are checked only for
                        // presence and are not kept in the binding.
                        if((TextView)ViewLookup.findChild(2131298448, view) != null) {
                           id = 2131298449;
                           View bottomView = ViewLookup.findChild(2131298449, view);
                           if(bottomView != null) {
                              id = 2131298463;
                              if((ConstraintLayout)ViewLookup.findChild(2131298463, view) != null) {
                                 RelativeLayout root;
                                 // The inflated view itself is the root and must be a
                                 // RelativeLayout for this cast.
                                 this.binding = new MainScreenBinding(root = (RelativeLayout)view, headerView, listContainer, progressView, firstImage, secondImage, statusBarView, bottomView);
                                 this.setStatusBarPadding(statusBarView);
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

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onPause() {
      super.onPause();
      // handler stays null until showConversationList first runs, hence the check.
      if(this.handler != null) {
         this.handler.removeCallbacks(this.showListTask);
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Restarts the flow when the list is still missing, for instance when onPause cancelled a
      // retry before it fired.
      if(this.getChildFragmentManager().findFragmentByTag("ConversationListEx") == null) {
         this.showConversationList(false);
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // After a restore the child FragmentManager brings back the tagged child itself, so the flow
      // starts only on a fresh creation.
      if(savedInstanceState == null && !this.conversationAdded) {
         this.showConversationList(false);
      }

   }
}
