/*
 * Routes the clicks of MyAccountGirlActivity by mode: 0 closes it, 1 opens AccountDetailActivity,
 * 2 calls the host's static withdraw, and 3 opens ChargeGoldActivity. Every other mode opens
 * BindAlipayActivity.
 */
package account.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dx.prilalia.activity.account.AccountDetailActivity;
import com.dx.prilalia.activity.account.BindAlipayActivity;
import com.dx.prilalia.activity.account.MyAccountGirlActivity;
import com.dx.prilalia.activity.goldicon.ChargeGoldActivity;

public final class MyAccountGirlClickListener implements View.OnClickListener {
    public final int mode;
    public final MyAccountGirlActivity activity;

    public MyAccountGirlClickListener(MyAccountGirlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyAccountGirlActivity host = activity;
        switch (mode) {
            case 0: {
                host.finish();
                break;
            }
            case 1: {
                // Starts from the context returned by getHostActivity, while modes 3 and above go
                // through the host directly.
                Context context = MyAccountGirlActivity.getHostActivity(host);
                Intent intent = new Intent(context, AccountDetailActivity.class);
                context.startActivity(intent);
                break;
            }
            case 2: {
                MyAccountGirlActivity.withdraw(host);
                break;
            }
            case 3: {
                Intent intent = new Intent(MyAccountGirlActivity.getHostActivity(host), ChargeGoldActivity.class);
                host.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent(MyAccountGirlActivity.getHostActivity(host), BindAlipayActivity.class);
                // Launched through host.resultLauncher instead of startActivity, so the binding
                // screen's result is delivered back to the host.
                host.resultLauncher.launch(intent);
                break;
            }
        }
    }
}
