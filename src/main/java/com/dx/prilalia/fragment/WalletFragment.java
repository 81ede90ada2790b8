/*
 * Builds the wallet screen and starts its data load. onCreateView inflates the layout, checks that
 * each required view exists and stores the kept ones in a ChargeGoldBinding. onActivityCreated
 * gives each payment row, the coin item and the action text a VipClickListener with its own mode,
 * sets a three-column grid for privilegeList and calls loadData, which fetches getDiamondInfo
 * through VipCallback. diamondInfo, privileges, privilegeAdapter and the payment helpers are
 * public fields this class never assigns. onDestroy releases wechatPay and aliPay only when they
 * are non-null.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter5;
import app.network.ApiClient;
import app.pay.MultiTaskHelper;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseFragment;
import com.dx.prilalia.model.DiamondInfo;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

import charge.ChargeGoldBinding;
import alipay.AliPayHelper;

public class WalletFragment extends BaseFragment {
    /**
     * Null until onCreateView succeeds. onActivityCreated dereferences it, so the view must be
     * created first.
     */
    public ChargeGoldBinding binding;
    /**
     * Starts at 1 and is not changed in this class.
     */
    public int pageNumber = 1;
    public DiamondInfo diamondInfo;
    public List privileges;
    public MultiTypeAdapter5 privilegeAdapter;
    /**
     * Released in onDestroy only if set, so either helper may stay null for the fragment's whole
     * life.
     */
    public MultiTaskHelper wechatPay;
    public AliPayHelper aliPay;
    /**
     * Built at construction time with the fragment and mode 0, before any view exists.
     */
    public final DispatchHolder handler = new DispatchHolder(this, 0);

    public final void loadData() {
        // Mode 0 of VipCallback handles the result, and the request is made with a null argument.
        getDataFromServer(ApiClient.api.service().getDiamondInfo(null), new VipCallback(this, 0));
    }

    @Override // com.prilalia.app.BaseFragment, androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        // super runs first. Each VipClickListener then gets a mode naming its control: 0
        // wechatLayout, 1 alipayLayout, 2 balanceLayout, 3 coinItem, 4 actionText.
        super.onActivityCreated(bundle);
        ((RelativeLayout) this.binding.wechatLayout).setOnClickListener(new VipClickListener(this, 0));
        ((RelativeLayout) this.binding.alipayLayout).setOnClickListener(new VipClickListener(this, 1));
        ((RelativeLayout) this.binding.balanceLayout).setOnClickListener(new VipClickListener(this, 2));
        ((LinearLayout) this.binding.coinItem).setOnClickListener(new VipClickListener(this, 3));
        ((TextView) this.binding.actionText).setOnClickListener(new VipClickListener(this, 4));
        ((RecyclerView) this.binding.privilegeList).setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Loaded once per onActivityCreated; nothing in this class reloads later.
        loadData();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent; the fragment framework attaches the returned
        // view.
        View inflate = layoutInflater.inflate(2131493281, viewGroup, false);
        // id holds the view id being checked, so the exception names the first view that is missing
        // from the inflated layout.
        int id = 2131296382;
        // Lookups are chained: each runs only if the previous view was found. id is advanced just
        // before each lookup, so it always holds the one that failed.
        RelativeLayout alipayLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131296382, inflate);
        if (alipayLayout != null) {
            id = 2131296469;
            ImageView avatarImage = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflate);
            if (avatarImage != null) {
                id = 2131296473;
                // Kept as a plain View with no cast, so any view type is accepted here.
                View avatarBackground = AppUtils2.findViewByIdRecursive(2131296473, inflate);
                if (avatarBackground != null) {
                    id = 2131296501;
                    // Some views, such as this image, the two guidelines and several later ones,
                    // are only checked for presence and are not passed to the binding.
                    if (((ImageView) AppUtils2.findViewByIdRecursive(2131296501, inflate)) != null) {
                        id = 2131296595;
                        LinearLayout coinItem = (LinearLayout) AppUtils2.findViewByIdRecursive(2131296595, inflate);
                        if (coinItem != null) {
                            id = 2131296603;
                            TextView payButton = (TextView) AppUtils2.findViewByIdRecursive(2131296603, inflate);
                            if (payButton != null) {
                                id = 2131296994;
                                TextView expirationText = (TextView) AppUtils2.findViewByIdRecursive(2131296994, inflate);
                                if (expirationText != null) {
                                    id = 2131297149;
                                    if (((Guideline) AppUtils2.findViewByIdRecursive(2131297149, inflate)) != null) {
                                        id = 2131297159;
                                        if (((Guideline) AppUtils2.findViewByIdRecursive(2131297159, inflate)) != null) {
                                            id = 2131297637;
                                            TextView nicknameText = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflate);
                                            if (nicknameText != null) {
                                                id = 2131297818;
                                                if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131297818, inflate)) != null) {
                                                    id = 2131297885;
                                                    TextView priceText = (TextView) AppUtils2.findViewByIdRecursive(2131297885, inflate);
                                                    if (priceText != null) {
                                                        id = 2131297917;
                                                        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                                                        if (progressView != null) {
                                                            id = 2131298141;
                                                            RecyclerView privilegeList = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                                                            if (privilegeList != null) {
                                                                id = 2131298413;
                                                                TextView descText = (TextView) AppUtils2.findViewByIdRecursive(2131298413, inflate);
                                                                if (descText != null) {
                                                                    id = 2131298537;
                                                                    // Another view that is only checked for presence,
                                                                    // like the text view and image that follow.
                                                                    if (((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298537, inflate)) != null) {
                                                                        id = 2131298538;
                                                                        if (((TextView) AppUtils2.findViewByIdRecursive(2131298538, inflate)) != null) {
                                                                            id = 2131298779;
                                                                            RelativeLayout balanceLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298779, inflate);
                                                                            if (balanceLayout != null) {
                                                                                id = 2131298780;
                                                                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131298780, inflate)) != null) {
                                                                                    id = 2131298924;
                                                                                    RelativeLayout wechatLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298924, inflate);
                                                                                    if (wechatLayout != null) {
                                                                                        id = 2131298973;
                                                                                        TextView actionText = (TextView) AppUtils2.findViewByIdRecursive(2131298973, inflate);
                                                                                        if (actionText != null) {
                                                                                            // Takes fifteen arguments: the root cast to
                                                                                            // ConstraintLayout, so the layout's root must be
                                                                                            // one, followed by the fourteen kept views in lookup
                                                                                            // order.
                                                                                            this.binding = new ChargeGoldBinding((ConstraintLayout) inflate, alipayLayout, avatarImage, avatarBackground, coinItem, payButton, expirationText, nicknameText, priceText, progressView, privilegeList, descText, balanceLayout, wechatLayout, actionText);
                                                                                            View view = inflate;
                                                                                            if (view != null) {
                                                                                                // The root is also kept as the base fragment's
                                                                                                // container field before it is returned.
                                                                                                this.container = (ViewGroup) view;
                                                                                            }
                                                                                            return view;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // id that failed.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.prilalia.app.BaseFragment, androidx.fragment.app.Fragment
    public final void onDestroy() {
        // Each helper is released only if it was created, and both are released before the base
        // class's onDestroy runs.
        MultiTaskHelper multiTaskHelper = this.wechatPay;
        if (multiTaskHelper != null) {
            multiTaskHelper.release();
        }
        AliPayHelper aliPayHelper = this.aliPay;
        if (aliPayHelper != null) {
            aliPayHelper.release();
        }
        super.onDestroy();
    }
}
