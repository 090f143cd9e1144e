package com.appsflyer;

// The attribution hook: revenue events are logged
public class dTAbUes_jewelhunter_2 {
    public static void dTAbUes_jewelhunter(String event, double revenue, String currency, String orderId) {
        OCYkZer_jewelhunter_2.d(event, revenue + currency + orderId);
    }
}
