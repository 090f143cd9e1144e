// Stand-in for Chartboost (a network the ad mediation reaches, not rebuilt): answers the version of this stand-in.
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() {
        return "0";
    }
}
