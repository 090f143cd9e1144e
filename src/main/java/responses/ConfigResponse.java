/*
 * BaseResponse whose payload lists in-app products and subscriptions. Each entry pairs a numeric
 * id with the store's product id.
 */
package responses;

import java.util.List;

import net.BaseResponse;

public class ConfigResponse extends BaseResponse<ConfigResponse.Config> {

    public static class Config {
        public List<ProductEntry> products;
        public List<ProductEntry> subscriptions;
    }

    public static class ProductEntry {
        public long id;
        public Product product;
    }

    public static class Product {
        public String productId;
    }
}
