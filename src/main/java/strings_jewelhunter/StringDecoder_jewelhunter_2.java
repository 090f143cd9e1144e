package strings_jewelhunter;

/** Hidden-string decoder of the callers: returns the bytes as they stand; no key is applied. */
public final class StringDecoder_jewelhunter_2 {

    private StringDecoder_jewelhunter_2() {}

    public static String decode_jewelhunter(byte[] data, String key) {
        return new String(data);
    }
}
