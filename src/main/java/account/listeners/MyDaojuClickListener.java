/*
 * Switches the view pager of MyDaojuActivity to page 0 for mode 0 and to page 1 for any other
 * mode.
 */
package account.listeners;

import android.view.View;

import com.dx.prilalia.activity.account.MyDaojuActivity;

public final class MyDaojuClickListener implements View.OnClickListener {
    public final int mode;
    public final MyDaojuActivity activity;

    public MyDaojuClickListener(MyDaojuActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.binding.viewPager.setCurrentItem(0);
                break;
            }
            default: {
                activity.binding.viewPager.setCurrentItem(1);
                break;
            }
        }
    }
}
