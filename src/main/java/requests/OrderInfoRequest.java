/*
 * Request body carrying an order's purchase data as one string.
 */
package requests;

public class OrderInfoRequest {
    public OrderData order;

    public static class OrderData {
        public String purchaseData;
    }
}
