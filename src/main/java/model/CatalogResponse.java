/*
 * Declares the nested shapes for catalog data. The response's own data type is
 * CommonTypes.CatalogData, and DetailResponse and ListingResponse reuse Payload and Stamp from
 * here as field types. Each field is bound to its @JsonKey string, not to its Java name, so a
 * field can be renamed without touching its key, but editing a key string changes which field it
 * maps to. Payload groups maps of Row and Entry lists, maps of Stamp records, a Weight, a Wrapper
 * of Label lists and three maps that start as null.
 */
package model;

import annotation.JsonKey;
import java.util.List;
import java.util.Map;
import net.BaseResponse;

public class CatalogResponse extends BaseResponse<CommonTypes.CatalogData> {

    /**
     * Wrapper.related has the same key string as Payload.wrapper, so one key appears at two
     * nesting levels with different types.
     */
    public static class Wrapper {
        @JsonKey("750d4dfbfc8377c5176182649")
        public List<Label> featured;

        @JsonKey("49c3bd4a182ccc4b176182649")
        public List<Label> related;
    }

    public static class Label {
        @JsonKey("84e88b9623c8c874b19df842c03e996a176182649")
        public String value;

        @JsonKey("bd5e9e4f62042219176182649")
        public String name;
    }

    /**
     * Payload, Stamp, Row, Entry and Weight are inner classes, not static ones, so each instance
     * needs an enclosing CatalogResponse. Wrapper, Label and Holder are static and need none.
     */
    public class Payload {
        @JsonKey("f8e4889ec0c8e508725b9895a999b127176182649")
        public Map<String, Object> extras;

        @JsonKey("5a8754b18c4baf39c84e1fae12730401176182649")
        public Map<String, Stamp> stamps;

        @JsonKey("01ae968712bc25deb04769084d2fc46b176182649")
        public Map<String, List<Row>> rowsByKey;

        @JsonKey("307c06eeb4fa70a9176182649")
        public Map<String, List<Row>> rowsByName;

        @JsonKey("5dc4bb6b6938dd4f9363ce6c8a335bbc176182649")
        public Map<String, List<Entry>> entriesByKey;

        @JsonKey("c5fca868bf440230176182649")
        public Weight weightInfo;

        @JsonKey("49c3bd4a182ccc4b176182649")
        public Wrapper wrapper;

        @JsonKey("eefdadf38a2e000c176182649")
        public String version;


        /**
         * locales, settings and overrides start as null and stay null unless assigned, so readers
         * must check for null before using them.
         */
        @JsonKey("0603bda629124ab4c97364a7c8408b93176182649")
        public Map<String, Map<String, String>> locales = null;


        @JsonKey("c3de8b49d381b483176182649")
        public Map<String, Object> settings = null;


        @JsonKey("a4743f8b7d565f120ac6326d99a4a4d3176182649")
        public Map<String, Object> overrides = null;
    }

    public class Stamp {
        @JsonKey("97c1280d2e93303a3b7931d58c6e079e176182649")
        public long timestamp;

        @JsonKey("0b23d1e603d14012176182649")
        public int revision;
    }

    /**
     * Row and Entry share the title and count key strings and differ only in their third int
     * field, offset in Row and position in Entry.
     */
    public class Row {
        @JsonKey("fd1e03cef11354c6176182649")
        public String title;

        @JsonKey("964180f613d67d8eebba2f02e6d61d1b176182649")
        public int count;

        @JsonKey("223fbbf8558654dbd625f096d07488bc176182649")
        public int offset;
    }

    public class Entry {
        @JsonKey("fd1e03cef11354c6176182649")
        public String title;

        @JsonKey("964180f613d67d8eebba2f02e6d61d1b176182649")
        public int count;

        @JsonKey("7860279d1fcaa5a45eb0f6924fb1defa176182649")
        public int position;
    }

    public class Weight {
        @JsonKey("19756d0f451af1e4233811da62bb3190ef659fb434f9be04a1356b21b4ee0ccd176182649")
        public float weight = 0.f;
    }

    /**
     * Holder.payload has the same key string as DetailResponse.Data.priceInfo, and Holder.label
     * has the same key string as DetailResponse.SizeInfo.label.
     */
    public static class Holder {
        @JsonKey("7c3bccf600f7d3f4176182649")
        public Payload payload = null;

        @JsonKey("9076831c3998c519176182649")
        public String label = null;
    }
}
