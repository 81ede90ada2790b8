/*
 * Click listener for MyLevelNewActivity tabs: kind 0 moves the ViewPager in binding.source to page
 * 0 and any other kind moves it to page 1, so two instances cover both tabs.
 */
package com.prilalia.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class MyLevelTabClickListener implements View.OnClickListener {

    public final int kind;
    public final MyLevelNewActivity activity;

    public MyLevelTabClickListener(MyLevelNewActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ViewPager) activity.binding.source).setCurrentItem(0);
                break;
            default:
                ((ViewPager) activity.binding.source).setCurrentItem(1);
                break;
        }
    }
}
