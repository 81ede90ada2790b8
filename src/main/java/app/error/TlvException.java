package app.error;

/** A TLV node that could not be read or written; the cause tells why. */
public class TlvException extends RuntimeException {
    public TlvException(Throwable cause) {
        super(cause);
    }
}
