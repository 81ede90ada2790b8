/*
 * Click handler for TestActivity demo controls, with mode picking one effect. The effects are a
 * comment dialog docked at the bottom with the keyboard raised, Lottie playback, a toast, a
 * rotation from the activity's prepared animation, or, for any other mode, a one-second pulse on
 * pulseImage.
 */
package app.callback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.R;
import com.dx.prilalia.activity.test.TestActivity;

public final class TestActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final TestActivity activity;

    public TestActivityClickListener(TestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                TestActivity activity = this.activity;
                Dialog dialog = new Dialog(activity, R.style.CommentDialogTheme);
                dialog.setContentView(R.layout.dialog_comment_layout);
                // getWindow can return null, so the layout changes are applied only when a window
                // exists. Gravity BOTTOM with MATCH_PARENT width spans the dialog across the
                // screen's lower edge.
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.gravity = Gravity.BOTTOM;// 重新设置布局位置等
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;// 重新设置布局宽度
                    window.setAttributes(attributes);
                }
                dialog.show();

                ((EditText) dialog.findViewById(R.id.dialog_comment_edit)).requestFocus();
                // Focus goes to the comment field and the soft-input mode asks for the keyboard to
                // be shown with the dialog, so typing can begin at once.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return;
            // The view is made visible before playback starts so the animation can be seen.
            case 1:
                ((LottieAnimationView) this.activity.binding.lottieView).setVisibility(View.VISIBLE);
                ((LottieAnimationView) this.activity.binding.lottieView).playAnimation();

                return;

            case 2:

                TestActivity activity2 = this.activity;
                Toast.makeText(TestActivity.contextOf(activity2), "click", Toast.LENGTH_SHORT).show();
                return;
            // startAnimation restarts the activity's animation from the beginning on each click.
            case 3:
                ((ImageView) this.activity.binding.rotateImage).startAnimation(this.activity.animation);
                return;

            default:

                int value2 = TestActivity.DEFAULT_VALUE;

                // The first set grows both axes to 1.5 over 500 ms, then the second returns them
                // to 1.0 over another 500 ms. Each single-value ObjectAnimator starts from the
                // property's current value, so a click during a pulse continues from the present
                // scale.
                AnimatorSet animatorSet = new AnimatorSet();
                AnimatorSet animatorSet2 = new AnimatorSet();

                animatorSet2.playTogether(ObjectAnimator.ofFloat(((ImageView) this.activity.binding.pulseImage), "scaleX", 1.5f).setDuration(500),
                        ObjectAnimator.ofFloat(((ImageView) this.activity.binding.pulseImage), "scaleY", 1.5f).setDuration(500));
                AnimatorSet animatorSet3 = new AnimatorSet();
                animatorSet3.playTogether(ObjectAnimator.ofFloat(((ImageView) this.activity.binding.pulseImage), "scaleX", 1.0f).setDuration(500),
                        ObjectAnimator.ofFloat(((ImageView) this.activity.binding.pulseImage), "scaleY", 1.0f).setDuration(500));
                animatorSet.playSequentially(animatorSet2, animatorSet3);

                animatorSet.start();
                return;
        }

    }
}
