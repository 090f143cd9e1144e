/*
 * Holds ten public string constants that name ad formats and ad events by their identifiers. Each
 * value is produced once, when the class is first initialized, by passing a byte array and a key
 * to StringDecoder.decode. The class has no methods, so callers compare or send these values
 * exactly as the decoder returned them.
 */
package raldaLio;

public class AdConstants {
    public static final String BANNER = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String NATIVE = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String INTERSTITIAL = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String VIDEO = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String REQUEST = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String IMPRESSION = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String CLICK = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String REVENUE = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    public static final String CLOSE = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
}
