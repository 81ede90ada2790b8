/*
 * Shows a dialog-style screen built from one inflated layout with two Lottie animation views, an
 * icon, a text view and a second image. onCreate checks that every required child exists, wraps
 * the kept ones in a binding and shows the layout with a fade-in. It then calls
 * setFloatCarVisiable(false), wires the icon and the card animation to click handlers and
 * schedules a delayed task on the icon. Back presses are reported as handled, and finish() drops
 * the exit transition.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import app.callback.TaskRunnable;
import holders.AppConfig;
import app.raldero.AnimationStateListener;
import views.ViewFinder;

public class GiveCardDialogActivity extends BaseActivity {
    public final AnimationStateListener closeTask = new AnimationStateListener(this, 2);
    public AppConfig binding;

    /**
     * Static accessor that gives code outside this class the inherited mContext.
     */
    public static Activity getHostActivity(GiveCardDialogActivity activity) {
        return activity.mContext;
    }

    @Override
    public final boolean onKeyBack() {
        // Reports the back key as handled without calling finish(), so the key alone does not
        // close this screen.
        return true;
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing zero for both animations after super.finish() removes the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492941, null, false);
        // Each required view is looked up in turn; a missing one ends in the exception below.
        int i = 2131296396;
        // i always holds the ID being looked up, so the exception below can name the first view
        // that is missing.
        LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChild(2131296396, view);
        if (lottieView != null) {
            i = 2131296404;
            LottieAnimationView backgroundLottieView = (LottieAnimationView) ViewFinder.findChild(2131296404, view);
            if (backgroundLottieView != null) {
                i = 2131296751;
                ImageView iconView = (ImageView) ViewFinder.findChild(2131296751, view);
                if (iconView != null) {
                    i = 2131298539;
                    // The text view and the second image are only checked for presence; they are
                    // not kept in the binding.
                    if ((TextView) ViewFinder.findChild(2131298539, view) != null) {
                        i = 2131298653;
                        if ((ImageView) ViewFinder.findChild(2131298653, view) != null) {
                            FrameLayout layout = (FrameLayout) view;
                            this.binding = new AppConfig(28, lottieView, iconView, layout, backgroundLottieView);
                            setContentView(layout);
                            // The screen fades in on entry but has no exit animation, which
                            // matches finish().
                            overridePendingTransition(R.anim.fade_in, 0);
                            setFloatCarVisiable(false);
                            ((ImageView) this.binding.iconView).setOnClickListener(new GiveCardDialogClickListener(this, 0));
                            ((LottieAnimationView) this.binding.cardLottie).setOnClickListener(new GiveCardDialogClickListener(this, 1));
                            ((ImageView) this.binding.iconView).postDelayed(new TaskRunnable(this, 17), 300L);
                            // By this point, icon taps go to listener kind 0 and card animation
                            // taps go to kind 1. A kind 17 task also runs on the main thread about
                            // 300 ms later.
                            return;
                        }
                    }
                }
            }
        }
        // Converts the ID of the failed lookup into its resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
