/*
 * Shows a tip dialog that cannot be cancelled by touching outside. onCreateView looks up five
 * required views and throws if any is absent. It then clears the window's decor padding and
 * background and gives three views ConfirmClickListener instances with codes 0, 1 and 2.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ButtonRowBinding;
import app.fans.FanOpenClickListener;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;

public class RechargeTipDialog extends BaseDialogFragment {

    public ButtonRowBinding binding;
    public FanOpenClickListener presenter;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);

        View rootView = inflater.inflate(2131493128, container, false);
        // id follows each lookup, so the exception at the end names the first view that was not
        // found.
        int id = 2131296501;

        View viewById = AppUtils2.findViewByIdRecursive(2131296501, rootView);
        if (viewById != null) {
            id = 2131296660;
            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296660, rootView);
            if (textView != null) {
                id = 2131296751;
                ImageView confirmButton = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, rootView);
                if (confirmButton != null) {
                    id = 2131296790;
                    Button statusText = (Button) AppUtils2.findViewByIdRecursive(2131296790, rootView);
                    if (statusText != null) {
                        id = 2131298537;
                        // Checked for presence only; this view is not handed to the binding.
                        if ((ImageView) AppUtils2.findViewByIdRecursive(2131298537, rootView) != null) {
                            this.binding = new ButtonRowBinding(
                                    (ConstraintLayout) rootView, viewById, textView, confirmButton, statusText);
                            Window window = getDialog().getWindow();
                            // Zero padding on the decor view lets the layout reach the window's
                            // edges.
                            window.getDecorView().setPadding(0, 0, 0, 0);
                            // Replaces the theme's window background drawable with a plain
                            // ColorDrawable.
                            window.setBackgroundDrawable(new ColorDrawable());

                            // The three listeners share one class and differ only in the code
                            // passed to each.
                            this.binding.confirmButton.setOnClickListener(
                                    new ConfirmClickListener(this, 0));
                            this.binding.statusText.setOnClickListener(
                                    new ConfirmClickListener(this, 1));
                            this.binding.leftIcon.setOnClickListener(
                                    new ConfirmClickListener(this, 2));
                            return (ConstraintLayout) rootView;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the resource name of that ID ends up in the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
