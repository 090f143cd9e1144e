// Stand-in for Tapjoy (a network the ad mediation reaches, not rebuilt): answers the version of this stand-in.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() {
        return "0";
    }
}
