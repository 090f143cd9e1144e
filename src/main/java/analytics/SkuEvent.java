package analytics;

// The source and sku of a purchase event
public class SkuEvent {
    public String source;
    public String sku;
}
