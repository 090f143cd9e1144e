/*
 * Turns protobuf wire-format bytes into a JSON string. It is guided by a JSON descriptor tree in
 * which each message maps field names to objects holding an option, a type and a tag number, plus
 * an optional map of nested message descriptors. decode resets the cursor (buf, pos) and calls
 * readMessage, which reads each tag, finds the matching field through fieldOf, and either skips
 * the field or hands it to readField. readField recurses into readMessage for nested messages with
 * a narrower end bound. readVarint, readFixed and length all advance the same pos and check it
 * against the current end, so no read runs past the enclosing message; decode is synchronized
 * because buf and pos are instance state shared by the whole walk.
 */
package ObneVio;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Ht7PxV7_jewelhunter.CodecException;

/** ProtoEncoder's counterpart: protobuf wire format back to JSON, driven by the same kind of descriptor tree. */
public class ProtoDecoder {
    // Descriptor keys, read through the same hidden strings as ProtoEncoder reads them
    private static final String OPTION = dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "");
    private static final String TYPE = dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "");
    private static final String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "");
    private static final String MESSAGES = dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "");
    private static final String PREFIX = dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "");

    /**
     * Top-level descriptors, keyed by the path passed to decode.
     */
    private JSONObject root;
    private byte[] buf;
    private int pos;

    public ProtoDecoder(JSONObject root) {
        this.root = root;
    }

    public void setRoot(JSONObject root) {
        this.root = root;
    }

    public synchronized String decode(String path, byte[] bytes) throws CodecException, JSONException {
        // isNull is true both for a missing path and for an explicit JSON null, so either case
        // throws before any byte is read.
        if (root == null || bytes == null || root.isNull(path)) {
            throw new CodecException("no descriptor for " + path);
        }
        // The cursor is reset on every call, so each decode starts at offset 0 of its own byte
        // array.
        buf = bytes;
        pos = 0;
        return readMessage(root.getJSONObject(path), bytes.length).toString();
    }

    private JSONObject readMessage(JSONObject desc, int end) throws CodecException, JSONException {
        JSONObject message = new JSONObject();
        while (pos < end) {
            // A tag packs field number and wire type as number << 3 | type; for example 0x12 gives
            // field 2, wire type 2.
            int tag = (int) readVarint(end);
            String key = fieldOf(desc, tag >>> 3);
            // Field numbers absent from the descriptor are skipped by wire type, so bytes with
            // extra fields still decode.
            if (key == null) {
                skip(tag & 7, end);
                continue;
            }
            JSONObject field = desc.getJSONObject(key);
            String type = field.getString(TYPE);
            // Every option except qQSyqn1_jewelhunter stores a single value, so a later occurrence
            // of the same field overwrites the earlier one.
            if (FieldOption.valueOf(field.getString(OPTION)) != FieldOption.qQSyqn1_jewelhunter) {
                message.put(key, readField(type, desc, end));
                continue;
            }
            // The array is reused across occurrences, so fields written with one tag per element
            // accumulate into one array.
            JSONArray array = message.optJSONArray(key);
            if (array == null) {
                array = new JSONArray();
                message.put(key, array);
            }
            FieldType fieldType = FieldType.forName(type);
            // As written by ProtoEncoder: one tag and a count for most types, a tag per element for these two
            if (fieldType != FieldType.yswnUIZ_jewelhunter && fieldType != FieldType.IRzcurK_jewelhunter) {
                // The count prefix is read first and then that many values follow; a count of 0
                // leaves an empty array in the message.
                for (long n = readVarint(end); n > 0; n--) {
                    array.put(readField(type, desc, end));
                }
            } else {
                array.put(readField(type, desc, end));
            }
        }
        return message;
    }

    /**
     * Scans keys linearly and returns the first field whose tag matches; entries that are not
     * objects or carry no option, such as the nested-message map, are passed over.
     */
    private String fieldOf(JSONObject desc, int number) throws JSONException {
        Iterator<String> keys = desc.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject field = desc.optJSONObject(key);
            if (field != null && !field.isNull(OPTION) && field.getInt(TAG) == number) {
                return key;
            }
        }
        return null;
    }

    private Object readField(String type, JSONObject desc, int end) throws CodecException, JSONException {
        // The type name is looked up with PREFIX in front; any name that matches no constant falls
        // to the nested-message branch.
        switch (FieldType.forName(PREFIX + type)) {
            case t9dMJIW_jewelhunter:
                return (int) readVarint(end);
            case gnrzZ31_jewelhunter:
            case Fw4cMxe_jewelhunter:
                int n = (int) readVarint(end);
                // Zigzag decoding: 3 gives (1) ^ -(1) = -2, and 4 gives 2 ^ 0 = 2.
                return (n >>> 1) ^ -(n & 1);
            case rc4ChI2_jewelhunter:
                // Float values are widened to double for the JSON output.
                return (double) Float.intBitsToFloat((int) readFixed(4, end));
            case DBxuh04_jewelhunter:
                return Double.longBitsToDouble(readFixed(8, end));
            case yswnUIZ_jewelhunter:
                int len = length(end);
                // pos is moved past the string first, so the start offset is pos - len.
                pos += len;
                return new String(buf, pos - len, len, StandardCharsets.UTF_8);
            default:
                // The sub-message ends at stop; length has already checked that it does not run
                // past end.
                int stop = length(end) + pos;
                JSONObject messages = desc.isNull(MESSAGES) ? new JSONObject() : desc.getJSONObject(MESSAGES);
                // A nested type with no descriptor is skipped to stop and stored as
                // JSONObject.NULL.
                if (messages.isNull(type)) {
                    pos = stop;
                    return JSONObject.NULL;
                }
                return readMessage(messages.getJSONObject(type), stop);
        }
    }

    /**
     * Only wire types 0, 1, 2 and 5 can be skipped; any other value, including group markers,
     * throws.
     */
    private void skip(int wireType, int end) throws CodecException {
        switch (wireType) {
            case 0:
                readVarint(end);
                break;
            case 1:
                readFixed(8, end);
                break;
            case 2:
                int len = length(end);
                pos += len;
                break;
            case 5:
                readFixed(4, end);
                break;
            default:
                throw new CodecException("bad wire type " + wireType + " at " + pos);
        }
    }

    /**
     * Reads seven bits per byte, low group first, while the high bit is set; 0xAC 0x02 gives 44 +
     * 2 << 7 = 300. It throws if end comes first or after ten bytes.
     */
    private long readVarint(int end) throws CodecException {
        long value = 0;
        for (int shift = 0; shift < 64 && pos < end; shift += 7) {
            byte b = buf[pos++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new CodecException("malformed varint at " + pos);
    }

    private int length(int end) throws CodecException {
        long len = readVarint(end);
        // A ten-byte varint can come out negative, so both bounds are checked; after this, the
        // cast to int cannot overflow because len fits in end - pos.
        if (len < 0 || len > end - pos) {
            throw new CodecException("truncated field at " + pos);
        }
        return (int) len;
    }

    /**
     * Little-endian; the 0xFFL mask keeps each byte from sign-extending, so bytes 01 00 00 00 give
     * 1.
     */
    private long readFixed(int size, int end) throws CodecException {
        if (end - pos < size) {
            throw new CodecException("truncated field at " + pos);
        }
        long value = 0;
        for (int i = 0; i < size; i++) {
            value |= (buf[pos++] & 0xFFL) << (8 * i);
        }
        return value;
    }
}
