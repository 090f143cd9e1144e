/*
 * Holds two string constants that are decoded once, in the static initializer, when the class
 * first loads.
 */
package ValsaZa;

public class MediationConstants {
    public static final String MEDIATION_TYPE;
    public static final String CATEGORY_MISC;

    static {
        MEDIATION_TYPE = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        CATEGORY_MISC = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    }
}
