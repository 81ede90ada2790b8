/*
 * Inflates a fixed layout resource into this LinearLayout and then checks that twenty specific
 * child views exist in it, so a layout that lacks any of them fails while the widget is being
 * constructed rather than later. Both constructors run this same inflate-and-check step. The check
 * goes through the ids in a fixed order and stops at the first one that is not found. It then
 * turns that numeric id back into a resource name for the exception message.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.R;
import com.hjq.shape.view.ShapeButton;

import app.ui4.AppUtils2;

public class TabMainView extends LinearLayout {
    public TabMainView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public TabMainView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Passing false keeps inflate from attaching the root itself; the addView call below adds
        // it exactly once, so the inflated root becomes a child of this view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.tab_main_view, this, false);
        addView(inflate);

        // Every required child must be present; otherwise the first missing id is reported.
        int missingId;
        // Each failed lookup breaks out of this labeled block before the success return, leaving
        // missingId set to the id just tried; for example, if the CheckBox lookup returns null,
        // the exception below names that third resource.
        check:
        {
            missingId = 2131296574;
            // Only presence is tested; the views found by these lookups are not stored, so adding
            // a required child means adding one more assign-and-test pair in this chain.
            if ((FrameLayout) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131296659;
            if ((ShapeButton) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131296724;
            if ((CheckBox) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131296790;
            if ((ShapeButton) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131297585;
            if ((ConstraintLayout) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131297670;
            if ((TextView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131297937;
            if ((RelativeLayout) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131297938;
            if ((ImageView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131297939;
            if ((RelativeLayout) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131297940;
            if ((RelativeLayout) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131297941;
            if ((RelativeLayout) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131297942;
            if ((LinearLayout) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131298457;
            if ((ImageView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131298458;
            if ((ImageView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131298464;
            if ((ImageView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131298465;
            if ((ImageView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131298466;
            if ((ImageView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131298467;
            if ((ImageView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131298474;
            if ((ImageView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;
            missingId = 2131298475;
            if ((ImageView) AppUtils2.findChildViewById(missingId, inflate) == null) break check;

            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            // Reaching this line means all twenty lookups succeeded, and returning here skips the
            // throw below.
            return;
        }
        // The resource name, in package:type/entry form, makes the message readable; it is only
        // built on the failure path.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
