/*
 * Another Delegate that keeps an ActionCallback in a final field.
 */
package app.picker;

public final class DelegateB implements Delegate {
    public final ActionCallback callback;

    public DelegateB(ActionCallback callback) {
        this.callback = callback;
    }
}
