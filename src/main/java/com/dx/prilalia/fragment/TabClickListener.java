/*
 * Click listener for the two tabs of FirstPageForBoyFragment. Index 0 gives the first tab one
 * background and the second tab the other. Any other index swaps them.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.widget.RelativeLayout;

public final class TabClickListener
   implements View.OnClickListener {
   public final int tabIndex;
   public final FirstPageForBoyFragment fragment;

   public TabClickListener(FirstPageForBoyFragment fragment, int tabIndex) {
      this.tabIndex = tabIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.tabIndex) {
         case 0: {
            // Both tabs get a background on every click, so the previously chosen background is
            // always replaced.
            FirstPageForBoyFragment owner = this.fragment;
            ((RelativeLayout) owner.binding.firstTab).setBackgroundResource(2131232149);
            ((RelativeLayout) owner.binding.secondTab).setBackgroundResource(2131231003);
            break;
         }
         // Any index other than 0 is treated as the second tab.
         default: {
            FirstPageForBoyFragment owner = this.fragment;
            ((RelativeLayout) owner.binding.firstTab).setBackgroundResource(2131231003);
            ((RelativeLayout) owner.binding.secondTab).setBackgroundResource(2131232149);
         }
      }
   }
}
