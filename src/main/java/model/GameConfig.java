package model;

import java.util.List;

// The remote config's billing part: the SKUs the game sells
public class GameConfig {

    public static class ConfigData {
        public Billing billing;
    }

    public static class Billing {
        public ProductConfig products;
    }

    public static class ProductConfig {
        public List<Sku> inappSkus;
        public List<Sku> subscriptionSkus;
    }

    public static class Sku {
        public String skuId;
    }
}
