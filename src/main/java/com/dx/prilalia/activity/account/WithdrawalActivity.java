/*
 * Runs a withdrawal screen. onCreate inflates the form, checks that every required view exists and
 * builds the binding, then takes account data handed over through TempDataUtil and fills in the
 * balance, unsettled amount, withdrawable amount and the joined withdrawal notes. Clicks and text
 * changes are routed to listener objects that receive this activity plus a numeric selector.
 * submitWithdrawal checks the payout account, the amount, the agreement checkbox and the limits,
 * then either shows a real-name prompt or sends the request through ApiClient. onDestroy removes
 * the global layout listener that onCreate registered through KeyboardHeightHelper.
 */
package com.dx.prilalia.activity.account;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.ActivityTextWatcher;
import com.prilalia.activity.LayoutChangeListener;
import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.fragment.DispatchHolder;
import com.dx.prilalia.model.AccountInfo;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.KeyboardHeightHelper;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import app.network.ApiClient;

import toast.ToastUtil;

import ui.dialog.ChoiceDialog;

import io.rong.imkit.R;

import app.binding2.FormScreenBinding;

import androidx.activity.result.ActivityResultLauncher;

import account.listeners.AuthHolder;
import account.listeners.WithdrawalClickListener;

import text.StringJoiner;
import text.StringUtils;

import viewutil.ViewLookup;

/**
 * binding, layoutListener and accountInfo stay null until onCreate assigns them, so the static
 * helpers below need onCreate to have got past those assignments.
 */
