/*
 * Wraps an ActionCallback as a Delegate and keeps it in a final field.
 */
package app.picker;

public final class DelegateA implements Delegate {
    public final ActionCallback callback;

    public DelegateA(ActionCallback callback) {
        this.callback = callback;
    }
}
