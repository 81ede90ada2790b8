/*
 * Shows a centred dialog with one user's avatar, name, age, wechat text and gender icon, all taken
 * from the fragment arguments. onCreateView inflates the layout, looks up each child view and
 * builds the AboutBinding. If a view is missing, it throws a NullPointerException that names the
 * first one. It also sizes the window to 277dp wide and wires the close button. The fragment
 * lifecycle runs onActivityCreated after onCreateView, so binding is already set when that method
 * reads the arguments and fills the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.banner.AboutBinding;
import app.call.ui.CallUtils2;
import com.prilalia.app.BaseDialogFragment;
import app.common.CommonUtils2;
import views.ViewFinder;

public class UserInfoDialog extends BaseDialogFragment {
    /**
     * Copies of the arguments, filled in onActivityCreated and null until then.
     */
    public String userName, avatarUrl, age, wechat;
    public int gender;

    /**
     * Set only when onCreateView finds every view; otherwise the exception leaves it null.
     */
    public AboutBinding binding;

    public UserInfoDialog() {
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() must be non-null here, so the dialog has to be created with an arguments
        // Bundle.
        getArguments().getString("uid");
        userName = getArguments().getString("name");
        avatarUrl = getArguments().getString("avatar");
        age = getArguments().getString("age");
        wechat = getArguments().getString("wechat");
        // getInt returns 0 when "gender" is absent.
        gender = getArguments().getInt("gender");

        // Loads the avatar into the bound image view, cropped to a circle.
        CommonUtils2.loadCropCircleImage(this, avatarUrl, 0, (ImageView) binding.avatarImage);
        ((TextView) binding.nameText).setText(userName);
        ((TextView) binding.ageText).setText(age);
        ((TextView) binding.wechatText).setText(wechat);

        // Only 1 picks the first icon; 0 from a missing key and every other value pick the second.
        if (gender == 1)
            ((ImageView) binding.genderImage).setImageResource(2131231289);
        else
            ((ImageView) binding.genderImage).setImageResource(2131231670);

        ((LinearLayout) binding.copyLayout).setOnClickListener(new CopyClickListener(this, 1));

        // Taps outside the window no longer cancel the dialog.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The title must be turned off before the dialog gets its content, which DialogFragment
        // sets only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the dialog, not container, becomes the view's parent.
        final View rootView = inflater.inflate(2131493125,
                container, false);

        // Every child view is required; the id of the first missing one is reported
        int missingId = 2131296366;
        TextView ageText = (TextView) ViewFinder.findChildViewById(2131296366, rootView);
        if (ageText != null) {
            missingId = 2131296469;
            ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(2131296469, rootView);
            if (avatarImage != null) {
                missingId = 2131296473;
                View lineView = ViewFinder.findChildViewById(2131296473, rootView);
                if (lineView != null) {
                    missingId = 2131296501;
                    // This view is only checked for presence; it is not kept in the binding.
                    if ((ImageView) ViewFinder.findChildViewById(2131296501, rootView) != null) {
                        missingId = 2131296751;
                        ImageView closeButton = (ImageView) ViewFinder.findChildViewById(2131296751, rootView);
                        if (closeButton != null) {
                            missingId = 2131296817;
                            LinearLayout copyLayout = (LinearLayout) ViewFinder.findChildViewById(2131296817, rootView);
                            if (copyLayout != null) {
                                missingId = 2131297637;
                                TextView nameText = (TextView) ViewFinder.findChildViewById(2131297637, rootView);
                                if (nameText != null) {
                                    missingId = 2131298312;
                                    ImageView genderImage = (ImageView) ViewFinder.findChildViewById(2131298312, rootView);
                                    if (genderImage != null) {
                                        missingId = 2131298925;
                                        TextView wechatText = (TextView) ViewFinder.findChildViewById(2131298925, rootView);
                                        if (wechatText != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                            binding = new AboutBinding(root, ageText, avatarImage, lineView,
                                                    closeButton, copyLayout, nameText, genderImage, wechatText);

                                            final int height = WindowManager.LayoutParams.WRAP_CONTENT;
                                            final int gravity = Gravity.CENTER;
                                            final Window window = getDialog().getWindow();
                                            final DisplayMetrics mertics = getActivity().getResources().getDisplayMetrics();

                                            // All padding arguments are zero. The returned
                                            // attributes are edited below and written back through
                                            // applyWindowAttributes.
                                            final WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                            // 277dp converted to pixels, rounded
                                            attributes.width = (int) (mertics.density * 277.0F + 0.5F);
                                            // At density 3.0, for example, the width is 277 × 3 +
                                            // 0.5 = 831.5, cast to 831 px. The height wraps the
                                            // content and the window sits at the centre.
                                            attributes.height = height;
                                            attributes.gravity = gravity;
                                            CallUtils2.applyWindowAttributes(window, attributes);

                                            ((ImageView) binding.closeButton).setOnClickListener(new CopyClickListener(this, 0));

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
        // Reached when any lookup returns null. missingId then holds the id of that first missing
        // view, turned into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
