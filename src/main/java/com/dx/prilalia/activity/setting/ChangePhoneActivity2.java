/*
 * Screen titled "填写新手机号" (fill in new phone number) with two text inputs, a button relabelled "完成"
 * (done), and a resend countdown label. onCreate inflates the layout, requires every child view,
 * builds a MainScreenBinding and registers two ChangePhoneNextClickListener instances; a missing
 * view throws. updateCountdown toggles the countdown label against listView from the shared
 * countdown field. finish hides the keyboard and cancels runnable on the handler that onCreate
 * creates.
 */
package com.dx.prilalia.activity.setting;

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

public class ChangePhoneActivity2 extends BaseActivity {
    public static final int DEFAULT_STATE;
    public MainScreenBinding binding;

    public Handler handler;
    /**
     * Seconds shown by updateCountdown; starts at 60.
     */
    public int countdown = 60;

    /**
     * One shared field so finish removes exactly the instance that may be queued on handler.
     */
    public final ActionRunnable runnable = new ActionRunnable(this, 2);

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131492916, null, false);
        // Each lookup first stores its id, so the exception after the chain reports the first view
        // found missing.
        int id = 2131296790;
        Button btnEndApp = (Button) ViewFinder.findChildView(id, inflate);
        if (btnEndApp != null){
            id = 2131296919;
            EditText etDialcode = (EditText) ViewFinder.findChildView(id, inflate);
            if (etDialcode != null){
                id = 2131296926;
                EditText etSwitchCall = (EditText) ViewFinder.findChildView(id, inflate);
                if (etSwitchCall != null){
                    id = 2131297083;
                    TextView joinMeet = (TextView) ViewFinder.findChildView(id, inflate);
                    if (joinMeet != null){
                        id = 2131297419;
                        TextView pbTencent = (TextView) ViewFinder.findChildView(id, inflate);
                        if (pbTencent != null){
                            id = 2131297917;
                            ProgressView tvHome = (ProgressView) ViewFinder.findChildView(id, inflate);
                            if (tvHome != null){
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
                                            // bar include is bound on its own and passed last.
                                            binding = new MainScreenBinding(rootView, btnEndApp, etDialcode, etSwitchCall, joinMeet, pbTencent, tvHome, bind);
                                            setContentView(rootView);
                                            // Created on the main thread, so the Handler uses the
                                            // main looper and posted runnables may update views.
                                            handler = new Handler();
                                            ((TitleBarBinding2) binding.container).backIcon.setOnClickListener(new ActivityClickListener(this, 29));
                                            ((TitleBarBinding2) binding.container).titleView.setText("填写新手机号");
                                            ((Button) binding.imageView).setText("完成");
                                            ((TextView) binding.listView).setOnClickListener(new ChangePhoneNextClickListener(this, 0));
                                            ((Button) binding.imageView).setOnClickListener(new ChangePhoneNextClickListener(this, 1));
                                            // Normal exit; the throw below runs only if a required
                                            // view was missing.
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
        // The message gives the resource name of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    // 在onDestroy或finish中清除Handler
    @Override
    public final void finish() {
        // Closes the soft keyboard through the focused view's window token before finishing;
        // skipped when nothing has focus.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            mInputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // Cancels any queued run of runnable so it cannot fire after finish.
        handler.removeCallbacks(runnable);
        super.finish();
    }

    /**
     * Here refreshLayout is the countdown label and listView the view it replaces, the reverse of
     * ChangePhoneActivity1, where listView is the label. While countdown is above zero, the label
     * receives "重新发送(", the count and "s)" and is shown, and listView is hidden; at zero or below
     * the two swap back. With countdown 5 the pieces are "重新发送(", 5 and "s)"; with 0, listView
     * becomes visible.
     */
    public static void updateCountdown(ChangePhoneActivity2 changePhoneActivity2) {
        if (changePhoneActivity2.countdown > 0) {
            TextView joinMeet = (TextView) changePhoneActivity2.binding.refreshLayout;
            CallUtils2.appendAndSetText(new StringBuilder("重新发送("), changePhoneActivity2.countdown, "s)", joinMeet);
            ((TextView) changePhoneActivity2.binding.refreshLayout).setVisibility(View.VISIBLE);
            ((TextView) changePhoneActivity2.binding.listView).setVisibility(View.GONE);
            return;
        }
        ((TextView) changePhoneActivity2.binding.refreshLayout).setVisibility(View.GONE);
        ((TextView) changePhoneActivity2.binding.listView).setVisibility(View.VISIBLE);
    }
}
