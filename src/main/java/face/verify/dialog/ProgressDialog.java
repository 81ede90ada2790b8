/*
 * Builds a plain dialog whose content is a vertical panel: a spinner with a white message text
 * under it. setMessage changes that text, even while the dialog is showing.
 */
package face.verify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A waiting dialog: a spinner with a message under it (BaseActivity.showProgressDialog). */
public class ProgressDialog {
    public final Dialog dialog;
    public final TextView messageView;

    public ProgressDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xCC000000);
        // Twenty density-independent pixels of padding; at density 2.0 that is 40 px on each side.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        root.addView(messageView);
        dialog.setContentView(root);
        // getWindow can return null, hence the check. A transparent window background leaves only
        // the dark panel visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
