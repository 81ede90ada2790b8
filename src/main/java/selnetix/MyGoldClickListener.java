/*
 * Handles clicks on the gold screen by action: 0 closes it, 1 and 2 show the first or second pager
 * page, 3 opens the gold record screen, and any other value opens the charge screen.
 */
package selnetix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.activity.goldicon.ChargeGoldActivity;
import com.dx.prilalia.activity.goldicon.GoldIconRecordActivity;
import com.dx.prilalia.activity.goldicon.MyGoldActivity;

public final class MyGoldClickListener implements View.OnClickListener {
    public final int action;
    public final MyGoldActivity activity;

    public MyGoldClickListener(MyGoldActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                ((ViewPager) this.activity.binding.viewPager).setCurrentItem(0);
                return;
            case 2:
                ((ViewPager) this.activity.binding.viewPager).setCurrentItem(1);
                return;
            case 3:
                MyGoldActivity activity = this.activity;
                // The intent's context comes from the host activity, while startActivity is called
                // on this activity itself.
                Activity ownerActivity = MyGoldActivity.getHostActivity(activity);
                Intent intent = new Intent(ownerActivity, GoldIconRecordActivity.class);
                activity.startActivity(intent);
                return;
            // Any action outside 0 to 3 lands here, including negative values.
            default:
                MyGoldActivity activity2 = this.activity;
                // This branch takes the context from getOwnerActivity instead of getHostActivity.
                Activity ownerActivity2 = MyGoldActivity.getOwnerActivity(activity2);
                Intent intent2 = new Intent(ownerActivity2, ChargeGoldActivity.class);
                activity2.startActivity(intent2);
                return;
        }
    }
}
