package com.appsflyer;

/** An item of a delivered order. */
public class DeliveredItem {
    public String id;
    public String orderId;
}
