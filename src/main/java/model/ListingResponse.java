/*
 * Models a response whose Envelope holds an int status and a list of Listing records. Each Listing
 * pairs an int id with a list of Product records, each holding three strings, and with a
 * CatalogResponse.Stamp.
 */
package model;

import annotation.JsonKey;
import java.util.List;
import net.BaseResponse;

public class ListingResponse extends BaseResponse<ListingResponse.Envelope> {

    public static class Envelope {
        @JsonKey("21f2d35ed29c5b21725b9895a999b127176182649")
        public List<Listing> listings;

        @JsonKey("3df89798f3f290ad176182649")
        public int status;
    }

    public static class Listing {
        @JsonKey("e55b1cafc5dc92c2176182649")
        public List<Product> products;

        /**
         * stamp reuses the inner class CatalogResponse.Stamp, so a new instance needs an enclosing
         * CatalogResponse.
         */
        @JsonKey("3278b05c73b249bfb7bd47e0294eac07176182649")
        public CatalogResponse.Stamp stamp;

        @JsonKey("b19df842c03e996a176182649")
        public int id;
    }

    public static class Product {
        @JsonKey("9692a7accd422c10176182649")
        public String slug;

        @JsonKey("928919aa7321ea7f176182649")
        public String code;

        @JsonKey("bd5e9e4f62042219176182649")
        public String name;
    }
}
