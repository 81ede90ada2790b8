/*
 * Moves InteractActivity's view pager to the tab's page on click; index 0 selects page 0, while
 * every other index, not just 1, selects page 1, so only two pages are reached.
 */
package com.dx.prilalia.activity.msg;

import android.view.View;

public final class InteractTabClickListener implements View.OnClickListener { public final InteractActivity activity; public final int index; public InteractTabClickListener(InteractActivity activity,int index) {this.index=index;this.activity=activity;}
    @Override
    public final void onClick(View v) {
        switch (index){
            case 0:
                activity.binding.viewPager.setCurrentItem(0);
                break;
            default:
                activity.binding.viewPager.setCurrentItem(1);
        }

    }
}
