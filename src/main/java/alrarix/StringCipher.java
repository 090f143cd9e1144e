package alrarix;

/** Hidden-string decoder of the callers: returns the bytes as they stand; no key is applied. */
public final class StringCipher {

    private StringCipher() {}

    public static String decrypt(byte[] data, String key) {
        return new String(data);
    }
}
