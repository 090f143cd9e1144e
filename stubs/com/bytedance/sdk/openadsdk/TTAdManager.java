// Stand-in for Pangle's ad manager (a network the ad mediation reaches, not rebuilt): answers the version of this stand-in.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public String getSDKVersion() {
        return "0";
    }
}
