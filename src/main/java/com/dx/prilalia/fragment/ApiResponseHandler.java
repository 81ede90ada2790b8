/*
 * Routes the callbacks of many different network requests to the one screen, dialog or fragment
 * each request serves, chosen by the integer kind given at construction. onBefore shows a loading
 * indicator and onAfter hides the same one, so for every kind the two calls work as a pair on one
 * view. onFailure mostly writes a log line. onSuccess turns the response list into state on the
 * target: it fills or replaces its lists, builds its RecyclerView adapters on the first response
 * and only notifies them afterwards, updates paging and empty views, starts payments, posts TagBus
 * events or closes the screen. All state lives in the target's public fields and binding; the
 * handler itself keeps only kind and target.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;
import app.adapter.MultiTypeAdapter;
import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiTypeAdapter4;
import app.adapter.MultiTypeAdapter5;
import app.adapter.MultiTypeAdapter8;
import app.adapter.RecordListAdapter;
import alipay.AliPayHelper;
import app.auth.CitySelClickListener;
import app.auth.InputListener;
import app.auth.JobSelClickListener;
import app.bus.TagBus;
import ui.click.ClickDispatcher;
import app.common.CommonUtils2;
import app.dialog.ChargePackDialog;
import app.dialog.ChargePackDialog2;
import app.dialog.CityPickerDialog;
import app.dialog.IdentityAuthDialog;
import app.dialog.InputDialog;
import app.dialog.SignInDialog;
import app.dialog.UserProfileDialog;
import app.dialog.ViewClickListener;
import app.dialog.VoiceNoteDialog2;
import app.callback.ClickActionListener;
import app.network.RequestCallback;
import app.pay.MultiTaskHelper;
import toast.ToastUtil;
import app.ui.vip.VipFragment;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.account.AccountDetailActivity;
import com.dx.prilalia.activity.account.MyCardActivity;
import com.dx.prilalia.activity.account.MyDataActivity;
import com.dx.prilalia.activity.account.WithdrawalActivity;
import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.activity.auth.CitySelActivity;
import com.dx.prilalia.activity.auth.JobSelActivity;
import com.dx.prilalia.activity.auth.QuestionDoneActivity;
import com.dx.prilalia.activity.fans.ApplyEditFansActivity;
import com.dx.prilalia.activity.fans.MyFollowUsersActivity;
import com.dx.prilalia.activity.goldicon.GoldIconRecordActivity;
import com.dx.prilalia.activity.guard.GuardForGirlActivity;
import com.dx.prilalia.activity.invite.InviteDetailActivity;
import com.dx.prilalia.activity.invite.InviteWithDrawListActivity;
import com.dx.prilalia.activity.talent.ManageTalentActivity;
import com.dx.prilalia.activity.talent.TalentRecodeActivity;
import com.dx.prilalia.model.AccountRecord;
import com.dx.prilalia.model.ChatUserInfo;
import com.dx.prilalia.model.City;
import com.dx.prilalia.model.FansSetting;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.GuardMe;
import com.dx.prilalia.model.Job;
import com.dx.prilalia.model.PayOrderInfo;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.VipInfo;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * One callback class serves every kind; each method switches on kind and casts target to the type
 * that kind expects, so a kind paired with a target of the wrong type fails with a
 * ClassCastException on its first callback.
 */
public final class ApiResponseHandler extends RequestCallback {

    // selects which screen or dialog this callback serves; target is that screen or dialog
    public final int kind;
    public final Object target;

    /**
     * Stores the target and the kind unchanged; neither is checked here, so a wrong pairing shows
     * up only when a callback runs.
     */
    public ApiResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Hides the indicator that onBefore showed for the same kind, reaching it through the target's
     * binding; the view field name differs by target (progressView, quaternary, api, loadingView,
     * target).
     */
    @Override
    public final void onAfter() {
        // Kinds 1, 9, 15, 18 and 22 have no indicator to hide and return at once.
        switch (this.kind) {
            case 0:
                ((ProgressView) ((GiftRecordFragment) this.target).binding.progressView).hideLoading();
                return;
            case 1:
                return;
            case 2:
                ((ProgressView) ((IdentityAuthDialog) this.target).binding.progressView).hideLoading();
                return;
            case 3:
                ((ProgressView) ((ChargePackDialog) this.target).binding.progressView).hideLoading();
                return;
            case 4:
                ((ProgressView) ((ChargePackDialog2) this.target).binding.quaternary).hideLoading();
                return;
            case 5:
                ((ProgressView) ((CityPickerDialog) this.target).binding.progressView).hideLoading();
                return;
            // This kind uses the host activity's progress dialog, not a view in the dialog's
            // binding; any exception, for example from a failed cast or a missing activity, is
            // caught and dropped so the callback still completes.
            case 6:
                try {
                    ((BaseActivity) ((InputDialog) this.target).getActivity()).cancelProgressDialog();
                } catch (Exception e) {
                }
                return;
            case 7:
                ((UserProfileDialog) this.target).binding.progressView.hideLoading();
                return;
            case 8:
                ((ProgressView) ((SignInDialog) this.target).binding.progressView).hideLoading();
                return;
            case 9:
                return;
            case 10:
                ((VipFragment) this.target).binding.progressView.hideLoading();
                return;
            case 11:
                ((ProgressView) ((AccountDetailActivity) this.target).binding.progressView).hideLoading();
                return;
            case 12:
                ((ProgressView) ((MyCardActivity) this.target).binding.progressView).hideLoading();
                return;
            case 13:
                ((ProgressView) ((MyDataActivity) this.target).binding.api).hideLoading();
                return;
            case 14:
                ((WithdrawalActivity) this.target).binding.progressView.hideLoading();
                return;
            case 15:
                return;
            case 16:
                ((CitySelActivity) this.target).binding.loadingView.hideLoading();
                return;
            case 17:
                ((JobSelActivity) this.target).binding.loadingView.hideLoading();
                return;
            case 18:
                return;
            case 19:
                ((ProgressView) ((ApplyEditFansActivity) this.target).binding.progressView).hideLoading();
                return;
            case 20:
                ((MyFollowUsersActivity) this.target).binding.progressView.hideLoading();
                return;
            case 21:
                ((ProgressView) ((GoldIconRecordActivity) this.target).binding.target).hideLoading();
                return;
            case 22:
                return;
            case 23:
                ((ProgressView) ((InviteDetailActivity) this.target).binding.progressView).hideLoading();
                return;
            case 24:
                ((ProgressView) ((InviteWithDrawListActivity) this.target).binding.progressView).hideLoading();
                return;
            case 25:
                ((ProgressView) ((ManageTalentActivity) this.target).binding.progressView).hideLoading();
                return;
            // Every kind not listed, 26 or any other value, is treated as a TalentRecodeActivity
            // target.
            default:
                ((TalentRecodeActivity) this.target).binding.progressView.hideLoading();
                return;
        }
    }

