package common;

/**
 * Told when the emoji panel of a comment input dialog is shown or hidden (DispatchHolder's
 * emoji role for app.dialog.EditTextHolder).
 */
public interface KeyboardListener {
    void onEmojiVisibilityChanged(boolean isVisible);
}
