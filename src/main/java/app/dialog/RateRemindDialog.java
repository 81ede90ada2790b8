/*
 * Shows a reminder whose text embeds a rate, all built in onCreateView. After checking the
 * required views, it keeps three of them plus the root in a BindingHolder, fixes the window at 310
 * dp wide and writes a line with the rate highlighted. The rate comes from the Remind left in
 * TempDataUtil, which this dialog takes and clears. InviteClickListener action 0 goes on the
 * button and action 1 on the close image, and dismissing posts an event on TagBus.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dx.prilalia.model.Remind;
import com.dx.prilalia.util.TempDataUtil;
import app.binding2.BindingHolder;
import app.call.ui.CallUtils2;
import app.bus.TagBus;
import app.text2.RongUtils2;
import com.prilalia.app.BaseDialogFragment;
import app.ui4.AppUtils2;

public class RateRemindDialog extends BaseDialogFragment {

    /**
     * Its fields first, second and third are cast to the close ImageView, the Button and the rate
     * TextView.
     */
    public BindingHolder binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493139, container, false);
        // The id about to be looked up; if a lookup returns null, the exception at the end names
        // it.
        int missingId = 2131296751;
        ImageView closeView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, view);
        if (closeView != null) {
            missingId = 2131296790;
            Button button = (Button) AppUtils2.findViewByIdRecursive(2131296790, view);
            if (button != null) {
                missingId = 2131297197;
                TextView rateText = (TextView) AppUtils2.findViewByIdRecursive(2131297197, view);
                if (rateText != null) {
                    missingId = 2131298525;
                    // Checked for presence only and not kept.
                    if ((TextView) AppUtils2.findViewByIdRecursive(2131298525, view) != null) {
                        // The cast assumes the layout's root is a RelativeLayout.
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new BindingHolder(3, closeView, button, root, rateText);
                        // Display metrics come from the activity, so the fragment must be
                        // attached.
                        DisplayMetrics dm = this.getActivity().getResources().getDisplayMetrics();
                        Window window = this.getDialog().getWindow();
                        // The width is fixed at 310 dp converted to pixels; for example, density
                        // 2.75 gives 852 px. The height wraps its content and the gravity
                        // centres the window.
                        WindowManager.LayoutParams params = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                        params.width = (int) (dm.density * 310.0F);
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.CENTER;
                        window.setAttributes(params);
                        // A colourless ColorDrawable is transparent, leaving only the layout's own
                        // background.
                        window.setBackgroundDrawable(new ColorDrawable());
                        // remindNotice must be set before each creation, because it is cleared
                        // here and remind and its info are used without checks.
                        Remind remind = TempDataUtil.instance().remindNotice;
                        TempDataUtil.instance().remindNotice = null;
                        String rate = remind.getInfo().getRate();
                        // The rate must be non-null, since its length sets the span end. For
                        // example, "30%" highlights indices 8 to 11.
                        SpannableString text = new SpannableString(RongUtils2.concatThree("还能获得ta最高",
                                rate, "的充值/收益奖励"));
                        // Highlights the rate, which follows the 8-character prefix
                        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7726")), 8, rate.length() + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((TextView) this.binding.third).setText(text);
                        ((Button) this.binding.second).setOnClickListener(new InviteClickListener(this, 0));
                        ((ImageView) this.binding.first).setOnClickListener(new InviteClickListener(this, 1));
                        return root;
                    }
                }
            }
        }

        // Reached only after a failed lookup; missingId then names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // Uses the same second string as AvatarNeedDialog's dismissal event, with "invite_jl" as
        // the first; posted before super.onDismiss.
        TagBus.getInstance().post("invite_jl", "event_remind_dialog_dismiss");
        super.onDismiss(dialog);
    }
}
