/*
 * Callback with one method for finished content and one for dismissal.
 */
package app.emoji.picker;

public interface CompletionListener {
    void onComplete(String content);

    void onDismiss();
}
