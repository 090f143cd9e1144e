/*
 * Request body with a purchase's data string, its signature and the package name.
 */
package requests;

public class PurchaseRequest {
    public PurchaseInfo purchase;

    public static class PurchaseInfo {
        public String purchaseData;
        public String signature;
        public String packageName;
    }
}
