/*
 * Handles clicks on the buttons of a UserProfileDialog. Type 0 just closes the dialog. Every other
 * type sends an addUserFans request for the dialog's userId through getDataFromServer, and the
 * response goes to an ApiResponseHandler tagged 7.
 */
package app.dialog;

import android.view.View;

import com.dx.prilalia.fragment.ApiResponseHandler;

import app.network.ApiClient;

public final class DialogButtonListener implements View.OnClickListener {
    public final int type;
    public final UserProfileDialog dialog;

    public DialogButtonListener(UserProfileDialog profileDialog, int type) {
        this.type = type;
        this.dialog = profileDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                UserProfileDialog profileDialog = this.dialog;
                profileDialog.getDataFromServer(ApiClient.api.getService().addUserFans(profileDialog.userId), new ApiResponseHandler(profileDialog, 7));
                return;
        }
    }
}
