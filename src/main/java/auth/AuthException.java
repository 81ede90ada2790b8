package auth;

/** An IFAA password or key-store operation that failed, with the reason. */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
