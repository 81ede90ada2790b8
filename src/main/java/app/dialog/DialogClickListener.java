/*
 * Click handler for SignInDialog's views, chosen by a type code. Type 0 dismisses the dialog. Any
 * other type sends the sign-in request through the dialog's getDataFromServer, and an
 * ApiResponseHandler built with code 8 handles the reply.
 */
package app.dialog;

import android.view.View;

import app.network.ApiClient;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.fragment.ApiResponseHandler;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final SignInDialog dialog;

    public DialogClickListener(SignInDialog signInDialog, int type) {
        this.type = type;
        this.dialog = signInDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                BaseDialogFragment baseDialogFragment = this.dialog;
                baseDialogFragment.getDataFromServer(ApiClient.api.getService().signIn(""), new ApiResponseHandler(baseDialogFragment, 8));
                return;
        }
    }
}
