/*
 * Shows the account screen with a withdrawal form. onCreate binds every required view into a
 * ProfileScreenBinding and throws a NullPointerException naming the first missing one. It attaches
 * listeners and a text watcher, registers an activity-result launcher, and requests account info
 * with callback tag 0. withdraw needs accountInfo to be set already, checks the typed amount
 * against it, then either opens a verification dialog or sends the withdrawal request with
 * callback tag 1.
 */
package com.dx.prilalia.activity.account;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dtf.face.verify.R;
import com.prilalia.activity.ActivityTextWatcher;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.AccountInfo;
import com.dx.prilalia.view.ProgressView;

import app.viewutil.TaggedWrapper;

import app.network.ApiClient;

import toast.ToastUtil;

import ui.dialog.ChoiceDialog;

import io.rong.imlib.url.AlipayBindResultCallback;

import app.binding2.ProfileScreenBinding;

import retrofit2.Call;

import androidx.activity.result.ActivityResultLauncher;

import account.listeners.MyAccountGirlClickListener;
import account.listeners.MyAccountGirlRequestCallback;

import views.ViewFinder;

public class MyAccountGirlActivity extends BaseActivity {
    /**
     * Static accessor returning mContext, the field inherited from BaseActivity, for the given
     * instance.
     */
    public static Activity getHostActivity(MyAccountGirlActivity activity) {
        return activity.mContext;
    }

