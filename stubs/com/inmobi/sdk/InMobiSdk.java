// Stand-in for InMobi (a network the ad mediation reaches, not rebuilt): answers the version of this stand-in.
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        return "0";
    }
}
