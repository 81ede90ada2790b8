/*
 * Builds a dialog whose view is made in onCreateView. Each required child view is looked up in
 * turn, and five of them go into a PickerActionCallback binding. The window is then sized and
 * given a transparent background, and EditInfoClickListener actions 0 and 1 are attached to the
 * binding's button and image. Dismissing the dialog posts an event on TagBus before the base class
 * handles the dismissal.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.PickerActionCallback;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import com.prilalia.app.BaseDialogFragment;
import app.ui4.AppUtils2;

public class AvatarNeedDialog extends BaseDialogFragment {

    /**
     * Set only once every required view has been found in onCreateView; until then it is null.
     */
    public PickerActionCallback binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which is why it comes first in
        // onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493147, container, false);
        // Holds the id of the view about to be looked up. Each step updates it before its lookup,
        // so when a lookup returns null the exception at the end names that view.
        int missingId = 2131296751;
        ImageView closeView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, view);
        if (closeView != null) {
            missingId = 2131296790;
            Button button = (Button) AppUtils2.findViewByIdRecursive(2131296790, view);
            if (button != null) {
                missingId = 2131296831;
                // This view and the next few are only checked for presence and are not kept in the
                // binding.
                if ((ImageView) AppUtils2.findViewByIdRecursive(2131296831, view) != null) {
                    missingId = 2131297429;
                    if ((ImageView) AppUtils2.findViewByIdRecursive(2131297429, view) != null) {
                        missingId = 2131298525;
                        if ((ImageView) AppUtils2.findViewByIdRecursive(2131298525, view) != null) {
                            missingId = 2131298535;
                            if ((TextView) AppUtils2.findViewByIdRecursive(2131298535, view) != null) {
                                missingId = 2131298537;
                                if ((TextView) AppUtils2.findViewByIdRecursive(2131298537, view) != null) {
                                    missingId = 2131298538;
                                    View firstView = AppUtils2.findViewByIdRecursive(2131298538, view);
                                    if (firstView != null) {
                                        missingId = 2131298539;
                                        if ((TextView) AppUtils2.findViewByIdRecursive(2131298539, view) != null) {
                                            missingId = 2131298540;
                                            View secondView = AppUtils2.findViewByIdRecursive(2131298540, view);
                                            if (secondView != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                this.binding = new PickerActionCallback(root, closeView, button, firstView, secondView);
                                                Window window = this.getDialog().getWindow();
                                                DisplayMetrics dm = this.getActivity()
                                                  .getResources().getDisplayMetrics();
                                                // Width in density-independent pixels, truncated.
                                                // For example, 1080 px at density 3.0 gives 360,
                                                // while 1079 px gives 359 and skips the resizing
                                                // below.
                                                int widthDp = (int) (dm.widthPixels / dm.density);
                                                if (widthDp >= 360) {
                                                    WindowManager.LayoutParams params = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                    // This is 84% of the screen width, truncated, so
                                                    // 1080 px gives 907 px; screens under 360 dp keep
                                                    // the window's default width.
                                                    params.width = (int) (dm.widthPixels * 0.84D);
                                                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                    params.gravity = Gravity.CENTER;
                                                    window.setAttributes(params);
                                                }

                                                // A ColorDrawable with no colour is transparent, so
                                                // only the layout's own background shows.
                                                window.setBackgroundDrawable(new ColorDrawable());
                                                ((Button) this.binding.secondary).setOnClickListener(new EditInfoClickListener(this, 0));
                                                ((ImageView) this.binding.primary).setOnClickListener(new EditInfoClickListener(this, 1));
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // Posted before super.onDismiss. RateRemindDialog posts the same second string with a
        // different first one.
        TagBus.getInstance().post("avatar_need", "event_remind_dialog_dismiss");
        super.onDismiss(dialog);
    }
}
