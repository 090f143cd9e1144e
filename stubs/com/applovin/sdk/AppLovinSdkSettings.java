// Stand-in for AppLovin's SDK settings (ad service, not rebuilt): keeps the verbose-logging switch.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }
}
