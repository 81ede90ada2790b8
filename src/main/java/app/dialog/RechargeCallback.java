/*
 * Shares one RechargeDialog's progress view between two requests and writes their results back
 * into the dialog. A pay-order result goes to a lazily created MultiTaskHelper or AliPayHelper,
 * chosen by dialog.state. For any other state it is treated as a finished recharge that posts
 * event_recharge_ok and closes the dialog. A charge-list result fills dialog.packs, shows the
 * balance, may fix the list height, moves property-bag items to the front and installs a new
 * ChargeAdapter. dialog.loaded, set here, also decides in GridSpanLookup whether the first grid
 * cell spans three columns.
 */
package app.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChargeAdapter;
import app.bus.TagBus;
import app.network.RequestCallback;
import alipay.AliPayHelper;
import app.pay.MultiTaskHelper;
import toast.ToastUtil;
import com.dx.prilalia.model.ChargeGold;
import com.dx.prilalia.model.ChargeItem;
import com.dx.prilalia.model.PayOrderInfo;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Type 0 handles the pay order request, any other type the charge list request.
 */
public final class RechargeCallback extends RequestCallback {
    public final int type;
    public final RechargeDialog dialog;

    public RechargeCallback(RechargeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    /**
     * Both types hide the same refreshLayout view, which must be a ProgressView.
     */
    @Override
    public final void onAfter() {
        switch (type) {
            case 0:
                ((ProgressView) dialog.binding.refreshLayout).hideLoading();
                return;
            default:
                ((ProgressView) dialog.binding.refreshLayout).hideLoading();
                return;
        }
    }

    @Override
    public final void onBefore() {
        switch (type) {
            case 0:
                ((ProgressView) dialog.binding.refreshLayout).showLoading();
                return;
            default:
                ((ProgressView) dialog.binding.refreshLayout).showLoading();
                return;
        }
    }

    /**
     * Neither type adds failure handling; false is returned in both branches.
     */
    @Override
    public final boolean onFailure(Call call, XtomResult resultResponse) {
        switch (type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onSuccess(Call call, List data) {
        switch (type) {
            case 0: {
                RechargeDialog dialog = this.dialog;
                int state = dialog.state;
                // dialog.state picks the path. 0 sends the whole order to sendWxPay, 1 sends only
                // its order string to the AliPayHelper, and any other value needs no payment step.
                if (state == 0) {
                    PayOrderInfo order = (PayOrderInfo) data.get(0);
                    if (order != null) {
                        // Created on first use with dialog.tabListener and reused on later orders.
                        // The AliPayHelper below follows the same rule.
                        if (dialog.player == null) {
                            dialog.player = new MultiTaskHelper(dialog.getContext(), dialog.tabListener);
                        }
                        dialog.player.sendWxPay(order);
                    }
                } else if (state == 1) {
                    // A null order string skips the payment.
                    String order = ((PayOrderInfo) data.get(0)).getOrder_string();
                    if (order != null) {
                        if (dialog.task == null) {
                            dialog.task = new AliPayHelper(dialog.getActivity(), dialog.tabListener);
                        }
                        dialog.task.pay(order);
                    }
                } else {
                    // An empty pendingText posts 0. Otherwise it must parse as an int: "60" posts
                    // 60, while a non-numeric value throws NumberFormatException before the toast
                    // and the dismissal.
                    if (dialog.isStringEmpty(dialog.pendingText)) {
                        TagBus.getInstance().post(0, "event_recharge_ok");
                    } else {
                        TagBus.getInstance().post(Integer.parseInt(dialog.pendingText), "event_recharge_ok");
                    }
                    ToastUtil.show("充值成功");
                    dialog.dismiss();
                }
                return;
            }
            default: {
                ChargeGold gold = (ChargeGold) data.get(0);
                List<ChargeItem> items = gold.getList();
                RechargeDialog dialog = this.dialog;
                // The new list replaces the dialog's packs before any reordering below.
                dialog.packs = items;
                // When hideBalance is true the balance stays untouched. Otherwise the text is set
                // and made visible.
                if (!dialog.hideBalance) {
                    ((TextView) dialog.binding.balanceText).setText(gold.getGold_coin_balance());
                    ((TextView) dialog.binding.balanceText).setVisibility(View.VISIBLE);
                }
                // This reads dialog.loaded from the previous load, or its initial value, because
                // it is only recomputed further down. When loaded is true the limit is 4 items;
                // otherwise it is 6.
                if (dialog.loaded ? dialog.packs.size() > 4 : dialog.packs.size() > 6) {
                    ViewGroup.LayoutParams layoutParams = ((RecyclerView) dialog.binding.recyclerView).getLayoutParams();
                    DisplayMetrics displayMetrics = dialog.getResources().getDisplayMetrics();
                    // The height is 88% of the screen width minus 21 scaled-density units. At 1080
                    // px wide and scaledDensity 3.0, (1080 - 63) * 0.88 = 894.96, truncated to 894
                    // px.
                    layoutParams.height = (int) ((displayMetrics.widthPixels
                            - (int) (displayMetrics.scaledDensity * 21.0F)) * 0.88);
                    ((RecyclerView) dialog.binding.recyclerView).setLayoutParams(layoutParams);
                }
                // Reordering and the first-recharge event apply only when the user's gender from
                // getUser() is not 2.
                if (dialog.getUser().getGender() != 2) {
                    List<ChargeItem> goldItems = gold.getList();
                    // When isListEmpty2 reports the list empty, count and loaded keep their
                    // earlier values.
                    if (!dialog.isListEmpty2(goldItems)) {
                        // Items with an active property bag are listed first
                        ArrayList<ChargeItem> firstItems = new ArrayList<>();
                        ArrayList<ChargeItem> otherItems = new ArrayList<>();
                        for (ChargeItem item : goldItems) {
                            // A qualifying item needs a property bag with a positive product ID
                            // and a positive active value. Both groups keep their original order,
                            // so [A, B*, C] becomes [B*, A, C] with count 1.
                            if (item.getProperty_bag() != null && item.getProperty_bag().getProduct_id() > 0
                                    && item.getProperty_bag().getActive() > 0) {
                                firstItems.add(item);
                                continue;
                            }
                            otherItems.add(item);
                        }
                        // count records how many items moved to the front, and loaded is true
                        // exactly when that number is above zero.
                        if ((dialog.count = firstItems.size()) > 0) {
                            dialog.loaded = true;
                        } else {
                            dialog.loaded = false;
                        }
                        // The list is refilled in place, with qualifying items first and then the
                        // rest.
                        goldItems.clear();
                        if (dialog.loaded) {
                            goldItems.addAll(firstItems);
                        }
                        if (otherItems.size() > 0) {
                            goldItems.addAll(otherItems);
                        }
                    }
                    // firstRechargeShown limits the Umeng event to one send per dialog instance,
                    // on the first load that has qualifying items.
                    if (dialog.loaded && !dialog.firstRechargeShown) {
                        dialog.firstRechargeShown = true;
                        MobclickAgent.onEvent(dialog.getContext(), "first_recharge_page_show_count");
                    }
                }
                // A fresh adapter is built on every list load and kept in dialog.adapter.
                ChargeAdapter adapter = new ChargeAdapter(dialog, dialog.packs);
                dialog.adapter = adapter;
                // The countdown settings are copied only when dialog.gender is not 2. This check
                // reads the dialog's field, not getUser().
                if (dialog.gender != 2) {
                    adapter.countdownActive = dialog.loaded;
                    adapter.headerOffset = dialog.count;
                    adapter.endTimeMillis = dialog.packEndTime;
                }
                // The selection comes from dialog.pageIndex, and the bonus index is reset to 0 on
                // each load.
                adapter.selectedIndex = dialog.pageIndex;
                adapter.bonusIndex = 0;
                adapter.onItemClick = new RechargeClickListener(dialog, 0);
                ((RecyclerView) dialog.binding.recyclerView).setAdapter(adapter);
                // hideRunnable is queued on dialog.handler rather than run inline.
                dialog.handler.post(dialog.hideRunnable);
                return;
            }
        }
    }
}