public class WithdrawalActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * It is assigned in the static initializer rather than inline, so unlike DEFAULT_VALUE it is
     * not a compile-time constant, although both hold 0.
     */
    public static final int DEFAULT_MODE;
    public FormScreenBinding binding;
    public View contentRoot;
    public KeyboardHeightHelper layoutListener;
    public ActivityResultLauncher resultLauncher;
    public AccountInfo accountInfo;
    /**
     * Built once in the constructor with selector 0 and passed as the button handler of the
     * real-name dialog in submitWithdrawal.
     */
    public final AuthHolder authListener;

    static {
        DEFAULT_MODE = 0;
    }

    public WithdrawalActivity() {
        this.authListener = new AuthHolder(this, 0);
    }

    /**
     * With keyboardShown true, the card's top margin drops to 2dp so the form stays in view, and
     * otherwise it goes back to 135dp. The dp values are converted with the activity context, so
     * at a density of 3 they become about 6 and 405 pixels.
     */
    public static void updateCardMargin(WithdrawalActivity withdrawalActivity, boolean keyboardShown) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((CardView) withdrawalActivity.binding.firstFrame).getLayoutParams();
        if (keyboardShown) {
            layoutParams.topMargin = AppUtils.dpToPx(withdrawalActivity.mContext, 2.0f);
        } else {
            layoutParams.topMargin = AppUtils.dpToPx(withdrawalActivity.mContext, 135.0f);
        }
        ((CardView) withdrawalActivity.binding.firstFrame).setLayoutParams(layoutParams);
    }

    /**
     * The checks run in a fixed order: bound payout account, non-empty amount, agreement checkbox,
     * numeric limits and then real-name status. The first one that fails shows a toast or dialog
     * and stops, so a request is sent only when all of them pass.
     */
    public static void submitWithdrawal(WithdrawalActivity withdrawalActivity) {
        if (withdrawalActivity.isNull(withdrawalActivity.accountInfo.getAlipay_account()) || withdrawalActivity.isNull(withdrawalActivity.accountInfo.getAlipay_real_name())) {
            ToastUtil.show("请先绑定支付宝账号");
            return;
        }
        String amountText = ((EditText) withdrawalActivity.binding.thirdLayout).getEditableText().toString();
        if (withdrawalActivity.isNull(amountText)) {
            ToastUtil.show("请输入提现金额");
        } else if (!((CheckBox) withdrawalActivity.binding.firstCheck).isChecked()) {
            ToastUtil.show("请先点击同意提现协议");
        } else {
            try {
                // If either string fails to parse, the catch below skips both limit checks and
                // execution goes on to the real-name check with the raw text.
                float amount = Float.parseFloat(amountText);
                float withdrawableAmount = Float.parseFloat(withdrawalActivity.accountInfo.getWithdrawable_money_desc());
                // For example, an entered 50 against a withdrawable 30 shows the
                // insufficient-balance toast and returns.
                if (amount > withdrawableAmount) {
                    ToastUtil.show("可提现金额不足");
                    return;
                } else if (withdrawableAmount < withdrawalActivity.accountInfo.getMin_withdraw_amount()) {
                    ToastUtil.show("满" + withdrawalActivity.accountInfo.getMin_withdraw_amount() + "元才可提现");
                    return;
                }
            } catch (NumberFormatException unused) {
            }
            // An auth_real_name of 0 opens a two-button dialog whose clicks go to authListener,
            // and no request is sent on this path.
            if (withdrawalActivity.getApplicationContext().getMyInfo().getAuth_real_name() == 0) {
                new ChoiceDialog(withdrawalActivity.mContext, "温馨提示", "为了保障资金安全，需要先完成实名认证后才能进行提现操作。", "取消", "去认证", -7697782, -35034, withdrawalActivity.authListener).show();
            } else {
                // The entered text is sent as typed, not the parsed float, together with the
                // stored account and name. The response is handled by ApiResponseHandler with
                // selector 14.
                withdrawalActivity.getDataFromServer(ApiClient.api.getService().requestWithdraw(amountText, withdrawalActivity.accountInfo.getAlipay_account(), withdrawalActivity.accountInfo.getAlipay_real_name()), new ApiResponseHandler(withdrawalActivity, 14));
            }
        }
    }

    /**
     * These three accessors all return the same mContext, which lets code outside the class reach
     * the host activity.
     */
    public static Activity getHostActivityA(WithdrawalActivity withdrawalActivity) {
        return withdrawalActivity.mContext;
    }

    public static Activity getHostActivityB(WithdrawalActivity withdrawalActivity) {
        return withdrawalActivity.mContext;
    }

    public static Activity getHostActivityC(WithdrawalActivity withdrawalActivity) {
        return withdrawalActivity.mContext;
    }



    @Override
    public final void setStatusBar() {
        // The status bar is fully transparent, so content drawn under the bar shows through.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
            // The layout flags let content extend behind the status bar while keeping insets
            // stable. setStatusBarDarkFont gets false and its return value is the flag set that is
            // actually applied.
            getWindow().getDecorView().setSystemUiVisibility(setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false));
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view is inflated without a parent and without attaching. It becomes the activity
        // content only at setContentView below.
        View root = getLayoutInflater().inflate(2131493053, null, false);
        // id always holds the lookup in progress, so the exception after the block can name the
        // view that was not found.
        int id = 2131296353;
        // Every required view is looked up; the first missing one leaves the block and is reported below.
        missing:
        {
            TextView firstLabel = (TextView) ViewLookup.find(id, root);
            if (firstLabel == null) break missing;
            id = 2131296382;
            View firstView = ViewLookup.find(id, root);
            if (firstView == null) break missing;
            id = 2131296383;
            TextView secondLabel = (TextView) ViewLookup.find(id, root);
            if (secondLabel == null) break missing;
            id = 2131296518;
            TextView thirdLabel = (TextView) ViewLookup.find(id, root);
            if (thirdLabel == null) break missing;
            id = 2131296673;
            CardView cardView = (CardView) ViewLookup.find(id, root);
            if (cardView == null) break missing;
            id = 2131296724;
            CheckBox checkBox = (CheckBox) ViewLookup.find(id, root);
            if (checkBox == null) break missing;
            id = 2131296790;
            Button button = (Button) ViewLookup.find(id, root);
            if (button == null) break missing;
            id = R.id.content;
            View content = ViewLookup.find(id, root);
            if (content == null) break missing;
            id = 2131296868;
            TextView fourthLabel = (TextView) ViewLookup.find(id, root);
            if (fourthLabel == null) break missing;
            id = 2131296886;
            TextView fifthLabel = (TextView) ViewLookup.find(id, root);
            if (fifthLabel == null) break missing;
            id = 2131296924;
            View secondView = ViewLookup.find(id, root);
            if (secondView == null) break missing;
            id = 2131296925;
            EditText amountInput = (EditText) ViewLookup.find(id, root);
            if (amountInput == null) break missing;
            id = 2131297197;
            TextView sixthLabel = (TextView) ViewLookup.find(id, root);
            if (sixthLabel == null) break missing;
            id = 2131297624;
            TextView seventhLabel = (TextView) ViewLookup.find(id, root);
            if (seventhLabel == null) break missing;
            id = 2131297917;
            ProgressView progressView = (ProgressView) ViewLookup.find(id, root);
            if (progressView == null) break missing;
            id = 2131298415;
            View thirdView = ViewLookup.find(id, root);
            if (thirdView == null) break missing;
            id = 2131298525;
            // Lookups like this one only require the view to exist, and the result is not passed
            // to the binding.
            if ((LinearLayout) ViewLookup.find(id, root) == null) break missing;
            id = 2131298535;
            if ((TextView) ViewLookup.find(id, root) == null) break missing;
            id = 2131298537;
            if ((TextView) ViewLookup.find(id, root) == null) break missing;
            id = 2131298538;
            if ((TextView) ViewLookup.find(id, root) == null) break missing;
            id = 2131298539;
            ImageView imageView = (ImageView) ViewLookup.find(id, root);
            if (imageView == null) break missing;
            id = 2131298540;
            if ((TextView) ViewLookup.find(id, root) == null) break missing;
            id = com.dtf.face.verify.R.id.title_back;
            ImageView titleBack = (ImageView) ViewLookup.find(id, root);
            if (titleBack == null) break missing;
            id = 2131298607;
            if ((RelativeLayout) ViewLookup.find(id, root) == null) break missing;
            id = 2131298612;
            if ((TextView) ViewLookup.find(id, root) == null) break missing;
            id = 2131298628;
            if ((ImageView) ViewLookup.find(id, root) == null) break missing;
            id = 2131298943;
            TextView eighthLabel = (TextView) ViewLookup.find(id, root);
            if (eighthLabel == null) break missing;
            id = 2131298973;
            if ((TextView) ViewLookup.find(id, root) == null) break missing;

            // The root must be a ConstraintLayout. The binding gets the root plus the 19 views
            // kept above, in this argument order.
            ConstraintLayout layout = (ConstraintLayout) root;
            binding = new FormScreenBinding(layout, firstLabel, firstView, secondLabel, thirdLabel, cardView, checkBox,
                    button, content, fourthLabel, fifthLabel, secondView, amountInput, sixthLabel, seventhLabel,
                    progressView, thirdView, imageView, titleBack, eighthLabel);
            setContentView(layout);
            // The first child of the platform content frame is the layout that was just set, so
            // contentRoot refers to the inflated root.
            contentRoot = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
            // The callback with selector 29 becomes the helper's heightCallback, which receives
            // its layout notifications.
            DispatchHolder heightCallback = new DispatchHolder(this, 29);
            KeyboardHeightHelper helper = new KeyboardHeightHelper(0);
            helper.globalLayoutListener = new LayoutChangeListener(helper, 5);
            // The helper observes the same content child as contentRoot. The layout listener added
            // below is attached to this view's tree observer.
            helper.contentView = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
            int dimensionPixelSize;
            // Reads the status bar height from the internal dimen resource via reflection.
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = dimenClass.newInstance();
                // The field value is the id of the platform dimension, which is turned into an int
                // and then resolved to pixels.
                int parseInt = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
                dimensionPixelSize = getResources().getDimensionPixelSize(parseInt);
            } catch (Exception e) {
                e.printStackTrace();
                // If the reflection fails, the status bar height is treated as 0 and the helper
                // still gets registered.
                dimensionPixelSize = 0;
            }
            helper.statusBarHeight = dimensionPixelSize;
            ((View) helper.contentView).getViewTreeObserver().addOnGlobalLayoutListener((LayoutChangeListener) helper.globalLayoutListener);
            // The helper keeps the content's FrameLayout params so it can work with that view's
            // layout later.
            helper.contentLayoutParams = (FrameLayout.LayoutParams) ((View) helper.contentView).getLayoutParams();
            helper.heightCallback = heightCallback;
            this.layoutListener = helper;
            // The card is hidden here and made visible again only after the text and listeners are
            // set. A finish on missing data therefore never shows a half-filled card.
            binding.iconTwo.setOnClickListener(new ActivityClickListener(this, 25));
            ((CardView) binding.firstFrame).setVisibility(View.INVISIBLE);
            this.accountInfo = TempDataUtil.instance().accountInfo;
            // The account data is a one-time handoff: it is read and then cleared from
            // TempDataUtil, so it must be set again before every launch. If the activity is
            // recreated without a fresh handoff, accountInfo is null and the screen closes.
            TempDataUtil.instance().accountInfo = null;
            if (this.accountInfo == null) {
                finish();
                return;
            }
            ((TextView) binding.radioTwo).setText(this.accountInfo.getIncome_balance());
            ((TextView) binding.secondShape).setText(String.valueOf(this.accountInfo.getUnsettled_amount()));
            ((TextView) binding.radioGroup).setText("可提现 ¥" + this.accountInfo.getWithdrawable_money_desc());
            // Notes are shown only when the list is non-empty. Each line is added through
            // StringJoiner with a newline separator, and the result goes through
            // StringUtils.limitLength before display.
            if (!isListNull(this.accountInfo.getWithdraw_info())) {
                String withdrawInfo = "";
                for (String line : this.accountInfo.getWithdraw_info()) {
                    withdrawInfo = StringJoiner.join(withdrawInfo, line, "\n");
                }
                ((TextView) binding.radioOne).setText(StringUtils.limitLength(1, 0, withdrawInfo));
            }
            ((Button) binding.secondFrame).setOnClickListener(new WithdrawalClickListener(this, 0));
            // WithdrawalClickListener uses selectors 0, 1 and 2 to tell the three clickable views
            // apart.
            binding.labelFour.setOnClickListener(new WithdrawalClickListener(this, 1));
            ((CardView) binding.firstFrame).setVisibility(View.VISIBLE);
            binding.divider.setOnClickListener(new WithdrawalClickListener(this, 2));
            // Result launchers must be registered before the activity reaches STARTED, which is
            // why this is done in onCreate. Results from the launched screen go to the callback
            // with selector 9.
            this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new io.rong.imlib.url.AlipayBindResultCallback(this, 9));
            ((EditText) binding.thirdLayout).addTextChangedListener(new ActivityTextWatcher(this, 6));
            // When both the account and the real name exist, the label shows the payout name and
            // the bind prompt is hidden. The action text changes to "更换" with a gray color and an
            // end drawable.
            if (!isNull(this.accountInfo.getAlipay_account()) && !isNull(this.accountInfo.getAlipay_real_name())) {
                binding.labelTwo.setText("提现至 " + this.accountInfo.getAlipay_real_name());
                binding.labelTwo.setVisibility(View.VISIBLE);
                binding.labelOne.setVisibility(View.GONE);
                binding.labelThree.setText("更换");
                binding.labelThree.setTextColor(-6447715);
                binding.labelThree.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230808, 0);
            }
            // The layout flags put content behind the status bar, so the status bar view is sized
            // to fill that gap.
            setStatusBarHeight(binding.statusBarView);
            return;
        }
        // Only a break out of the labeled block reaches this line, and getResourceName turns the
        // failed id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // layoutListener is assigned before the accountInfo check, so it is set even when onCreate
        // finished early. The listener object removed here is the same one added in onCreate.
        KeyboardHeightHelper helper = this.layoutListener;
        ((View) helper.contentView).getViewTreeObserver().removeOnGlobalLayoutListener((LayoutChangeListener) helper.globalLayoutListener);
        super.onDestroy();
    }

}
