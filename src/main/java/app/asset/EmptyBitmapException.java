/*
 * Checked exception with no message, cause or extra state.
 */
package app.asset;

public final class EmptyBitmapException extends Exception {
}
