/*
 * Shows a level figure taken from the need_level argument in a centered dialog of fixed width.
 * onCreateView binds the layout and sizes the window. onActivityCreated runs after it, so it can
 * read the argument and write it into the bound label. Tapping outside does not close the dialog,
 * and a click on the bound icon goes to a GenericClickListener with code 29.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.GenericClickListener;

import app.binding2.IconTextBinding;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

public class LevelDialog2 extends BaseDialogFragment {
    public IconTextBinding binding;
    public int level;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);

        Bundle arguments = getArguments();
        // Arguments containing need_level are required here. If the key is absent, getInt returns
        // 0.
        level = arguments.getInt("need_level");
        TextView textView = binding.label;
        CallUtils2.setTextFromBuilder(new StringBuilder(), level, "级", textView);

    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493142, container, false);
        int id;
        // Four views must be present, but only the second image and the text go into the binding.
        // The first and last images are only checked for presence.
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive((id = 2131296501), view);
        if (imageView != null) {
            ImageView imageView1 = (ImageView) AppUtils2.findViewByIdRecursive((id = 2131296751), view);
            if (imageView1 != null) {
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive((id = 2131297655), view);
                if (textView != null) {
                    ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive((id = 2131298400), view);
                    if (imageView2 != null) {
                        binding = new IconTextBinding((ConstraintLayout) view, imageView1, textView);
                        Window window = getDialog().getWindow();
                        DisplayMetrics metrics=getActivity().getResources().getDisplayMetrics();
                        WindowManager.LayoutParams params =  CallUtils2.applyPaddingAndGetAttributes(window, 0,0,0,0);
                        // 231 dp is converted to pixels and rounded to the nearest whole pixel. At
                        // density 3.0, 693 + 0.5 = 693.5, which truncates to 693.
                        int dpi=(int)(231*metrics.density+0.5f);
                        params.width = dpi;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.CENTER;
                        CallUtils2.applyWindowAttributes(window,params);
                        binding.icon.setOnClickListener(new GenericClickListener(this,29));
                        return (ConstraintLayout) view;
                    }
                }
            }
        }
        // This is reached only after a failed lookup. id still holds the id of the view that was
        // not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
