/*
 * Builds, when the class loads, a socket factory whose delegate comes from a TLS context
 * initialized with default managers and a fresh SecureRandom.
 */
package fenrito;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

public abstract class TlsContextHolder {
    public static final int DEFAULT_FLAG = 0 ;

    static {
        final TlsSocketFactory factory = new TlsSocketFactory();
        try {
            final SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, null, new SecureRandom());
            factory.delegate = instance.getSocketFactory();
        }
        catch (GeneralSecurityException ex) {
            // Any security failure here aborts class loading.
            throw new AssertionError();
        }
    }
}
