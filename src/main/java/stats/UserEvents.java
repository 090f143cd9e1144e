/*
 * Defines nineteen string constants, each computed by one StringDecoder.decode call that takes a
 * byte array and a key. All of these calls run in the static initializer, in declaration order,
 * when UserEvents is first loaded, so an exception from decode surfaces as an initialization error
 * on first use of any field.
 */
package stats;

import strings.StringDecoder;

// Event names reported for the app launch and connection stages of returning and new users.
public class UserEvents {
    /**
     * The nine fields from here through FIRST_LOGIN_SUCCEED_TIME are mirrored in the same order by
     * the NEW_ fields below, so keep the two groups aligned when editing.
     */
    public static final String LAUNCHER_APP = StringDecoder.decode(new byte[]{}, "");
    public static final String SOCKET_START = StringDecoder.decode(new byte[]{}, "");
    public static final String SOCKET_CONNECTED = StringDecoder.decode(new byte[]{}, "");
    public static final String HANDSHAKE_START = StringDecoder.decode(new byte[]{}, "");
    public static final String HANDSHAKE_SUCCEED = StringDecoder.decode(new byte[]{}, "");
    public static final String LOGIN_START = StringDecoder.decode(new byte[]{}, "");
    public static final String LOGIN_SUCCEED = StringDecoder.decode(new byte[]{}, "");
    public static final String SOCKET_CONNECTED_TIME = StringDecoder.decode(new byte[]{}, "");
    public static final String FIRST_LOGIN_SUCCEED_TIME = StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_LAUNCHER_APP = StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_SOCKET_START = StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_SOCKET_CONNECTED = StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_HANDSHAKE_START = StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_HANDSHAKE_SUCCEED = StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_LOGIN_START = StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_LOGIN_SUCCEED = StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_SOCKET_CONNECTED_TIME = StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_FIRST_LOGIN_SUCCEED_TIME = StringDecoder.decode(new byte[]{}, "");
    /**
     * EMPTY gets its value from StringDecoder like every other field, not from a literal.
     */
    public static final String EMPTY = StringDecoder.decode(new byte[]{}, "");
}
