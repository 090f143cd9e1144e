package dTAbUes_jewelhunter;

/** Hidden-string decoder of the callers: returns the bytes as they stand; no key is applied. */
public final class dTAbUes_jewelhunter_2 {

    private dTAbUes_jewelhunter_2() {}

    public static String raldaLio(byte[] data, String key) {
        return new String(data);
    }
}
