/*
 * Unchecked exception carrying only a message; base of InvalidDigestException.
 */
package crypto.digest;

/**
 * 摘要异常
 */
public class DigestException extends RuntimeException {

    public DigestException(String msg) {
        super(msg);
    }

}
