/*
 * Holds two shared error-code strings whose initial literals are replaced by decoded values when
 * the class loads.
 */
package network;

import strings.StringDecoder;

public class ErrorCodes {
    public static String ERROR_RELOGIN_DELAY = "RELOGIN MUST DELAY";
    public static String ERROR_CFC_MISMATCH = "CFC_MISMATCHED";

    static {
        ERROR_RELOGIN_DELAY = StringDecoder.decode(new byte[]{}, "");
        ERROR_CFC_MISMATCH = StringDecoder.decode(new byte[]{}, "");
    }
}
