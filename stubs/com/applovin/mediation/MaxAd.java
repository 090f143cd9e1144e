// Stand-in for AppLovin MAX's ad (ad service, not rebuilt).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();
}
