/*
 * Envelope asking to verify a payment: its data holds the order info, a billing flag and the
 * package name. The constructor sets the decoded type and a fresh Data.
 */
package requests;

import encoding.StringDecoder;
import protocol.Envelope;

public class VerifyRequest extends Envelope<VerifyRequest.Data> {

    public VerifyRequest() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        public String payOrderInfo;
        public String billingFlag;
        public String packageName;
    }
}
