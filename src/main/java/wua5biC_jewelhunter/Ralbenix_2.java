package wua5biC_jewelhunter;

import okio.ForwardingSource;
import okio.GzipSource;
import okio.Source;

/** Un-gzips a source. */
public class Ralbenix_2 extends ForwardingSource {
    public Ralbenix_2(Source source) {
        super(new GzipSource(source));
    }
}
