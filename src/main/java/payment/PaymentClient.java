package payment;

import billing.BillingFacade;

public class PaymentClient extends BillingFacade {

    public static void setBillingKey(String billingKey) {
        setPublicKey(billingKey);
    }

    public static void setSkus(String[] inAppSkus, String[] subSkus) {
        queryProducts(inAppSkus, subSkus);
    }

    public static void refreshPurchases() {
        queryPurchases();
    }

    public static String getPriceInfo(String productId) {
        return String.valueOf(getPriceAmountMicros(productId));
    }
}
