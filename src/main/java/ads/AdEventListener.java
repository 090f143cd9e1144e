/*
 * Callback contract for ad lifecycle events, each method receiving the placement id the event
 * concerns.
 */
package ads;

public interface AdEventListener {

    void onAdLoaded(String placementId);

    void onAdFailed(String placementId);

    void onAdShown(String placementId);

    void onAdClicked(String placementId);

    void onAdClosed(String placementId);

    void onAdRewarded(String placementId);

}
