/*
 * Converts between JSON text and encoded byte arrays by passing every call to one encoder and one
 * decoder, each looking up a descriptor by path. The no-argument constructor leaves both null, so
 * setRoots or the two-argument constructor must come before any encode or decode call. The String
 * variants use ISO-8859-1, which maps each byte to one char and back, so encoded bytes survive a
 * round trip through a String.
 */
package ObneVio;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import Ht7PxV7_jewelhunter.CodecException;

public class ProtoCodec {
    private ProtoEncoder encoder;
    private ProtoDecoder decoder;

    public ProtoCodec() {}

    public ProtoCodec(ProtoEncoder encoder, ProtoDecoder decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    /**
     * Builds the encoder or decoder only when it is still null; otherwise it replaces the root on
     * the existing instance, so objects passed to the constructor keep being used.
     */
    public void setRoots(JSONObject encodeRoot, JSONObject decodeRoot) {
        if (encoder == null) {
            encoder = new ProtoEncoder(encodeRoot);
        } else {
            encoder.setRoot(encodeRoot);
        }

        if (decoder == null) {
            decoder = new ProtoDecoder(decodeRoot);
        } else {
            decoder.setRoot(decodeRoot);
        }
    }

    public byte[] encode(String path, String data) throws CodecException , JSONException {
        return encoder.encode(path, data);
    }

    public String encodeToString(String path, String data) throws CodecException , JSONException {
        byte[] bytes = encoder.encode(path, data);
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    public String decode(String path, byte[] encBytes) throws CodecException, JSONException {
        return decoder.decode(path, encBytes);
    }

    /**
     * Reverses encodeToString: ISO-8859-1 turns each char back into the byte it came from before
     * decoding.
     */
    public String decodeString(String path, String encStr) throws CodecException, JSONException {
        return decoder.decode(path, encStr.getBytes(StandardCharsets.ISO_8859_1));
    }
}
