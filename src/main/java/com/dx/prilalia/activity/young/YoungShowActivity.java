/*
 * Shows a screen with a title bar and one button whose labels and back handling depend on the
 * boolean extra "opened_mode" from the launching intent. onCreate inflates the layout and looks up
 * six required views, failing fast with a NullPointerException that names any missing resource. It
 * then wraps the root, the button and the bound title bar in binding. When opened is true the back
 * icon is hidden and onKeyBack consumes the back key; otherwise the back icon gets a listener. In
 * both cases the button gets a ClickDispatcher.
 */
package com.dx.prilalia.activity.young;

import ui.click.ClickDispatcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;

import holder.BindingHolder;

import app.binding2.TitleBarBinding2;

import app.ui4.AppUtils2;

import app.callback.ActivityClickListener;

public class YoungShowActivity
extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    public BindingHolder binding;
    /**
     * Copied from the intent in onCreate and read again by onKeyBack, so it must be set before any
     * back press is handled.
     */
    public boolean opened;

    // Gives the click listeners access to this activity's context.
    public static Activity contextOf(YoungShowActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(2131493054, null, false);
        // Each lookup searches the whole inflated tree. A missing view aborts creation with its
        // resource name in the message, so a layout change shows up at once instead of as a later
        // null dereference.
        Button closeButton = (Button)AppUtils2.findViewByIdRecursive(2131296586, root);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131296586));
        }
        // The image view and the three text views are only checked for presence; only the button
        // and the title bar are kept in binding.
        ImageView imageView = (ImageView)AppUtils2.findViewByIdRecursive(2131298525, root);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131298525));
        }
        TextView firstText = (TextView)AppUtils2.findViewByIdRecursive(2131298535, root);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131298535));
        }
        TextView secondText = (TextView)AppUtils2.findViewByIdRecursive(2131298537, root);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131298537));
        }
        TextView textView = (TextView)AppUtils2.findViewByIdRecursive(2131298538, root);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131298538));
        }
        View view = AppUtils2.findViewByIdRecursive(2131298606, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131298606));
        }
        // The title bar is a nested layout, bound on its own from its container view.
        TitleBarBinding2 titleBar = TitleBarBinding2.bind(view);
        ConstraintLayout layout = (ConstraintLayout)root;
        this.binding = new BindingHolder(layout, closeButton, titleBar, 16);
        this.setContentView(layout);
        // Defaults to false when the extra is absent, which selects the branch with a working back
        // icon.
        this.opened = this.getIntent().getBooleanExtra("opened_mode", false);
        if (this.opened) {
            ((TitleBarBinding2)this.binding.secondary).backIcon.setVisibility(View.INVISIBLE);
            ((TitleBarBinding2)this.binding.secondary).titleView.setText((CharSequence)"\u9752\u5c11\u5e74\u6a21\u5f0f\u5df2\u5f00\u542f");
            ((Button)this.binding.primary).setText((CharSequence)"\u5173\u95ed\u9752\u5c11\u5e74\u6a21\u5f0f");
        } else {
            ((TitleBarBinding2)this.binding.secondary).backIcon.setOnClickListener(new ActivityClickListener(this, 1));
            ((TitleBarBinding2)this.binding.secondary).titleView.setText((CharSequence)"\u9752\u5c11\u5e74\u6a21\u5f0f");
        }
        ((Button)this.binding.primary).setOnClickListener(new ClickDispatcher(this, 2));
    }

    // While the mode is on, the back key is swallowed.
    @Override
    public final boolean onKeyBack() {
        if (this.opened) {
            return true;
        }
        return false;
    }
}
