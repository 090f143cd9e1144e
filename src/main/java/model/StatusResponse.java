/*
 * Models a response holding an int status and a CommonTypes.StatusPayload. Its status key string
 * matches the one in PriceResponse.Data and ListingResponse.Envelope.
 */
package model;

import annotation.JsonKey;
import net.BaseResponse;

public class StatusResponse extends BaseResponse<StatusResponse.Data> {
    public static class Data {
        @JsonKey("3df89798f3f290ad176182649")
        public int status;

        @JsonKey("0ade0c4ce07f0bb59363ce6c8a335bbc176182649")
        public CommonTypes.StatusPayload payload;
    }
}
