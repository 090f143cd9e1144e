package config;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interstitial caps of the ad config that the server sends (ads.AdManager's config): the chance to show one, in
 * percent, and the seconds to wait after one was shown. Without a config every interstitial may show.
 */
public class AdRemoteConfig {
    private static final AdRemoteConfig INSTANCE = new AdRemoteConfig();
    private double interstitialProbability = 100;
    private long interstitialCooldownSeconds = 0;

    public static AdRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfig(String config) {
        try {
            JSONObject json = new JSONObject(config);
            interstitialProbability = json.optDouble("interstitialProbability", interstitialProbability);
            interstitialCooldownSeconds = json.optLong("interstitialCooldownSeconds", interstitialCooldownSeconds);
        } catch (JSONException e) {
            Log.e(AdRemoteConfig.class.getSimpleName(), String.valueOf(config), e);
        }
    }

    public double getInterstitialProbability() {
        return interstitialProbability;
    }

    public long getInterstitialCooldownSeconds() {
        return interstitialCooldownSeconds;
    }
}
