/*
 * Withdrawal screen for invite earnings. It shows the balance and the bound Alipay account of an
 * InviteAccount handed over through TempDataUtil, and submits withdrawal requests to the server.
 * onCreate inflates and checks the layout, keeps most views in an AudioRouteManager, wires click
 * listeners, a text watcher and a result launcher, then takes the account and fills the views;
 * with no account it closes at once. requestWithdraw is static and acts on a passed activity,
 * checking the binding, amount, balance and real-name status before calling the API with a
 * WithdrawCallback. Account amounts are in hundredths of a yuan, while the user types yuan.
 */
package com.dx.prilalia.activity.invite;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.activity.result.contract.ActivityResultContracts;

import com.prilalia.activity.ActivityTextWatcher;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.InviteAccount;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.NoPaddingTextView;
import com.dx.prilalia.view.ProgressView;

import app.network.ApiClient;

import toast.ToastUtil;

import ui.dialog.ChoiceDialog;

import io.rong.imkit.R;

import withdrawbinding.AudioRouteManager;

import retrofit2.Call;

import androidx.activity.result.ActivityResultLauncher;

import account.listeners.AuthHolder;

import app.callback.ActivityClickListener;

import viewutil.ViewLookup;

import app.invite.ui.InviteWithdrawClickListener;
import app.invite.ui.WithdrawCallback;

