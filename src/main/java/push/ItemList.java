package push;

import java.util.List;

// The items the server holds as bought, with their expiry in server milliseconds
public class ItemList {
    public List<Item> items;

    public static class Item {
        public String productId;
        public long expireTime;
    }
}
