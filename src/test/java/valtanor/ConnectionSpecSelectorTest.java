/*
 * Tests ConnectionSpecSelector, which picks the first spec that fits an SSL socket and, after a
 * failed connection, tells whether to retry with the next one. The specs wrap OkHttp's MODERN_TLS
 * and COMPATIBLE_TLS, and the sockets come unconnected from the default SSLContext.
 */
package valtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import network_jewelhunter.ConnectionSpec;
import okhttp3.TlsVersion;

@RunWith(RobolectricTestRunner.class)
public class ConnectionSpecSelectorTest {
    private final ConnectionSpec modern = new ConnectionSpec(okhttp3.ConnectionSpec.MODERN_TLS);
    private final ConnectionSpec compatible = new ConnectionSpec(okhttp3.ConnectionSpec.COMPATIBLE_TLS);

    private static SSLSocket socket() throws Exception {
        // An unconnected socket is enough to read and set its protocols and cipher suites.
        return (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
    }

    @Test
    public void fallsBackToTheNextSpecAfterAHandshakeFailure() throws Exception {
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(modern, compatible));
        assertSame(modern, selector.selectConnectionSpec(socket()));
        // true means a later spec is left to try; the next selection starts after the failed one.
        assertTrue(selector.connectionFailed(new SSLHandshakeException("handshake")));

        SSLSocket retry = socket();
        assertSame(compatible, selector.selectConnectionSpec(retry));
        boolean scsv = Arrays.asList(retry.getSupportedCipherSuites()).contains("TLS_FALLBACK_SCSV");
        // On the fallback attempt TLS_FALLBACK_SCSV is enabled exactly when the socket supports
        // it.
        assertEquals(scsv, Arrays.asList(retry.getEnabledCipherSuites()).contains("TLS_FALLBACK_SCSV"));
        // compatible was the last spec, so a second handshake failure leaves nothing to retry.
        assertFalse("no spec left", selector.connectionFailed(new SSLHandshakeException("again")));
    }

    @Test
    public void retriesOnlyTlsHandshakeAndProtocolFailures() throws Exception {
        IOException certificate = new SSLHandshakeException("certificate");
        certificate.initCause(new CertificateException());
        // Not retried: a handshake failure caused by a certificate error, an unverified peer, a
        // protocol error, an interruption and a bare IOException.
        IOException[] notRetried = {certificate, new SSLPeerUnverifiedException("peer"),
                new ProtocolException(), new InterruptedIOException(), new IOException()};
        for (IOException e : notRetried) {
            // A fresh selector for each case, so one case's state cannot affect the next.
            ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(modern, compatible));
            selector.selectConnectionSpec(socket());
            assertFalse(e.toString(), selector.connectionFailed(e));
        }
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(modern, compatible));
        selector.selectConnectionSpec(socket());
        assertTrue(selector.connectionFailed(new SSLProtocolException("protocol")));
    }

    @Test
    public void failsWhenNoSpecFitsTheSocket() throws Exception {
        ConnectionSpec old = new ConnectionSpec(new okhttp3.ConnectionSpec.Builder(okhttp3.ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.SSL_3_0).build());
        try {
            new ConnectionSpecSelector(Collections.singletonList(old)).selectConnectionSpec(socket());
            fail();
        } catch (UnknownServiceException expected) {
        }
    }
}
