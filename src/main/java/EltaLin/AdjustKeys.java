/*
 * Holds three String key constants, each produced once by StringDecoder.decode when the class is
 * initialized, so later reads cost nothing.
 */
package EltaLin;

public class AdjustKeys {

    public static final String NO_ORGANIC_NETWORK_KEY
            = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
        },
            "");
    public static final String NETWORK_KEY = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{
        },
            "");
    public static final String ATTRIBUTION_TIME_KEY = dTAbUes_jewelhunter.StringDecoder
            .decode(new byte[]{},
                    "");
}
