/*
 * One TextWatcher serves several screens and one custom view. The constructor stores a host object
 * and an integer mode, and each callback switches on mode and casts target to the class that mode
 * expects, so pairing a mode with the wrong host throws ClassCastException. onTextChanged updates
 * character counters, send-button enablement and confirm icons from the current text length.
 * afterTextChanged handles verification-code input in mode 7 and asks an auth screen to refresh
 * its submit state in mode 8. beforeTextChanged does nothing for any mode.
 */
package com.prilalia.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.dx.prilalia.activity.account.MyAccountGirlActivity;
import com.dx.prilalia.activity.account.WithdrawalActivity;
import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.activity.invite.InviteWithDrawActivity;
import com.dx.prilalia.view.VerificationCodeView;

/**
 * 多个界面共用的 {@link android.text.TextWatcher}，按 mode 区分宿主对象。
 */
public final class ActivityTextWatcher implements TextWatcher {

    /**
     * Selects the branch in every callback and stays fixed for the watcher's lifetime.
     */
    public final int mode;
    /**
     * Cast per mode: 0 SendContentActivity, 1 SendTrendsActivity, 2 SendVideoActivity, 5
     * MyAccountGirlActivity, 6 WithdrawalActivity, 7 VerificationCodeView, 8
     * BeautifulAuthActivity, and any value outside 0 to 8 InviteWithDrawActivity.
     */
    public final Object target;

    public ActivityTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (mode) {
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // The counter shows the length over a fixed 200, so 37 characters gives "37/200".
                // Nothing here stops the count from going past 200.
                int length = charSequence.length();
                ((TextView) ((SendContentActivity) target).binding.tvCount).setText((length) + "/200");
                break;
            }
            case 1: {
                SendTrendsActivity host = (SendTrendsActivity) target;
                // Send is enabled only when there is text and at least one image, so typing with
                // an empty image set keeps it disabled.
                if (charSequence.length() <= 0 || host.imageUris.isEmpty()) {
                    host.binding.sendButton.setEnabled(false);
                } else {
                    host.binding.sendButton.setEnabled(true);
                }
                int textLength = charSequence.length();
                host.binding.countText.setText((textLength) + "/200");
                break;
            }
            case 2: {
                SendVideoActivity host = (SendVideoActivity) target;
                // In single-video mode, editing an existing post needs only text, while a new post
                // needs both text and a selected video. Outside single-video mode, any text
                // enables sending.
                if (host.isSingleVideoMode) {
                    if (host.editingTrends != null) {
                        if (charSequence.length() > 0) {
                            ((Button) host.binding.btnSend).setEnabled(true);
                        } else {
                            ((Button) host.binding.btnSend).setEnabled(false);
                        }
                    } else if (charSequence.length() > 0 && host.videoUri != null) {
                        ((Button) host.binding.btnSend).setEnabled(true);
                    } else {
                        ((Button) host.binding.btnSend).setEnabled(false);
                    }
                } else if (charSequence.length() > 0) {
                    ((Button) host.binding.btnSend).setEnabled(true);
                } else {
                    ((Button) host.binding.btnSend).setEnabled(false);
                }
                int textLength = charSequence.length();
                ((TextView) host.binding.tvCount).setText((textLength) + "/200");
                break;
            }
            // Modes 3 and 4 return without touching any view.
            case 3:
            case 4:
                return;
            case 5: {
                MyAccountGirlActivity host = (MyAccountGirlActivity) target;
                // Non-empty text picks one confirm icon, and empty or null text picks the other.
                // Mode 6 and the default branch use the same pair of resources.
                if (charSequence != null && charSequence.length() > 0) {
                    host.binding.ivConfirm.setImageResource(2131230815);
                    break;
                }
                host.binding.ivConfirm.setImageResource(2131230814);
                break;
            }
            case 6: {
                WithdrawalActivity host = (WithdrawalActivity) target;
                if (charSequence == null || charSequence.length() <= 0) {
                    host.binding.ivConfirm.setImageResource(2131230814);
                } else {
                    host.binding.ivConfirm.setImageResource(2131230815);
                }
                break;
            }
            // Modes 7 and 8 react only in afterTextChanged.
            case 7:
            case 8:
                break;
            default: {
                InviteWithDrawActivity host = (InviteWithDrawActivity) target;
                if (charSequence == null || charSequence.length() <= 0) {
                    host.binding.titleIcon.setImageResource(2131230814);
                } else {
                    host.binding.titleIcon.setImageResource(2131230815);
                }
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 7: {
                VerificationCodeView view = (VerificationCodeView) target;
                // While view.pasting is set, the change is not handled at all.
                if (!view.pasting) {
                    // A full-length valid code is treated as a paste and passed to setPasteText.
                    // Full length means the length equals getmEtNumber() and isValidCode accepts
                    // the text. Any other change moves focus forward when the text is non-empty
                    // and then refreshes the code. For example, with getmEtNumber() at 6, one
                    // typed digit takes the first branch and six valid pasted digits take the
                    // second.
                    if (editable == null || editable.length() != view.getmEtNumber() || !VerificationCodeView.isValidCode(view, editable.toString())) {
                        if (editable.length() != 0) {
                            view.focusNext();
                        }
                        view.refreshCode();
                        break;
                    } else {
                        Log.w("mlp", "afterTextChanged: length=" + editable.length());
                        view.setPasteText(editable.toString());
                        break;
                    }
                }
                break;
            }
            // Mode 8 leaves all the work to the host's updateSubmitState.
            case 8: {
                ((BeautifulAuthActivity) target).updateSubmitState();
                break;
            }
        }
    }
}
