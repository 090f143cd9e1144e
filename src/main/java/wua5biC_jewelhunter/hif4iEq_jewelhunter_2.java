package wua5biC_jewelhunter;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

/** A buffered reader of big-endian ints and byte runs. */
public class hif4iEq_jewelhunter_2 implements Closeable {
    private final BufferedSource source;

    hif4iEq_jewelhunter_2(BufferedSource source) {
        this.source = source;
    }

    public int readInt() throws IOException {
        return source.readInt();
    }

    public void readFully(byte[] sink) throws IOException {
        source.readFully(sink);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
