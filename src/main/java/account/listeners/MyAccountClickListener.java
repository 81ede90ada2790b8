/*
 * Dispatches every click on MyAccountActivity by the mode it was built with. It shares state with
 * the host: modes 7–9 set selectedTab, and modes 3 and 4 set the adapter's selectedIndex and
 * bonusIndex. MyAccountRequestCallback mode 1 fills scrollOffset and chargeGold. Mode 10 combines
 * all of these into one requestRechargeWithActivity call whose reply goes to
 * MyAccountRequestCallback mode 2.
 */
package account.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.ChargeAdapter;

import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.activity.account.AccountDetailActivity;
import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.activity.account.WithdrawalActivity;
import com.dx.prilalia.model.ChargeItem;
import com.dx.prilalia.model.WebInit;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;

import app.network.ApiClient;

import retrofit2.Call;

public final class MyAccountClickListener implements View.OnClickListener {
    public final int mode;
    public final MyAccountActivity activity;

    public MyAccountClickListener(MyAccountActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyAccountActivity host = activity;
        switch (mode) {
            // Does nothing until account info has loaded. The info reaches WithdrawalActivity
            // through TempDataUtil rather than through the Intent.
            case 0: {
                if (host.accountInfo != null) {

                    TempDataUtil.instance().accountInfo = host.accountInfo;
                    Intent intent = new Intent(MyAccountActivity.getHostActivity(host), WithdrawalActivity.class);
                    host.startActivity(intent);
                }
                break;
            }
            case 1: {

                // Reads the WebInit saved under the "webInit" key in default MMKV storage and
                // opens its getWeb_coin value in CommonWebActivity.
                MMKV mmkv = MMKV.defaultMMKV();
                WebInit webInit = mmkv.decodeParcelable("webInit", WebInit.class);
                CommonWebActivity.open(MyAccountActivity.getHostActivity(host), webInit.getWeb_coin());
                break;
            }
            case 2: {

                // Stays disabled until MyAccountChatCallback.onAfter enables it again, so repeated
                // taps cannot start overlapping lookups.
                host.binding.btnCustomerService.setClickable(false);

                Call call = ApiClient.api.getService().getCustomerService(null);
                host.getDataFromServer(call, new MyAccountChatCallback(host));
                break;
            }
            case 3: {
                // Item click from ChargeAdapter, wired as onItemClick in MyAccountRequestCallback.
                // The view's tag holds the tapped position, which becomes the selection before the
                // list is redrawn.
                Integer selectedIndex = (Integer) view.getTag();
                host.statusBarHelper.selectedIndex = selectedIndex;
                host.statusBarHelper.notifyDataSetChanged();
                break;
            }
            case 4: {
                // Option click (onOptionClick). The tag picks one pack as bonusIndex, and
                // selectedIndex resets to 0, the position that mode 10 maps to bonusIndex when
                // packs are present.
                Integer bonusIndex = (Integer) view.getTag();
                host.statusBarHelper.bonusIndex = bonusIndex;
                host.statusBarHelper.selectedIndex = 0;
                host.statusBarHelper.notifyDataSetChanged();
                break;
            }
            case 5: {
                host.finish();
                break;
            }
            case 6: {
                Context context = MyAccountActivity.getHostActivity(host);
                Intent intent = new Intent(context, AccountDetailActivity.class);
                context.startActivity(intent);
                break;
            }
            case 7: {

                // Modes 7, 8 and 9 each select one payment tab, setting selectedTab to 0, 1 or 2.
                // The chosen tab gets one background and a visible check mark; the other two get
                // the other background and hide their marks.
                host.selectedTab = 0;
                host.binding.tabWechat.setBackgroundResource(2131231127);
                host.binding.checkWechat.setVisibility(View.VISIBLE);
                host.binding.tabAlipay.setBackgroundResource(2131231008);
                host.binding.checkAlipay.setVisibility(View.GONE);
                host.binding.tabOther.setBackgroundResource(2131231008);
                host.binding.checkOther.setVisibility(View.GONE);
                break;
            }
            case 8: {
                host.selectedTab = 1;
                host.binding.tabWechat.setBackgroundResource(2131231008);
                host.binding.checkWechat.setVisibility(View.GONE);
                host.binding.tabAlipay.setBackgroundResource(2131231127);
                host.binding.checkAlipay.setVisibility(View.VISIBLE);
                host.binding.tabOther.setBackgroundResource(2131231008);
                host.binding.checkOther.setVisibility(View.GONE);
                break;
            }
            case 9: {
                host.selectedTab = 2;
                host.binding.tabWechat.setBackgroundResource(2131231008);
                host.binding.checkWechat.setVisibility(View.GONE);
                host.binding.tabAlipay.setBackgroundResource(2131231008);
                host.binding.checkAlipay.setVisibility(View.GONE);
                host.binding.tabOther.setBackgroundResource(2131231127);
                host.binding.checkOther.setVisibility(View.VISIBLE);
                break;
            }
            case 10: {
                // The adapter is created in MyAccountRequestCallback mode 1 when the charge list
                // arrives; until it exists, this click does nothing.
                if (host.statusBarHelper != null) {
                    int payment;
                    // Payment code sent to the server: tab 0 gives 1, tab 1 gives 2, and any other
                    // tab gives 7.
                    if (host.selectedTab == 0) {
                        payment = 1;
                    } else if (host.selectedTab == 1) {
                        payment = 2;
                    } else {
                        payment = 7;
                    }

                    ChargeAdapter adapter = host.statusBarHelper;

                    int selectedIndex = adapter.selectedIndex;

                    // The mapping works as if the packs took a single row at position 0. Example:
                    // with two packs first (scrollOffset 2), position 0 picks the pack at
                    // bonusIndex, and position 3 becomes 3 + 2 - 1 = 4, the third non-pack item.
                    // Without packs, the position is used as is.
                    if (host.scrollOffset > 0) {
                        // 列表前部是礼包项，需要换算下标
                        if (selectedIndex == 0) {
                            selectedIndex = adapter.bonusIndex;
                        } else {
                            selectedIndex += host.scrollOffset - 1;
                        }
                    }

                    ChargeItem chargeItem = host.chargeGold.getList().get(selectedIndex);
                    // The order type goes into pendingOrderId and is checked in priority order. An
                    // active pack with a positive product id gives "1" and is stored in
                    // TempDataUtil. Otherwise a first-recharge item gives "2", a present item
                    // gives "3", and anything else gives "0".
                    if (chargeItem.getProperty_bag() != null && chargeItem.getProperty_bag().getProduct_id() > 0 && chargeItem.getProperty_bag().getActive() > 0) {
                        // recharge package bag
                        host.pendingOrderId = "1";
                        TempDataUtil.instance().chargePack = chargeItem.getProperty_bag();
                    } else {
                        if (chargeItem.getIs_first() == 1) { // first recharge
                            host.pendingOrderId = "2";
                        } else {
                            if (chargeItem.getIs_present() == 1) {
                                host.pendingOrderId = "3";
                            } else {
                                host.pendingOrderId = "0";
                            }
                        }
                    }

                    Call xtomObjectCall = ApiClient.api.getService().requestRechargeWithActivity(null, String.valueOf(payment), chargeItem.getProduct_id(), host.pendingOrderId);

                    host.getDataFromServer(xtomObjectCall, new MyAccountRequestCallback(host, 2));
                }
                break;
            }
            // Any other mode behaves like mode 0.
            default:
                if (activity.accountInfo != null) {

                    TempDataUtil.instance().accountInfo = activity.accountInfo;
                    Intent intent = new Intent(MyAccountActivity.getHostActivity(activity), WithdrawalActivity.class);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
