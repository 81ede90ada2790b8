/*
 * Sets up a gold-coin recharge screen. onCreate inflates the layout, checks each required view,
 * builds a ChargeGoldBinding and sets the title. It attaches ChargeGoldClickListener cases 0 to 5
 * to the tappable views, lays out the product list as a three-column grid and requests recharge
 * products with PayCallback case 0. countdown and refreshTask are not created in onCreate;
 * onDestroy releases whichever of them has been set. goldAdapter, goldInfo and page are public
 * state for code outside onCreate, while clickHandler is built when the instance is constructed.
 */
package com.dx.prilalia.activity.goldicon;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChargeAdapter;

import com.dtf.face.verify.R;
import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.ChargeGold;
import com.dx.prilalia.view.ProgressView;

import app.pay.MultiTaskHelper;
import app.picker.ListenerAdapter;
import app.network.ApiClient;
import app.ui4.AppUtils2;
import selnetix.ChargeGoldClickListener;
import selnetix.PayCallback;

import chargebinding.ChargeGoldBinding;

import retrofit2.Call;

import alipay.AliPayHelper;

public class ChargeGoldActivity extends BaseActivity {
    public static final int DEFAULT_TAB = 0;

    /**
     * May stay null; onDestroy releases it only when set.
     */
    public MultiTaskHelper countdown;
    public ChargeAdapter goldAdapter;
    public ChargeGoldBinding binding;
    public ChargeGold goldInfo;
    public int page = 0;

    /**
     * The field initializer runs during construction, before onCreate, so the listener receives
     * this before any view exists. The 2 selects its case in ListenerAdapter.
     */
    public final ListenerAdapter clickHandler = new ListenerAdapter(this, 2);

    /**
     * Like countdown, this is released in onDestroy only when non-null.
     */
    public AliPayHelper refreshTask;

    /**
     * Uses the same layout flags as the other screens here, but setStatusBarDarkFont receives true
     * instead of false.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                setStatusBarDarkFont(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Detached inflation; the root is cast to ConstraintLayout when the binding is built.
        View inflate = getLayoutInflater().inflate(2131492917, null, false);
        // Every required view is looked up in turn; the id of a missing one is reported below.
        int i = 2131296382;
        // i tracks the id being looked up, so the throw below can name the first missing view.
        // Three LinearLayouts, the TextView 2131298535 and the RelativeLayout 2131298607 must
        // exist but are not kept in the binding.
        RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131296382, inflate);
        if (relativeLayout != null) {
            i = 2131296385;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296385, inflate);
            if (imageView != null) {
                i = 2131296790;
                Button button = (Button) AppUtils2.findViewByIdRecursive(2131296790, inflate);
                if (button != null) {
                    i = 2131296821;
                    if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131296821, inflate)) != null) {
                        i = 2131296822;
                        TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296822, inflate);
                        if (textView != null) {
                            i = 2131297544;
                            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297544, inflate);
                            if (textView2 != null) {
                                i = 2131297917;
                                ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                                if (progressView != null) {
                                    i = 2131298135;
                                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131298135, inflate);
                                    if (textView3 != null) {
                                        i = 2131298141;
                                        RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                                        if (recyclerView != null) {
                                            i = 2131298415;
                                            View view = AppUtils2.findViewByIdRecursive(2131298415, inflate);
                                            if (view != null) {
                                                i = 2131298527;
                                                if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131298527, inflate)) != null) {
                                                    i = 2131298535;
                                                    if (((TextView) AppUtils2.findViewByIdRecursive(2131298535, inflate)) != null) {
                                                        i = 2131298537;
                                                        if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131298537, inflate)) != null) {
                                                            i = R.id.title_back;
                                                            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.title_back, inflate);
                                                            if (imageView2 != null) {
                                                                i = 2131298607;
                                                                if (((RelativeLayout) AppUtils2.findViewByIdRecursive(2131298607, inflate)) != null) {
                                                                    i = 2131298612;
                                                                    TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131298612, inflate);
                                                                    if (textView4 != null) {
                                                                        i = 2131298924;
                                                                        RelativeLayout relativeLayout2 = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298924, inflate);
                                                                        if (relativeLayout2 != null) {
                                                                            i = 2131298934;
                                                                            ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131298934, inflate);
                                                                            if (imageView3 != null) {
                                                                                i = 2131298973;
                                                                                TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131298973, inflate);
                                                                                if (textView5 != null) {
                                                                                    // All fourteen kept views are non-null here. They
                                                                                    // follow the root in lookup order, matching the
                                                                                    // ChargeGoldBinding constructor.
                                                                                    this.binding = new ChargeGoldBinding((ConstraintLayout) inflate, relativeLayout, imageView, button, textView, textView2, progressView, textView3, recyclerView, view, imageView2, textView4, relativeLayout2, imageView3, textView5);
                                                                                    setContentView(inflate);
                                                                                    // Everything after setContentView wires the screen.
                                                                                    // The back view gets ActivityClickListener case 28.
                                                                                    // ChargeGoldClickListener takes case 0 on
                                                                                    // actionText, 1 and 2 on the two payment rows, 3 on
                                                                                    // submit, 4 on actionText2 and 5 on the customer
                                                                                    // service view.
                                                                                    setStatusBarHeight(this.binding.statusBar);
                                                                                    ((ImageView) this.binding.backView).setOnClickListener(new ActivityClickListener(this, 28));
                                                                                    ((TextView) this.binding.titleView).setText("充值金币");
                                                                                    ((TextView) this.binding.actionText).setOnClickListener(new ChargeGoldClickListener(this, 0));
                                                                                    ((RelativeLayout) this.binding.wechatPayLayout).setOnClickListener(new ChargeGoldClickListener(this, 1));
                                                                                    ((RelativeLayout) this.binding.alipayLayout).setOnClickListener(new ChargeGoldClickListener(this, 2));
                                                                                    ((Button) this.binding.submitButton).setOnClickListener(new ChargeGoldClickListener(this, 3));
                                                                                    ((TextView) this.binding.actionText2).setOnClickListener(new ChargeGoldClickListener(this, 4));
                                                                                    ((TextView) this.binding.customerServiceView).setOnClickListener(new ChargeGoldClickListener(this, 5));

                                                                                    ((RecyclerView) this.binding.recyclerView).setLayoutManager(new GridLayoutManager(this, 3));
                                                                                    // The grid set just above shows three items per row.
                                                                                    // The products request passes an empty string, and
                                                                                    // PayCallback case 0 handles its result.
                                                                                    getDataFromServer((Call) ApiClient.api.getService().getRechargeProducts(""), new PayCallback(this, 0));
                                                                                    return;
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
        // Any failed lookup lands here with i still holding that view's id, which getResourceName
        // turns into a name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * This method, getParentActivity and getOwnerActivity are static accessors that all return the
     * same inherited mContext.
     */
    public static Activity getHostActivity(ChargeGoldActivity activity) {
        return activity.mContext;
    }

    public static Activity getParentActivity(ChargeGoldActivity activity) {
        return activity.mContext;
    }

    public static Activity getOwnerActivity(ChargeGoldActivity activity) {
        return activity.mContext;
    }

    /**
     * Each helper is read into a local, null-checked and released before super.onDestroy. A helper
     * that was never created is simply skipped.
     */
    @Override
    public final void onDestroy() {
        MultiTaskHelper countdownHelper = this.countdown;
        if (countdownHelper != null) {
            countdownHelper.release();
        }

        AliPayHelper aliPayHelper = this.refreshTask;
        if (aliPayHelper != null) {
            aliPayHelper.release();
        }
        super.onDestroy();
    }

}
