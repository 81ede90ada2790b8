package prompt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A notice with one "知道了" (got it) button; onOk (may be null) runs when it is tapped. */
public class EditDialog {
    private final AlertDialog dialog;

    public EditDialog(Context context, String message, DialogInterface.OnClickListener onOk) {
        dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton("知道了", onOk).create();
    }

    /** The same notice under a title (EditInfoActivity's photo rules). */
    public EditDialog(Context context, String title, String message) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("知道了", null).create();
    }

    public void show() {
        dialog.show();
    }
}
