/*
 * Builds a test screen from an inflated layout and refuses to run unless every expected child view
 * is present. onCreate looks each id up under the inflated root in a fixed order. The first lookup
 * that returns null leaves the labelled block with that id still held, and the code after the
 * block turns it into an exception naming the resource. When every lookup succeeds, the root and
 * five of the found views are wrapped in a ViewHelper and the root becomes the content view. A
 * touch listener and a click listener are then attached through that wrapper.
 */
package com.dx.prilalia.activity.test;

import app.ui.ViewHelper;

import app.callback.ClickActionListener;
import app.callback.TouchActionListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui4.AppUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseActivity;
import com.otaliastudios.zoom.ZoomLayout;

public class Test6Activity extends BaseActivity {
    public boolean dragging = false;
    public float downX;
    public float downY;
    public long downTime;
    /**
     * Null until onCreate has confirmed every required view; it is assigned just before
     * setContentView, so it stays null when the missing-view exception is thrown.
     */
    public ViewHelper binding;

    /**
     * Built once, at field initialization, with this activity and 0, before onCreate runs; this
     * same instance is later set as the touch listener.
     */
    public final TouchActionListener touchListener = new TouchActionListener(this, 0);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so the root comes back detached and only
        // enters the window through setContentView below.
        View view = getLayoutInflater().inflate(2131493032, null, false);
        // Set to each id just before it is checked, so after a break it names exactly the view
        // that was missing.
        int id;
        // 逐个检查布局中必需的视图，缺失时跳出并抛出异常
        bind:
        {
            id = 2131296405;
            // Casting a null result succeeds, so only an absent view breaks out; a view that is
            // present but of a different class raises ClassCastException here instead.
            if ((LottieAnimationView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296470;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296526;
            // Held as a plain View because only its presence matters; it is one of the views
            // handed to the ViewHelper constructor.
            View spacerView = AppUtils2.findChildViewById(id, view);
            if (spacerView == null) break bind;
            id = 2131296556;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296557;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296558;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296559;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296560;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296561;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296562;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296563;
            // Checked and also kept in a local, like the contentLayout, dividerView and zoomLayout
            // captures below, for the ViewHelper constructor.
            TextView actionText = (TextView) AppUtils2.findChildViewById(id, view);
            if (actionText == null) break bind;
            id = 2131296752;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297197;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297204;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297275;
            ConstraintLayout contentLayout = (ConstraintLayout) AppUtils2.findChildViewById(id, view);
            if (contentLayout == null) break bind;
            id = 2131297276;
            if ((ConstraintLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297381;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297468;
            if ((FrameLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297578;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297637;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297685;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297686;
            if ((RelativeLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297687;
            if ((Button) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297885;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297891;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297899;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297900;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297901;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297902;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298186;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298417;
            View dividerView = AppUtils2.findChildViewById(id, view);
            if (dividerView == null) break bind;
            id = 2131298803;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298853;
            if ((LinearLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298857;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298892;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298895;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298901;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298904;
            if ((LinearLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298913;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298997;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298998;
            ZoomLayout zoomLayout = (ZoomLayout) AppUtils2.findChildViewById(id, view);
            if (zoomLayout == null) break bind;

            // The inflated root must itself be a ConstraintLayout; any other root class fails here
            // with ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            // Which constructor argument ends up behind binding.source and binding.target is
            // decided inside ViewHelper, so the casts below depend on that mapping.
            binding = new ViewHelper(rootLayout, spacerView, actionText, contentLayout, dividerView, zoomLayout);
            setContentView(rootLayout);

            ((ZoomLayout) binding.source).setOnTouchListener(touchListener);
            ((TextView) binding.target).setOnClickListener(new ClickActionListener(0));
            // Returning here is what skips the throw below; the only path that completes normally
            // ends at this line.
            return;
        }
        // Reached only through a break; getResourceName itself throws Resources.NotFoundException
        // if the id has no name in the resources.
        String resourceName = view.getResources().getResourceName(id);
        // The exception aborts activity creation instead of leaving a partly bound screen.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
