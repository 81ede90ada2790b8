/*
 * Click handler for the gift screen. Variant 0 opens MyGiftDetailActivity, variant 1 shows page 0
 * of viewPager, and any other variant shows page 1.
 */
package com.prilalia.activity;

import android.content.Intent;
import android.view.View;

public final class MyGiftClickListener implements View.OnClickListener {
    public final int variant;
    public final MyGiftActivity activity;

    public MyGiftClickListener(MyGiftActivity myGiftActivity, int i) {
        this.variant = i;
        this.activity = myGiftActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                MyGiftActivity myGiftActivity = this.activity;
                myGiftActivity.startActivity(new Intent(MyGiftActivity.getHostActivity(myGiftActivity), MyGiftDetailActivity.class));
                return;
            case 1:
                this.activity.binding.viewPager.setCurrentItem(0);
                return;
            default:
                // Any variant other than 0 or 1 selects the second page.
                this.activity.binding.viewPager.setCurrentItem(1);
                return;
        }
    }
}
