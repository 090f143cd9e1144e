// Stand-in for AppLovin's SDK configuration (ad service, not rebuilt): handed to the initialisation listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
