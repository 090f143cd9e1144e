/*
 * Chooses which connection spec to apply to a TLS socket by walking the list in order and
 * remembering where it stopped, so each retry resumes after the spec last used.
 * selectConnectionSpec picks the next compatible spec, records whether any later spec is also
 * compatible, and passes the spec and the fallback flag to Platform.PLATFORM.configure. After a
 * failed attempt, connectionFailed marks later selections as fallbacks and reports whether the
 * failure is worth retrying with another spec.
 */
package valtanor;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import alrarix.XorCipher;
import network_jewelhunter.ConnectionSpec;
import platform_jewelhunter.Platform;

public final class ConnectionSpecSelector {
    private final List<ConnectionSpec> connectionSpecs;
    /**
     * Index of the first spec not yet tried; it moves past each spec selected, so this instance
     * never offers the same spec twice.
     */
    private int nextModeIndex = 0;
    private boolean isFallbackPossible;
    private boolean isFallback;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public ConnectionSpec selectConnectionSpec(SSLSocket sslSocket) throws IOException {
        ConnectionSpec tlsConfiguration = null;
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec tls = connectionSpecs.get(i);
            if (tls.isCompatible(sslSocket)) {
                tlsConfiguration = tls;
                nextModeIndex = i + 1;
                break;
            }
        }

        if (tlsConfiguration == null) {
            throw new UnknownServiceException(XorCipher.xorToString(new byte[]{}, "") + isFallback
                    + XorCipher.xorToString(new byte[]{}, "") + connectionSpecs
                    + XorCipher.xorToString(new byte[]{}, "")
                    + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        // Runs after nextModeIndex has advanced, so it checks only the specs after the one just
        // chosen; connectionFailed uses the result to decide whether a retry is possible.
        isFallbackPossible = supportsFallback(sslSocket);
        Platform.PLATFORM.configure(tlsConfiguration, sslSocket, isFallback);
        return tlsConfiguration;
    }

    public boolean connectionFailed(IOException exception) {
        // Set before any check, so the next selectConnectionSpec passes true to configure even
        // when this failure is not retried.
        isFallback = true;

        // No other compatible spec is left to try.
        if (!isFallbackPossible) {
            return false;
        }

        // Protocol problems are not retried.
        if (exception instanceof ProtocolException) {
            return false;
        }

        if (exception instanceof InterruptedIOException) {
            return false;
        }

        if (exception instanceof SSLHandshakeException) {
            // Certificate problems end the attempts, unlike other handshake failures.
            if (exception.getCause() instanceof CertificateException) {
                return false;
            }
        }

        if (exception instanceof SSLPeerUnverifiedException) {
            return false;
        }

        // Remaining handshake and TLS protocol failures are retried with the next spec.
        return exception instanceof SSLHandshakeException
                || exception instanceof SSLProtocolException;
    }

    private boolean supportsFallback(SSLSocket socket) {
        for (int index = nextModeIndex; index < connectionSpecs.size(); ++index) {
            if (connectionSpecs.get(index).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }
}
