package ads;

/**
 * Six ad unit keys: a regular set and a network-optimisation set, each for banner, interstitial
 * and rewarded. Every key is decrypted once during class initialisation and stays constant
 * afterwards.
 */
public class AdUnitKeys {
    // 广告单元key
    public static final String BANNER_UNIT_KEY = crypto.StringCipher.decrypt(new byte[]{}, "");

    public static final String INTERSTITIAL_UNIT_KEY = crypto.StringCipher.decrypt(new byte[]{}, "");

    public static final String REWARD_UNIT_KEY = crypto.StringCipher.decrypt(new byte[]{}, "");

    // 网络优化广告单元id
    public static final String NET_OPT_BANNER_UNIT_KEY = crypto.StringCipher.decrypt(new byte[]{}, "");

    public static final String NET_OPT_INTERSTITIAL_UNIT_KEY = crypto.StringCipher.decrypt(new byte[]{}, "");

    public static final String NET_OPT_REWARD_UNIT_KEY = crypto.StringCipher.decrypt(new byte[]{}, "");
}
