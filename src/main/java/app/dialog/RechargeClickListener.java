/*
 * Handles each click in RechargeDialog, with the action code picking the branch. Actions 0 and 1
 * store the package selection in pageIndex and in the adapter's bonusIndex or selectedIndex.
 * Actions 2 to 4 store the payment option in state. Action 5 reads both back to build the recharge
 * request, so they decide what gets charged. Action 6 closes the dialog, 7 opens the coin web
 * page, and any other code requests customer service.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ChargeAdapter;
import app.bus.TagBus;
import app.network.ApiClient;
import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.model.ChargeItem;
import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;

public final class RechargeClickListener implements View.OnClickListener {

    public final int action;
    public final RechargeDialog dialog;

    public RechargeClickListener(RechargeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (this.action) {
            case 0: {
                RechargeDialog d = this.dialog;
                // The tag is the chosen bonus item's index. Page 0 stands for the bonus slot, so
                // selectedIndex goes back to 0 as well.
                Integer index = (Integer)v.getTag();
                d.pageIndex = 0;
                d.adapter.bonusIndex = index;
                d.adapter.selectedIndex = 0;
                d.adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                RechargeDialog d = this.dialog;
                // Tapping the page that is already selected skips the redraw.
                int pageIndex = (Integer)v.getTag();
                if (d.pageIndex != pageIndex) {
                    d.pageIndex = pageIndex;
                    d.adapter.selectedIndex = pageIndex;
                    d.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                RechargeDialog d = this.dialog;
                // Actions 2 to 4 share this pattern: the chosen row gets background 2131231127 and
                // a visible check, and the other two get 2131231008 with no check.
                d.state = 0;

                ((RelativeLayout)d.binding.firstPayLayout).setBackgroundResource(2131231127);
                ((ImageView)d.binding.firstPayCheck).setVisibility(View.VISIBLE);

                ((RelativeLayout)d.binding.secondPayLayout).setBackgroundResource(2131231008);
                ((ImageView)d.binding.secondPayCheck).setVisibility(View.GONE);

                ((RelativeLayout)d.binding.thirdPayLayout).setBackgroundResource(2131231008);
                ((ImageView)d.binding.thirdPayCheck).setVisibility(View.GONE);
                return;
            }
            case 3: {
                RechargeDialog d = this.dialog;
                d.state = 1;
                ((RelativeLayout)d.binding.firstPayLayout).setBackgroundResource(2131231008);
                ((ImageView)d.binding.firstPayCheck).setVisibility(View.GONE);

                ((RelativeLayout)d.binding.secondPayLayout).setBackgroundResource(2131231127);
                ((ImageView)d.binding.secondPayCheck).setVisibility(View.VISIBLE);

                ((RelativeLayout)d.binding.thirdPayLayout).setBackgroundResource(2131231008);
                ((ImageView)d.binding.thirdPayCheck).setVisibility(View.GONE);
                return;
            }
            case 4: {
                RechargeDialog d = this.dialog;
                d.state = 2;
                ((RelativeLayout)d.binding.firstPayLayout).setBackgroundResource(2131231008);
                ((ImageView)d.binding.firstPayCheck).setVisibility(View.GONE);

                ((RelativeLayout)d.binding.secondPayLayout).setBackgroundResource(2131231008);
                ((ImageView)d.binding.secondPayCheck).setVisibility(View.GONE);

                ((RelativeLayout)d.binding.thirdPayLayout).setBackgroundResource(2131231127);
                ((ImageView)d.binding.thirdPayCheck).setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                String payNo;
                RechargeDialog d = this.dialog;
                ChargeAdapter adapter = d.adapter;
                if (adapter != null) {
                    int pos = 0;
                    // selected payment option -> pay type sent to the server
                    if (d.state == 0) {
                        payNo = "1";
                    } else if (d.state == 1) {
                        payNo = "2";
                    } else {
                        // State 2, which action 4 sets, sends pay type "7".
                        payNo = "7";
                    }

                    // Bonus entries, count of them, sit at the front of packs. Page 0 means the
                    // bonus picked by action 0, and later pages skip the bonus block: count 2 with
                    // pageIndex 3 gives pos 3 + 2 - 1 = 4. With no bonus entries, the page number
                    // is the index.
                    if (d.count > 0) {
                        if (d.pageIndex == 0) {
                            pos = adapter.bonusIndex;
                        } else {
                            pos = d.pageIndex + d.count - 1;
                        }
                    } else {
                        pos = d.pageIndex;
                    }

                    final ChargeItem item = (ChargeItem) d.packs.get(pos);
                    // It is reset here and always set below, so it reflects only this item.
                    d.pendingText = null;

                    // Order matters: an active property bag with a positive product id wins over
                    // is_first, which wins over is_present. An item with is_first 1 and an
                    // inactive bag sends "2".
                    if (item.getProperty_bag() != null && item.getProperty_bag().getProduct_id() > 0 && item.getProperty_bag().getActive() > 0) {
                        d.pendingText = "1";
                    } else if (item.getIs_first() == 1) {
                        d.pendingText = "2";
                    } else if (item.getIs_present() == 1) {
                        d.pendingText = "3";
                    } else {
                        d.pendingText = "0";
                    }

                    d.getDataFromServer(ApiClient.api.getService().requestRechargeWithActivity(null, payNo, item.getProduct_id(), d.pendingText), new RechargeCallback(d, 0));
                }
                // It is cleared even when the adapter is null and nothing was sent, and action 6
                // may report it when closing.
                d.payState = false;
                return;
            }
            case 6: {
                RechargeDialog d = this.dialog;
                boolean outOfMoney = d.outOfMoney;
                // Only an out-of-money dialog passes payState with the close event; otherwise the
                // event always carries false.
                if (outOfMoney) {
                    TagBus.getInstance().post(d.payState, "event_close_recharge_dialog");
                } else {
                    TagBus.getInstance().post(Boolean.FALSE, "event_close_recharge_dialog");
                }
                d.dismiss();
                return;
            }
            case 7: {
                // The coin page address is read from the WebInit parcel stored in MMKV under
                // "webInit".
                WebInit webInit = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class);

                CommonWebActivity.open(this.dialog.getContext(), webInit.getWeb_coin());
                return;
            }
            default: {
                RechargeDialog d = this.dialog;
                ((TextView)d.binding.rulesText).setClickable(false);
                d.getDataFromServer(ApiClient.api.getService().getCustomerService(null), new ChatStartCallback(d));
                return;
            }
        }
    }
}
