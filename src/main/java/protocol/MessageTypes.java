/*
 * Fifteen public string constants, each produced by a StringDecoder.decode call in the static
 * initializer, so the first access to any one of them runs all fifteen calls. Because the
 * initializers are method calls, these are not compile-time constants, and other classes read them
 * through this class instead of inlining them. If a decode call throws a runtime exception, class
 * initialization fails with ExceptionInInitializerError, and later accesses fail with
 * NoClassDefFoundError.
 */
package protocol;

import strings.StringDecoder;

public class MessageTypes {

    public static final String s2cEcho = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cRegLogin = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cInfo = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cHeartbeat = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cVerifyToken = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cIapVerifyToken = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cConsumeIapItem = StringDecoder.decode(new byte[]{}, "");

    public static final String c2sCreateOrder = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cCreateOrder = StringDecoder.decode(new byte[]{}, "");

    public static final String c2sGetOrder = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cGetOrder = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cPushGiftCardInfo = StringDecoder.decode(new byte[]{}, "");

    public static final String c2sGetPMaxConfig = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cGetPMaxConfig = StringDecoder.decode(new byte[]{}, "");

    public static final String s2cUpdateOrderState = StringDecoder.decode(new byte[]{}, "");
}
