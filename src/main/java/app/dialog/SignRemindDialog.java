/*
 * A centered card dialog of fixed width that shows a SignItem handed over once through
 * TempDataUtil. onCreateView checks six required views, builds the binding, takes the item and
 * clears the shared slot, then sizes the window. onActivityCreated closes the card if no item
 * arrived; otherwise it loads the thumbnail and description and posts a first-page refresh event.
 * Each dismissal posts a further event from onDismiss.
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

import app.binding2.ImageCardBinding;
import app.bus.TagBus;
import app.common.CommonUtils2;
import config.AppConfig;
import views.ViewFinder;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.util.TempDataUtil;

public class SignRemindDialog extends BaseDialogFragment {
    public ImageCardBinding binding;
    public SignItem signItem;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tapping outside the card does not close it, so it has to be closed some other way.
        getDialog().setCanceledOnTouchOutside(false);
        // onCreateView runs before this and assigns signItem. If TempDataUtil.signItem was null at that
        // point (e.g. the card is made again after a rotation), the card closes, as it has no item.
        if (this.signItem == null) {
            dismiss();
            return;
        }
        // The item's thumb must be non-null, since startsWith is called on it directly.
        String headImg = this.signItem.getThumb();
        // Relative thumb paths are prefixed with AppConfig.ossUrlPrefix. A prefix test on "http"
        // also passes "https" URLs unchanged.
        if (!headImg.startsWith("http")) {
            // For example, a thumb of "img/a.png" becomes the prefix followed directly by
            // "img/a.png"; no separator is added here.
            headImg = AppConfig.ossUrlPrefix + headImg;
        }
        CommonUtils2.loadImage(this, headImg, this.binding.badgeImage);
        this.binding.labelText.setText(this.signItem.getDescription());
        // Posted only when an item is present, once per run of onActivityCreated.
        TagBus.getInstance().post("event_refresh_firstpage", "event_refresh_firstpage");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the dialog's content is set from the view returned here.
        getDialog().requestWindowFeature(1);
        View view = inflater.inflate(2131493158, container, false);
        // missingId holds the id of the view about to be looked up, so the first absent view is
        // named in the exception. Two of the six ImageViews only have to exist; the binding does
        // not keep them.
        int missingId = 2131296501;
        if ((ImageView) ViewFinder.find(2131296501, view) != null) {
            missingId = 2131296751;
            ImageView coverImage = (ImageView) ViewFinder.find(2131296751, view);
            if (coverImage != null) {
                missingId = 2131297084;
                ImageView iconImage = (ImageView) ViewFinder.find(2131297084, view);
                if (iconImage != null) {
                    missingId = 2131297095;
                    TextView labelText = (TextView) ViewFinder.find(2131297095, view);
                    if (labelText != null) {
                        missingId = 2131297575;
                        if ((ImageView) ViewFinder.find(2131297575, view) != null) {
                            missingId = 2131298337;
                            ImageView badgeImage = (ImageView) ViewFinder.find(2131298337, view);
                            if (badgeImage != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                this.binding = new ImageCardBinding(layout, coverImage, iconImage, labelText, badgeImage);
                                // Reading the shared slot and then nulling it gives the item to
                                // this dialog alone. A later instance finds null and closes itself
                                // in onActivityCreated.
                                this.signItem = TempDataUtil.instance().signItem;
                                TempDataUtil.instance().signItem = null;
                                Window window = getDialog().getWindow();
                                DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
                                WindowManager.LayoutParams params = AppUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                // 263dp wide, rounded to whole pixels
                                params.width = (int) ((263.0f * metrics.density) + 0.5f);
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                params.gravity = Gravity.CENTER;
                                // Unlike GiftPickerDialog, which calls setAttributes directly,
                                // this dialog passes the edited params back through a second
                                // helper.
                                AppUtils2.applyWindowAttributes(window, params);
                                // coverImage and iconImage each get their own
                                // ClickDismissListener, with ids 0 and 1.
                                this.binding.coverImage.setOnClickListener(new ClickDismissListener(this, 0));
                                this.binding.iconImage.setOnClickListener(new ClickDismissListener(this, 1));
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs before the superclass handles the dismissal, on every dismissal, including the
        // early dismiss in onActivityCreated when no item was handed over.
        TagBus.getInstance().post("sign_ok", "event_remind_dialog_dismiss");
        super.onDismiss(dialog);
    }
}
