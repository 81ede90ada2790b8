package app.picker;

/**
 * A date picker's wrapped callback: DelegateA around a Reporter, DelegateB around a CallbackHolder.
 */
public interface Delegate {
}
