package binary;

/** Bytes of a binary socket message, held by Okio. */
public final class ByteString {
    public final okio.ByteString bytes;

    public ByteString(okio.ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteString of(byte[] data) {
        return new ByteString(okio.ByteString.of(data));
    }
}
