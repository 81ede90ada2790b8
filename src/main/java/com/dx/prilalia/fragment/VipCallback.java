/*
 * Request callback for WalletFragment, whose action picks one of two jobs. Action 0 receives the
 * diamond info: it fills in the avatar, nickname, description, price, expiration and button label,
 * then builds or updates the privilege adapter. Any other action receives the result of
 * requestDiamond, sent by VipClickListener action 3. It branches on the fragment's pageNumber to
 * hand the order to the helper in wechatPay, to AliPayHelper, or to mark the account and reload.
 * Only non-zero actions show the progress view in onBefore and hide it in onAfter.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.DiamondInfo;
import com.dx.prilalia.model.LevelRight;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.PayOrderInfo;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

import app.adapter.MultiTypeAdapter5;
import alipay.AliPayHelper;
import app.common.CommonUtils2;
import app.network.RequestCallback;
import app.pay.MultiTaskHelper;
import retrofit2.Call;
import toast.ToastUtil;

public final class VipCallback extends RequestCallback {
    public final int action;
    public final WalletFragment owner;
    
    public VipCallback(WalletFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    private void emptyBefore() {}

    private void emptyAfter() {}
    
    @Override
    public void onAfter() {
        // Action 0 leaves the progress view alone, so the info load never hides a spinner started
        // by an order.
        switch (action) {
            case 0: {
                break;
            }
            default: {
                ((ProgressView) owner.binding.progressView).hideLoading();
                break;
            }
        }
    }
    
    @Override
    public void onBefore() {
        switch (action) {
            case 0: {
                break;
            }
            default: {
                ((ProgressView) owner.binding.progressView).showLoading();
                break;
            }
        }
    }
    
    @Override
    public boolean onFailure(Call call, XtomResult result) {
        return false;
    }
    
    // 0 shows the diamond info, any other action handles the submitted order
    @Override
    public void onSuccess(Call call, List list) {
        switch (action) {
            case 0: {
                // Only the first element is used, so the list must hold at least one item.
                DiamondInfo info = (DiamondInfo) list.get(0);
                WalletFragment fragment = owner;
                fragment.diamondInfo = info;
                MyInfo myInfo = fragment.getApp().getMyInfo();
                CommonUtils2.loadImage(fragment, myInfo.getAvatar(), 0, (ImageView) fragment.binding.avatarImage);
                ((TextView) fragment.binding.nicknameText).setText(myInfo.getNickname());
                ((TextView) fragment.binding.descText).setText(fragment.diamondInfo.getAuth_diamond_desc());
                ((TextView) fragment.binding.priceText).setText("￥" + fragment.diamondInfo.getPrice() + "/年");
                // A zero auth_diamond makes the expiration text INVISIBLE, which keeps its space,
                // and sets one button label. Any other value shows the expiration description and
                // the other label.
                if (fragment.diamondInfo.getAuth_diamond() == 0) {
                    ((TextView) fragment.binding.expirationText).setVisibility(View.INVISIBLE);
                    ((TextView) fragment.binding.payButton).setText("立即开通");
                } else {
                    ((TextView) fragment.binding.expirationText).setText(fragment.diamondInfo.getExpiration_desc());
                    ((TextView) fragment.binding.expirationText).setVisibility(View.VISIBLE);
                    ((TextView) fragment.binding.payButton).setText("续费");
                }
                List<LevelRight> privileges = fragment.diamondInfo.getDiamond_privileges();
                fragment.privileges = privileges;
                MultiTypeAdapter5 privilegeAdapter = fragment.privilegeAdapter;
                // The first success creates the adapter. Later reloads swap in the new list and
                // notify, so repeated loads reuse one adapter.
                if (privilegeAdapter == null) {
                    MultiTypeAdapter5 newAdapter = fragment.privilegeAdapter = new MultiTypeAdapter5(fragment, privileges);
                    ((RecyclerView) fragment.binding.privilegeList).setAdapter(newAdapter);
                } else {
                    privilegeAdapter.items = privileges;
                    privilegeAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                WalletFragment fragment = owner;
                // pageNumber holds the option chosen in VipClickListener, which sets 1, 2 or 7.
                int pageNumber = fragment.pageNumber;
                if (pageNumber == 1) {
                    PayOrderInfo info = (PayOrderInfo) list.get(0);
                    // A null first element skips payment without any message.
                    if (info != null) {
                        // Both payment helpers are created on first use, reused afterwards, and
                        // given fragment.handler for their results.
                        if (fragment.wechatPay == null) {
                            fragment.wechatPay = new MultiTaskHelper(fragment.getContext(), fragment.handler);
                        }
                        fragment.wechatPay.sendWxPay(info);
                    }
                } else if (pageNumber == 2) {
                    String orderString = ((PayOrderInfo) list.get(0)).getOrder_string();
                    if (orderString != null) {
                        if (fragment.aliPay == null) {
                            fragment.aliPay = new AliPayHelper(fragment.getActivity(), fragment.handler);
                        }
                        fragment.aliPay.pay(orderString);
                    }
                } else {
                    // Covers any pageNumber other than 1 and 2, including the 7 set by the third
                    // option.
                    MyInfo myInfo = fragment.getApp().getMyInfo();
                    myInfo.setAuth_xz(1);
                    fragment.getApp().setMyInfo(myInfo);
                    // The message is picked from diamondInfo as it was before this order, because
                    // loadData only asks for fresh info afterwards.
                    if (fragment.diamondInfo.getAuth_diamond() == 0) {
                        ToastUtil.show("星钻权益已开通");
                    } else {
                        ToastUtil.show("续费成功");
                    }
                    fragment.loadData();
                }
                return;
            }
        }
    }
}
