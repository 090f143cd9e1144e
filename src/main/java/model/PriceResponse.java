/*
 * Models a response listing PriceInfo records together with an int status and a string request id.
 * ExtendedResponse.Data extends PriceInfo, so any field added to PriceInfo also appears in that
 * response.
 */
package model;

import annotation.JsonKey;
import java.util.List;
import net.BaseResponse;

public class PriceResponse extends BaseResponse<PriceResponse.Data> {

    public static class Data {
        @JsonKey("91237cc8ed26b94d9ea3d85bb9032629176182649")
        public List<PriceInfo> prices;

        @JsonKey("3df89798f3f290ad176182649")
        public int status;

        /**
         * requestId has the same key string as ItemListResponse.Item.rank, but here it is typed
         * String and not int.
         */
        @JsonKey("87190448687e1c4f176182649")
        public String requestId;
    }

    public static class PriceInfo {
        @JsonKey("2de97750022a9350176182649")
        public String symbol;

        /**
         * amount and rate are float values, so they keep only about seven significant digits, and
         * a value such as 0.1 is not stored exactly.
         */
        @JsonKey("ba10951457ea12cb176182649")
        public float amount;

        @JsonKey("4359f687a05263469363ce6c8a335bbc176182649")
        public String currency;

        @JsonKey("0af326860eb09102176182649")
        public float rate;

        @JsonKey("eb2b9a50aae7367e176182649")
        public String region;

        @JsonKey("b19df842c03e996a176182649")
        public int id;

        @JsonKey("b15bd4769824827c3b7931d58c6e079e176182649")
        public String pricingKey;

        @JsonKey("1bc48d8343903fd8176182649")
        public int sortIndex;

        @JsonKey("ccc8212ad546f149176182649")
        public String type;

        @JsonKey("76cc8d589a4536e770a954311581b989176182649")
        public String displayName;
    }
}
