package network_jewelhunter;

import javax.net.ssl.SSLSocket;

/** TLS versions and cipher suites for a connection, handed on to OkHttp's ConnectionSpec. */
public final class ConnectionSpec {
    final okhttp3.ConnectionSpec spec;

    public ConnectionSpec(okhttp3.ConnectionSpec spec) {
        this.spec = spec;
    }

    public boolean isCompatible(SSLSocket socket) {
        return spec.isCompatible(socket);
    }

    /** Enables this spec's versions and suites on the socket (with the fallback signal when asked). */
    public void apply(SSLSocket socket, boolean isFallback) {
        spec.apply$okhttp(socket, isFallback);
    }

    @Override
    public String toString() {
        return spec.toString();
    }
}
