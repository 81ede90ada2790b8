/*
 * Shows an application screen for a payment whose price data is handed over through the
 * TempDataUtil singleton rather than the intent. onCreate inflates the layout and looks up each
 * required child view in a fixed order, throwing with the resource name of the first one missing.
 * It then builds the ExtraItem binding, sets the title and wires the back icon, three option
 * layouts and the pay button to listeners that hold this activity. The stored FansSetting is read
 * once and cleared in the singleton, and when present it fills the price, price-unit and
 * description texts.
 */
package com.dx.prilalia.activity.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.FansSetting;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import binding.ExtraItem;

import app.binding2.TitleBarBinding2;

import app.ui4.AppUtils2;

import app.fans.PayFansClickListener;
import app.fans.PayFansTabListener;

/**
 * Payment screen whose options and pay action are handled by PayFansTabListener and
 * PayFansClickListener instances holding this activity.
 */
public class PayFansActivity extends BaseActivity {
    /**
     * Set to 0 in the static initializer below.
     */
    public static final int DEFAULT_TYPE;
    public ExtraItem binding;
    /**
     * Taken from TempDataUtil during onCreate and null when nothing was stored there before
     * launch.
     */
    public FansSetting fansSetting;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated unattached; the root is cast to ConstraintLayout further down, so the layout's
        // root must be that type.
        View view = getLayoutInflater().inflate(2131492935, null, false);
        // Each lookup records its id so that a missing view can be reported below.
        int missingId = 2131296382;
        RelativeLayout firstLayout = (RelativeLayout) AppUtils2.findChildViewById(2131296382, view);
        if (firstLayout != null) {
            missingId = 2131296385;
            ImageView firstIcon = (ImageView) AppUtils2.findChildViewById(2131296385, view);
            if (firstIcon != null) {
                missingId = 2131296501;
                // Checked for presence only and not passed to the binding.
                if ((ImageView) AppUtils2.findChildViewById(2131296501, view) != null) {
                    missingId = 2131296860;
                    TextView payDescText = (TextView) AppUtils2.findChildViewById(2131296860, view);
                    if (payDescText != null) {
                        missingId = 2131297817;
                        Button payButton = (Button) AppUtils2.findChildViewById(2131297817, view);
                        if (payButton != null) {
                            missingId = 2131297885;
                            TextView priceText = (TextView) AppUtils2.findChildViewById(2131297885, view);
                            if (priceText != null) {
                                missingId = 2131297917;
                                // Like the few checks that follow, this view only has to exist. A
                                // missing one still throws, although none of these views is kept.
                                if ((ProgressView) AppUtils2.findChildViewById(2131297917, view) != null) {
                                    missingId = 2131298535;
                                    if ((TextView) AppUtils2.findChildViewById(2131298535, view) != null) {
                                        missingId = 2131298537;
                                        if ((TextView) AppUtils2.findChildViewById(2131298537, view) != null) {
                                            missingId = 2131298539;
                                            if ((TextView) AppUtils2.findChildViewById(2131298539, view) != null) {
                                                missingId = 2131298541;
                                                if ((LinearLayout) AppUtils2.findChildViewById(2131298541, view) != null) {
                                                    missingId = 2131298606;
                                                    View titleBarView = AppUtils2.findChildViewById(2131298606, view);
                                                    if (titleBarView != null) {
                                                        // The title bar is bound as its own included layout
                                                        // before the lookups continue, so the binding can
                                                        // expose titleView and backIcon.
                                                        TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleBarView);
                                                        missingId = 2131298776;
                                                        TextView priceUnitText = (TextView) AppUtils2.findChildViewById(2131298776,
                                                                view);
                                                        if (priceUnitText != null) {
                                                            missingId = 2131298779;
                                                            RelativeLayout secondLayout = (RelativeLayout) AppUtils2
                                                                    .findChildViewById(2131298779, view);
                                                            if (secondLayout != null) {
                                                                missingId = 2131298780;
                                                                ImageView secondIcon = (ImageView) AppUtils2
                                                                        .findChildViewById(2131298780, view);
                                                                if (secondIcon != null) {
                                                                    missingId = 2131298924;
                                                                    RelativeLayout thirdLayout = (RelativeLayout) AppUtils2
                                                                            .findChildViewById(2131298924, view);
                                                                    if (thirdLayout != null) {
                                                                        missingId = 2131298934;
                                                                        ImageView thirdIcon = (ImageView) AppUtils2
                                                                                .findChildViewById(2131298934, view);
                                                                        if (thirdIcon != null) {
                                                                            // Reached only after all fifteen lookups succeeded;
                                                                            // the root plus the kept views go into ExtraItem in
                                                                            // constructor order.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            binding = new ExtraItem(root, firstLayout, firstIcon,
                                                                                    payDescText, payButton, priceText, titleBar,
                                                                                    priceUnitText, secondLayout, secondIcon,
                                                                                    thirdLayout, thirdIcon);
                                                                            // The content view is set before listeners are
                                                                            // attached, but the views already exist, so the
                                                                            // order only matters for the visible result.
                                                                            setContentView(root);
                                                                            binding.titleBar.titleView
                                                                                    .setText("密友开通申请");
                                                                            // The back icon and the pay button both use
                                                                            // PayFansClickListener, told apart by the integer
                                                                            // they are created with, 0 here and 1 for the
                                                                            // button.
                                                                            binding.titleBar.backIcon
                                                                                    .setOnClickListener(new PayFansClickListener(this, 0));
                                                                            // The value is copied into the field and the
                                                                            // singleton slot is then set to null, so the data is
                                                                            // consumed by this onCreate. A later onCreate reads
                                                                            // null unless something stores a new value first.
                                                                            fansSetting = TempDataUtil.instance().fansSetting;
                                                                            TempDataUtil.instance().fansSetting = null;
                                                                            // The wechatId extra is read here. Below, the three
                                                                            // option layouts get PayFansTabListener with indices
                                                                            // 0, 1 and 2, assigned in the order thirdLayout,
                                                                            // firstLayout, secondLayout.
                                                                            getIntent().getStringExtra("wechatId");
                                                                            ((RelativeLayout) binding.thirdLayout)
                                                                                    .setOnClickListener(new PayFansTabListener(this, 0));
                                                                            ((RelativeLayout) binding.firstLayout)
                                                                                    .setOnClickListener(new PayFansTabListener(this, 1));
                                                                            ((RelativeLayout) binding.secondLayout)
                                                                                    .setOnClickListener(new PayFansTabListener(this, 2));
                                                                            ((Button) binding.payButton)
                                                                                    .setOnClickListener(new PayFansClickListener(this, 1));
                                                                            // Without a stored setting the three text views keep
                                                                            // whatever text the layout gives them, and no error
                                                                            // is shown.
                                                                            if (fansSetting != null) {
                                                                                ((TextView) binding.priceText)
                                                                                        .setText(fansSetting.getPrice());
                                                                                ((TextView) binding.priceUnitText)
                                                                                        .setText(fansSetting.getPrice_unit_desc());
                                                                                ((TextView) binding.payDescText)
                                                                                        .setText(fansSetting.getPay_desc());
                                                                            }
                                                                            // Returning here skips the exception below, which is
                                                                            // reached only when a lookup failed.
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
        // missingId holds the id of the first view that was not found, and getResourceName gives
        // its entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
