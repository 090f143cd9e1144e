package push;

import java.util.Map;

// An order's state as the server pushes it: 1 paid and to deliver, 3 closed
public class OrderStatus {
    public long id;
    public int status;
    public Order order;

    public static class Order {
        public String productId;
        public Purchase purchase;
    }

    public static class Purchase {
        public Map<String, Object> purchaseData;
    }
}
