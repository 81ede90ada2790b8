/*
 * Opens InviteShareWebActivity from MyCardActivity. The modes differ only in the context passed:
 * getContextOf for mode 0 and getActivityOf for any other mode.
 */
package account.listeners;

import android.view.View;

import com.dx.prilalia.activity.account.MyCardActivity;
import com.dx.prilalia.activity.invite.InviteShareWebActivity;

public final class MyCardClickListener implements View.OnClickListener {
    public final int mode;
    public final MyCardActivity activity;

    public MyCardClickListener(MyCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                InviteShareWebActivity.launch(MyCardActivity.getContextOf(activity));
                break;
            }
            default: {
                InviteShareWebActivity.launch(MyCardActivity.getActivityOf(activity));
                break;
            }
        }
    }
}
