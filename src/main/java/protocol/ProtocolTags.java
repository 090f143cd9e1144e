/*
 * Holds one string constant computed by StringDecoder when the class first initializes.
 */
package protocol;

import strings.StringDecoder;

public class ProtocolTags {

    public static final String c2sEcho = StringDecoder.decode(new byte[]{}, "");
}
