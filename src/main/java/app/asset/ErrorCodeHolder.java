/*
 * Immutable wrapper around one integer code set at construction.
 */
package app.asset;

public final class ErrorCodeHolder {
    public final int code;

    public ErrorCodeHolder(int code) {
        this.code = code;
    }
}
