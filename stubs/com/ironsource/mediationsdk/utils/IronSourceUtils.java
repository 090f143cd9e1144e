// Stand-in for ironSource's utilities (a network the ad mediation reaches, not rebuilt): answers the version of this stand-in.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() {
        return "0";
    }
}
