/*
 * Shows a fixed-width centered dialog with a coupon count and an expiry line taken from the
 * fragment arguments. onCreateView checks six required views, keeps five of them in a
 * PickerActionCallback binding, sizes the window and fills the two texts. It also gives two image
 * views a CouponDismissClickListener, which closes the dialog. onActivityCreated only stops
 * outside taps from cancelling it.
 */
package app.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.PickerActionCallback;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;

public class CouponDialog extends BaseDialogFragment {
    public String expiry;
    public int count;
    public PickerActionCallback binding;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Outside taps no longer cancel the dialog, so closing goes through the image click
        // listeners.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which is requested before any content is attached.
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(2131493155, viewGroup, false);
        // i tracks the ID being checked, so the final exception names the first missing view.
        int i = 2131296501;
        // This view and the one checked last are only tested for presence and are not kept in the
        // binding.
        if (((ImageView) AppUtils2.findViewByIdRecursive(2131296501, inflate)) != null) {
            i = 2131296672;
            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296672, inflate);
            if (textView != null) {
                i = 2131296751;
                ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, inflate);
                if (imageView != null) {
                    i = 2131296791;
                    ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131296791, inflate);
                    if (imageView2 != null) {
                        i = 2131296839;
                        TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131296839, inflate);
                        if (textView2 != null) {
                            i = 2131297803;
                            if (((ImageView) AppUtils2.findViewByIdRecursive(2131297803, inflate)) != null) {
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                this.binding = new PickerActionCallback(root, textView, imageView, imageView2, textView2);
                                // The fragment must be created with arguments. getInt gives 0 when
                                // "num" is absent, and a missing "exp" yields null, which string
                                // concatenation prints as "null".
                                this.count = getArguments().getInt("num");
                                this.expiry = getArguments().getString("exp");
                                Window window = getDialog().getWindow();
                                DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
                                WindowManager.LayoutParams attrs = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                // Converts 263 dp to pixels, rounded to nearest: at density 3.0,
                                // 789 + 0.5 truncates to 789 px, and at 2.75, 723.25 + 0.5 gives
                                // 723 px.
                                int dpWidth = (int) ((metrics.density * 263.0f) + 0.5f);
                                attrs.width = dpWidth;
                                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                attrs.gravity = Gravity.CENTER;
                                CallUtils2.applyWindowAttributes(window, attrs);
                                ((TextView) this.binding.primary).setText("免费私信券*" + this.count);
                                ((TextView) this.binding.quaternary).setText("有效期至  " + this.expiry);
                                ((ImageView) this.binding.tertiary).setOnClickListener(new CouponDismissClickListener(this, 0));
                                ((ImageView) this.binding.secondary).setOnClickListener(new CouponDismissClickListener(this, 1));
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a required view is missing; the name comes from the ID last stored in
        // i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
