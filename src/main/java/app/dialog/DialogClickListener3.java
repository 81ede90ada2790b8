/*
 * Handles clicks for an InputDialog, with action picking the behavior: 0 dismisses the dialog, and
 * any other value sends the text of its input field to the exchangeCoupon call through the
 * dialog's getDataFromServer.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.network.ApiClient;
import com.dx.prilalia.fragment.ApiResponseHandler;

public final class DialogClickListener3 implements View.OnClickListener {

    public final int action;

    public final InputDialog dialog;

    public DialogClickListener3(InputDialog inputDialog, int action) {
        this.action = action;
        this.dialog = inputDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            // Every action other than 0 lands here, and null or empty text returns without a
            // request and leaves the dialog open.
            default:
                InputDialog inputDialog = this.dialog;
                Editable text = ((EditText) inputDialog.binding.primary).getText();
                if (text != null) {
                    String code = text.toString();
                    if (!TextUtils.isEmpty(code)) {
                        if (!TextUtils.isEmpty(code)) {
                            // The text is sent untrimmed, so input of only spaces passes the
                            // emptiness check and is sent; the response goes to an
                            // ApiResponseHandler bound to the same dialog.
                            inputDialog.getDataFromServer(ApiClient.api.getService().exchangeCoupon(code), new ApiResponseHandler(inputDialog, 6));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