    private final void stubF() {
    }

    /**
     * Mirror of onAfter: for each kind it shows the loading state on the same view that onAfter
     * later hides, and kinds 1, 9, 15, 18 and 22 again do nothing.
     */
    @Override
    public final void onBefore() {
        switch (this.kind) {
            case 0:
                ((ProgressView) ((GiftRecordFragment) this.target).binding.progressView).showLoading();
                return;
            case 1:
                return;
            case 2:
                ((ProgressView) ((IdentityAuthDialog) this.target).binding.progressView).showLoading();
                return;
            case 3:
                ((ProgressView) ((ChargePackDialog) this.target).binding.progressView).showLoading();
                return;
            case 4:
                ((ProgressView) ((ChargePackDialog2) this.target).binding.quaternary).showLoading();
                return;
            case 5:
                ((ProgressView) ((CityPickerDialog) this.target).binding.progressView).showLoading();
                return;
            // Opens the host activity's progress dialog with a fixed message; as in onAfter, any
            // exception is swallowed so a detached dialog does not crash the request.
            case 6:
                try {
                    ((BaseActivity) ((InputDialog) this.target).getActivity()).showProgressDialog("正在处理");
                } catch (Exception e) {
                }
                return;
            case 7:
                ((UserProfileDialog) this.target).binding.progressView.showLoading();
                return;
            case 8:
                ((ProgressView) ((SignInDialog) this.target).binding.progressView).showLoading();
                return;
            case 9:
                return;
            case 10:
                ((VipFragment) this.target).binding.progressView.showLoading();
                return;
            case 11:
                ((ProgressView) ((AccountDetailActivity) this.target).binding.progressView).showLoading();
                return;
            case 12:
                ((ProgressView) ((MyCardActivity) this.target).binding.progressView).showLoading();
                return;
            case 13:
                ((ProgressView) ((MyDataActivity) this.target).binding.api).showLoading();
                return;
            case 14:
                ((WithdrawalActivity) this.target).binding.progressView.showLoading();
                return;
            case 15:
                return;
            case 16:
                ((CitySelActivity) this.target).binding.loadingView.showLoading();
                return;
            case 17:
                ((JobSelActivity) this.target).binding.loadingView.showLoading();
                return;
            case 18:
                return;
            case 19:
                ((ProgressView) ((ApplyEditFansActivity) this.target).binding.progressView).showLoading();
                return;
            case 20:
                ((MyFollowUsersActivity) this.target).binding.progressView.showLoading();
                return;
            case 21:
                ((ProgressView) ((GoldIconRecordActivity) this.target).binding.target).showLoading();
                return;
            case 22:
                return;
            case 23:
                ((ProgressView) ((InviteDetailActivity) this.target).binding.progressView).showLoading();
                return;
            case 24:
                ((ProgressView) ((InviteWithDrawListActivity) this.target).binding.progressView).showLoading();
                return;
            case 25:
                ((ProgressView) ((ManageTalentActivity) this.target).binding.progressView).showLoading();
                return;
            // Default again means TalentRecodeActivity, matching onAfter and onSuccess.
            default:
                ((TalentRecodeActivity) this.target).binding.progressView.showLoading();
        }
    }

