/*
 * Holds a single int time value as its data, so the value cannot exceed 2,147,483,647.
 */
package response_jewelhunter;

import annotation.JsonKey;
import net.BaseResponse;

public class TimeResponse extends BaseResponse<TimeResponse.Data> {

    public static class Data {
        @JsonKey("e6aba86bdea018d3176182649")
        public int time;
    }

}
