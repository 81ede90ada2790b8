/*
 * Shows a full-screen identity verification form with two text fields, an agreement line with a
 * clickable span and a confirm button. onCreate picks a full-screen theme, and onCreateView
 * inflates the layout into binding and sets up a bottom-gravity window with a transparent
 * background. onActivityCreated wires the span, click and text-change listeners, then installs
 * ZIMFacade and stores its meta info. updateConfirmButton ties the confirm button's enabled state
 * to both fields having text. onStart re-applies the keyboard mode and dimming each time the
 * dialog starts.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.MainScreenBinding;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

import com.alipay.face.api.ZIMFacade;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.activity.msg.SystemMsgLinkSpan;
import com.dx.prilalia.view.ProgressView;

public class IdentityAuthDialog extends BaseDialogFragment {
    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the layout is inflated.
     */
    public MainScreenBinding binding;
    /**
     * Read from ZIMFacade right after it is installed in onActivityCreated.
     */
    public String metaInfo;
    public String token;
    /**
     * One span instance, created with the fragment and attached to the agreement text.
     */
    public final SystemMsgLinkSpan agreementSpanListener = new SystemMsgLinkSpan(this, 2);

    /**
     * Reads the current text of both fields. If isStringEmpty reports either one empty, the button
     * is disabled; otherwise it is enabled. Each call decides afresh, so the result never depends
     * on the previous state.
     */
    public static void updateConfirmButton(IdentityAuthDialog identityAuthDialog) {
        String name = ((EditText) identityAuthDialog.binding.listView).getEditableText().toString();
        String idCard = ((EditText) identityAuthDialog.binding.subtitleText).getEditableText().toString();
        if (identityAuthDialog.isStringEmpty(name) || identityAuthDialog.isStringEmpty(idCard)) {
            ((Button) identityAuthDialog.binding.container).setEnabled(false);
        } else {
            ((Button) identityAuthDialog.binding.container).setEnabled(true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The span range 4 to 14 is counted in chars of this exact text. Changing the text means
        // moving both indices.
        SpannableString spannableString = new SpannableString("\u6211\u5df2\u9605\u8bfb\u300a\u8eab\u4efd\u4fe1\u606f\u8ba4\u8bc1\u534f\u8bae\u300b\u5e76\u540c\u610f\u6388\u6743\u91c7\u96c6\u6211\u7684\u8eab\u4efd\u8bc1\u4fe1\u606f\u548c\u9762\u90e8\u4fe1\u606f");
        // Makes the bracketed agreement title clickable
        spannableString.setSpan(this.agreementSpanListener, 4, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) this.binding.refreshLayout).setText(spannableString);
        ((TextView) this.binding.refreshLayout).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) this.binding.refreshLayout).setHighlightColor(Color.parseColor("#00000000"));
        ((ImageView) this.binding.imageView).setOnClickListener(new IdentityVerifyClick(this, 0));
        ((EditText) this.binding.listView).addTextChangedListener(new TextChangeWatcher(this, 0));
        ((EditText) this.binding.subtitleText).addTextChangedListener(new TextChangeWatcher(this, 1));
        ((Button) this.binding.container).setOnClickListener(new IdentityVerifyClick(this, 1));
        // ZIMFacade is installed on the application before its meta info is read on the next line.
        ZIMFacade.install(getApp());
        this.metaInfo = ZIMFacade.getMetaInfos(getApp());
    }

    @Override // com.prilalia.app.BaseDialogFragment, androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; the full-screen theme without a title bar sets
        // the dialog's base look.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // FEATURE_NO_TITLE, requested before any content is set.
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(2131493056, viewGroup, false);
        // i2 tracks the ID being looked up, so the exception below names the first missing view.
        int i2 = 2131296724;
        CheckBox checkBox = (CheckBox) AppUtils2.findViewByIdRecursive(2131296724, inflate);
        if (checkBox != null) {
            i2 = 2131296751;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, inflate);
            if (imageView != null) {
                i2 = 2131296757;
                EditText editText = (EditText) AppUtils2.findViewByIdRecursive(2131296757, inflate);
                if (editText != null) {
                    i2 = 2131296790;
                    Button button = (Button) AppUtils2.findViewByIdRecursive(2131296790, inflate);
                    if (button != null) {
                        i2 = 2131297641;
                        EditText editText2 = (EditText) AppUtils2.findViewByIdRecursive(2131297641, inflate);
                        if (editText2 != null) {
                            i2 = 2131297917;
                            ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                            if (progressView != null) {
                                i2 = 2131298525;
                                // These views are checked for presence only and are not stored in
                                // binding.
                                if (((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298525, inflate)) != null) {
                                    i2 = 2131298535;
                                    if (((TextView) AppUtils2.findViewByIdRecursive(2131298535, inflate)) != null) {
                                        i2 = 2131298537;
                                        if (((TextView) AppUtils2.findViewByIdRecursive(2131298537, inflate)) != null) {
                                            i2 = 2131298539;
                                            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131298539, inflate);
                                            if (textView != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                this.binding = new MainScreenBinding(constraintLayout, checkBox, imageView, editText, button, editText2, progressView, textView);
                                                Window window = getDialog().getWindow();
                                                WindowManager.LayoutParams applyPaddingAndGetAttributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                // Padding was zeroed
                                                // above so the content reaches the window edges.
                                                applyPaddingAndGetAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                applyPaddingAndGetAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                                                // With both sizes MATCH_PARENT, bottom gravity only
                                                // matters if the window ends up smaller than the
                                                // screen; windowAnimations takes a style resource
                                                // for the enter and exit animations.
                                                applyPaddingAndGetAttributes.gravity = Gravity.BOTTOM;
                                                applyPaddingAndGetAttributes.windowAnimations = 2131952684;
                                                window.setAttributes(applyPaddingAndGetAttributes);
                                                // A transparent background means only the inflated
                                                // layout is visible.
                                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                return constraintLayout;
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
        // Thrown only when one of the lookups returned null; the message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // SOFT_INPUT_ADJUST_RESIZE resizes the window when the keyboard opens. This is reapplied
        // on every start.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A dimAmount of 0.6 darkens the screen behind, and flag 2 is FLAG_DIM_BEHIND, without
        // which the dim amount has no effect.
        attributes.dimAmount = 0.6f;
        attributes.flags |= 2;
        window.setAttributes(attributes);
    }
}
