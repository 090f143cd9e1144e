/*
 * Exposes one constant, dalvoMex, set in a static block through StringDecoder.decode.
 */
package com.appsflyer;

public class SolmeMex_2 {

    public static final String dalvoMex;

    static {
        dalvoMex = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    }

}
