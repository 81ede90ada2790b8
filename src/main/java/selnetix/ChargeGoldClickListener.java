/*
 * Handles clicks on the gold charge screen, with action choosing what a click does: open account
 * detail, pick one of two payment methods, place a recharge order, open the coin web page, contact
 * customer service, or select a charge item. The chosen method is kept in activity.page and the
 * chosen item in the adapter's selectedIndex, and placing an order reads both. Requests go through
 * activity.getDataFromServer, with PayCallback or StartChatCallback handling the response.
 */
package selnetix;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ChargeAdapter;

import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.activity.account.AccountDetailActivity;
import com.dx.prilalia.activity.goldicon.ChargeGoldActivity;
import com.dx.prilalia.model.ChargeItem;
import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;

import app.network.ApiClient;

import retrofit2.Call;

public final class ChargeGoldClickListener implements View.OnClickListener {
    // Selects which view of the charge screen this listener serves
    public final int action;
    public final ChargeGoldActivity activity;

    public ChargeGoldClickListener(ChargeGoldActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ChargeGoldActivity activity = this.activity;
        switch (action) {
            case 0: {
                Context context = ChargeGoldActivity.getHostActivity(activity);
                Intent intent = new Intent(context, AccountDetailActivity.class);
                context.startActivity(intent);
                return;
            }
            // Sets page 0 and swaps the two background resources and check marks so only the first
            // layout is marked.
            case 1:
                activity.page = 0;
                ((RelativeLayout) activity.binding.wechatPayLayout).setBackgroundResource(2131231127);
                ((ImageView) activity.binding.wechatPayCheck).setVisibility(View.VISIBLE);
                ((RelativeLayout) activity.binding.alipayLayout).setBackgroundResource(2131231008);
                ((ImageView) activity.binding.alipayCheck).setVisibility(View.GONE);
                return;
            // Mirror of action 1, marking the second layout and setting page 1.
            case 2:
                activity.page = 1;
                ((RelativeLayout) activity.binding.wechatPayLayout).setBackgroundResource(2131231008);
                ((ImageView) activity.binding.wechatPayCheck).setVisibility(View.GONE);
                ((RelativeLayout) activity.binding.alipayLayout).setBackgroundResource(2131231127);
                ((ImageView) activity.binding.alipayCheck).setVisibility(View.VISIBLE);
                return;
            case 3: {
                ChargeAdapter adapter = activity.goldAdapter;
                // Until the charge list has loaded there is no adapter, so the tap does nothing.
                if (adapter != null) {
                    int page = activity.page;
                    String iap;
                    // Page 0 sends iap "1", page 1 sends "2", and any other page sends "7".
                    if (page == 0) {
                        iap = "1";
                    } else if (page == 1) {
                        iap = "2";
                    } else {
                        iap = "7";
                    }

                    int index = adapter.selectedIndex;
                    ChargeItem item = activity.goldInfo.getList().get(index);
                    String is_any;
                    // is_first wins over is_present, so an item with both set to 1 sends "2"; an
                    // item with neither set sends "0".
                    if (item.getIs_first() == 1) {
                        is_any = "2";
                    } else if (item.getIs_present() == 1) {
                        is_any = "3";
                    } else {
                        is_any = "0";
                    }
                    Call call = (Call) ApiClient.api.getService().requestRechargeWithActivity("", iap, item.getProduct_id(), is_any);
                    // Mode 1 makes PayCallback record the page at send time and start the matching
                    // payment flow.
                    activity.getDataFromServer(call, new PayCallback(activity, 1));
                }
                return;
            }
            case 4: {
                // Reads the WebInit stored under the key webInit in the default MMKV store and
                // opens its web_coin address.
                WebInit webInit = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class);
                CommonWebActivity.open(ChargeGoldActivity.getParentActivity(activity), webInit.getWeb_coin());
                return;
            }
            // The view is disabled so repeated taps send no further requests;
            // StartChatCallback.onAfter enables it again.
            case 5: {
                ((TextView) activity.binding.customerServiceView).setClickable(false);
                Call call = (Call) ApiClient.api.getService().getCustomerService(null);
                activity.getDataFromServer(call, new StartChatCallback(activity));
                return;
            }
            default: {
                // Item views carry their list index as an Integer tag; PayCallback registers this
                // listener with action 6 to reach this branch.
                Integer tag = (Integer) v.getTag();
                activity.goldAdapter.selectedIndex = tag;
                // Redraws every row so both the old and the new selection update.
                activity.goldAdapter.notifyDataSetChanged();
            }
        }
    }
}
