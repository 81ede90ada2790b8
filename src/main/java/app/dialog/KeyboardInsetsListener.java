/*
 * Turns the keyboard closing in TagDialogFragment's dialog into adding the typed text as a custom
 * tag, using the fragment's keyboardVisible flag so that only a change in the keyboard's
 * visibility triggers anything.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class KeyboardInsetsListener implements OnApplyWindowInsetsListener {

    public final TagDialogFragment dialog;

    public KeyboardInsetsListener(TagDialogFragment fragment) {
        this.dialog = fragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean isVisible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        TagDialogFragment fragment = this.dialog;
        if (fragment.keyboardVisible != isVisible) {
            fragment.keyboardVisible = isVisible;
            // On a visible-to-hidden change, non-empty text goes into newTags, the list refreshes
            // and the field clears; reaching three tags hides the field, so with two tags already
            // present, adding a third hides it.
            if (!isVisible) {
                String tag = ((EditText) fragment.binding.tertiary).getEditableText().toString();
                if (!fragment.isStringEmpty(tag)) {
                    fragment.newTags.add(tag);
                    fragment.refreshNewTags();
                    ((EditText) fragment.binding.tertiary).setText("");
                    if (fragment.newTags.size() >= 3) {
                        ((EditText) fragment.binding.tertiary).setVisibility(View.GONE);
                    }
                }
            }
        }
        // Returning CONSUMED keeps these insets from reaching the views below the decor view.
        return WindowInsetsCompat.CONSUMED;
    }
}
