/*
 * Shows a dialog built in onCreateView. It checks the required views and keeps the button and one
 * text view in a TypedHolder. On screens at least 360 dp wide it widens the window to 84% of the
 * screen, then attaches YoungClickListener action 0 to the button and action 1 to the text.
 * Creating the view also stores young_dialog_showed as true in the default MMKV, touches outside
 * do not close the dialog, and dismissal posts an event on TagBus.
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

import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.holder.TypedHolder;
import com.prilalia.app.BaseDialogFragment;
import com.tencent.mmkv.MMKV;
import app.ui4.AppUtils2;

public class YoungModeDialog extends BaseDialogFragment {

    public TypedHolder binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493090, container, false);
        // The id about to be looked up; a null lookup leaves it naming the missing view for the
        // exception below.
        int missingId = 2131296790;
        Button button = (Button) AppUtils2.findViewByIdRecursive(2131296790, view);
        if (button != null) {
            missingId = 2131298525;
            // These two views are checked for presence only and not kept.
            if ((ImageView) AppUtils2.findViewByIdRecursive(2131298525, view) != null) {
                missingId = 2131298535;
                if ((TextView) AppUtils2.findViewByIdRecursive(2131298535, view) != null) {
                    missingId = 2131298537;
                    TextView actionText = (TextView) AppUtils2.findViewByIdRecursive(2131298537, view);
                    if (actionText != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new TypedHolder(root, button, actionText, 16);
                        Window window = this.getDialog().getWindow();
                        DisplayMetrics displayMetrics = this.getActivity().getResources().getDisplayMetrics();
                        // Truncated dp width. 720 px at density 2.0 gives 360 and qualifies,
                        // making the window 604 px wide; 600 px at density 2.0 gives 300 and keeps
                        // the default width.
                        int widthDpi = (int) (displayMetrics.widthPixels / displayMetrics.density);
                        if (widthDpi >= 360) {
                            WindowManager.LayoutParams params = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                            params.width = (int) (displayMetrics.widthPixels * 0.84D);
                            // The height follows
                            // the content and the window is centred.
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.gravity = Gravity.CENTER;
                            window.setAttributes(params);
                        }

                        // A ColorDrawable with no colour set is transparent.
                        window.setBackgroundDrawable(new ColorDrawable());
                        ((Button) this.binding.payload).setOnClickListener(new YoungClickListener(this, 0));
                        ((TextView) this.binding.extra).setOnClickListener(new YoungClickListener(this, 1));
                        // The flag is written each time the view is created, before any button is
                        // pressed.
                        MMKV mmkv = MMKV.defaultMMKV();
                        mmkv.encode("young_dialog_showed", true);
                        return root;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // The same string is passed as both arguments; posted before super.onDismiss.
        TagBus.getInstance().post("event_remind_young_dialog_dismiss", "event_remind_young_dialog_dismiss");
        super.onDismiss(dialog);
    }
}
