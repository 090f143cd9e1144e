// Stand-in for Fyber Marketplace's ad manager (a network the ad mediation reaches, not rebuilt): answers the version of this stand-in.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        return "0";
    }
}
