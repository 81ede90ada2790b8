/*
 * Shows a bottom sheet with two VIP option rows, a price line and a confirm button. onCreateView
 * inflates the layout, checks each required view and fails with the ID of the first one missing,
 * stores the binding, attaches VipOptionClickListener instances of types 0, 1 and 2 and writes the
 * price from vipTime. The listeners update selectedType and the row visuals, and the confirm
 * listener hands the choice to confirmListener. vipTime must be set before the view is created,
 * and confirmListener before confirm is tapped.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.call.ui.CallUtils2;
import app.ui.vip.VipClickListener;
import app.ui4.AppUtils2;
import layout.EditDialog;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.VipTimeType;

public class VipDialog extends BaseDialogFragment {
    /**
     * Created in onCreateView; the listeners reach the option rows, check icons and confirm button
     * through it.
     */
    public EditDialog binding;
    /**
     * Receives the confirm view with selectedType as its Integer tag.
     */
    public VipClickListener confirmListener;
    public VipTimeType vipTime;
    /**
     * 0 for the first option, 1 for the second; it starts at 0, so confirming without tapping an
     * option reports 0.
     */
    public int selectedType = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().requestWindowFeature(1);
        View viewInflate = layoutInflater.inflate(2131493167, viewGroup, false);
        // i holds the ID being checked, so the exception names the first missing view.
        int i = 2131296382;
        RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131296382, viewInflate);
        if (relativeLayout != null) {
            i = 2131296385;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296385, viewInflate);
            if (imageView != null) {
                i = 2131296595;
                LinearLayout linearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(2131296595, viewInflate);
                if (linearLayout != null) {
                    i = 2131297885;
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131297885, viewInflate);
                    if (textView != null) {
                        i = 2131298535;
                        if (((TextView) AppUtils2.findViewByIdRecursive(2131298535, viewInflate)) != null) {
                            i = 2131298537;
                            if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131298537, viewInflate)) != null) {
                                i = 2131298881;
                                if (((TextView) AppUtils2.findViewByIdRecursive(2131298881, viewInflate)) != null) {
                                    i = 2131298924;
                                    View relativeLayout2 = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298924, viewInflate);
                                    if (relativeLayout2 != null) {
                                        i = 2131298934;
                                        ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131298934, viewInflate);
                                        if (imageView2 != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                            this.binding = new EditDialog(constraintLayout, relativeLayout, imageView, linearLayout, textView, relativeLayout2, imageView2);
                                            // Types 0 and 1 select an option and type 2 confirms.
                                            // The price line then reads ¥, the price, a slash and
                                            // the time, so price 30 and time "month" would show
                                            // ¥30/month.
                                            relativeLayout2.setOnClickListener(new VipOptionClickListener(this, 0));
                                            ((RelativeLayout) this.binding.option2Row).setOnClickListener(new VipOptionClickListener(this, 1));
                                            ((LinearLayout) this.binding.confirmButton).setOnClickListener(new VipOptionClickListener(this, 2));
                                            ((TextView) this.binding.priceText).setText("¥" + this.vipTime.getPrice() + "/" + this.vipTime.getTime());
                                            Window window = getDialog().getWindow();
                                            // The returned attributes are set to full width,
                                            // content height and bottom gravity and applied back;
                                            // unlike the share dialogs, no animation style is set.
                                            WindowManager.LayoutParams layoutParamsApplyPaddingAndGetAttributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                            layoutParamsApplyPaddingAndGetAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                            layoutParamsApplyPaddingAndGetAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                            layoutParamsApplyPaddingAndGetAttributes.gravity = Gravity.BOTTOM;
                                            CallUtils2.applyWindowAttributes(window, layoutParamsApplyPaddingAndGetAttributes);
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
