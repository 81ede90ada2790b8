/*
 * Dialog fragment that shows one image in a centred window of fixed width. onCreateView inflates
 * the layout and requires the image view to exist. It wraps the root and the image in a
 * MultiHandler, sizes the window and attaches a click listener. onActivityCreated then stops a
 * touch outside the window from closing it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.GenericClickListener;

import app.call.ui.CallUtils2;
import app.device.MultiHandler;
import views.ViewFinder;

public class ImageDialog extends BaseDialogFragment {

    public MultiHandler binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493132, container, false);
        ImageView imageView = (ImageView) ViewFinder.findChild(2131296594, view);
        // A missing image view ends view creation with a NullPointerException that names the
        // resource.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(2131296594);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new MultiHandler(root, imageView);

        // 设置弹窗展示位置
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
        // Converts 246.5 dp to pixels and rounds. At density 2 this gives 493 + 0.5 = 493.5,
        // truncated to 493 px. At density 3 it gives 739.5 + 0.5 = 740 px.
        attributes.width = (int) (metrics.density * 246.5 + 0.5);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        CallUtils2.applyWindowAttributes(window, attributes);

        ((View) binding.target).setOnClickListener(new GenericClickListener(this, 26));

        return root;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so getDialog() already returns the dialog here.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
