// Stand-in for Google Play Billing Library 3.x (SkuDetails): a listed SKU, titled with its id; the stand-in store
// has no price list, so every price is 0.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return sku;
    }

    public String getPrice() {
        return "0";
    }

    public String getOriginalPrice() {
        return getPrice();
    }

    public long getPriceAmountMicros() {
        return 0;
    }

    public String getPriceCurrencyCode() {
        return "";
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + " " + type;
    }
}
