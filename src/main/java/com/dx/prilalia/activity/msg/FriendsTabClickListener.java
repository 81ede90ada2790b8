/*
 * Switches FriendsActivity's view pager when a tab is clicked: the index given at construction
 * picks the page, 0 for the first and any other value for the second.
 */
package com.dx.prilalia.activity.msg;

import android.view.View;

public final class FriendsTabClickListener implements View.OnClickListener { public final FriendsActivity activity; public final int index; public FriendsTabClickListener(FriendsActivity activity,int index) {this.index=index;this.activity=activity;}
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
