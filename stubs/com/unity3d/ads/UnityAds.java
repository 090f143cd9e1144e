// Stand-in for Unity Ads (a network the ad mediation reaches, not rebuilt): answers the version of this stand-in.
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        return "0";
    }
}
