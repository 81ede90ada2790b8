/*
 * Checked exception for decode failures that carries an integer code with a message, a cause, or
 * both. The code is fixed at construction.
 */
package app.asset;

public final class DecodeException extends Exception {
    public final int code;

    public DecodeException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public DecodeException(String message, int code) {
        super(message);
        this.code = code;
    }

    public DecodeException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
