/*
 * Shows a non-cancelable modal dialog holding one text view as soon as it is constructed, and lets
 * callers later change or hide that text. The dialog and its message view are public, so callers
 * dismiss it themselves.
 */
package face.verify.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

public final class WaitDialog {
    public final Dialog dialog;
    public final TextView messageView;

    public WaitDialog(BaseActivity activity) {
        dialog = new Dialog(activity, 2131952694);
        View layout = LayoutInflater.from(activity).inflate(2131493106, null);
        messageView = (TextView) layout.findViewById(R.id.tv_dtf_wait_msg);
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        dialog.show();
    }

    public final void setMessage(String message) {
        // An empty message hides the view instead of showing blank text; a null message throws
        // from isEmpty().
        if (message.isEmpty()) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }
}