public class InviteWithDrawActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    /**
     * Created in onCreate; it holds the root and the views that the listeners and requestWithdraw
     * read, such as amountInput.
     */
    public AudioRouteManager binding;
    /**
     * Set in onCreate, because AndroidX requires result launchers to be registered before the
     * activity is started.
     */
    public ActivityResultLauncher resultLauncher;
    /**
     * Taken from TempDataUtil in onCreate, which finishes the activity when none was stored;
     * requestWithdraw reads it directly.
     */
    public InviteAccount account;
    /**
     * Created with the activity and passed as the listener of the real-name dialog in
     * requestWithdraw.
     */
    public final AuthHolder amountWatcher = new AuthHolder(this, 8);

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * The checks run in order, and the first failure shows a toast and stops: Alipay binding,
     * empty amount, unparseable amount, amount above the balance, balance under the minimum. Only
     * after all of them pass is the real-name status checked.
     */
    public static void requestWithdraw(InviteWithDrawActivity activity) {
        if (activity.isNull(activity.account.getAlipay_account())
                || activity.isNull(activity.account.getAlipay_real_name())) {
            ToastUtil.show("请先绑定支付宝账号");
        } else {
            // The amount text is read as it stands, without trimming, and this same string is
            // later sent to the server.
            String inputAmt = activity.binding.amountInput.getEditableText().toString();
            if (activity.isNull(inputAmt)) {
                ToastUtil.show("请输入提现金额");
                return;
            } else {
                try {
                    // Typed yuan become hundredths before the comparison with the balance. For
                    // example, "12.5" gives 1250, which is refused when the balance is 1000. The
                    // int cast drops any fraction left by float rounding.
                    float money = (Float.parseFloat(inputAmt)) * 100;
                    int withdraw = (int) (money);
                    if (withdraw > activity.account.getBalance()) {
                        ToastUtil.show("余额不足");
                        return;
                    }else{
                        int allow_withdraw = activity.account.getMin_withdraw_amount() * 100; // 服务器返回是元，需要转化为分进行比较
                        // This check tests the balance, not the typed amount. With a 10 yuan
                        // minimum the floor is 1000, so a balance of 800 is refused whatever
                        // amount is entered.
                        if (activity.account.getBalance() < allow_withdraw) {
                            ToastUtil.show("满" + activity.account.getMin_withdraw_amount() + "元才可提现");
                            return;
                        }
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.show("请填写正确的提现金额");
                    return;
                }
            }
            // Only a real-name flag of exactly 0 blocks the request; any other value goes on to
            // the server.
            if (activity.getApplicationContext().getMyInfo().getAuth_real_name() == 0) {
                // The dialog prompts for real-name verification before withdrawal, and
                // amountWatcher is passed as its listener.
                new ChoiceDialog(activity.mContext, "温馨提示", "为了保障资金安全，需要先完成实名认证后才能进行提现操作。", "取消", "去认证", -7697782, -35034, activity.amountWatcher).show();
            } else {
                // The amount goes to the server as the typed yuan string, not the computed
                // hundredths, and WithdrawCallback, bound to this activity, handles the response.
                activity.getDataFromServer((Call) ApiClient.api.service().requestInviteWithdraw(inputAmt, activity.account.getAlipay_account(), activity.account.getAlipay_real_name()), new WithdrawCallback(activity, 0));
            }
        }
    }

    /**
     * This accessor and the four after it each return the same mContext, for callers that hold
     * only the activity reference.
     */
    public static Activity getConfirmHost(InviteWithDrawActivity activity) {
        return activity.mContext;
    }

    public static Activity getCancelHost(InviteWithDrawActivity activity) {
        return activity.mContext;
    }

    public static Activity getAuthHost(InviteWithDrawActivity activity) {
        return activity.mContext;
    }

    public static Activity getDialogHost(InviteWithDrawActivity activity) {
        return activity.mContext;
    }

    public static Activity getPickerHost(InviteWithDrawActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root becomes the content view only after
        // every lookup passes.
        View view = getLayoutInflater().inflate(2131492963, null, false);
        // The last ID assigned before a failed lookup is the one the exception after the block
        // names, and no later view is looked up.
        int id;
        // Bind the layout's views; a missing required view aborts with its resource name.
        missingId:
        {
            id = 2131296353;
            TextView bindAlipayHint = (TextView) ViewLookup.findChildViewById(id, view);
            if (bindAlipayHint == null) break missingId;
            id = 2131296382;
            View withdrawAction = ViewLookup.findChildViewById(id, view);
            if (withdrawAction == null) break missingId;
            id = 2131296383;
            TextView alipayName = (TextView) ViewLookup.findChildViewById(id, view);
            if (alipayName == null) break missingId;
            id = 2131296483;
            NoPaddingTextView balanceText = (NoPaddingTextView) ViewLookup.findChildViewById(id, view);
            if (balanceText == null) break missingId;
            id = 2131296518;
            TextView bindAlipayText = (TextView) ViewLookup.findChildViewById(id, view);
            if (bindAlipayText == null) break missingId;
            id = 2131296553;
            View alipayLine = ViewLookup.findChildViewById(id, view);
            if (alipayLine == null) break missingId;
            id = 2131296668;
            ConstraintLayout balanceLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, view);
            if (balanceLayout == null) break missingId;
            id = 2131296673;
            CardView alipayCard = (CardView) ViewLookup.findChildViewById(id, view);
            if (alipayCard == null) break missingId;
            id = 2131296674;
            ConstraintLayout cardContent = (ConstraintLayout) ViewLookup.findChildViewById(id, view);
            if (cardContent == null) break missingId;
            id = 2131296689;
            // A few views are only checked for presence and are not passed to the binding.
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131296790;
            Button ruleButton = (Button) ViewLookup.findChildViewById(id, view);
            if (ruleButton == null) break missingId;
            id = 2131296868;
            TextView inviteGuideText = (TextView) ViewLookup.findChildViewById(id, view);
            if (inviteGuideText == null) break missingId;
            id = 2131296924;
            View inputLine = ViewLookup.findChildViewById(id, view);
            if (inputLine == null) break missingId;
            id = 2131296925;
            EditText amountInput = (EditText) ViewLookup.findChildViewById(id, view);
            if (amountInput == null) break missingId;
            id = 2131296981;
            TextView withdrawableText = (TextView) ViewLookup.findChildViewById(id, view);
            if (withdrawableText == null) break missingId;
            id = 2131296982;
            Button billButton = (Button) ViewLookup.findChildViewById(id, view);
            if (billButton == null) break missingId;
            id = 2131296983;
            TextView goldsText = (TextView) ViewLookup.findChildViewById(id, view);
            if (goldsText == null) break missingId;
            id = 2131296984;
            EditText goldsInput = (EditText) ViewLookup.findChildViewById(id, view);
            if (goldsInput == null) break missingId;
            id = 2131296985;
            ConstraintLayout goldsLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, view);
            if (goldsLayout == null) break missingId;
            id = 2131296986;
            TextView inviteListText = (TextView) ViewLookup.findChildViewById(id, view);
            if (inviteListText == null) break missingId;
            id = 2131297159;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = R.id.middle;
            View middle = ViewLookup.findChildViewById(id, view);
            if (middle == null) break missingId;
            id = 2131297917;
            ProgressView progressView = (ProgressView) ViewLookup.findChildViewById(id, view);
            if (progressView == null) break missingId;
            id = 2131298415;
            View statusBarView = ViewLookup.findChildViewById(id, view);
            if (statusBarView == null) break missingId;
            id = 2131298448;
            TextView clearInput = (TextView) ViewLookup.findChildViewById(id, view);
            if (clearInput == null) break missingId;
            id = 2131298449;
            View clearLine = ViewLookup.findChildViewById(id, view);
            if (clearLine == null) break missingId;
            id = 2131298450;
            TextView withdrawStepsText = (TextView) ViewLookup.findChildViewById(id, view);
            if (withdrawStepsText == null) break missingId;
            id = 2131298451;
            View stepsLine = ViewLookup.findChildViewById(id, view);
            if (stepsLine == null) break missingId;
            id = 2131298525;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298535;
            if ((NoPaddingTextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298536;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298537;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298538;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298539;
            ImageView titleIcon = (ImageView) ViewLookup.findChildViewById(id, view);
            if (titleIcon == null) break missingId;
            // The back button's ID comes from another library's R class, so the layout must use
            // that same ID for this lookup to find it.
            id = com.dtf.face.verify.R.id.title_back;
            ImageView titleBack = (ImageView) ViewLookup.findChildViewById(id, view);
            if (titleBack == null) break missingId;
            id = 2131298607;
            if ((RelativeLayout) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298612;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298628;
            if ((ImageView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298672;
            if ((ConstraintLayout) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298942;
            ConstraintLayout alipayLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, view);
            if (alipayLayout == null) break missingId;
            id = 2131298944;
            TextView alipayEntry = (TextView) ViewLookup.findChildViewById(id, view);
            if (alipayEntry == null) break missingId;

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // The arguments are positional, so adding or reordering a view here has to match the
            // AudioRouteManager constructor's parameter order.
            binding = new AudioRouteManager(root,
                    bindAlipayHint, withdrawAction, alipayName, balanceText, bindAlipayText,
                    alipayLine, balanceLayout, alipayCard, cardContent, ruleButton,
                    inviteGuideText, inputLine, amountInput, withdrawableText, billButton,
                    goldsText, goldsInput, goldsLayout, inviteListText, middle,
                    progressView, statusBarView, clearInput, clearLine, withdrawStepsText,
                    stepsLine, titleIcon, titleBack, alipayLayout, alipayEntry);
            // The content is attached before the listeners and the account data are applied to the
            // views.
            setContentView(root);
            binding.titleBack.setOnClickListener(new ActivityClickListener(this, 8));
            // alipayCard is hidden here and shown again a few lines on, in the same call, so it is
            // visible when the screen first draws.
            binding.alipayCard.setVisibility(View.INVISIBLE);
            binding.ruleButton.setOnClickListener(new InviteWithdrawClickListener(this, 0));
            binding.billButton.setOnClickListener(new InviteWithdrawClickListener(this, 1));
            binding.inviteGuideText.setOnClickListener(new InviteWithdrawClickListener(this, 2));
            binding.alipayCard.setVisibility(View.VISIBLE);
            binding.withdrawAction.setOnClickListener(new InviteWithdrawClickListener(this, 3));
            // Results from screens started through resultLauncher go to AlipayBindResultCallback.
            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new io.rong.imlib.url.AlipayBindResultCallback(this, 12));
            binding.amountInput.addTextChangedListener(new ActivityTextWatcher(this, 9));
            binding.clearInput.setOnClickListener(new InviteWithdrawClickListener(this, 4));
            binding.withdrawStepsText.setOnClickListener(new InviteWithdrawClickListener(this, 5));
            // The account is taken once and the shared slot is then cleared. A caller must store
            // it in TempDataUtil before starting this activity; a screen made again (turned with
            // the phone) finds the slot empty and closes.
            account = TempDataUtil.instance().inviteAccount;
            TempDataUtil.instance().inviteAccount = null;
            if (account == null) {
                finish();
                return;
            }
            // The balance is in hundredths, so 12345 shows as 123.45. %.2f follows the default
            // locale, so some locales show a comma as the decimal separator.
            String balance = String.format("%.2f", Float.valueOf(account.getBalance() * 1.0F / 100.0F));
            binding.balanceText.setText(balance);
            binding.withdrawableText.setText(balance);
            // The gold balance is shown as the account gives it, with no unit conversion.
            binding.goldsText.setText(account.getBalance_golds());
            // The bound state is shown only when both the account and the real name are present;
            // otherwise the layout's unbound defaults stay.
            if (!isNull(account.getAlipay_account()) && !isNull(account.getAlipay_real_name())) {
                binding.bindAlipayHint.setVisibility(View.GONE);
                binding.alipayName.setText(account.getAlipay_real_name());
                binding.alipayName.setVisibility(View.VISIBLE);
                // For an account that is already bound, the entry becomes a change action, in gray
                // with an end icon.
                binding.bindAlipayText.setText("更换");
                binding.bindAlipayText.setTextColor(-6447715);
                binding.bindAlipayText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230808, 0);
            }
            // These two listeners and the spacer height are set after the account check, so an
            // activity that finished for lack of an account never gets them.
            binding.alipayEntry.setOnClickListener(new InviteWithdrawClickListener(this, 6));
            binding.inviteListText.setOnClickListener(new InviteWithdrawClickListener(this, 7));
            setStatusBarHeight(binding.statusBarView);
            return;
        }
        // Reached only through a break; getResourceName gives the package:type/entry name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setStatusBar() {
        // Same status-bar setup as the other invite screens: a transparent bar, layout extended
        // under it, and the flags from setStatusBarDarkFont with dark font off.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int sysuiVis = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false);
        getWindow().getDecorView().setSystemUiVisibility(sysuiVis);
    }
}
