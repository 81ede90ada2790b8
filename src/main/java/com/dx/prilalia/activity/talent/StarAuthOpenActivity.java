/*
 * Shows a static screen: it checks that the title bar is in the inflated layout, throwing a
 * NullPointerException naming it if it is missing, binds it and sets the layout as content.
 */
package com.dx.prilalia.activity.talent;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;

import app.binding2.TitleBarBinding2;
import app.ui4.AppUtils2;

public class StarAuthOpenActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = this.getLayoutInflater().inflate(2131493025, null, false);
        int id = 2131298606;
        View titleBar = AppUtils2.findViewByIdRecursive(id, inflate);
        if (titleBar == null) {
            String resourceName = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The binding that bind returns is not stored, and no title text or click listener is set
        // on it here.
        TitleBarBinding2.bind(titleBar);
        this.setContentView((ConstraintLayout) inflate);
    }
}
