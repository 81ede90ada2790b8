/*
 * Shows the verification-complete screen. It inflates the layout, checks that three required views
 * exist, wraps the root and the button in an InfoViews binding, and gives the button a
 * ViewClickListener. The status bar gets the same fixed color as RealAuthInputActivity.
 */
package com.dx.prilalia.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;

import app.dialog.ViewClickListener;

import widgets.InfoViews;

import app.ui4.AppUtils2;

public class RealAuthOkActivity extends BaseActivity {
    public InfoViews binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493003, null, false);
        Button button = (Button) requireView(view, 2131296790);
        // Checked for presence only; these two views are not stored.
        requireView(view, 2131297151);
        requireView(view, 2131298525);
        ConstraintLayout root = (ConstraintLayout) view;
        // Only the root and the button are kept, in an InfoViews binding.
        binding = new InfoViews(root, button, 19);
        setContentView(root);

        ((Button) binding.value).setOnClickListener(new ViewClickListener(this, 19));
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        getWindow().setStatusBarColor(0xFFD8E7FF);
    }

    // 查找必需的子视图，缺失时抛出异常
    private static View requireView(View root, int id) {
        View found = AppUtils2.findChildViewById(id, root);
        if (found != null) {
            return found;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
