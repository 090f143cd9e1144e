/*
 * Envelope reporting a purchase: its data holds the order id, package name, product id and
 * purchase token. The constructor sets the decoded type and a fresh Data to fill.
 */
package requests;

import encoding.StringDecoder;
import protocol.Envelope;

public class PurchaseReportRequest extends Envelope<PurchaseReportRequest.Data> {

    public PurchaseReportRequest() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        public String orderId;
        public String packageName;
        public String productId;
        public String purchaseToken;
    }
}
