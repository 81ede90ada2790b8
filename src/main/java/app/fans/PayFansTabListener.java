/*
 * Makes one of three pay options look selected: kind 0 picks the first, 1 the second, and any
 * other value the third. The chosen option gets the shape_f1a35a_c26 background and a visible
 * check mark, while the other two get shape_252c35_c26 and a check set to GONE, which also frees
 * its layout space.
 */
package app.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prilalia.app.R;
import com.dx.prilalia.activity.fans.PayFansActivity;

public final class PayFansTabListener implements View.OnClickListener {
    public final int kind;
    public final PayFansActivity activity;

    public PayFansTabListener(PayFansActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayFansActivity activity = this.activity;
        switch (kind) {
            // Each case sets all three options rather than only the changed ones, so the result
            // never depends on which option was selected before.
            case 0: {
                ((RelativeLayout) activity.binding.optionOneLayout).setBackgroundResource(R.drawable.shape_f1a35a_c26);
                ((ImageView) activity.binding.optionOneCheck).setVisibility(View.VISIBLE);
                ((RelativeLayout) activity.binding.optionTwoLayout).setBackgroundResource(R.drawable.shape_252c35_c26);
                ((ImageView) activity.binding.optionTwoCheck).setVisibility(View.GONE);
                ((RelativeLayout) activity.binding.optionThreeLayout).setBackgroundResource(R.drawable.shape_252c35_c26);
                ((ImageView) activity.binding.optionThreeCheck).setVisibility(View.GONE);
                return;
            }
            case 1: {
                ((RelativeLayout) activity.binding.optionOneLayout).setBackgroundResource(R.drawable.shape_252c35_c26);
                ((ImageView) activity.binding.optionOneCheck).setVisibility(View.GONE);
                ((RelativeLayout) activity.binding.optionTwoLayout).setBackgroundResource(R.drawable.shape_f1a35a_c26);
                ((ImageView) activity.binding.optionTwoCheck).setVisibility(View.VISIBLE);
                ((RelativeLayout) activity.binding.optionThreeLayout).setBackgroundResource(R.drawable.shape_252c35_c26);
                ((ImageView) activity.binding.optionThreeCheck).setVisibility(View.GONE);
                return;
            }
            // Every kind other than 0 and 1, negatives included, selects the third option.
            default:{
                ((RelativeLayout) activity.binding.optionOneLayout).setBackgroundResource(R.drawable.shape_252c35_c26);
                ((ImageView) activity.binding.optionOneCheck).setVisibility(View.GONE);
                ((RelativeLayout) activity.binding.optionTwoLayout).setBackgroundResource(R.drawable.shape_252c35_c26);
                ((ImageView) activity.binding.optionTwoCheck).setVisibility(View.GONE);
                ((RelativeLayout) activity.binding.optionThreeLayout).setBackgroundResource(R.drawable.shape_f1a35a_c26);
                ((ImageView) activity.binding.optionThreeCheck).setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
