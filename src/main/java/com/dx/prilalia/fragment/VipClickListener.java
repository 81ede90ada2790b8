/*
 * Click handler for WalletFragment's payment panel, with one action fixed per instance. Actions
 * 0–2 highlight one of three option rows, give the other two the plain background, and store the
 * option code in pageNumber as 1, 2 or 7. Action 3 sends pageNumber as the pay type to
 * requestDiamond with VipCallback action 1, which reads pageNumber again on success to decide how
 * to pay. Other actions open the VIP web page from the WebInit stored in MMKV.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;

import app.network.ApiClient;

public final class VipClickListener implements View.OnClickListener {
    public final int action;
    public final WalletFragment owner;
    
    public VipClickListener(WalletFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
    
    // 0-2 select the payment option, 3 submits the order, any other action opens the VIP web page
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                WalletFragment fragment = owner;
                ((RelativeLayout) fragment.binding.wechatLayout).setBackgroundResource(2131232149);
                ((RelativeLayout) fragment.binding.alipayLayout).setBackgroundResource(2131231003);
                ((RelativeLayout) fragment.binding.balanceLayout).setBackgroundResource(2131231003);
                // Code 1 later sends the order to the wechatPay helper in VipCallback.
                fragment.pageNumber = 1;
                break;
            }
            case 1: {
                WalletFragment fragment = owner;
                ((RelativeLayout) fragment.binding.wechatLayout).setBackgroundResource(2131231003);
                ((RelativeLayout) fragment.binding.alipayLayout).setBackgroundResource(2131232149);
                ((RelativeLayout) fragment.binding.balanceLayout).setBackgroundResource(2131231003);
                fragment.pageNumber = 2;
                break;
            }
            case 2: {
                WalletFragment fragment = owner;
                ((RelativeLayout) fragment.binding.wechatLayout).setBackgroundResource(2131231003);
                ((RelativeLayout) fragment.binding.alipayLayout).setBackgroundResource(2131231003);
                ((RelativeLayout) fragment.binding.balanceLayout).setBackgroundResource(2131232149);
                // This option stores 7, not 3, so its pay type is sent as "7" and VipCallback
                // takes its fallback branch.
                fragment.pageNumber = 7;
                break;
            }
            case 3: {
                WalletFragment fragment = owner;
                // Example: after tapping the third option, pageNumber 7 is sent as "7". Without
                // any tap, whatever pageNumber WalletFragment started with is sent.
                String payType = String.valueOf(fragment.pageNumber);
                fragment.getDataFromServer(ApiClient.instance.getApiService2().requestDiamond(payType), new VipCallback(fragment, 1));
                break;
            }
            default: {
                // Reads the WebInit parcel stored under "webInit", and the page address comes from
                // its getWeb_vip.
                WebInit webinit = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class);
                CommonWebActivity.open(owner.getActivity(), webinit.getWeb_vip());
                break;
            }
        }
    }
}
