/*
 * Shows a message dialog whose text comes from the "info" argument. onCreateView checks five
 * required views and keeps four of them, plus the root, in a ButtonRowBinding. It then clears the
 * window padding and background and wires the confirm button and the left icon to
 * InfoDismissClickListener, which dismisses the dialog. onActivityCreated runs after onCreateView,
 * so the binding already exists when the message text is set there.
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
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;

public class InfoDialog extends BaseDialogFragment {
    public ButtonRowBinding binding;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Outside taps do not cancel the dialog; the confirm button and the left icon are the ways
        // to close it.
        getDialog().setCanceledOnTouchOutside(false);
        // The fragment needs non-null arguments; a missing "info" key passes null, which TextView
        // shows as empty text.
        this.binding.statusText.setText(getArguments().getString("info"));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(2131493129, viewGroup, false);
        // i holds the ID under test, so the closing exception can name a missing view.
        int i = 2131296501;
        View imageView = AppUtils2.findViewByIdRecursive(2131296501, inflate);
        if (imageView != null) {
            i = 2131296751;
            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, inflate);
            if (imageView2 != null) {
                i = 2131296790;
                Button button = (Button) AppUtils2.findViewByIdRecursive(2131296790, inflate);
                if (button != null) {
                    i = 2131298442;
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131298442, inflate);
                    if (textView != null) {
                        i = 2131298525;
                        if (((TextView) AppUtils2.findViewByIdRecursive(2131298525, inflate)) != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            this.binding = new ButtonRowBinding(root, imageView, imageView2, button, textView);
                            Window window = getDialog().getWindow();
                            window.getDecorView().setPadding(0, 0, 0, 0);
                            // A ColorDrawable built with no color is fully transparent, so only
                            // the layout's own background shows.
                            window.setBackgroundDrawable(new ColorDrawable());
                            this.binding.confirmButton.setOnClickListener(new InfoDismissClickListener(this, 0));
                            this.binding.leftIcon.setOnClickListener(new InfoDismissClickListener(this, 1));
                            return root;
                        }
                    }
                }
            }
        }
        // Only reached when any required view is missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
