/*
 * Holds one string constant computed by StringDecoder.decode at class load.
 */
package com.appsflyer;

import strings.StringDecoder;

public class ValsaZa_2 {

    public static final String dalvoMex = StringDecoder.decode(new byte[] {}, "");
}
