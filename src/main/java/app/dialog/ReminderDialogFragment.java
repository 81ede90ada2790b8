/*
 * Shows a centered reminder dialog with the image named by the image_url argument, records in MMKV
 * that the current user has seen it, and on dismissal posts a TagBus event and shows a toast.
 * onCreateView builds the ItemRowBinding and sizes the window. onActivityCreated, which runs
 * afterwards, loads the image into that binding.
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

import app.binding2.ItemRowBinding;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;
import com.tencent.mmkv.MMKV;
import toast.ToastUtil;

public class ReminderDialogFragment extends BaseDialogFragment {

    public ItemRowBinding binding;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        CommonUtils2.loadImageSimple(this, getArguments().getString("image_url"), this.binding.iconImage);
        // The key embeds the user id, so each user account gets its own flag; the value 1 is
        // written again each time the dialog is shown.
        MMKV.defaultMMKV().encode("important_person_reminder_" + getUser().getUser_id(), 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        View inflate = inflater.inflate(2131493172, viewGroup, false);
        // i2 always holds the ID being looked up, so the exception below names the first missing
        // view; if both TextViews exist but the first ImageView does not, the message names that
        // ImageView's ID.
        int i2 = 2131296587;
        TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296587, inflate);
        if (textView != null) {
            i2 = 2131296588;
            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131296588, inflate);
            if (textView2 != null) {
                i2 = 2131297240;
                ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, inflate);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i2 = 2131298525;
                    // This view must exist for the dialog to open, yet only its presence is
                    // checked; it is not passed to the binding.
                    ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131298525, inflate);
                    if (imageView2 != null) {
                        this.binding = new ItemRowBinding(constraintLayout, textView, textView2, imageView, constraintLayout);
                        Window window = getDialog().getWindow();
                        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                        WindowManager.LayoutParams layoutParams = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                        // 307 dp is turned into pixels with +0.5 so the cast rounds to the nearest
                        // value: at density 2.625, 805.875 + 0.5 = 806.375 gives 806.
                        layoutParams.width = (int) ((displayMetrics.density * 307.0f) + 0.5f);
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        layoutParams.gravity = Gravity.CENTER;
                        CallUtils2.applyWindowAttributes(window, layoutParams);
                        // Title and detail texts get listeners of the same class, told apart by 0
                        // and 1.
                        this.binding.titleText.setOnClickListener(new StoragePermissionClickListener(this, 0));
                        this.binding.detailText.setOnClickListener(new StoragePermissionClickListener(this, 1));
                        return constraintLayout;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TagBus.getInstance().post("zskf_r", "event_remind_dialog_dismiss");
        // Shown on every dismissal, whichever path closed the dialog, right after the event is
        // posted.
        ToastUtil.showToast("稍后您可以在“我的-财富特权”中进行添加");
        super.onDismiss(dialogInterface);
    }
}
