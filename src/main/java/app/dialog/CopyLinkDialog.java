/*
 * Shows a bottom-anchored dialog that copies a download link to the clipboard. onCreateView reads
 * the link from the "url" argument, inflates the layout, checks each required view and fails with
 * the ID of the first one missing, then wires the close icon and a text view to onClick and styles
 * the window. onClick dismisses on the close icon. On the other view it puts a fixed message
 * ending in the link on the clipboard, shows a toast and dismisses.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.call.ui.CallUtils2;
import app.binding2.LabelBinding;
import toast.ToastUtil;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseDialogFragment;

import io.rong.imlib.R;

public class CopyLinkDialog extends BaseDialogFragment implements View.OnClickListener {
    public LabelBinding binding;
    public String url;

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // This is the ID the close ImageView was found with in onCreateView; 2131296561 below is
        // the ID of the TextView passed into the binding.
        if (id == 2131296751) {
            dismiss();
            return;
        }
        if (id == 2131296561) {
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService("clipboard");
            // Without a clipboard service nothing is copied, no toast appears and the dialog stays
            // open.
            if (clipboardManager != null) {
                // String concatenation turns a null url into the text "null".
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "如链接【无法在微信打开】,\n请【复制链接】到【手机自带浏览器】下载\n\n下载链接：\n" + this.url));
                ToastUtil.showToast("已复制");
                dismiss();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().requestWindowFeature(1);
        // Requires arguments to be set; a missing "url" key leaves url null.
        this.url = getArguments().getString("url");
        View viewInflate = layoutInflater.inflate(2131493154, viewGroup, false);
        // i always holds the ID currently being checked, so the exception at the end names the
        // first view that was not found.
        int i = 2131296560;
        if (((ImageView) AppUtils2.findViewByIdRecursive(2131296560, viewInflate)) != null) {
            i = 2131296561;
            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296561, viewInflate);
            if (textView != null) {
                i = 2131296751;
                ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, viewInflate);
                if (imageView != null) {
                    i = 2131298525;
                    if (((TextView) AppUtils2.findViewByIdRecursive(2131298525, viewInflate)) != null) {
                        i = R.id.title;
                        if (((TextView) AppUtils2.findViewByIdRecursive(R.id.title, viewInflate)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            this.binding = new LabelBinding(constraintLayout, textView, imageView);
                            imageView.setOnClickListener(this);
                            this.binding.labelText.setOnClickListener(this);
                            Window window = getDialog().getWindow();
                            // The helper's returned attributes are changed to full width, content
                            // height, bottom gravity and an animation style, then handed back to
                            // the window.
                            WindowManager.LayoutParams layoutParamsApplyPaddingAndGetAttributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                            layoutParamsApplyPaddingAndGetAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                            layoutParamsApplyPaddingAndGetAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            layoutParamsApplyPaddingAndGetAttributes.gravity = Gravity.BOTTOM;
                            layoutParamsApplyPaddingAndGetAttributes.windowAnimations = 2131952684;
                            CallUtils2.applyWindowAttributes(window, layoutParamsApplyPaddingAndGetAttributes);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
