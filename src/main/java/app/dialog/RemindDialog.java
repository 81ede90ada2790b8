/*
 * Shows a fixed-width reminder dialog with a number from its arguments and two tappable images
 * handled by CallMatchButtonListener. onCreateView binds the views and sizes the window;
 * onActivityCreated, which runs after it, fills the number and attaches the listeners. Every
 * dismissal posts an event on TagBus.
 */
package app.dialog;

import android.content.DialogInterface;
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

import app.binding2.ImageTextBinding2;
import io.rong.imkit.R;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;
import app.call.ui.CallUtils2;
import app.bus.TagBus;

public class RemindDialog extends BaseDialogFragment {
    public ImageTextBinding2 binding;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A tap outside the dialog does not close it.
        getDialog().setCanceledOnTouchOutside(false);
        // getArguments() must return a Bundle or this line throws; a Bundle without "number" shows
        // 3.
        int num = getArguments().getInt("number", 3);
        binding.label.setText(String.valueOf(num));
        binding.badge.setOnClickListener(new CallMatchButtonListener(this, 0));
        binding.icon.setOnClickListener(new CallMatchButtonListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        View view = inflater.inflate(2131493146, container, false);
        int id = R.id.badge;
        // Checked only for presence here; the reference is not kept.
        if ((ImageView) AppUtils2.findViewByIdRecursive(R.id.badge, view) != null) {
            id = R.id.data;
            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.data, view);
            if (imageView2 != null) {
                id = R.id.description;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(R.id.description, view);
                if (textView != null) {
                    id = R.id.start;
                    ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.start, view);
                    if (imageView3 != null) {
                        binding = new ImageTextBinding2((ConstraintLayout) view, imageView2, textView, imageView3);
                        Window window = getDialog().getWindow();
                        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
                        WindowManager.LayoutParams attr = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                        // Converts 321dp to pixels, rounding by adding 0.5 before the int cast: at
                        // density 3.0 that is 963.5, stored as 963; at 2.625 it is 843.125, stored
                        // as 843.
                        attr.width = (int) ((metrics.density * 321.0f) + 0.5f);
                        // The height wraps the content, and the gravity centers the window.
                        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        attr.gravity = Gravity.CENTER;
                        CallUtils2.applyWindowAttributes(window, attr);
                        return view;
                    }
                }
            }
        }
        // When a lookup fails, id still names that view, so the exception reports it by resource
        // name.
        String throwMissingException = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(throwMissingException));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Posted on every dismissal, with no condition like the one in ChargePackDialog.
        TagBus.getInstance().post("MatchXd", "event_remind_dialog_dismiss");
        super.onDismiss(dialogInterface);
    }
}
