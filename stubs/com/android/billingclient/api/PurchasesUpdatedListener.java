// Stand-in for Google Play Billing Library 3.x (PurchasesUpdatedListener).
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
