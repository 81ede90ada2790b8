/*
 * Wraps the platform's default X509 trust manager and forwards every certificate check and issuer
 * query to it, so the system trust store decides. The wrapped manager is looked up in the
 * constructor, which throws IllegalStateException when none can be found.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    public final int type;
    private final X509TrustManager delegate;

    public TrustAllManager(int type) {
        this.type = type;
        this.delegate = platformTrustManager();
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            // Returns the first X509TrustManager that the default factory gives, initialized with
            // the system key store.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            delegate.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // A failed client check surfaces as an unchecked IllegalArgumentException, so callers
            // catching CertificateException do not see it.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The CertificateException reaches the handshake as it is, so its error handling sees it.
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
