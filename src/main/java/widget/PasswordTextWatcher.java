package widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.valmeza.etas.views.PasswordEditText;

/**
 * Redraws the PIN field on each change and passes the text to the field's listener; when the text
 * reaches the field's length the listener also gets onPasswordComplete.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final PasswordEditText editText;

    public PasswordTextWatcher(PasswordEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.invalidate();
        PasswordListener listener = editText.passwordInputListener;
        if (listener == null) {
            return;
        }
        String password = s.toString();
        listener.onPasswordChanged(password);
        if (password.length() == editText.passwordLength) {
            listener.onPasswordComplete(password);
        }
    }
}
