/*
 * Order record with a numeric id and status, plus a nested Detail holding a payload and a label.
 */
package response;

import json.JsonField;

import payload.PayloadTypes;

public class OrderInfo {

    @JsonField("")
    public long id;

    @JsonField("")
    public int status;

    @JsonField("")
    public Detail detail;

    /**
     * Non-static inner class, so building a Detail needs an enclosing OrderInfo.
     */
    public class Detail {

        @JsonField("")
        public PayloadTypes.Payload payload;

        @JsonField("")
        public String label;
    }
}
