/*
 * A TextWatcher for the input fields of IdentityAuthDialog. After every edit it refreshes the
 * confirm button's state; both id values lead to the same call. The before-change and on-change
 * callbacks do nothing, and the private helpers are empty.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final int id;
    public final IdentityAuthDialog host;

    public TextChangeWatcher(IdentityAuthDialog host, int id) {
        this.id = id;
        this.host = host;
    }

    private void beforeChangeFirst(int start, int before, int count, CharSequence text) {
    }

    private void beforeChangeSecond(int start, int before, int count, CharSequence text) {
    }

    private void onChangeFirst(int start, int before, int count, CharSequence text) {
    }

    private void onChangeSecond(int start, int before, int count, CharSequence text) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = this.id;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.id;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int i = this.id;
        if (i == 0) {
            // afterTextChanged fires after each typed character, paste or deletion, so the button
            // state follows the current text.
            IdentityAuthDialog.updateConfirmButton(this.host);
        } else {
            IdentityAuthDialog.updateConfirmButton(this.host);
        }
    }
}
