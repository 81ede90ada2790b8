/*
 * Inflates the invite-share screen, checks that every view its layout should hold is present, and
 * keeps the root and five of those views in a ViewHelper that the rest of the class reads through
 * its fields. onCreate does all of this in one pass: inflate, check, bind, set the content view,
 * attach click listeners, then size the status-bar spacer. setStatusBar overrides the base
 * activity to make the bar transparent and let content draw beneath it, so the spacer needs an
 * explicit height to keep the content clear of the bar. getHostContext gives static callers the
 * activity's mContext.
 */
package com.dx.prilalia.activity.invite;

import app.callback.ClickActionListener;

import app.ui.ViewHelper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.view.ProgressView;

import app.dialog.ViewClickListener;

import viewutil.ViewLookup;

import app.callback.ActivityClickListener;

public class InviteShareActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    /**
     * Holds the root and the kept views, and stays null until onCreate finishes binding, so
     * nothing may read it before then.
     */
    public ViewHelper binding;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Static accessor that returns the activity's mContext, so code holding only an
     * InviteShareActivity reference can reach the host Activity.
     */
    public static Activity getHostContext(InviteShareActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with no parent and attachToRoot false, so the root comes back unattached and
        // becomes the content view once every lookup passes.
        View view = getLayoutInflater().inflate(2131492962, null, false);
        // Records the ID being looked up; when a lookup fails, the break leaves it holding the
        // missing view's ID, which the exception after the block then names.
        int id;
        // Bind the layout's views; a missing required view aborts with its resource name.
        missingId:
        {
            // Most lookups only prove that the view exists and drop the result; only the views
            // assigned to locals reach the binding. The first missing view stops the checks, so
            // later views are never looked up.
            id = 2131296469;
            if ((ImageView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131296635;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131296703;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297100;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297149;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297150;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297151;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297152;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297153;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297154;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297155;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297156;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297159;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297160;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297164;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297166;
            if ((Guideline) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297300;
            if ((ImageView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131297625;
            View inviteView = ViewLookup.findChildViewById(id, view);
            if (inviteView == null) break missingId;
            id = 2131297667;
            View shareView = ViewLookup.findChildViewById(id, view);
            if (shareView == null) break missingId;
            id = 2131297917;
            if ((ProgressView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298151;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298224;
            TextView myInviteText = (TextView) ViewLookup.findChildViewById(id, view);
            if (myInviteText == null) break missingId;
            id = 2131298415;
            View statusBarView = ViewLookup.findChildViewById(id, view);
            if (statusBarView == null) break missingId;
            id = 2131298535;
            if ((LinearLayout) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298538;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298539;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298540;
            if ((ConstraintLayout) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298541;
            if ((ConstraintLayout) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298543;
            if ((ConstraintLayout) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298544;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = R.id.title_back;
            ImageView titleBack = (ImageView) ViewLookup.findChildViewById(id, view);
            if (titleBack == null) break missingId;
            id = 2131298607;
            if ((RelativeLayout) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298653;
            if ((ImageView) ViewLookup.findChildViewById(id, view) == null) break missingId;
            id = 2131298803;
            if ((TextView) ViewLookup.findChildViewById(id, view) == null) break missingId;

            // The layout's root must be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // The helper gets the root plus the five views kept above: invite, share, my-invite
            // text, status-bar spacer and back button.
            binding = new ViewHelper(root, inviteView, shareView, myInviteText, statusBarView, titleBack);
            // The content is set before the listeners and the spacer height are applied, so those
            // act on views already attached to the window.
            setContentView(root);
            ((ImageView) binding.source).setOnClickListener(new ActivityClickListener(this, 7));
            ((View) binding.host).setOnClickListener(new ViewClickListener(this, 21));
            ((View) binding.target).setOnClickListener(new ClickActionListener(11));
            ((TextView) binding.holder).setOnClickListener(new ClickActionListener(12));
            // setStatusBar makes the bar fully transparent. The
            // status-bar spacer view gets its height here, after setContentView.
            setStatusBarHeight((View) binding.data);
            // This is the normal exit, so the code after the block runs only when a break fired.
            return;
        }
        // getResourceName turns the recorded ID into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the ID is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setStatusBar() {
        // A transparent color alone does not move content under the bar; the layout flags on the
        // next line do that.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout extend under the status bar while
        // keeping insets steady as system bars show or hide. setStatusBarDarkFont gets these flags
        // with dark font off, and the value it returns is what gets applied.
        int sysuiVis = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false);
        getWindow().getDecorView().setSystemUiVisibility(sysuiVis);
    }
}
