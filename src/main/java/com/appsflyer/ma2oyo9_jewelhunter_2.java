package com.appsflyer;

/** An item of a delivered order. */
public class ma2oyo9_jewelhunter_2 {
    public String id;
    public String orderId;
}
