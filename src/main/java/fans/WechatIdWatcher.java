package fans;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps a WeChat id field free of spaces, which WeChat ids cannot hold. */
public final class WechatIdWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = s.length() - 1; i >= 0; i = Math.min(i, s.length()) - 1) {
            if (Character.isWhitespace(s.charAt(i))) {
                s.delete(i, i + 1);
            }
        }
    }
}
