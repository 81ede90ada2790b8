/*
 * Handles the three server requests of MyAccountActivity by mode. Mode 0 loads balances, and mode
 * 1 loads the charge list and builds or refreshes its ChargeAdapter. Mode 2 receives the recharge
 * order placed by MyAccountClickListener mode 10. It pays that order through the selected tab's
 * helper or, for the third tab, treats it as an immediate success that reloads both lists.
 */
package account.listeners;

import app.adapter.ChargeAdapter;

import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.model.AccountInfo;
import com.dx.prilalia.model.ChargeGold;
import com.dx.prilalia.model.ChargeItem;
import com.dx.prilalia.model.PayOrderInfo;
import com.dx.prilalia.model.XtomResult;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import app.dialog.ChargePackDialog3;
import app.pay.MultiTaskHelper;
import app.bus.TagBus;
import alipay.AliPayHelper;
import toast.ToastUtil;

import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public final class MyAccountRequestCallback extends RequestCallback {
    public final int mode;
    public final MyAccountActivity activity;

    public MyAccountRequestCallback(MyAccountActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAfter() {
        switch (mode) {
            case 0: {
                MyAccountActivity host = activity;
                // Mode 0 marks itself done in isLoading and hides the loading view only if mode 1
                // has already set isRefreshing; mode 1 mirrors this. If both flags start false,
                // the view stays up until both requests have run onAfter.
                host.isLoading = true;
                if (host.isRefreshing) {
                    host.binding.loadingView.hideLoading();
                }
                break;
            }
            case 1: {
                MyAccountActivity host = activity;
                host.isRefreshing = true;
                if (host.isLoading) {
                    host.binding.loadingView.hideLoading();
                }
                break;
            }
            default:
                activity.binding.loadingView.hideLoading();
                break;
        }
    }

    @Override
    public final void onBefore() {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                activity.binding.loadingView.showLoading();
                break;
        }
    }

    @Override
    public final boolean onFailure(retrofit2.Call call, XtomResult xtomResult) {
        switch (mode) {
            case 0:
                activity.log_w("onFailure");
                break;
            case 1:
                activity.log_w("onFailure");
                break;
            default:
                activity.log_w("onFailure");
                break;
        }
        return false;
    }

    @Override
    public final void onSuccess(retrofit2.Call call, List dataList) {
        switch (mode) {
            case 0: {
                AccountInfo accountInfo = (AccountInfo) dataList.get(0);
                activity.accountInfo = accountInfo;
                activity.binding.tvBalance.setText(String.valueOf(activity.accountInfo.getMine_balance())); // 当前账户金币

                activity.binding.tvRechargeBalance.setText(String.valueOf(activity.accountInfo.getRecharge_balance())); // 付费金币
                activity.binding.tvGiftBalance.setText(String.valueOf(activity.accountInfo.getComplimentary_balance())); // 赠送金币
                activity.binding.tvExchangeBalance.setText(String.valueOf(activity.accountInfo.getExchange_balance())); // 兑换总额

                activity.binding.tvIncomeBalance.setText(String.valueOf(activity.accountInfo.getIncome_balance())); // 当前收益
                break;
            }
            case 1: {
                ChargeGold chargeGold = (ChargeGold) dataList.get(0);
                activity.chargeGold = chargeGold;
                List<ChargeItem> dataListTmp = activity.chargeGold.getList();
                // When isListNull rejects the list, scrollOffset and hasLoaded are reset below
                // instead of the list being reordered.
                if (!activity.isListNull(dataListTmp)) {

                    // 礼包项排在前面
                    List<ChargeItem> list1 = new ArrayList<>();
                    List<ChargeItem> list2 = new ArrayList<>();
                    for (ChargeItem item : dataListTmp) {
                        // A pack has a non-null property bag with a positive product id and a
                        // positive active value. This is the same test MyAccountClickListener mode
                        // 10 uses to mark an order as a pack.
                        if (item.getProperty_bag() != null && item.getProperty_bag().getProduct_id() > 0 && item.getProperty_bag().getActive() > 0) {

                            list1.add(item);
                        } else {
                            list2.add(item);
                        }
                    }

                    // scrollOffset counts the packs and hasLoaded records whether there are any.
                    // The adapter's header offset and the position mapping in
                    // MyAccountClickListener mode 10 both rely on packs coming first.
                    activity.scrollOffset = list1.size();
                    if (activity.scrollOffset > 0) {
                        activity.hasLoaded = true;
                    } else {
                        activity.hasLoaded = false;
                    }

                    // Rewrites the list returned by getList in place. Example: [A, P, B] with pack
                    // P becomes [P, A, B], with scrollOffset 1.
                    dataListTmp.clear();

                    if (activity.hasLoaded) {
                        dataListTmp.addAll(list1);
                    }

                    if (list2.size() > 0) {
                        dataListTmp.addAll(list2);
                    }
                } else {
                    activity.scrollOffset = 0;
                    activity.hasLoaded = false;
                }

                // isScrolled limits the Umeng page-show event to the first load that has packs, as
                // long as nothing resets the flag.
                if (activity.hasLoaded && !activity.isScrolled) {
                    activity.isScrolled = true;

                    // "首次充值模块"展示次数
                    MobclickAgent.onEvent(MyAccountActivity.getHostActivity(activity), "first_recharge_page_show_count");
                }

                // With no packs, a stored charge_pack_state_ value of 1 for the current user is
                // reset to 0; any other value is left alone.
                if (!activity.hasLoaded) {
                    MMKV mmkv = MMKV.defaultMMKV();
                    String name = "charge_pack_state_" + activity.getUser_2().getUser_id();
                    int state = mmkv.decodeInt(name, 0);
                    if (state == 1) {
                        mmkv.encode(name, 0);
                    }
                }

                // The first load creates the adapter with selection 0, wires its item and option
                // clicks to MyAccountClickListener modes 3 and 4, and takes endTimeMillis from
                // packEndTime. Later loads swap in the new list and reset selection, bonus index,
                // countdown flag and header offset, leaving endTimeMillis as first set.
                if (activity.statusBarHelper == null) {
                    activity.statusBarHelper = new ChargeAdapter(activity, activity.chargeGold.getList());

                    activity.statusBarHelper.selectedIndex = 0;
                    activity.statusBarHelper.countdownActive = activity.hasLoaded;
                    activity.statusBarHelper.headerOffset = activity.scrollOffset;
                    activity.statusBarHelper.endTimeMillis = activity.packEndTime;

                    activity.statusBarHelper.bonusIndex = 0;

                    activity.statusBarHelper.onItemClick = new MyAccountClickListener(activity, 3);
                    activity.statusBarHelper.onOptionClick = new MyAccountClickListener(activity, 4);
                    activity.binding.rvCharge.setAdapter(activity.statusBarHelper);
                } else {
                    activity.statusBarHelper.items = activity.chargeGold.getList();
                    activity.statusBarHelper.notifyDataSetChanged();

                    activity.statusBarHelper.selectedIndex = 0;
                    activity.statusBarHelper.countdownActive = activity.hasLoaded;

                    activity.statusBarHelper.bonusIndex = 0;

                    activity.statusBarHelper.headerOffset = activity.scrollOffset;
                    activity.statusBarHelper.notifyDataSetChanged();
                }

                activity.handler.post(activity.hideProgressTask);
                break;
            }
            default: {
                // Tab 0: the order goes to sendWxPay of a MultiTaskHelper, created once with
                // showButtonTask and then reused. A null order is ignored.
                if (activity.selectedTab == 0) {
                    PayOrderInfo orderInfo = (PayOrderInfo) dataList.get(0);
                    if (orderInfo != null) {
                        if (activity.requestHandle == null) {
                            activity.requestHandle = new MultiTaskHelper(activity, activity.showButtonTask);
                        }
                        activity.requestHandle.sendWxPay(orderInfo);
                    }
                } else if (activity.selectedTab == 1) {
                    // Tab 1: the order string is paid through the AliPayHelper kept in
                    // countdownTimer, also created only once. Without an order string nothing
                    // happens.
                    PayOrderInfo orderInfo = (PayOrderInfo) dataList.get(0);
                    String orderString = orderInfo.getOrder_string();
                    if (orderString != null) {
                        if (activity.countdownTimer == null) {
                            activity.countdownTimer = new AliPayHelper(activity, activity.showButtonTask);
                        }
                        activity.countdownTimer.pay(orderString);
                    }
                } else {
                    // Any other tab calls no payment helper and treats the reply as success.
                    // event_recharge_ok is posted with pendingOrderId parsed as an int, or 0 when
                    // isNull rejects it; for example, "2" (first recharge) posts 2.
                    if (activity.isNull(activity.pendingOrderId)) {
                        TagBus.getInstance().post(0, "event_recharge_ok");
                    } else {
                        TagBus.getInstance().post(Integer.parseInt(activity.pendingOrderId), "event_recharge_ok");
                    }

                    // Pack orders ("1") show ChargePackDialog3; every other order shows a "payment
                    // successful" toast.
                    if ("1".equals(activity.pendingOrderId)) {
                        ChargePackDialog3 chargePackDialog3 = new ChargePackDialog3();
                        chargePackDialog3.show(activity.getSupportFragmentManager(), "ChargePackOkDialog");
                    } else {
                        ToastUtil.show("支付成功");
                    }

                    // Reloads both balances and the charge list.
                    activity.loadAccountInfo();
                    activity.loadChargeInfo();
                }
                break;
            }
        }
    }
}
