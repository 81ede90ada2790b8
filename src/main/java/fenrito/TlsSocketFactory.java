/*
 * Wraps another SSLSocketFactory so that every socket it hands out is limited to TLSv1, TLSv1.1
 * and TLSv1.2. Each createSocket overload forwards its arguments to delegate and then passes the
 * result through enableProtocols. The cipher suite queries go straight to delegate. delegate must
 * be assigned before any method is called, since every method dereferences it.
 */
package fenrito;

import app.network.TrustAllManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    public static final TrustAllManager TRUST_MANAGER = new TrustAllManager(1);
    public static final String[] ENABLED_PROTOCOLS = new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"};
    /**
     * Set from outside after construction, as TlsContextHolder does.
     */
    public SSLSocketFactory delegate;

    @Override
    public final Socket createSocket(final Socket socket, final String s, final int n, final boolean b) throws IOException {
        // Layering form: wraps an already connected socket for host s and port n, with b telling
        // the delegate whether closing the new socket also closes the old one.
        final Socket socket2 = this.delegate.createSocket(socket, s, n, b);
        enableProtocols(socket2);
        return socket2;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(final String s, final int n) throws IOException {
        final Socket socket = this.delegate.createSocket(s, n);
        enableProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final String s, final int n, final InetAddress inetAddress, final int n2) throws IOException {
        final Socket socket = this.delegate.createSocket(s, n, inetAddress, n2);
        enableProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int n) throws IOException {
        final Socket socket = this.delegate.createSocket(inetAddress, n);
        enableProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int n, final InetAddress inetAddress2, final int n2) throws IOException {
        final Socket socket = this.delegate.createSocket(inetAddress, n, inetAddress2, n2);
        enableProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket() throws IOException {
        // Unconnected socket, so the protocol list is in place before any connect or handshake.
        final Socket socket = this.delegate.createSocket();
        enableProtocols(socket);
        return socket;
    }

    /**
     * Sockets that are not SSLSocket pass through untouched; for an SSLSocket the list replaces
     * whatever protocols the delegate enabled.
     */
    public static void enableProtocols(final Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(TlsSocketFactory.ENABLED_PROTOCOLS);
        }
    }
}
