/*
 * Builds the screen for binding a withdrawal account. It inflates the layout, checks that every
 * required view exists, and wraps the two text inputs, the submit button, the progress view and
 * the title bar in a ViewHelper binding. A missing view stops creation with a NullPointerException
 * naming that view's resource. Once the binding is built, the back icon and the submit button each
 * get a BindAlipayClickListener, told apart by the codes 0 and 1, and the title text is set.
 */
package com.dx.prilalia.activity.account;

import app.ui.ViewHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.TitleBarBinding2;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.view.ProgressView;

import account.listeners.BindAlipayClickListener;
import views.ViewFinder;

public class BindAlipayActivity extends BaseActivity {
    /**
     * Holds the views found in onCreate, with the title bar stored as source and the submit button
     * as target.
     */
    public ViewHelper binding;
    public static final int ZERO = 0;

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492900, null, false);
        // missingId is updated before each lookup, so a break leaves it naming the view that was
        // not found.
        int missingId;
        // Every required view is looked up in turn; the first missing one is reported below
        lookup:
        {
            missingId = 2131296384;
            EditText accountInput = (EditText) ViewFinder.findChildViewById(2131296384, root);
            if (accountInput == null) {
                break lookup;
            }
            missingId = 2131296790;
            Button submitButton = (Button) ViewFinder.findChildViewById(2131296790, root);
            if (submitButton == null) {
                break lookup;
            }
            missingId = 2131297197;
            // Only checked for presence; this and the other TextView lookups are not passed to the
            // binding.
            if (((TextView) ViewFinder.findChildViewById(2131297197, root)) == null) {
                break lookup;
            }
            missingId = 2131297641;
            EditText nameInput = (EditText) ViewFinder.findChildViewById(2131297641, root);
            if (nameInput == null) {
                break lookup;
            }
            missingId = 2131297917;
            ProgressView progressView = (ProgressView) ViewFinder.findChildViewById(2131297917, root);
            if (progressView == null) {
                break lookup;
            }
            missingId = 2131298525;
            if (((TextView) ViewFinder.findChildViewById(2131298525, root)) == null) {
                break lookup;
            }
            missingId = 2131298535;
            if (((TextView) ViewFinder.findChildViewById(2131298535, root)) == null) {
                break lookup;
            }
            missingId = 2131298537;
            if (((TextView) ViewFinder.findChildViewById(2131298537, root)) == null) {
                break lookup;
            }
            missingId = 2131298606;
            View titleView = ViewFinder.findChildViewById(2131298606, root);
            if (titleView == null) {
                break lookup;
            }
            TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);
            // The layout root must be a ConstraintLayout; any other type fails this cast.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            this.binding = new ViewHelper(rootLayout, accountInput, submitButton, nameInput, progressView, titleBar);
            setContentView(rootLayout);
            ((TitleBarBinding2) this.binding.source).backIcon.setOnClickListener(new BindAlipayClickListener(this, 0));
            ((TitleBarBinding2) this.binding.source).titleView.setText("绑定提现账户");
            ((Button) this.binding.target).setOnClickListener(new BindAlipayClickListener(this, 1));
            return;
        }
        // Reached only through a break from the lookup block, with missingId naming the first view
        // that was absent.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
