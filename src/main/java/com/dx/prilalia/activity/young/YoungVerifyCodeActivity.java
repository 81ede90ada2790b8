/*
 * Reads a code from a VerificationCodeView and either checks it against a stored code to turn the
 * mode off, or sets a new code across two launches of this same activity. The intent extras
 * "closeMode", "step" and "last_code" select the path; onCreate reads them, labels the screen and
 * wires up the code view and the button. submitCode compares entries with "young_mode_key" in the
 * default MMKV store and, on success, writes that key and the "young_mode_open" flag. Each
 * successful path finishes any YoungShowActivity and this screen. Closing also starts MainActivity
 * if none is found, and setting logs out of RongIM and reopens YoungShowActivity with
 * "opened_mode" true.
 */
package com.dx.prilalia.activity.young;

import app.ui.ViewHelper;

import ui.click.ClickDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.activity.MainActivity;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.view.VerificationCodeView;
import com.tencent.mmkv.MMKV;

import toast.ToastUtil;

import io.rong.imkit.RongIM;

import app.binding2.TitleBarBinding;

import app.ui4.AppUtils;

import app.ui4.AppUtils2;

import app.dispatch.CallbackRouter;

import action.ButtonClickListener;

public class YoungVerifyCodeActivity
extends BaseActivity {
    public static final int STEP_NONE = 0;
    public ViewHelper binding;
    public boolean closeMode;
    /**
     * 0 on the first entry and 1 on the confirming entry; submitCode treats any value other than 0
     * as the confirming step.
     */
    public int step;
    /**
     * The first entry, carried into the confirming launch in the "last_code" extra; it is null
     * when the extra is absent.
     */
    public String lastCode;
    /**
     * submitCode treats null as an incomplete entry and shows a toast.
     */
    public String code;

    // Closes the mode with the stored code, or sets a new code in two steps.
    public static void submitCode(YoungVerifyCodeActivity youngVerifyCodeActivity) {
        MMKV mMKV = null;
        // The code is set only once every box holds a digit; an incomplete entry is asked again.
        if (youngVerifyCodeActivity.code == null) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u5b8c\u6574\u7684\u5bc6\u7801");
            return;
        }
        if (youngVerifyCodeActivity.closeMode) {
            mMKV = MMKV.defaultMMKV();
            // The entry is compared with the code stored under "young_mode_key" by the confirming
            // step below.
            if (mMKV.decodeString("young_mode_key").equals(youngVerifyCodeActivity.code)) {
                mMKV.encode("young_mode_open", false);
                // If no MainActivity is found, one is started; otherwise connect_RongIM is called
                // on the application context.
                if (AppUtils.findActivity(MainActivity.class) == null) {
                    youngVerifyCodeActivity.startActivity(new Intent(youngVerifyCodeActivity.mContext, MainActivity.class));
                } else {
                    youngVerifyCodeActivity.getApplicationContext().connect_RongIM();
                }
                // Every YoungShowActivity is finished along with this screen, so neither stays on
                // the back stack.
                AppUtils.finishActivitiesOf(YoungShowActivity.class);
                youngVerifyCodeActivity.finish();
            } else {
                ToastUtil.show("\u5bc6\u7801\u4e0d\u6b63\u786e");
            }
        } else if (youngVerifyCodeActivity.step == 0) {
            Intent intent = new Intent(youngVerifyCodeActivity.mContext, YoungVerifyCodeActivity.class);
            intent.putExtra("last_code", youngVerifyCodeActivity.code);
            intent.putExtra("step", 1);
            youngVerifyCodeActivity.startActivity(intent);
            youngVerifyCodeActivity.finish();
        } else if (youngVerifyCodeActivity.code.equals(youngVerifyCodeActivity.lastCode)) {
            mMKV = MMKV.defaultMMKV();
            mMKV.encode("young_mode_key", youngVerifyCodeActivity.code);
            mMKV.encode("young_mode_open", true);
            // The RongIM logout runs after both values are written.
            RongIM.getInstance().logout();
            youngVerifyCodeActivity.finish();
            // Old YoungShowActivity instances are finished before the new one starts with
            // opened_mode true, which hides its back icon and makes it consume the back key.
            AppUtils.finishActivitiesOf(YoungShowActivity.class);
            Intent intent = new Intent(youngVerifyCodeActivity.mContext, YoungShowActivity.class);
            intent.putExtra("opened_mode", true);
            youngVerifyCodeActivity.startActivity(intent);
        } else {
            ToastUtil.show("\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
        }
    }

    // Gives the listeners access to this activity's context.
    public static Activity contextOf(YoungVerifyCodeActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void finish() {
        // Hides the soft keyboard through the focused view's window token before finishing; the
        // step is skipped when no view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            this.mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131493055, null, false);
        // Same fail-fast lookup as the other screens: a missing view throws with its resource
        // name.
        Button button = (Button)AppUtils2.findViewByIdRecursive(2131296790, view);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131296790));
        }
        TextView textView = (TextView)AppUtils2.findViewByIdRecursive(2131297543, view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131297543));
        }
        // The progress view and the linear layout are only checked for presence, not kept in
        // binding.
        ProgressView progressView = (ProgressView)AppUtils2.findViewByIdRecursive(2131297917, view);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131297917));
        }
        TextView titleText = (TextView)AppUtils2.findViewByIdRecursive(2131298525, view);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131298525));
        }
        LinearLayout linearLayout = (LinearLayout)AppUtils2.findViewByIdRecursive(2131298539, view);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131298539));
        }
        View view2 = AppUtils2.findViewByIdRecursive(2131298606, view);
        if (view2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131298606));
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(view2);
        VerificationCodeView codeView = (VerificationCodeView)AppUtils2.findViewByIdRecursive(2131298811, view);
        if (codeView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131298811));
        }
        ConstraintLayout layout = (ConstraintLayout)view;
        this.binding = new ViewHelper(layout, button, textView, titleText, titleBar, codeView);
        this.setContentView(layout);
        ((TitleBarBinding)this.binding.data).backIcon.setOnClickListener(new ButtonClickListener(this, 0));
        // All three extras fall back to defaults when absent (closeMode false, step 0, lastCode
        // null), which is the first step of setting a code.
        this.closeMode = this.getIntent().getBooleanExtra("closeMode", false);
        this.step = this.getIntent().getIntExtra("step", 0);
        this.lastCode = this.getIntent().getStringExtra("last_code");
        // Close mode relabels the title, the texts and the button, and gives the title text its
        // own listener. In set mode only step 1 changes the button label.
        if (this.closeMode) {
            ((TitleBarBinding)this.binding.data).titleText.setText((CharSequence)"\u5fd8\u8bb0\u5bc6\u7801");
            ((TitleBarBinding)this.binding.data).titleText.setTextColor(-7697782);
            ((TitleBarBinding)this.binding.data).titleText.setOnClickListener(new ClickDispatcher(this, 3));
            ((TextView)this.binding.holder).setText((CharSequence)"\u5173\u95ed\u9752\u5c11\u5e74\u6a21\u5f0f");
            ((TextView)this.binding.target).setText((CharSequence)"\u8bf7\u8f93\u5165\u5bc6\u7801\u5173\u95ed\u9752\u5c11\u5e74\u6a21\u5f0f");
            ((Button)this.binding.host).setText((CharSequence)"\u5173\u95ed");
        } else if (this.step == 1) {
            ((Button)this.binding.host).setText((CharSequence)"\u5b8c\u6210");
        }
        ((VerificationCodeView)this.binding.source).setOnCodeFinishListener(new CallbackRouter(this, 5));
        ((Button)this.binding.host).setOnClickListener(new ButtonClickListener(this, 1));
    }

}