   /**
    * Blank final assigned once in the static initializer below.
    */
   public static final int DEFAULT_VALUE;
   public AccountInfo accountInfo;
   /**
    * Registered in onCreate, since registerForActivityResult has to be called before the activity
    * reaches STARTED.
    */
   public ActivityResultLauncher resultLauncher;
   public ProfileScreenBinding binding;
   /**
    * Passed to ChoiceDialog in withdraw as the listener for the dialog's buttons.
    */
   public final TaggedWrapper authDialogListener = new TaggedWrapper(this, 27);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Static and reads accountInfo without a null check, so it assumes the account-info response
     * has already been stored; both the bound account and the real name must be non-empty to get
     * past the first test.
     */
    public static void withdraw(MyAccountGirlActivity activity) {
        if (!activity.isNull(activity.accountInfo.getAlipay_account())
                && !activity.isNull(activity.accountInfo.getAlipay_real_name())) {
            // The amount field is the view bound as footerDivider, cast to EditText.
            String amountText = ((EditText) activity.binding.footerDivider).getEditableText().toString();
            if (activity.isNull(amountText)) {
                ToastUtil.show("请输入提现金额");
                return;
            }
            // Text that is not a whole number, such as "12.5" or a value past Integer.MAX_VALUE,
            // shows a toast and stops.
            int amount = 0;
            try {
                amount = Integer.parseInt(amountText);
            } catch (NumberFormatException e) {
                ToastUtil.show("请输入提现金额");
                return;
            }
            // If the withdrawable text does not parse as a float, the exception skips both limit
            // checks and the flow goes on to the verification test.
            try {
                float withdrawable = Float.parseFloat(activity.accountInfo.getWithdrawable_money_desc());
                // The int is widened to float, so an amount of 100 against "99.5" shows the
                // insufficient-balance toast.
                if (amount > withdrawable) {
                    ToastUtil.show("可提现金额不足");
                    return;
                }
                // This limit is checked against the withdrawable balance rather than the typed
                // amount: with "30" withdrawable, a minimum of 50 and an amount of 20, the first
                // check passes and this one shows the 50-yuan minimum toast.
                if (withdrawable < activity.accountInfo.getMin_withdraw_amount()) {
                    ToastUtil.show("满" + activity.accountInfo.getMin_withdraw_amount() + "元才可提现");
                    return;
                }
            } catch (Exception e) {}
            // Withdrawing requires real-name verification first
            if (activity.getApplicationContext().getMyInfo().getAuth_real_name() == 0) {
                // authDialogListener receives the user's choice from this cancel-or-verify dialog.
                new ChoiceDialog(activity.mContext, "温馨提示",
                        "为了保障资金安全，需要先完成实名认证后才能进行提现操作。",
                        "取消", "去认证", -7697782, -35034, activity.authDialogListener).show();
            } else {
                // The amount is sent as the parsed int's string, so typed "007" goes out as "7".
                activity.getDataFromServer((Call) ApiClient.Companion.getApi()
                        .requestWithdraw(String.valueOf(amount), activity.accountInfo.getAlipay_account(),
                                activity.accountInfo.getAlipay_real_name()),
                        new MyAccountGirlRequestCallback(activity, 1));
            }
            return;
        }
        // Reached when either the bound account or the real name is empty.
        ToastUtil.show("请先绑定支付宝账号");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated detached (no parent, attachToRoot false) and installed later by setContentView.
        View root = getLayoutInflater().inflate(2131492978, null, false);
        // Set before each lookup so the exception after the block names the view that was not
        // found.
        int missingId;
        // Bind the layout's views; stops at the first one that is missing
        bind:
        {
            missingId = 2131296353;
            TextView labelText = (TextView) ViewFinder.findChild(2131296353, root);
            if (labelText == null) break bind;
            missingId = 2131296382;
            View topDivider = ViewFinder.findChild(2131296382, root);
            if (topDivider == null) break bind;
            missingId = 2131296383;
            TextView headerText = (TextView) ViewFinder.findChild(2131296383, root);
            if (headerText == null) break bind;
            missingId = 2131296518;
            TextView noteText = (TextView) ViewFinder.findChild(2131296518, root);
            if (noteText == null) break bind;
            missingId = 2131296689;
            TextView amountText = (TextView) ViewFinder.findChild(2131296689, root);
            if (amountText == null) break bind;
            missingId = 2131296696;
            TextView infoText = (TextView) ViewFinder.findChild(2131296696, root);
            if (infoText == null) break bind;
            missingId = 2131296697;
            LinearLayout infoLayout = (LinearLayout) ViewFinder.findChild(2131296697, root);
            if (infoLayout == null) break bind;
            missingId = 2131296790;
            Button infoRow = (Button) ViewFinder.findChild(2131296790, root);
            if (infoRow == null) break bind;
            missingId = 2131296924;
            View inputDivider = ViewFinder.findChild(2131296924, root);
            if (inputDivider == null) break bind;
            missingId = 2131296925;
            EditText footerDivider = (EditText) ViewFinder.findChild(2131296925, root);
            if (footerDivider == null) break bind;
            missingId = 2131296980;
            TextView hintText = (TextView) ViewFinder.findChild(2131296980, root);
            if (hintText == null) break bind;
            missingId = 2131297102;
            TextView descText = (TextView) ViewFinder.findChild(2131297102, root);
            if (descText == null) break bind;
            missingId = 2131297197;
            TextView tipText = (TextView) ViewFinder.findChild(2131297197, root);
            if (tipText == null) break bind;
            missingId = 2131297280;
            TextView ruleText = (TextView) ViewFinder.findChild(2131297280, root);
            if (ruleText == null) break bind;
            missingId = 2131297283;
            TextView recordText = (TextView) ViewFinder.findChild(2131297283, root);
            if (recordText == null) break bind;
            missingId = 2131297285;
            TextView detailText = (TextView) ViewFinder.findChild(2131297285, root);
            if (detailText == null) break bind;
            missingId = 2131297534;
            // Presence-only checks keep no reference, but a missing view still aborts the screen.
            if ((ImageView) ViewFinder.findChild(2131297534, root) == null) break bind;
            missingId = 2131297544;
            TextView summaryText = (TextView) ViewFinder.findChild(2131297544, root);
            if (summaryText == null) break bind;
            missingId = 2131297917;
            ProgressView progressView = (ProgressView) ViewFinder.findChild(2131297917, root);
            if (progressView == null) break bind;
            missingId = 2131298415;
            View bottomDivider = ViewFinder.findChild(2131298415, root);
            if (bottomDivider == null) break bind;
            missingId = 2131298525;
            if ((TextView) ViewFinder.findChild(2131298525, root) == null) break bind;
            missingId = 2131298535;
            if ((TextView) ViewFinder.findChild(2131298535, root) == null) break bind;
            missingId = 2131298537;
            if ((RelativeLayout) ViewFinder.findChild(2131298537, root) == null) break bind;
            missingId = 2131298539;
            ImageView titleImage = (ImageView) ViewFinder.findChild(2131298539, root);
            if (titleImage == null) break bind;
            missingId = 2131298540;
            if ((TextView) ViewFinder.findChild(2131298540, root) == null) break bind;
            missingId = R.id.title_back;
            ImageView avatarIcon = (ImageView) ViewFinder.findChild(R.id.title_back, root);
            if (avatarIcon == null) break bind;
            missingId = 2131298607;
            if ((RelativeLayout) ViewFinder.findChild(2131298607, root) == null) break bind;
            missingId = 2131298612;
            TextView leftIcon = (TextView) ViewFinder.findChild(2131298612, root);
            if (leftIcon == null) break bind;
            missingId = 2131298943;
            TextView footerText = (TextView) ViewFinder.findChild(2131298943, root);
            if (footerText == null) break bind;

            // The layout root must be a ConstraintLayout or this cast throws.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            this.binding = new ProfileScreenBinding(rootLayout, labelText, topDivider, headerText, noteText,
                    amountText, infoText, infoLayout, infoRow, inputDivider, footerDivider, hintText, descText,
                    tipText, ruleText, recordText, detailText, summaryText, progressView, bottomDivider,
                    titleImage, avatarIcon, leftIcon, footerText);
            this.setContentView(rootLayout);
            this.setStatusBarHeight(this.binding.bottomDivider);
            // All click listeners here are MyAccountGirlClickListener, distinguished only by the
            // tags 0 to 4.
            this.binding.avatarIcon.setOnClickListener(new MyAccountGirlClickListener(MyAccountGirlActivity.this, 0));
            ((TextView)this.binding.leftIcon).setText("我的账户");
            ((TextView)this.binding.cardLayout).setOnClickListener(new MyAccountGirlClickListener(MyAccountGirlActivity.this, 1));
            ((Button)this.binding.infoRow).setOnClickListener(new MyAccountGirlClickListener(MyAccountGirlActivity.this, 2));
            this.binding.detailRow.setOnClickListener(new MyAccountGirlClickListener(MyAccountGirlActivity.this, 3));
            this.binding.topDivider.setOnClickListener(new MyAccountGirlClickListener(MyAccountGirlActivity.this, 4));
            // Results from activities started through resultLauncher arrive in
            // AlipayBindResultCallback with tag 8.
            this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AlipayBindResultCallback(MyAccountGirlActivity.this, 8));
            ((EditText)this.binding.footerDivider).addTextChangedListener(new ActivityTextWatcher(MyAccountGirlActivity.this, 5));
            // Nothing in this class stores accountInfo, so a withdraw call that runs before that
            // field is filled fails on null.
            this.getDataFromServer((Call)ApiClient.Companion.getApi().getAccountInfo(""), new MyAccountGirlRequestCallback(MyAccountGirlActivity.this, 0));
            return;
        }
        // Reached only through a break; the resource name makes the error message readable.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same status-bar setup as the other account screen: content draws under a transparent bar,
     * and the flags come back from setStatusBarDarkFont.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        this.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
