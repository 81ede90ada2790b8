/*
 * Shows a bottom-anchored recharge sheet that lists products from the server in a three-column
 * grid. onCreateView reads the out_no_money and in_call arguments and looks up a chain of required
 * views, throwing if any is absent. It then builds the binding, attaches click listeners and sets
 * up the full-width window. onActivityCreated installs the grid layout, reads the user's stored
 * pack end time and gender, and requests the product list, whose response goes to
 * RechargeCallback. onCancel reports the close on TagBus, and onDestroy stops the pending hide
 * callback and releases the player and payment task, each only when it was set.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChargeAdapter;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.network.ApiClient;
import app.pay.MultiTaskHelper;
import alipay.AliPayHelper;
import app.ui4.AppUtils2;
import app.viewbinding.FansBinding;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.fragment.DispatchRunnable;
import com.dx.prilalia.view.ProgressView;
import com.google.android.material.navigation.n_2;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class RechargeDialog extends BaseDialogFragment {
    public FansBinding binding;
    public Handler handler;
    public ChargeAdapter adapter;
    public List packs;
    /**
     * Loaded in onActivityCreated from MMKV under a key built from the current user's ID.
     */
    public long packEndTime;
    /**
     * Set from the out_no_money argument. When true, the dialog cannot be cancelled by an outside
     * touch, and onCancel reports payState instead of false.
     */
    public boolean outOfMoney;
    public int gender;

    public int pageIndex = 0;
    public int state = 0;
    /**
     * Starts true and is only reported by onCancel when outOfMoney is set.
     */
    public boolean payState = true;
    /**
     * While false, which is its default, onStart zeroes the window's dim amount on every start.
     */
    public boolean transparentBg = false;
    public boolean loaded = false;
    public int count = 0;
    public boolean loading = false;
    // in a call the coin balance stays hidden
    public boolean hideBalance;
    // the first-charge page analytics event goes out once per dialog
    public boolean firstRechargeShown;

    /**
     * player and task are cleaned up in onDestroy, each only when non-null.
     */
    public MultiTaskHelper player;
    public AliPayHelper task;
    public String pendingText;

    /**
     * Listener instance carrying code 1; the pay layouts, buttons and texts get their own
     * instances with codes 2 to 8 in onCreateView.
     */
    public final RechargeClickListener clickListener = new RechargeClickListener(this, 1);

    public final n_2 tabListener = new n_2(this, 2);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than at construction, so onDestroy's null check covers a dialog
        // destroyed before this point.
        this.handler = new Handler();

        // Three spans per row; GridSpanLookup decides how many of those spans each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(this, 0));

        ((RecyclerView) this.binding.recyclerView).setLayoutManager(layoutManager);

        // binding is already set because onCreateView runs before onActivityCreated. The key joins
        // a fixed prefix and the user ID, so user 42 reads "pack_end_time_42".
        this.packEndTime = MMKV.defaultMMKV().decodeLong("pack_end_time_" + getUser().getUser_id());
        this.gender = getUser().getGender();

        // Requests the product list with an empty string argument; the response is handled by
        // RechargeCallback with code 1, not in this method.
        getDataFromServer(ApiClient.Companion.getApi().getRechargeProducts(""), new RechargeCallback(this, 1));

        // outOfMoney was set from the arguments in onCreateView, which has already run by now.
        if (this.outOfMoney) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // With outOfMoney set, the event carries payState, which starts true; otherwise it always
        // carries false. Either way it is posted before the base cancel handling.
        if (this.outOfMoney) {
            TagBus.getInstance().post(Boolean.valueOf(this.payState), "event_close_recharge_dialog");
        } else {
            TagBus.getInstance().post(Boolean.FALSE, "event_close_recharge_dialog");
        }
        super.onCancel(dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);

        // Arguments are read before inflating because outOfMoney decides below whether the balance
        // label is replaced. Without arguments, both flags keep their default of false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.outOfMoney = arguments.getBoolean("out_no_money", false);
            this.hideBalance = arguments.getBoolean("in_call", false);
        }

        View rootView = inflater.inflate(2131493216, container, false);
        // id tracks the view being looked up; if a lookup returns null, the exception at the end
        // names that ID.
        int id = 2131296382;

        RelativeLayout backView = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131296382, rootView);
        if (backView != null) {
            id = 2131296385;
            ImageView backButton = (ImageView) AppUtils2.findViewByIdRecursive(2131296385, rootView);
            if (backButton != null) {
                id = 2131296695;
                Button blockedButton = (Button) AppUtils2.findViewByIdRecursive(2131296695, rootView);
                if (blockedButton != null) {
                    id = 2131296751;
                    ImageView callButton = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, rootView);
                    if (callButton != null) {
                        id = 2131296821;
                        // Some lookups, like this one, only check presence and are not passed to
                        // the binding.
                        if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131296821, rootView)) != null) {
                            id = 2131296822;
                            TextView closeView = (TextView) AppUtils2.findViewByIdRecursive(2131296822, rootView);
                            if (closeView != null) {
                                id = 2131297544;
                                TextView collectBtn = (TextView) AppUtils2.findViewByIdRecursive(2131297544, rootView);
                                if (collectBtn != null) {
                                    id = 2131297917;
                                    ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, rootView);
                                    if (progressView != null) {
                                        id = 2131298141;
                                        RecyclerView listView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, rootView);
                                        if (listView != null) {
                                            id = 2131298525;
                                            TextView customerService = (TextView) AppUtils2.findViewByIdRecursive(2131298525, rootView);
                                            if (customerService != null) {
                                                id = 2131298535;
                                                if (((TextView) AppUtils2.findViewByIdRecursive(2131298535, rootView)) != null) {
                                                    id = 2131298537;
                                                    if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131298537, rootView)) != null) {
                                                        id = 2131298538;
                                                        TextView details = (TextView) AppUtils2.findViewByIdRecursive(2131298538, rootView);
                                                        if (details != null) {
                                                            id = 2131298779;
                                                            View communicate = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298779, rootView);
                                                            if (communicate != null) {
                                                                id = 2131298780;
                                                                ImageView compareBar = (ImageView) AppUtils2.findViewByIdRecursive(2131298780, rootView);
                                                                if (compareBar != null) {
                                                                    id = 2131298924;
                                                                    RelativeLayout confirmAction = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298924, rootView);
                                                                    if (confirmAction != null) {
                                                                        id = 2131298934;
                                                                        ImageView container2 = (ImageView) AppUtils2.findViewByIdRecursive(2131298934, rootView);
                                                                        if (container2 != null) {
                                                                            id = 2131298973;
                                                                            TextView charging = (TextView) AppUtils2.findViewByIdRecursive(2131298973, rootView);
                                                                            if (charging != null) {
                                                                                this.binding = new FansBinding((ConstraintLayout) rootView, backView, backButton, blockedButton, callButton, closeView,
                                                                                                collectBtn, progressView, listView, customerService, details, communicate, compareBar, confirmAction, container2, charging);
                                                                                // This view is found and bound like the others but
                                                                                // hidden straight away, with GONE, so it takes no
                                                                                // space.
                                                                                communicate.setVisibility(View.GONE);
                                                                                ((RelativeLayout) this.binding.firstPayLayout).setOnClickListener(
                                                                                        new RechargeClickListener(this, 2));
                                                                                ((RelativeLayout) this.binding.secondPayLayout).setOnClickListener(
                                                                                        new RechargeClickListener(this, 3));
                                                                                ((RelativeLayout) this.binding.thirdPayLayout).setOnClickListener(
                                                                                        new RechargeClickListener(this, 4));
                                                                                ((Button) this.binding.actionButton).setOnClickListener(
                                                                                        new RechargeClickListener(this, 5));
                                                                                ((ImageView) this.binding.helpIcon).setOnClickListener(
                                                                                        new RechargeClickListener(this, 6));
                                                                                ((TextView) this.binding.moreText).setOnClickListener(
                                                                                        new RechargeClickListener(this, 7));
                                                                                ((TextView) this.binding.rulesText).setOnClickListener(
                                                                                        new RechargeClickListener(this, 8));
                                                                                // Outside the out-of-money case, the label switches
                                                                                // to the balance title and the hint becomes
                                                                                // INVISIBLE. Unlike GONE, INVISIBLE keeps the hint's
                                                                                // space in the layout.
                                                                                if (!this.outOfMoney) {
                                                                                    ((TextView) this.binding.goldText).setText("金币余额");
                                                                                    ((TextView) this.binding.balanceHint).setVisibility(View.INVISIBLE);
                                                                                }
                                                                                Window window = getDialog().getWindow();
                                                                                // Full width, height wrapping the content,
                                                                                // and anchored to the bottom with a
                                                                                // custom enter/exit animation.
                                                                                WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                                                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                                attributes.gravity = Gravity.BOTTOM;
                                                                                // Uses this style resource for the window's enter
                                                                                // and exit animation in place of the theme's.
                                                                                attributes.windowAnimations = 2131952684;
                                                                                // None of the changed attributes take effect until
                                                                                // setAttributes is called on the window.
                                                                                window.setAttributes(attributes);
                                                                                // A transparent window background means only the
                                                                                // inflated layout is drawn.
                                                                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                return (ConstraintLayout) rootView;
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
        // Reached only when a lookup failed; getResourceName turns that numeric ID into a readable
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Removes any pending posts of hideRunnable so it cannot run after the dialog is
        // destroyed. The handler is still null if onActivityCreated never ran.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.hideRunnable);
        }
        // The player and payment task are released only if they were ever assigned; both start
        // null.
        MultiTaskHelper player = this.player;
        if (player != null) {
            player.release();
        }
        AliPayHelper aliPayHelper = this.task;
        if (aliPayHelper != null) {
            aliPayHelper.cancel();
        }
        super.onDestroy();
    }

    /**
     * Declared after the methods, but Java runs field initialisers at construction, so it is set
     * before onDestroy can use it.
     */
    public final DispatchRunnable hideRunnable = new DispatchRunnable(this, 8);

    @Override
    public final void onStart() {
        super.onStart();
        // With transparentBg false, every start sets the dim amount to 0 and ORs bit 2 into the
        // window flags. With it true, the window keeps the attributes set in onCreateView.
        if (!this.transparentBg) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            attributes.flags |= 2;
            window.setAttributes(attributes);
        }
    }

}
