/*
 * Receives billing results: a response code, a completed purchase with product and transaction
 * ids, restore completion, and failure text.
 */
package billing;

public interface BillingListener {
    void onResponseCode(final int responseCode);
    void onPurchased(final String productIdentifier, final String transactionIdentifier);
    void onRestored();
    void onFailure(final String error);
}
