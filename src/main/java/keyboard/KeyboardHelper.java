package keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

import com.valmeza.etas.R;
import com.valmeza.etas.views.CustomKeyboardView;
import com.valmeza.etas.views.PasswordEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The IFAA PIN sheets' number keyboard: the layout's CustomKeyboardView (keyboard_view) types
 * digits into the attached PIN field that has the focus (else the first one not yet full); -5
 * deletes the last digit, -10 is the empty key. The fields take no system keyboard.
 */
public final class KeyboardHelper implements KeyboardView.OnKeyboardActionListener {
    public final CustomKeyboardView keyboardView;
    public final List<PasswordEditText> fields = new ArrayList<>();

    public KeyboardHelper(Activity activity) {
        keyboardView = activity.findViewById(R.id.keyboard_view);
        if (keyboardView != null) {
            keyboardView.setKeyboard(new Keyboard(activity, R.xml.etas_number_keyboard));
            keyboardView.setPreviewEnabled(false);
            keyboardView.setOnKeyboardActionListener(this);
        }
    }

    /** Types into field from now on; focusNow gives it the focus at once. */
    public void attach(PasswordEditText field, boolean focusNow) {
        fields.add(field);
        if (focusNow) {
            field.requestFocus();
        }
    }

    public PasswordEditText target() {
        for (PasswordEditText field : fields) {
            if (field.hasFocus()) {
                return field;
            }
        }
        for (PasswordEditText field : fields) {
            if (field.length() < field.passwordLength) {
                return field;
            }
        }
        return null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        PasswordEditText field = target();
        if (field == null) {
            return;
        }
        Editable text = field.getText();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else if (primaryCode >= '0' && primaryCode <= '9' && text.length() < field.passwordLength) {
            text.append((char) primaryCode);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
