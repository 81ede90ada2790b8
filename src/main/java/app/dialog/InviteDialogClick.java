/*
 * A click handler for TalentOrderDialogFragment, with the id choosing the action. Id 0 orders the
 * dialog's talent for the time shown in timeText through orderChannel. Id 1 dismisses the dialog.
 * Id 2 calls adjustCount(false), and any other id calls adjustCount(true).
 */
package app.dialog;

import android.view.View;

import app.network.ApiClient;

public final class InviteDialogClick implements View.OnClickListener {
    public final int id;
    public final TalentOrderDialogFragment host;

    public InviteDialogClick(TalentOrderDialogFragment host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        int i = this.id;
        if (i == 0) {
            TalentOrderDialogFragment dialog = this.host;
            String timestr = dialog.binding.timeText.getText().toString();
            // The time string is read once and passed both to the request and to
            // TalentOrderCallback.
            dialog.getDataFromServer(ApiClient.api.service().orderTalentService(String.valueOf(dialog.talent.getId()), timestr, dialog.orderChannel), new TalentOrderCallback(dialog, timestr));
        } else if (i == 1) {
            this.host.dismiss();
        } else if (i == 2) {
            this.host.adjustCount(false);
        } else {
            this.host.adjustCount(true);
        }
    }
}
