package model;

import java.util.List;

// The purchases the server holds for this player; expireTime in seconds
public class PurchaseData {
    public List<Item> items;

    public static class Item {
        public String id;
        public String orderId;
        public long expireTime;
    }
}
