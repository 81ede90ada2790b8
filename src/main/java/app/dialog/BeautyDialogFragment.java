/*
 * Shows a bottom-anchored dialog holding a FaceUnityView, feeds it the beauty data from
 * CallHolder, and announces on TagBus when it closes. onCreateView inflates the layout, stores the
 * binding and sizes the window. onActivityCreated runs after it and reads that binding, so it
 * depends on onCreateView having returned normally. onStart sets the dim settings on each start,
 * and onDismiss posts the dismissal event before the base class finishes dismissing.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import app.beauty.control.CallHolder;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.media2.PagerTransformer;
import app.ui4.AppUtils2;
import app.viewutil.TaggedWrapper;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.fragment.DispatchHolder;
import com.faceunity.nama.ui.FaceUnityView;

public class BeautyDialogFragment extends BaseDialogFragment {

    /**
     * Set only in onCreateView; its value field holds the FaceUnityView found there, which the
     * other methods cast back to that type.
     */
    public TaggedWrapper binding;

    public final PagerTransformer helper = new PagerTransformer(11);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((FaceUnityView) binding.value).bindDataFactory(CallHolder.getBeautyData());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        View inflate = inflater.inflate(2131493215, viewGroup, false);
        FaceUnityView faceUnityView = (FaceUnityView) AppUtils2.findViewByIdRecursive(2131297001, inflate);
        // A missing FaceUnityView skips all the setup below and throws with the view's resource
        // name instead of returning a half-built view.
        if (faceUnityView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            binding = new TaggedWrapper(constraintLayout, faceUnityView, 20);

            // VIP mode is switched on before the click listener is attached, and that listener is
            // given this fragment.
            faceUnityView.setVip(true);
            ((FaceUnityView) binding.value).setOnVipClickListener(new DispatchHolder(this, 3));
            Window window = getDialog().getWindow();
            // The returned attributes are edited and then written back with setAttributes: full
            // width, height wrapping the content, pinned to the bottom, with a window animation
            // style.
            WindowManager.LayoutParams layoutParams = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
            layoutParams.width = Constraints.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = 2131952684;
            window.setAttributes(layoutParams);
            // A transparent background means only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return constraintLayout;
        }
        String resourceName = inflate.getResources().getResourceName(2131297001);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Posted before super.onDismiss, with the same event string passed as both arguments.
        TagBus.getInstance().post("event_beauty_dialog_dismiss", "event_beauty_dialog_dismiss");
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dimming is flagged on but with a zero amount, so the content behind the dialog is not
        // darkened.
        attributes.dimAmount = 0.0f;
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND | attributes.flags;
        window.setAttributes(attributes);
    }
}
