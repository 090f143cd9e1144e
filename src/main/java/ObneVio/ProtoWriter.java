/*
 * Collects protobuf wire-format values in an in-memory byte stream that toBytes returns. Varints
 * are written seven bits at a time, low group first, and fixed-width values are written least
 * significant byte first.
 */
package ObneVio;

import java.io.ByteArrayOutputStream;

/** ProtoEncoder's output buffer: protobuf wire-format values, little-endian fixed widths. */
public class ProtoWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeRawBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    // A negative int32 is sign-extended to ten bytes, as protobuf does
    public void writeInt32NoTag(int value) {
        writeVarint(value);
    }

    public void writeSInt32NoTag(int value) {
        // Zigzag mapping: -1 becomes 1 and 1 becomes 2; the mask keeps the result to 32 bits, so
        // it never takes ten bytes.
        writeVarint(((value << 1) ^ (value >> 31)) & 0xFFFFFFFFL);
    }

    public void writeFloatNoTag(float value) {
        writeFixed(Float.floatToRawIntBits(value), 4);
    }

    public void writeDoubleNoTag(double value) {
        writeFixed(Double.doubleToRawLongBits(value), 8);
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }

    /**
     * Each byte but the last carries the continuation bit; 300 becomes 0xAC 0x02, and a negative
     * long needs all ten bytes.
     */
    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void writeFixed(long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }
}
