/*
 * Account verification screen that shows the user's stored mobile number partly masked and drives
 * a resend countdown label. onCreate inflates the layout, checks each required child view in turn,
 * wraps them in a MainScreenBinding, and wires the title bar and two click listeners. It throws if
 * any view is missing. updateCountdown reads the shared countdown field and swaps which of two
 * text views is visible. finish hides the keyboard and removes runnable from handler, which
 * onCreate creates.
 */
package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.MainScreenBinding;
import app.binding2.TitleBarBinding2;
import app.call.ui.CallUtils2;
import app.callback.ActivityClickListener;
import views.ViewFinder;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.view.ProgressView;

/**
 * 验证账号页面
 */
public class ChangePhoneActivity1 extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATE;
    public MainScreenBinding binding;
    public boolean youngMode;

    public Handler handler;
    /**
     * Seconds shown by updateCountdown; starts at 60.
     */
    public int countdown = 60;

    /**
     * Kept as a single instance so finish can pass this same object to removeCallbacks and cancel
     * whatever is queued on handler.
     */
    public final ActionRunnable runnable = new ActionRunnable(this, 1);

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131492915, null, false);
        // id is updated before every lookup, so when a lookup returns null the exception at the
        // end names that missing resource rather than an earlier one.
        int id = 2131296790;
        Button btnEndApp = (Button) ViewFinder.findChildView(id, inflate);
        if (btnEndApp != null){
            id = 2131296919;
            EditText etDialcode = (EditText) ViewFinder.findChildView(id, inflate);
            if (etDialcode != null){
                id = 2131297083;
                TextView joinMeet = (TextView) ViewFinder.findChildView(id, inflate);
                if (joinMeet != null){
                    id = 2131297419;
                    TextView pbTencent = (TextView) ViewFinder.findChildView(id, inflate);
                    if (pbTencent != null){
                        id = 2131297826;
                        TextView rlLogin = (TextView) ViewFinder.findChildView(id, inflate);
                        if (rlLogin != null){
                            id = 2131297917;
                            ProgressView tvLogin = (ProgressView) ViewFinder.findChildView(id, inflate);
                            if (tvLogin != null){
                                id = 2131298525;
                                ImageView viewEye = (ImageView) ViewFinder.findChildView(id, inflate);
                                if (viewEye != null){
                                    id = 2131298535;
                                    ImageView viewPassword = (ImageView) ViewFinder.findChildView(id, inflate);
                                    if (viewPassword != null){
                                        id = 2131298606;
                                        View viewQq = ViewFinder.findChildView(id, inflate);
                                        if (viewQq != null) {
                                            TitleBarBinding2 bind = TitleBarBinding2.bind(viewQq);
                                            ConstraintLayout rootView = (ConstraintLayout) inflate;
                                            // Built only after all nine lookups succeed; the title
                                            // bar include is bound separately with
                                            // TitleBarBinding2.bind and passed in last.
                                            binding = new MainScreenBinding(rootView, btnEndApp, etDialcode, joinMeet, pbTencent, rlLogin, tvLogin, bind);
                                            setContentView(rootView);
                                            // The no-argument Handler binds to the current
                                            // thread's looper, which is the main thread here, so
                                            // runnables posted to it may touch views.
                                            handler = new Handler();
                                            // Stays false when the launching intent carries no
                                            // "young_mode" extra.
                                            youngMode = getIntent().getBooleanExtra("young_mode", false);
                                            ((TitleBarBinding2) binding.container).backIcon.setOnClickListener(new ActivityClickListener(this, 28));
                                            ((TitleBarBinding2) binding.container).titleView.setText("账号验证");
                                            // Masks the number: the first three characters are
                                            // kept and five asterisks follow, and appendSubstring
                                            // is then given offset 8 and the full number to finish
                                            // the text. For "13812345678" the builder starts as
                                            // "138*****". substring(0, 3) needs a number of at
                                            // least three characters.
                                            String mobile = getUser_2().getMobile();
                                            String _mobile = mobile.substring(0, 3);
                                            String _mobile_ed = CallUtils2.appendSubstring(8, mobile, new StringBuilder().append(_mobile).append("*****"));
                                            ((TextView) binding.refreshLayout).setText(_mobile_ed);
                                            ((TextView) binding.subtitleText).setOnClickListener(new ChangePhoneClickListener(this, 0));
                                            ((Button) binding.imageView).setOnClickListener(new ChangePhoneClickListener(this, 1));
                                            // Returning here skips the throw, which is reached
                                            // only when some lookup in the chain returned null.
                                            return ;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    // 在onDestroy或finish中清除Handler
    @Override
    public final void finish() {
        // Hides the soft keyboard first, using the focused view's window token, so it does not
        // stay open after this screen closes; nothing is hidden when no view has focus.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            mInputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // Removes any pending post of runnable so it cannot run against the finished activity.
        handler.removeCallbacks(runnable);
        super.finish();
    }

    /**
     * While countdown is above zero, listView gets the prefix "重新发送(", the count and "s)", becomes
     * visible, and subtitleText is hidden. At zero or below, the label is hidden and subtitleText
     * is shown again. With countdown 60, the pieces passed to appendAndSetText are the prefix, 60
     * and "s)".
     */
    public static void updateCountdown(ChangePhoneActivity1 changePhoneActivity1) {
        if (changePhoneActivity1.countdown > 0) {
            TextView listView = (TextView) changePhoneActivity1.binding.listView;
            CallUtils2.appendAndSetText(new StringBuilder("重新发送("), changePhoneActivity1.countdown, "s)", listView);
            ((TextView) changePhoneActivity1.binding.listView).setVisibility(View.VISIBLE);
            ((TextView) changePhoneActivity1.binding.subtitleText).setVisibility(View.GONE);
            return;
        }
        ((TextView) changePhoneActivity1.binding.listView).setVisibility(View.GONE);
        ((TextView) changePhoneActivity1.binding.subtitleText).setVisibility(View.VISIBLE);
    }

    /**
     * Both static accessors return the inherited mContext field, typed as Activity, to code that
     * holds an instance of this screen.
     */
    public static Activity getHostActivity(ChangePhoneActivity1 changePhoneActivity1) {
        return changePhoneActivity1.mContext;
    }
    public static Activity getActivity(ChangePhoneActivity1 changePhoneActivity1) {
        return changePhoneActivity1.mContext;
    }
}
