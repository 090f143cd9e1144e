/*
 * Encodes JSON text as bytes, using a message descriptor that encode looks up by path in a shared
 * root object. encode first rejects blank input and unknown paths, then checks the parsed JSON
 * against the descriptor with the recursive matches before any bytes are written. writeMessage
 * then walks the message's own keys and writes a tag from makeTag and a value from writeField for
 * each. Arrays go through writeRepeated, and nested objects are encoded into a separate
 * ProtoWriter and written with a length prefix. The root can be swapped with setRoot and must be
 * set before encode runs.
 */
package ObneVio;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Ht7PxV7_jewelhunter.CodecException;

public class ProtoEncoder {
    /**
     * Descriptor table keyed by path; each entry maps field keys to condition objects holding
     * type, name and rule.
     */
    private JSONObject root;

    public ProtoEncoder() {}

    public ProtoEncoder(JSONObject root) {
        this.root = root;
    }

    public JSONObject getRoot() {
        return root;
    }

    public void setRoot(JSONObject root) {
        this.root = root;
    }

    /**
     * Returns the writer's bytes and throws CodecException in three cases: blank path or data, a
     * path with no usable root entry, or JSON that fails matches.
     */
    public byte[] encode(String path, String data) throws CodecException , JSONException {
        if (dalrito.TextUtil.isBlank(path) || dalrito.TextUtil.isBlank(data)) {
            throw new CodecException(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + data + dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + path);
        }
        // org.json's isNull is true both for an absent key and for an explicit JSON null.
        if (root.isNull(path)) {
            throw new CodecException(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + data + dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + path);
        }

        JSONObject desc = root.getJSONObject(path);
        // Throws JSONException when data is not the text of a JSON object.
        JSONObject obj = new JSONObject(data);

        if (!matches(obj, desc)) {
            throw new CodecException(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + data + dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + path);
        }

        ProtoWriter writer = new ProtoWriter();
        if (desc != null) {
            writeMessage(writer, desc, obj);
            return writer.toBytes();
        }
        return null;
    }

