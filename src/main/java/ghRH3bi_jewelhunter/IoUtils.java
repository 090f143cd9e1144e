/*
 * Holds the UTF-8 charset and closes resources without letting an Exception escape; a null
 * argument's NullPointerException is swallowed too.
 */
package ghRH3bi_jewelhunter;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class IoUtils {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private IoUtils() {}

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
