/*
 * Handles three kinds of click on the VIP screen, chosen by the action code given at construction.
 * Action 0 opens a dialog with the adapter's selected time type, and a listener with action 2
 * becomes its confirm handler. Action 1 opens the VIP web page. Any other action creates an order
 * with code "1" when the clicked view's Integer tag is 0, and "2" otherwise.
 */
package app.ui.vip;

import android.view.View;

import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.model.VipTimeType;

import app.dialog.VipDialog;
import app.network.ApiClient;

public final class VipClickListener implements View.OnClickListener {
    public final int action;
    public final VipFragment fragment;

    public VipClickListener(VipFragment vipFragment, int action) {
        this.action = action;
        this.fragment = vipFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VipDialog vipDialog = new VipDialog();
                vipDialog.vipTime = (VipTimeType) this.fragment.timeTypes.get(this.fragment.timeTypeAdapter.selectedPosition);
                vipDialog.confirmListener = new VipClickListener(this.fragment, 2);
                vipDialog.show(this.fragment.getChildFragmentManager(), "VipPayTypeDialog");
                return;
            case 1:
                // A system property can override the base URL; without it, ApiClient.BASE_URL is
                // used.
                CommonWebActivity.open(fragment.getContext(), System.getProperty("prilalia.web.base_url", ApiClient.BASE_URL) + "app/page/vip.html");
                return;
            default:
                if (((Integer) view.getTag()).intValue() == 0) {
                    VipFragment.createOrder(this.fragment, "1");
                } else {
                    VipFragment.createOrder(this.fragment, "2");
                }
                this.fragment.getClass();
                return;
        }
    }
}
