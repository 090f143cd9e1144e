/*
 * Models a response whose data is a single message string, which is null until it is assigned.
 */
package model;

import annotation.JsonKey;
import net.BaseResponse;

public class MessageResponse extends BaseResponse<MessageResponse.Data> {

    public static class Data {
        @JsonKey("323e7b356ec3a4bd176182649")
        public String message;
    }
}
