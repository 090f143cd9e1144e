/*
 * Envelope whose constructor sets type through StringDecoder and creates an empty Product payload
 * for callers to fill.
 */
package request;

import json.JsonField;
import protocol.Envelope;
import strings.StringDecoder;

public class ProductListRequest extends Envelope<ProductListRequest.Product> {

    public ProductListRequest() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new Product();
    }

    public static class Product {

        @JsonField("")
        public String title;

        /**
         * Stored as float, so a price such as 0.1 is held only approximately.
         */
        @JsonField("")
        public float price;

        @JsonField("")
        public String currency;

        @JsonField("")
        public int quantity;

        @JsonField("")
        public Object extra;

        /**
         * Separate from the envelope's own type field, which the constructor sets.
         */
        @JsonField("")
        public String type;

        @JsonField("")
        public int count;

        @JsonField("")
        public String productType;
    }
}
