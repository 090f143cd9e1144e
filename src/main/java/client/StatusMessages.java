/*
 * Holds three decoded string constants for the client's status messages.
 */
package client;

public class StatusMessages {
    public final static String RELOGIN_MUST_DELAY = strings.StringDecoder.decode(
        new byte[]{},
    "");
    public final static String CFC_MISMATCHED = strings.StringDecoder.decode(
        new byte[]{},
    "");
    public final static String MUST_UPDATE = strings.StringDecoder.decode(
        new byte[]{},
    "");
}
