/*
 * Envelope whose data holds an order id, with a numeric id beside it; the constructor sets the
 * decoded type and a fresh Data.
 */
package requests;

import encoding.StringDecoder;
import protocol.Envelope;

public class ConsumeRequest extends Envelope<ConsumeRequest.Data> {
    public long id;

    public ConsumeRequest() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        public String orderId;
    }
}
