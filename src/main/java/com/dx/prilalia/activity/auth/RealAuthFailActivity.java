/*
 * Shows the verification-failed screen. It requires four views, keeps the close and retry buttons
 * in an InfoViews binding, and gives them RealAuthFailClickListener tags 0 and 1, all over a
 * custom status bar color.
 */
package com.dx.prilalia.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.prilalia.app.BaseActivity;

import app.auth.RealAuthFailClickListener;
import app.ui4.AppUtils2;

import widgets.InfoViews;

public class RealAuthFailActivity extends BaseActivity {
    /**
     * Built in onCreate with the root, the close button, the retry button and the value 15. The
     * click wiring reads the buttons back from its fields.
     */
    public InfoViews binding;

    /**
     * super runs first, so this color replaces whatever status bar color the base class sets.
     */
    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        getWindow().setStatusBarColor(-4392);
    }

@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View rootView = getLayoutInflater().inflate(2131493001, null, false);
    // id tracks the lookup in progress so the final throw can name the first absent view.
    int id = 2131296476;
    Button closeButton = (Button) AppUtils2.findViewByIdRecursive(id, rootView);
    if (closeButton != null) {
        id = 2131297151;
        Guideline guideline = (Guideline) AppUtils2.findViewByIdRecursive(id, rootView);
        if (guideline != null) {
            id = 2131298172;
            Button retryButton = (Button) AppUtils2.findViewByIdRecursive(id, rootView);
            if (retryButton != null) {
                id = 2131298525;
                TextView realNameEntry = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (realNameEntry != null) {
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    // The guideline and the text view are only required to exist, and they are not
                    // kept in the binding.
                    binding = new InfoViews(root, closeButton, retryButton, 15);
                    setContentView(root);
                    ((Button) binding.closeButton).setOnClickListener(new RealAuthFailClickListener(this, 0));
                    ((Button) binding.retryButton).setOnClickListener(new RealAuthFailClickListener(this, 1));
                    return;
                }
            }
        }
    }
    // Reached only when a lookup returned null. The exception carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
