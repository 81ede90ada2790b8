/*
 * Responds to a charge-screen request in one of two modes. Mode 0 takes a ChargeGold from the
 * response, shows its balance and builds the item list adapter with the first item selected. Any
 * other mode, which ChargeGoldClickListener uses as 1, takes a PayOrderInfo and starts the payment
 * flow for the method chosen when the request began. Both modes show the progress view before the
 * request and hide it afterwards.
 */
package selnetix;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChargeAdapter;

import com.dx.prilalia.activity.goldicon.ChargeGoldActivity;
import com.dx.prilalia.model.ChargeGold;
import com.dx.prilalia.model.PayOrderInfo;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import app.network.RequestCallback;

import java.util.List;

import retrofit2.Call;

import app.pay.MultiTaskHelper;

import alipay.AliPayHelper;

public final class PayCallback extends RequestCallback {
    /**
     * 0 loads charge info; any other value handles a placed order.
     */
    public final int mode;
    public final ChargeGoldActivity activity;
    /**
     * Payment method copied from activity.page in onBefore; it stays 0 if onBefore is never
     * called.
     */
    private int orderPage;

    public PayCallback(ChargeGoldActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onBefore() {
        switch (mode) {
            case 0:
                ((ProgressView) activity.binding.progressView).showLoading();
                return;
            default:
                // Recorded here so that switching method while the order is in flight does not
                // change which flow runs.
                orderPage = activity.page;
                ((ProgressView) activity.binding.progressView).showLoading();
        }
    }

    @Override
    public final void onAfter() {
        switch (mode) {
            case 0:
                ((ProgressView) activity.binding.progressView).hideLoading();
                return;
            default:
                ((ProgressView) activity.binding.progressView).hideLoading();
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult response) {
        switch (mode) {
            case 0:
                activity.log_w("onFailure");
                return false;
            default:
                activity.log_w("onFailure");
                return false;
        }
    }

    @Override
    public final void onSuccess(Call call, List list) {
        switch (mode) {
            case 0:
                // Only the first list element is read.
                ChargeGold gold = (ChargeGold) list.get(0);
                ChargeGoldActivity activity = this.activity;
                activity.goldInfo = gold;
                ((TextView) activity.binding.balanceText).setText(gold.getGold_coin_balance());
                RecyclerView.Adapter adapter = activity.goldAdapter;
                // On the first load the adapter is built with the first row selected; later loads
                // rebuild it over the new list, keeping the click listener.
                if (adapter == null) {
                    activity.goldAdapter = new ChargeAdapter(activity, activity.goldInfo.getList());
                    activity.goldAdapter.selectedIndex = 0;
                    activity.goldAdapter.onItemClick = new ChargeGoldClickListener(activity, 6);
                    ((RecyclerView) activity.binding.recyclerView).setAdapter(activity.goldAdapter);
                } else {
                    ChargeAdapter rebuilt = new ChargeAdapter(activity, activity.goldInfo.getList());
                    // The new adapter starts at index 0 again, dropping the earlier selection.
                    rebuilt.selectedIndex = 0;
                    rebuilt.onItemClick = activity.goldAdapter.onItemClick;
                    activity.goldAdapter = rebuilt;
                    ((RecyclerView) activity.binding.recyclerView).setAdapter(activity.goldAdapter);
                }
                return;
            default:
                ChargeGoldActivity activity2 = this.activity;
                // page is the one recorded when the order was sent.
                int page = orderPage;
                if (page == 0) {
                    PayOrderInfo info = (PayOrderInfo) list.get(0);
                    // A null order info ends the callback without paying.
                    if (info != null) {
                        // The helper is created on the first page-0 order and reused for later
                        // ones.
                        if (activity2.countdown == null) {
                            activity2.countdown = new MultiTaskHelper(activity2, activity2.clickHandler);
                        }
                        activity2.countdown.sendWxPay(info);
                        return;
                    }
                    return;
                } else if (page == 1) {
                    // A null order string skips the payment.
                    String orderString = ((PayOrderInfo) list.get(0)).getOrder_string();
                    if (orderString != null) {
                        // Likewise created once and kept in refreshTask for later page-1 orders.
                        if (activity2.refreshTask == null) {
                            activity2.refreshTask = new AliPayHelper(activity2, activity2.clickHandler);
                        }
                        activity2.refreshTask.pay(orderString);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