    /**
     * Checks the descriptor's keys, not the object's, so keys in obj that the descriptor lacks are
     * never checked here. A descriptor entry whose checked attribute is null is skipped. The
     * iwpy68h_jewelhunter option requires the key to be present. For qQSyqn1_jewelhunter, each
     * array element is checked against its nested descriptor. For r06RR1Z_jewelhunter, a present
     * value is checked against its nested descriptor after the switch.
     */
    private boolean matches(JSONObject obj, JSONObject desc) throws CodecException , JSONException {
        if (obj == null || desc == null) {
            throw new CodecException(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + obj + dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + desc);
        }

        Iterator<String> conditionsIterator = desc.keys();
        while (conditionsIterator.hasNext()) {
            String key = conditionsIterator.next();
            // Throws JSONException if a descriptor entry is not itself an object.
            JSONObject condition = desc.getJSONObject(key);
            if (condition.isNull(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""))) {
                continue;
            }

            String type = condition.getString(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));
            String name = condition.getString(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));

            // A missing sub-descriptor table becomes an empty object, so the name lookups below
            // simply find nothing.
            JSONObject messages = condition.isNull(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "")) ? new JSONObject() : condition.getJSONObject(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));
            Object ref = condition.isNull(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "")) ? new JSONObject() : condition.getJSONObject(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));
            // Enum valueOf throws IllegalArgumentException for a type string that names no
            // constant.
            FieldOption option = FieldOption.valueOf(type);

            switch (option) {
                case iwpy68h_jewelhunter:
                    if (obj.isNull(key)) {
                        return false;
                    }
                    break;

                case qQSyqn1_jewelhunter:
                    if (!obj.isNull(key) && !messages.isNull(name)) {
                        JSONArray arr = obj.getJSONArray(key);
                        for (int j = 0; j < arr.length(); j++) {
                            if (!matches(arr.getJSONObject(j), messages.getJSONObject(name))) {
                                return false;
                            }
                        }
                    }
                    // continue skips the object check after the switch, because this value is an
                    // array, not an object.
                    continue;

                case r06RR1Z_jewelhunter:
                    break;
                default:
                    continue;
            }
            // Nested messages are checked against their own descriptor
            if (!obj.isNull(key) && !messages.isNull(name) && !matches(obj.getJSONObject(key), messages.getJSONObject(name))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks the message's keys. Each one needs an entry in desc, or getJSONObject throws
     * JSONException. rule is the field number that goes into the tag.
     */
    private void writeMessage(ProtoWriter out, JSONObject desc, JSONObject message) throws JSONException {
        Iterator<String> iterator = message.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = message.get(key);
            JSONObject descField = desc.getJSONObject(key);
            String type = descField.getString(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));
            String name = descField.getString(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));
            int rule = descField.getInt(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));
            FieldOption option = FieldOption.valueOf(type);
            switch (option) {
                case iwpy68h_jewelhunter:
                    // The tag always comes before the value, and it is built from the name string
                    // rather than the type string.
                    out.writeInt32NoTag(makeTag(name, rule));
                    writeField(value, name, out, desc);
                    break;

                case qQSyqn1_jewelhunter:
                    if (value != null) {
                        JSONArray array = (JSONArray) value;
                        // An empty array writes nothing, not even a tag.
                        if (array.length() > 0) {
                            writeRepeated(array, descField, out, desc);
                        }
                    }
                    break;

                case r06RR1Z_jewelhunter:
                    out.writeInt32NoTag(makeTag(name, rule));
                    writeField(value, name, out, desc);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Both the tag and the encoding of each element come from the type string read here. For three
     * elements under rule 2, the first branch writes the tag once, then the count 3, then three
     * values. The second branch writes three tag-and-value pairs and no count.
     */
    private void writeRepeated(JSONArray array, JSONObject descField, ProtoWriter out, JSONObject desc) throws JSONException {
        String type = descField.getString(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));
        int rule = descField.getInt(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));
        FieldType fieldType = FieldType.forName(type);
        // Most types get one tag and a count for the whole array; these two get a tag per element
        if (fieldType != FieldType.yswnUIZ_jewelhunter && fieldType != FieldType.IRzcurK_jewelhunter) {
            out.writeInt32NoTag(makeTag(type, rule));
            out.writeInt32NoTag(array.length());
            for (int i = 0; i < array.length(); i++) {
                writeField(array.get(i), type, out, desc);
            }
        } else {
            for (int i = 0; i < array.length(); i++) {
                out.writeInt32NoTag(makeTag(type, rule));
                writeField(array.get(i), type, out, desc);
            }
        }
    }

    /**
     * Scalar values are parsed from their string form, so the numeric string "7" works as well as
     * the number 7. parseInt throws NumberFormatException for a non-integer or for an out-of-range
     * value such as 3000000000.
     */
    private void writeField(Object value, String type, ProtoWriter out, JSONObject desc) throws JSONException {
        FieldType fieldType = FieldType.forName(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + type);
        switch (fieldType) {
            case t9dMJIW_jewelhunter:
                out.writeInt32NoTag(Integer.parseInt(value.toString()));
                break;
            case gnrzZ31_jewelhunter:
            case Fw4cMxe_jewelhunter:
                out.writeSInt32NoTag(Integer.parseInt(value.toString()));
                break;
            case rc4ChI2_jewelhunter:
                out.writeFloatNoTag(Float.parseFloat(value.toString()));
                break;
            case DBxuh04_jewelhunter:
                out.writeDoubleNoTag(Double.parseDouble(value.toString()));
                break;
            case yswnUIZ_jewelhunter:
                // The prefix counts UTF-8 bytes, not chars: "é" is one char but writes a length of
                // 2.
                byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
                out.writeInt32NoTag(bytes.length);
                out.writeRawBytes(bytes);
                break;

            default:
                // Nested message: encoded separately, then written length-prefixed
                JSONObject defaultObj = desc.isNull(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "")) ? new JSONObject() : desc.getJSONObject(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, ""));
                if (!defaultObj.isNull(type)) {
                    ProtoWriter writer = new ProtoWriter();
                    JSONObject descField = defaultObj.getJSONObject(type);
                    // The cast throws ClassCastException if the value is not a JSON object.
                    writeMessage(writer, descField, (JSONObject) value);
                    byte[] bVal = writer.toBytes();
                    out.writeInt32NoTag(bVal.length);
                    out.writeRawBytes(bVal);
                }
                break;
        }
    }

    // Field number in the upper bits, type value in the low three bits
    private int makeTag(String type, int rule) {
        // For example, rule 5 and a type value of 2 give (5 << 3) | 2 = 40 | 2 = 42. A rule of
        // 2^28 or more overflows the int shift.
        FieldType fieldType = FieldType.forName(dTAbUes_jewelhunter.StringDecoder.decode(new byte[] {}, "") + type);
        return (rule << 3) | (fieldType.getValue());
    }
}
