package widget;

/**
 * Told by a PasswordEditText about its text: every change, and once all digits are in.
 */
public interface PasswordListener {
    void onPasswordChanged(String password);

    void onPasswordComplete(String password);
}
