package strings_jewelhunter;

/** Hidden-string decoder of the callers: returns the bytes as they stand; no key is applied. */
public final class StringDecoder {

    private StringDecoder() {}

    public static String decode(byte[] data, String key) {
        return new String(data);
    }
}
