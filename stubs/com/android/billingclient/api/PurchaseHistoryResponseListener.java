// Stand-in for Google Play Billing Library 3.x (PurchaseHistoryResponseListener).
package com.android.billingclient.api;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, java.util.List<PurchaseHistoryRecord> records);
}
