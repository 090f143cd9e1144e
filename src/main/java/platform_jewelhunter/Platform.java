package platform_jewelhunter;

import android.util.Log;

import javax.net.ssl.SSLSocket;

import network_jewelhunter.ConnectionSpec;

/** What the connection code asks of the platform: configuring TLS sockets, and logging. */
public class Platform {
    public static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    public void configure(ConnectionSpec spec, SSLSocket socket, boolean isFallback) {
        spec.apply(socket, isFallback);
    }

    /** Logs at an android.util.Log level (5 is WARN). */
    public void log(int level, String message, Throwable t) {
        Log.println(level, Platform.class.getSimpleName(), message + '\n' + Log.getStackTraceString(t));
    }
}
