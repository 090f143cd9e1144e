/*
 * Exercises ProtoCodec, which converts between JSON text and protobuf wire bytes for a message
 * name looked up in the roots given to setRoots. Setup registers one message, "msg", with no
 * fields, so every field on the wire is unknown to it. The tests check an empty round trip,
 * skipping of each wire type, and that bad names or truncated input raise CodecException.
 */
package ObneVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Ht7PxV7_jewelhunter.CodecException;

@RunWith(RobolectricTestRunner.class)
public class ProtoCodecTest {

    private final ProtoCodec codec = new ProtoCodec();

    @Before
    public void setUp() throws Exception {
        codec.setRoots(new JSONObject("{\"msg\":{}}"), new JSONObject("{\"msg\":{}}"));
    }

    @Test
    public void encodesAndDecodesAMessage() throws Exception {
        byte[] bytes = codec.encode("msg", "{}");
        // A message with no fields encodes to zero bytes, and zero bytes decode back to the empty
        // object.
        assertEquals(0, bytes.length);
        assertEquals("{}", codec.decode("msg", bytes));
    }

    @Test
    public void skipsFieldsTheDescriptorDoesNotName() throws Exception {
        // Each tag byte is the field number shifted left by three plus the wire type. Field 20
        // with wire type 2 gives 20 × 8 + 2 = 162, which is above 127, so it takes two varint
        // bytes, 0xA2 0x01. Likewise 150 is 0x96 0x01.
        byte[] bytes = {
                0x08, (byte) 0x96, 0x01,                  // field 1, varint 150
                (byte) 0xA2, 0x01, 3, 'a', 'b', 'c',      // field 20, length-delimited
                0x1D, 1, 2, 3, 4,                         // field 3, fixed32
                0x21, 1, 2, 3, 4, 5, 6, 7, 8};            // field 4, fixed64
        assertEquals("{}", codec.decode("msg", bytes));
    }

    @Test
    public void malformedInputRaisesTheCodecException() throws Exception {
        // Cases covered: an empty name; an unknown name on encode and on decode; a length of 5
        // with one byte left; a varint whose continuation bit has no next byte; and 0x0B, which is
        // field 1 with wire type 3.
        expectFailure(() -> codec.encode("", "{}"));
        expectFailure(() -> codec.encode("other", "{}"));
        expectFailure(() -> codec.decode("other", new byte[0]));
        expectFailure(() -> codec.decode("msg", new byte[] {(byte) 0xA2, 0x01, 5, 'a'}));
        expectFailure(() -> codec.decode("msg", new byte[] {0x08, (byte) 0x96}));
        expectFailure(() -> codec.decode("msg", new byte[] {0x0B, 0x00}));
    }

    private interface Call {
        Object run() throws Exception;
    }

    /**
     * Only CodecException passes. A call that returns normally trips fail, whose AssertionError
     * propagates, as does any other exception.
     */
    private static void expectFailure(Call call) throws Exception {
        try {
            call.run();
            fail("no exception");
        } catch (CodecException expected) {
            // the codec's own exception
        }
    }
}
