/*
 * Shows a centered, untitled dialog of fixed size, holding a button and a text field, that can't
 * be closed by touching outside. onCreateView inflates the layout, checks that each required view
 * exists and stores them in a CodecWrapper. It then sizes the window and attaches two
 * DialogClickListener3 handlers with actions 0 and 1.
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
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.CodecWrapper;
import app.call.ui.CallUtils2;
import com.prilalia.app.BaseDialogFragment;
import views.ViewFinder;

public class InputDialog extends BaseDialogFragment {
    /**
     * Set in onCreateView and null until then; onCreateView runs before onActivityCreated.
     */
    public CodecWrapper binding;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 点击外部不关闭
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View inflate = inflater.inflate(2131493122, container, false);

        // i tracks the ID under lookup, so the thrown message names the first missing view.
        int i = 2131296790;
        Button button = (Button) ViewFinder.findChildView(2131296790, inflate);
        if (button != null) {
            i = 2131296916;
            EditText editText = (EditText) ViewFinder.findChildView(2131296916, inflate);
            if (editText != null) {
                i = 2131298809;
                View views = ViewFinder.findChildView(2131298809, inflate);
                if (views != null) {
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    binding = new CodecWrapper(root, button, editText, views);

                    Window window = getDialog().getWindow();
                    DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();

                    WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                    // Both sizes are dp values truncated to whole pixels: at density 2.75 the
                    // width of 844.25 becomes 844 and the height is exactly 583.
                    attributes.width = (int) (307.0F * displayMetrics.density);
                    attributes.height = (int) (displayMetrics.density * 212.0F);
                    attributes.gravity = Gravity.CENTER;
                    CallUtils2.applyWindowAttributes(window, attributes);

                    ((View) binding.tertiary).setOnClickListener(new DialogClickListener3(this, 0));
                    ((Button) binding.secondary).setOnClickListener(new DialogClickListener3(this, 1));

                    return root;
                }
            }
        }

        String errorMsg = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(errorMsg));
    }
}