    /**
     * Returns false for every kind; the only per-kind work is logging, plus closing a progress
     * dialog for kind 15.
     */
    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        // target is read once into obj so each branch needs only a cast.
        Object obj = this.target;
        switch (this.kind) {
            // Kinds 0 to 10 and 18 do nothing on failure; any visible loading state is still
            // cleared by onAfter for those kinds that have one.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 18:
                break;
            case 11:
                ((AccountDetailActivity) obj).log_w("onFailure");
                break;
            case 12:
                ((MyCardActivity) obj).log_w("onFailure");
                break;
            case 13:
                ((MyDataActivity) obj).log_w("onFailure");
                break;
            case 14:
                ((WithdrawalActivity) obj).log_w("onFailure");
                break;
            // Kind 15 has no indicator in onBefore or onAfter, so the progress dialog its activity
            // opened is closed here on failure; on success the activity finishes instead.
            case 15:
                ((BeautifulAuthActivity) obj).log_w("onFailure");
                ((BeautifulAuthActivity) obj).cancelProgressDialog();
                break;
            case 16:
                ((CitySelActivity) obj).log_w("onFailure");
                break;
            case 17:
                ((JobSelActivity) obj).log_w("onFailure");
                break;
            case 19:
                ((ApplyEditFansActivity) obj).log_w("onFailure");
                break;
            case 20:
                ((MyFollowUsersActivity) obj).log_w("onFailure");
                break;
            case 21:
                ((GoldIconRecordActivity) obj).log_w("onFailure");
                break;
            case 22:
                ((GuardForGirlActivity) obj).log_w("onFailure");
                break;
            case 23:
                ((InviteDetailActivity) obj).log_w("onFailure");
                break;
            case 24:
                ((InviteWithDrawListActivity) obj).log_w("onFailure");
                break;
            case 25:
                ((ManageTalentActivity) obj).log_w("onFailure");
                break;
            // Any other kind is logged as TalentRecodeActivity.
            default:
                ((TalentRecodeActivity) obj).log_w("onFailure");
                break;
        }
        return false;
    }

    /**
     * Applies a successful response to the target chosen by kind; data is the parsed list, and
     * several kinds read data.get(0) directly, so for those an empty list throws
     * IndexOutOfBoundsException and a null list a NullPointerException.
     */
    @Override
    public final void onSuccess(Call call, List data) {
        // Holds the request's description header for the paged kinds 0, 1, 11, 20, 21, 23 and 24.
        String description;
        switch (this.kind) {
            case 0:
                // The header is read from the original request, so whoever sends it marks it as a
                // refresh or a load-more page; with no header or another value neither branch runs
                // and the new rows are simply appended to the current list.
                description = call.request().header("description");
                // Refresh starts the list over: it is created if null or cleared otherwise,
                // keeping the same list object that an existing adapter already holds, and the
                // pull-to-refresh animation is ended.
                if ("refresh".equals(description)) {
                    GiftRecordFragment innerFragment = (GiftRecordFragment) this.target;
                    if (innerFragment.items == null) {
                        innerFragment.items = new ArrayList();
                    } else {
                        innerFragment.items.clear();
                    }
                    ((SmartRefreshLayout) innerFragment.binding.refreshLayout).finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((SmartRefreshLayout) ((GiftRecordFragment) this.target).binding.refreshLayout).finishLoadMore();
                }
                // A null or empty response adds nothing, but still runs the paging check below.
                if (data != null && data.size() > 0) {
                    ((GiftRecordFragment) this.target).items.addAll(data);
                }
                // A short page means the server has no more rows: with pageSize 20, a page of 12
                // (or null) disables load-more and shows the no-more-data footer, while a full
                // page of 20 leaves load-more as it was.
                if (data == null || data.size() < ((GiftRecordFragment) this.target).pageSize) {
                    ((SmartRefreshLayout) ((GiftRecordFragment) this.target).binding.refreshLayout).setEnableLoadMore(false);
                    ((SmartRefreshLayout) ((GiftRecordFragment) this.target).binding.refreshLayout).finishLoadMoreWithNoMoreData();
                }
                // The fragment's own static helper updates the list display once the rows are in
                // place.
                GiftRecordFragment.refreshAdapter((GiftRecordFragment) this.target);
                return;
            // Same paging pattern as kind 0 for the likes list, with the refresh layout in
            // binding.second and the list in binding.first.
            case 1: {
                description = call.request().header("description");
                if ("refresh".equals(description)) {
                    TrendLikesFragment trendFragment = (TrendLikesFragment) this.target;
                    if (trendFragment.likeList == null) {
                        trendFragment.likeList = new ArrayList();
                    } else {
                        trendFragment.likeList.clear();
                    }
                    ((SmartRefreshLayout) ((TrendLikesFragment) this.target).binding.second).finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((SmartRefreshLayout) ((TrendLikesFragment) this.target).binding.second).finishLoadMore();
                }
                if (data != null && data.size() > 0) {
                    ((TrendLikesFragment) this.target).likeList.addAll(data);
                }
                if (data == null || data.size() < ((TrendLikesFragment) this.target).pageSize) {
                    ((SmartRefreshLayout) ((TrendLikesFragment) this.target).binding.second).setEnableLoadMore(false);
                    ((SmartRefreshLayout) ((TrendLikesFragment) this.target).binding.second).finishLoadMoreWithNoMoreData();
                }
                // The adapter is built on the first response and given likeList itself; later
                // refreshes clear and refill that same list, so notifyDataSetChanged is enough and
                // the adapter never needs new items.
                if (((TrendLikesFragment) this.target).adapter == null) {
                    MixedItemAdapter adapter = new MixedItemAdapter(7);
                    adapter.clickListener = new ClickDispatcher(adapter, 16);
                    adapter.context = ((TrendLikesFragment) this.target);
                    adapter.items = ((TrendLikesFragment) this.target).likeList;
                    ((TrendLikesFragment) this.target).adapter = adapter;
                    ((RecyclerView) ((TrendLikesFragment) this.target).binding.first).setAdapter(adapter);
                } else {
                    ((TrendLikesFragment) this.target).adapter.notifyDataSetChanged();
                }
                // The empty view is shown or hidden after every response, including a load-more
                // page that added nothing.
                if (((TrendLikesFragment) this.target).isListEmpty(((TrendLikesFragment) this.target).likeList)) {
                    ((ConstraintLayout) ((TrendLikesFragment) this.target).binding.third).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) ((TrendLikesFragment) this.target).binding.third).setVisibility(View.GONE);
                }
                return;
            }
            // Dismisses the dialog, saves the certify id from the first response item as its
            // token, and hands that token to the host activity, which must implement InputListener
            // or the cast throws.
            case 2:
                ((IdentityAuthDialog) this.target).dismiss();
                ((IdentityAuthDialog) this.target).token = ((Generic) data.get(0)).getCertifyId();
                ((InputListener) ((IdentityAuthDialog) this.target).getActivity()).onTextSelected(((IdentityAuthDialog) this.target).token);
                return;
            // selectedIndex picks the payment route: 0 sends the order through
            // MultiTaskHelper.sendWxPay, 1 passes the order string to AliPayHelper.pay, and any
            // other value, for example 2, starts no payment and at once posts the recharge-ok
            // event and dismisses.
            case 3: {
                int payType = ((ChargePackDialog) this.target).selectedIndex;
                if (payType == 0) {
                    // A null first item skips the payment silently and leaves the dialog open.
                    PayOrderInfo data0 = (PayOrderInfo) data.get(0);
                    if (data0 != null) {
                        // The helper is created on first use and then reused for later orders from
                        // the same dialog, with offsetListener as its listener.
                        if (((ChargePackDialog) this.target).progressTask == null) {
                            ((ChargePackDialog) this.target).progressTask = new MultiTaskHelper(((ChargePackDialog) this.target).getContext(), ((ChargePackDialog) this.target).offsetListener);
                        }
                        ((ChargePackDialog) this.target).progressTask.sendWxPay(data0);
                        return;
                    }
                    return;
                } else if (payType == 1) {
                    // A null order string likewise ends the call with nothing started.
                    String orderString = ((PayOrderInfo) data.get(0)).getOrder_string();
                    if (orderString != null) {
                        if (((ChargePackDialog) this.target).countdownTask == null) {
                            ((ChargePackDialog) this.target).countdownTask = new AliPayHelper(((ChargePackDialog) this.target).getActivity(), ((ChargePackDialog) this.target).offsetListener);
                        }
                        ((ChargePackDialog) this.target).countdownTask.pay(orderString);
                        return;
                    }
                    return;
                } else {
                    // With any index other than 0 or 1 the response alone counts as a finished
                    // recharge.
                    TagBus.getInstance().post(1, "event_recharge_ok");
                    ((ChargePackDialog) this.target).dismiss();
                    return;
                }
            }
            // Same three payment routes as kind 3, driven by selPayIndex, with wechatPayTask,
            // alipayTask and dismissCallback in place of the fields used there.
            case 4: {
                int payType = ((ChargePackDialog2) this.target).selPayIndex;
                if (payType == 0) {
                    PayOrderInfo data0 = (PayOrderInfo) data.get(0);
                    if (data0 != null) {
                        if (((ChargePackDialog2) this.target).wechatPayTask == null) {
                            ((ChargePackDialog2) this.target).wechatPayTask = new MultiTaskHelper(((ChargePackDialog2) this.target).getContext(), ((ChargePackDialog2) this.target).dismissCallback);
                        }
                        ((ChargePackDialog2) this.target).wechatPayTask.sendWxPay(data0);
                        return;
                    }
                    return;
                } else if (payType == 1) {
                    String orderString = ((PayOrderInfo) data.get(0)).getOrder_string();
                    if (orderString != null) {
                        if (((ChargePackDialog2) this.target).alipayTask == null) {
                            ((ChargePackDialog2) this.target).alipayTask = new AliPayHelper(((ChargePackDialog2) this.target).getActivity(), ((ChargePackDialog2) this.target).dismissCallback);
                        }
                        ((ChargePackDialog2) this.target).alipayTask.pay(orderString);
                        return;
                    }
                    return;
                } else {
                    TagBus.getInstance().post(1, "event_recharge_ok");
                    ((ChargePackDialog2) this.target).dismiss();
                    return;
                }
            }
            // Stores the province list, and when a keyword is set, looks it up to choose which
            // province and which sub-city to restore.
            case 5:
                ((CityPickerDialog) this.target).cities = data;
                if (!((CityPickerDialog) this.target).isStringEmpty(((CityPickerDialog) this.target).keyword)) {
                    int provinceIndex = 0;
                    // provinceIndex counts provinces and cityIndex counts sub-cities within one
                    // province. A province-name match stops the search. A sub-city match records
                    // both indexes, so the province and the city can be restored together.
                    search:
                    for (City city : (List<City>) ((CityPickerDialog) this.target).cities) {
                        // A province-name match sets only selectedIndex, so otherIndex keeps
                        // whatever value it had before this response.
                        if (city.getName().equals(((CityPickerDialog) this.target).keyword)) {
                            ((CityPickerDialog) this.target).selectedIndex = provinceIndex;
                            break;
                        } else {
                            int cityIndex = 0;
                            for (City sub : city.getSub()) {
                                // Example: if the keyword equals the second sub-city of the third
                                // province, the search stops with selectedIndex 2 and otherIndex
                                // 1.
                                if (sub.getName().equals(((CityPickerDialog) this.target).keyword)) {
                                    ((CityPickerDialog) this.target).selectedIndex = provinceIndex;
                                    ((CityPickerDialog) this.target).otherIndex = cityIndex;
                                    break search;
                                } else {
                                    cityIndex++;
                                }
                            }
                            // Counted only after a province's sub-cities have all been checked, so
                            // provinceIndex always matches the province being scanned.
                            provinceIndex++;
                        }
                    }
                }
                ((CityPickerDialog) this.target).items.clear();
                ((CityPickerDialog) this.target).refreshCityAdapter();
                // With no match and no earlier value the indexes stay below zero and both tab
                // texts keep their current content.
                if (((CityPickerDialog) this.target).selectedIndex >= 0) {
                    ((TextView) ((CityPickerDialog) this.target).binding.firstTabText).setText(((City) ((CityPickerDialog) this.target).cities.get(((CityPickerDialog) this.target).selectedIndex)).getName());
                    ((TextView) ((CityPickerDialog) this.target).binding.firstTabText).setTextColor(-13421773);
                }
                // When a sub-city is selected, the sub-cities of the chosen province are loaded
                // into items and the city name goes on the second tab; the first tab is then given
                // a different colour value from the one set above.
                if (((CityPickerDialog) this.target).otherIndex >= 0) {
                    ((CityPickerDialog) this.target).items.addAll(((City) ((CityPickerDialog) this.target).cities.get(((CityPickerDialog) this.target).selectedIndex)).getSub());
                    ((CityPickerDialog) this.target).refreshSearchAdapter();
                    ((TextView) ((CityPickerDialog) this.target).binding.secondTabText).setText(((City) ((CityPickerDialog) this.target).cities.get(((CityPickerDialog) this.target).selectedIndex)).getSub().get(((CityPickerDialog) this.target).otherIndex).getName());
                    ((TextView) ((CityPickerDialog) this.target).binding.secondTabText).setTextColor(-13421773);
                    ((TextView) ((CityPickerDialog) this.target).binding.firstTabText).setTextColor(-7697782);
                    return;
                }
                return;
            // Shows a fixed toast and closes the dialog; its progress dialog is closed separately
            // in onAfter.
            case 6:
                ToastUtil.show("使用成功");
                ((InputDialog) this.target).dismiss();
                return;
            // Shows a fixed toast, posts the profile's userId with the fans-apply event so
            // listeners know which user was applied to, and closes the dialog.
            case 7:
                ToastUtil.show("申请中，等待对方回复");
                TagBus.getInstance().post(((UserProfileDialog) this.target).userId, "event_fans_apply_ing");
                ((UserProfileDialog) this.target).dismiss();
                return;
            // The first response item is stored in the TempDataUtil singleton, so other screens
            // can read it, before two events are posted; a null item ends the call with nothing
            // stored and the dialog left open.
            case 8: {
                SignItem data3 = (SignItem) data.get(0);
                if (data3 != null) {
                    TempDataUtil.instance().signItem = data3;
                    TagBus.getInstance().post(0, "event_sign_dialog_ok");
                    TagBus.getInstance().post("event_reget_free_vouchers", "event_reget_free_vouchers");
                    // Any exception from dismiss is swallowed, so the stored item and the posted
                    // events stand either way.
                    try {
                        ((SignInDialog) this.target).dismiss();
                        return;
                    } catch (Exception unused3) {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Picks the action button's image and mode from the first response item: rong status
            // "0" with video status "1" gives mode 1, rong "0" with voice "1" gives mode 2, and
            // every other mix gives mode 3.
            case 9: {
                ChatUserInfo index = (ChatUserInfo) data.get(0);
                ((VoiceNoteDialog2) this.target).chatUser = index;
                // The constant is on the left of equals, so a null status counts as not matching
                // and leads to mode 3 rather than an exception.
                if ("0".equals(((VoiceNoteDialog2) this.target).chatUser.getRong_status())) {
                    if ("1".equals(((VoiceNoteDialog2) this.target).chatUser.getVideo_status())) {
                        ((VoiceNoteDialog2) this.target).binding.actionButton.setImageResource(2131233109);
                        ((VoiceNoteDialog2) this.target).mode = 1;
                    } else if ("1".equals(((VoiceNoteDialog2) this.target).chatUser.getVoice_status())) {
                        ((VoiceNoteDialog2) this.target).binding.actionButton.setImageResource(2131233104);
                        ((VoiceNoteDialog2) this.target).mode = 2;
                    } else {
                        ((VoiceNoteDialog2) this.target).binding.actionButton.setImageResource(2131233106);
                        ((VoiceNoteDialog2) this.target).mode = 3;
                    }
                } else {
                    ((VoiceNoteDialog2) this.target).binding.actionButton.setImageResource(2131233106);
                    ((VoiceNoteDialog2) this.target).mode = 3;
                }
                ((VoiceNoteDialog2) this.target).binding.actionButton.setVisibility(View.VISIBLE);
                return;
            }
            // The first response item feeds the whole VIP page: its list becomes timeTypes and its
            // power list payTypes, and both adapters below read from those fields.
            case 10: {
                VipInfo vipInfo = (VipInfo) data.get(0);
                ((VipFragment) this.target).vipInfo = vipInfo;
                ((VipFragment) this.target).timeTypes = vipInfo.getList();
                ((VipFragment) this.target).payTypes = ((VipFragment) this.target).vipInfo.getVip_powers();
                ((VipFragment) this.target).binding.titleView.setText("专属特权");
                // Loads the avatar cropped to a circle, with a placeholder resource while it loads
                // or if it fails.
                CommonUtils2.loadCropCircleImage((VipFragment) this.target, ((VipFragment) this.target).vipInfo.getAvatar(), 2131230854, ((VipFragment) this.target).binding.avatarView);
                // Unlike the paged kinds, timeTypes is a new list on every response, so an
                // existing adapter must have its items replaced before the notify, or it would
                // keep showing the old list.
                if (((VipFragment) this.target).timeTypeAdapter == null) {
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(8);
                    adapter.items = ((VipFragment) this.target).timeTypes;
                    ((VipFragment) this.target).timeTypeAdapter = adapter;
                    adapter.selectedPosition = ((VipFragment) this.target).selectedIndex;
                    // The time-type adapter is given the fragment's selectedIndex as its starting
                    // selection and a click listener bound to the fragment.
                    adapter.listener = new com.dx.prilalia.activity.setting.ActivityClickListener((VipFragment) this.target, 14);
                    ((VipFragment) this.target).binding.timeTypeList.setAdapter(adapter);
                } else {
                    ((VipFragment) this.target).timeTypeAdapter.items = ((VipFragment) this.target).timeTypes;
                    ((VipFragment) this.target).timeTypeAdapter.notifyDataSetChanged();
                }
                // discountView holds the adapter for the power list and follows the same
                // create-once, replace-items-later rule.
                if (((VipFragment) this.target).discountView == null) {
                    MultiTypeAdapter5 adapter = new MultiTypeAdapter5(1);
                    adapter.context = ((VipFragment) this.target);
                    adapter.items = ((VipFragment) this.target).payTypes;
                    ((VipFragment) this.target).discountView = adapter;
                    ((VipFragment) this.target).binding.powerList.setAdapter(adapter);
                } else {
                    ((VipFragment) this.target).discountView.items = ((VipFragment) this.target).payTypes;
                    ((VipFragment) this.target).discountView.notifyDataSetChanged();
                }
                ((VipFragment) this.target).showTimeType(1);
                // Only a level above 0 fills the expiry date, open status and VIP icon; at level 0
                // those views keep the content they had.
                if (((VipFragment) this.target).vipInfo.getVip_level() > 0) {
                    ((VipFragment) this.target).binding.expireView.setText("特权有效期至：" + ((VipFragment) this.target).vipInfo.getVip_expiration_time());
                    ((VipFragment) this.target).binding.openStatusView.setText("已开通");
                    ((VipFragment) this.target).binding.vipIconView.setImageResource(2131231255);
                }
                ((VipFragment) this.target).binding.tipView.setVisibility(View.VISIBLE);
                ((VipFragment) this.target).binding.contentLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Same refresh and load-more pattern as kind 0, with two differences: tab 2 filters
            // the rows, and paging is set on or off without the no-more-data footer.
            case 11: {
                description = call.request().header("description");
                if ("refresh".equals(description)) {
                    AccountDetailActivity innerActivity = (AccountDetailActivity) this.target;
                    if (innerActivity.dataList == null) {
                        innerActivity.dataList = new ArrayList();
                    } else {
                        innerActivity.dataList.clear();
                    }
                    ((SmartRefreshLayout) ((AccountDetailActivity) this.target).binding.refreshLayout).finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((SmartRefreshLayout) ((AccountDetailActivity) this.target).binding.refreshLayout).finishLoadMore();
                }
                if (data != null && data.size() > 0) {
                    // Only tab 2 is filtered; every other tab appends the response as it came.
                    if (((AccountDetailActivity) this.target).selectedTab == 2) {
                        // only records with a non-zero gold amount are listed on this tab
                        for (AccountRecord next : (List<AccountRecord>) data) {
                            if (next.getGolds() != 0.0F) {
                                ((AccountDetailActivity) this.target).dataList.add(next);
                            }
                        }
                    } else {
                        ((AccountDetailActivity) this.target).dataList.addAll(data);
                    }
                }
                // The page-size test uses the raw response size, not the filtered count: with
                // pageSize 20 and 20 rows on tab 2 of which 8 have zero gold, only 12 rows are
                // added but load-more stays enabled.
                if (data != null && data.size() >= ((AccountDetailActivity) this.target).pageSize) {
                    ((SmartRefreshLayout) ((AccountDetailActivity) this.target).binding.refreshLayout).setEnableLoadMore(true);
                } else {
                    ((SmartRefreshLayout) ((AccountDetailActivity) this.target).binding.refreshLayout).setEnableLoadMore(false);
                }
                // The adapter's currentPosition is set from selectedTab both when it is built and
                // on every later response, so its rows follow the tab that was active for this
                // request.
                if (((AccountDetailActivity) this.target).adapter == null) {
                    RecordListAdapter adapter = new RecordListAdapter(1);
                    adapter.items = ((AccountDetailActivity) this.target).dataList;
                    ((AccountDetailActivity) this.target).adapter = adapter;
                    adapter.currentPosition = ((AccountDetailActivity) this.target).selectedTab;
                    ((RecyclerView) ((AccountDetailActivity) this.target).binding.recyclerView).setAdapter(adapter);
                } else {
                    ((AccountDetailActivity) this.target).adapter.currentPosition = ((AccountDetailActivity) this.target).selectedTab;
                    ((AccountDetailActivity) this.target).adapter.notifyDataSetChanged();
                }
                // Shown when the filtered list is empty, so tab 2 can show the empty view even
                // when the server returned rows.
                if (((AccountDetailActivity) this.target).isListNull(((AccountDetailActivity) this.target).dataList)) {
                    ((ConstraintLayout) ((AccountDetailActivity) this.target).binding.emptyView).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) ((AccountDetailActivity) this.target).binding.emptyView).setVisibility(View.GONE);
                }
                return;
            }
            // No description header is read here: every response replaces the whole card list and
            // ends the refresh animation.
            case 12: {
                if (((MyCardActivity) this.target).cards == null) {
                    ((MyCardActivity) this.target).cards = new ArrayList();
                } else {
                    ((MyCardActivity) this.target).cards.clear();
                }
                ((SmartRefreshLayout) ((MyCardActivity) this.target).binding.refreshLayout).finishRefresh();
                if (data != null && data.size() > 0) {
                    ((MyCardActivity) this.target).cards.addAll(data);
                }
                // The adapter is built once over cards; since cards is cleared and refilled rather
                // than replaced, later responses only need a notify.
                if (((MyCardActivity) this.target).presenter == null) {
                    MultiTypeAdapter4 adapter = new MultiTypeAdapter4(((MyCardActivity) this.target).cards, 6, ((MyCardActivity) this.target));
                    ((MyCardActivity) this.target).presenter = adapter;
                    adapter.layoutIds = new ClickActionListener(10);
                    ((MyCardActivity) this.target).binding.recyclerView.setAdapter(adapter);
                } else {
                    ((MyCardActivity) this.target).presenter.notifyDataSetChanged();
                }
                if (((MyCardActivity) this.target).isListNull(((MyCardActivity) this.target).cards)) {
                    ((ConstraintLayout) ((MyCardActivity) this.target).binding.emptyView).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ConstraintLayout) ((MyCardActivity) this.target).binding.emptyView).setVisibility(View.GONE);
                    return;
                }
            }
            // Replaces the whole items list on each response; this kind uses no refresh layout.
            case 13: {
                if (((MyDataActivity) this.target).items == null) {
                    ((MyDataActivity) this.target).items = new ArrayList();
                } else {
                    ((MyDataActivity) this.target).items.clear();
                }
                if (data != null && data.size() > 0) {
                    ((MyDataActivity) this.target).items.addAll(data);
                }
                // The adapter is built once over items with a click host bound to the activity,
                // and later responses only notify it.
                if (((MyDataActivity) this.target).presenter == null) {
                    MultiTypeAdapter8 adapter = new MultiTypeAdapter8(7);
                    adapter.items = ((MyDataActivity) this.target).items;
                    ((MyDataActivity) this.target).presenter = adapter;
                    adapter.host = new ViewClickListener((MyDataActivity) this.target, 15);
                    ((RecyclerView) ((MyDataActivity) this.target).binding.target).setAdapter(adapter);
                } else {
                    ((MyDataActivity) this.target).presenter.notifyDataSetChanged();
                }
                return;
            }
            // Shows a success toast and closes the activity; the loading view is hidden in
            // onAfter.
            case 14:
                ToastUtil.show("申请提现成功");
                ((WithdrawalActivity) this.target).finish();
                return;
            // Posts the in-review event before finishing the activity, so listeners learn the
            // status change.
            case 15:
                TagBus.getInstance().post("event_beautiful_doing", "event_beautiful_doing");
                ToastUtil.show("审核中");
                ((BeautifulAuthActivity) this.target).finish();
                return;
            // Stores the province list and fills cityItems with the first province's sub-cities;
            // an empty response throws here at get(0).
            case 16: {
                ((CitySelActivity) this.target).cities = data;
                ((CitySelActivity) this.target).cityItems.clear();
                ((CitySelActivity) this.target).cityItems.addAll(((City) ((CitySelActivity) this.target).cities.get(0)).getSub());
                // The left-hand province adapter is built once, starting on pageIndex, and later
                // gets the new list and a notify because cities is replaced on every response.
                if (((CitySelActivity) this.target).pageHelper == null) {
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(0);
                    adapter.items = ((CitySelActivity) this.target).cities;
                    ((CitySelActivity) this.target).pageHelper = adapter;
                    adapter.listener = new CitySelClickListener((CitySelActivity) this.target, 2);
                    adapter.selectedPosition = ((CitySelActivity) this.target).pageIndex;
                    ((CitySelActivity) this.target).binding.secondList.setAdapter(adapter);
                } else {
                    ((CitySelActivity) this.target).pageHelper.items = ((CitySelActivity) this.target).cities;
                    ((CitySelActivity) this.target).pageHelper.notifyDataSetChanged();
                }
                ((CitySelActivity) this.target).refreshList();
                return;
            }
            // Same flow as kind 16 for jobs: the first job's sub-items fill jobItems, and an empty
            // response throws at get(0).
            case 17: {
                ((JobSelActivity) this.target).jobs = data;
                ((JobSelActivity) this.target).jobItems.clear();
                ((JobSelActivity) this.target).jobItems.addAll(((Job) ((JobSelActivity) this.target).jobs.get(0)).getSub());
                if (((JobSelActivity) this.target).pageHelper == null) {
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(1);
                    adapter.items = ((JobSelActivity) this.target).jobs;
                    ((JobSelActivity) this.target).pageHelper = adapter;
                    adapter.listener = new JobSelClickListener((JobSelActivity) this.target, 2);
                    adapter.selectedPosition = ((JobSelActivity) this.target).pageIndex;
                    ((JobSelActivity) this.target).binding.secondList.setAdapter(adapter);
                } else {
                    ((JobSelActivity) this.target).pageHelper.items = ((JobSelActivity) this.target).jobs;
                    ((JobSelActivity) this.target).pageHelper.notifyDataSetChanged();
                }
                ((JobSelActivity) this.target).refreshList();
                return;
            }
            // The activity's token is read first and set on the returned user, so the user stored
            // in the application context carries that token before the auth event is posted.
            case 18: {
                String token = ((QuestionDoneActivity) this.target).getToken();
                User user = (User) data.get(0);
                user.setToken(token);
                ((QuestionDoneActivity) this.target).getApplicationContext().setUser(user);
                TagBus.getInstance().post(0, "event_auth_girl_ok");
                return;
            }
            // The checking event is posted only when there is no saved fans setting or its check
            // status is 0; the toast and finish happen in every case.
            case 19: {
                FansSetting fansSetting = ((ApplyEditFansActivity) this.target).fansSetting;
                if (fansSetting == null || fansSetting.getCheck_status() == 0) {
                    TagBus.getInstance().post("event_fans_checking", "event_fans_checking");
                }
                ToastUtil.show("已提交审核");
                ((ApplyEditFansActivity) this.target).finish();
                return;
            }
            // Same refresh and load-more pattern as kind 0 for followed users, with the footer
            // shown on a short page.
            case 20: {
                description = call.request().header("description");
                if ("refresh".equals(description)) {
                    MyFollowUsersActivity innerActivity = (MyFollowUsersActivity) this.target;
                    if (innerActivity.users == null) {
                        innerActivity.users = new ArrayList();
                    } else {
                        innerActivity.users.clear();
                    }
                    ((MyFollowUsersActivity) this.target).binding.refreshLayout.finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((MyFollowUsersActivity) this.target).binding.refreshLayout.finishLoadMore();
                }
                if (data != null && data.size() > 0) {
                    ((MyFollowUsersActivity) this.target).users.addAll(data);
                }
                if (data == null || data.size() < ((MyFollowUsersActivity) this.target).pageSize) {
                    ((MyFollowUsersActivity) this.target).binding.refreshLayout.setEnableLoadMore(false);
                    ((MyFollowUsersActivity) this.target).binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The adapter is built once over users; since users is cleared and refilled, later
                // pages need only a notify.
                if (((MyFollowUsersActivity) this.target).adapter == null) {
                    MixedItemAdapter adapter = new MixedItemAdapter(3);
                    adapter.clickListener = new ClickDispatcher(adapter, 10);
                    adapter.context = ((MyFollowUsersActivity) this.target);
                    adapter.items = ((MyFollowUsersActivity) this.target).users;
                    ((MyFollowUsersActivity) this.target).adapter = adapter;
                    ((MyFollowUsersActivity) this.target).getUser_2().getGender();
                    ((MyFollowUsersActivity) this.target).binding.recyclerView.setAdapter(((MyFollowUsersActivity) this.target).adapter);
                } else {
                    ((MyFollowUsersActivity) this.target).adapter.notifyDataSetChanged();
                }
                if (((MyFollowUsersActivity) this.target).isListNull(((MyFollowUsersActivity) this.target).users)) {
                    ((ConstraintLayout) ((MyFollowUsersActivity) this.target).binding.emptyView).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ConstraintLayout) ((MyFollowUsersActivity) this.target).binding.emptyView).setVisibility(View.GONE);
                    return;
                }
            }
            // Same paging pattern for gold records, with the refresh layout in binding.data, the
            // list in binding.holder and the empty view in binding.host.
            case 21: {
                description = call.request().header("description");
                if ("refresh".equals(description)) {
                    GoldIconRecordActivity innerActivity = (GoldIconRecordActivity) this.target;
                    if (innerActivity.recordList == null) {
                        innerActivity.recordList = new ArrayList();
                    } else {
                        innerActivity.recordList.clear();
                    }
                    ((SmartRefreshLayout) ((GoldIconRecordActivity) this.target).binding.data).finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((SmartRefreshLayout) ((GoldIconRecordActivity) this.target).binding.data).finishLoadMore();
                }
                if (data != null && data.size() > 0) {
                    ((GoldIconRecordActivity) this.target).recordList.addAll(data);
                }
                if (data == null || data.size() < ((GoldIconRecordActivity) this.target).pageSize) {
                    ((SmartRefreshLayout) ((GoldIconRecordActivity) this.target).binding.data).setEnableLoadMore(false);
                    ((SmartRefreshLayout) ((GoldIconRecordActivity) this.target).binding.data).finishLoadMoreWithNoMoreData();
                }
                // setMData hands recordList to the adapter once; later pages change that same list
                // and only notify.
                if (((GoldIconRecordActivity) this.target).recordAdapter == null) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter(1);
                    adapter.setMData(((GoldIconRecordActivity) this.target).recordList);
                    ((GoldIconRecordActivity) this.target).recordAdapter = adapter;
                    ((RecyclerView) ((GoldIconRecordActivity) this.target).binding.holder).setAdapter(adapter);
                } else {
                    ((GoldIconRecordActivity) this.target).recordAdapter.notifyDataSetChanged();
                }
                if (((GoldIconRecordActivity) this.target).isListNull(((GoldIconRecordActivity) this.target).recordList)) {
                    ((ConstraintLayout) ((GoldIconRecordActivity) this.target).binding.host).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ConstraintLayout) ((GoldIconRecordActivity) this.target).binding.host).setVisibility(View.GONE);
                    return;
                }
            }
            // The same GuardMe object from the first response item is given to both fragments, and
            // each redraws from it.
            case 22: {
                GuardMe guardMeDesc = (GuardMe) data.get(0);
                ((GuardForGirlActivity) this.target).firstFragment.guard = guardMeDesc;
                ((GuardForGirlActivity) this.target).firstFragment.updateView();
                ((GuardForGirlActivity) this.target).secondFragment.guard = guardMeDesc;
                ((GuardForGirlActivity) this.target).secondFragment.updateView();
                return;
            }
            // Same paging pattern as kind 11 for invite details: a full page enables load-more,
            // anything shorter or null disables it, and no footer is shown.
            case 23: {
                description = call.request().header("description");
                if ("refresh".equals(description)) {
                    InviteDetailActivity innerActivity = (InviteDetailActivity) this.target;
                    if (innerActivity.list == null) {
                        innerActivity.list = new ArrayList();
                    } else {
                        innerActivity.list.clear();
                    }
                    ((InviteDetailActivity) this.target).binding.refreshLayout.finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((InviteDetailActivity) this.target).binding.refreshLayout.finishLoadMore();
                }
                if (data != null && data.size() > 0) {
                    ((InviteDetailActivity) this.target).list.addAll(data);
                }
                if (data != null && data.size() >= ((InviteDetailActivity) this.target).pageSize) {
                    if (data.size() >= ((InviteDetailActivity) this.target).pageSize) {
                        ((InviteDetailActivity) this.target).binding.refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    ((InviteDetailActivity) this.target).binding.refreshLayout.setEnableLoadMore(false);
                }
                // helper is the list adapter, built once over list and notified on later pages.
                if (((InviteDetailActivity) this.target).helper == null) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter(3);
                    adapter.setMData(((InviteDetailActivity) this.target).list);
                    ((InviteDetailActivity) this.target).helper = adapter;
                    ((InviteDetailActivity) this.target).binding.recyclerView.setAdapter(adapter);
                } else {
                    ((InviteDetailActivity) this.target).helper.notifyDataSetChanged();
                }
                if (((InviteDetailActivity) this.target).isListNull(((InviteDetailActivity) this.target).list)) {
                    ((ConstraintLayout) ((InviteDetailActivity) this.target).binding.emptyView).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ConstraintLayout) ((InviteDetailActivity) this.target).binding.emptyView).setVisibility(View.GONE);
                    return;
                }
            }
            // Same as kind 23 for the invite withdrawal list.
            case 24: {
                description = call.request().header("description");
                if ("refresh".equals(description)) {
                    InviteWithDrawListActivity innerActivity = (InviteWithDrawListActivity) this.target;
                    if (innerActivity.list == null) {
                        innerActivity.list = new ArrayList();
                    } else {
                        innerActivity.list.clear();
                    }
                    ((InviteWithDrawListActivity) this.target).binding.refreshLayout.finishRefresh();
                } else if ("loadmore".equals(description)) {
                    ((InviteWithDrawListActivity) this.target).binding.refreshLayout.finishLoadMore();
                }
                if (data != null && data.size() > 0) {
                    ((InviteWithDrawListActivity) this.target).list.addAll(data);
                }
                if (data != null && data.size() >= ((InviteWithDrawListActivity) this.target).pageSize) {
                    if (data.size() >= ((InviteWithDrawListActivity) this.target).pageSize) {
                        ((InviteWithDrawListActivity) this.target).binding.refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    ((InviteWithDrawListActivity) this.target).binding.refreshLayout.setEnableLoadMore(false);
                }
                // The adapter is built once over list and only notified afterwards.
                if (((InviteWithDrawListActivity) this.target).adapter == null) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter(5);
                    adapter.setMData(((InviteWithDrawListActivity) this.target).list);
                    ((InviteWithDrawListActivity) this.target).adapter = adapter;
                    ((InviteWithDrawListActivity) this.target).binding.recyclerView.setAdapter(adapter);
                } else {
                    ((InviteWithDrawListActivity) this.target).adapter.notifyDataSetChanged();
                }
                if (((InviteWithDrawListActivity) this.target).isListNull(((InviteWithDrawListActivity) this.target).list)) {
                    ((ConstraintLayout) ((InviteWithDrawListActivity) this.target).binding.emptyView).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ConstraintLayout) ((InviteWithDrawListActivity) this.target).binding.emptyView).setVisibility(View.GONE);
                    return;
                }
            }
            // Not paged: each response replaces the talent list, updateList redraws it, and the
            // refresh animation ends.
            case 25:
                ((ManageTalentActivity) this.target).talents = data;
                ((ManageTalentActivity) this.target).updateList();
                ((SmartRefreshLayout) ((ManageTalentActivity) this.target).binding.refreshLayout).finishRefresh();
                return;
            // Not paged either: each response replaces records and becomes the adapter's items
            // directly.
            default: {
                ((TalentRecodeActivity) this.target).records = data;
                if (((TalentRecodeActivity) this.target).adapter == null) {
                    MixedItemAdapter adapter = new MixedItemAdapter(6);
                    adapter.context = ((TalentRecodeActivity) this.target);
                    // The adapter is given the response list itself, the same object stored in
                    // records; a later response's list replaces it.
                    adapter.items = data;
                    ((TalentRecodeActivity) this.target).adapter = adapter;
                    // The click listener is set after the adapter is stored on the activity,
                    // before the adapter is attached to the RecyclerView.
                    adapter.clickListener = new ViewClickListener((TalentRecodeActivity) this.target, 25);
                    ((TalentRecodeActivity) this.target).binding.recyclerView.setAdapter(adapter);
                } else {
                    ((TalentRecodeActivity) this.target).adapter.items = data;
                    ((TalentRecodeActivity) this.target).adapter.notifyDataSetChanged();
                }
                // Decided from records, which now holds the same list the adapter shows, so the
                // empty view matches what is on screen.
                if (((TalentRecodeActivity) this.target).isListNull(((TalentRecodeActivity) this.target).records)) {
                    ((TalentRecodeActivity) this.target).binding.emptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((TalentRecodeActivity) this.target).binding.emptyView.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }

    private final void stubA() {
    }

    private final void stubB() {
    }

    private final void stubC() {
    }

    private final void stubD() {
    }

    private final void stubE() {
    }

    private final void stubG() {
    }

    private final void stubH() {
    }

    private final void stubI() {
    }

    private final void stubJ() {
    }

}
