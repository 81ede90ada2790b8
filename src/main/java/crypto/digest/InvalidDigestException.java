/*
 * Unchecked DigestException subtype that only passes its message upward.
 */
package crypto.digest;

/**
 * 非法摘要异常
 */
public final class InvalidDigestException extends DigestException {

    public InvalidDigestException(String msg) {
        super(msg);
    }

}
