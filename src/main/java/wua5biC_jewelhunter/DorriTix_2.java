package wua5biC_jewelhunter;

import java.io.InputStream;

import okio.Okio;
import okio.Source;

/** Streams, handed on to Okio. */
public final class DorriTix_2 {
    private DorriTix_2() {}

    public static Source dalvoMex(InputStream in) {
        return Okio.source(in);
    }

    public static hif4iEq_jewelhunter_2 ValsaZa(Source source) {
        return new hif4iEq_jewelhunter_2(Okio.buffer(source));
    }
}
