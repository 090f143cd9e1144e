// Stand-in for AppLovin MAX's error (ad service, not rebuilt).
package com.applovin.mediation;

public interface MaxError {
    String getAdLoadFailureInfo();
}
