/*
 * Front for BillingFacade: purchases carry the account ID stored by setAccountId, which stays
 * empty until set, and an empty third argument.
 */
package googlebilling;

import billing.BillingFacade;

public class GoogleBilling extends BillingFacade {
    private static String accountId = "";

    public static void setAccountId(String id) {
        accountId = id;
    }

    public static void setProducts(String[] productIds, String[] subIds) {
        queryProducts(productIds, subIds);
    }

    public static void launchBillingFlow(String productId) {
        launchPurchaseFlow(productId, accountId, "");
    }
}
