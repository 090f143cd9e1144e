// Stand-in for AdColony (a network the ad mediation reaches, not rebuilt): answers the version of this stand-in.
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        return "0";
    }
}
