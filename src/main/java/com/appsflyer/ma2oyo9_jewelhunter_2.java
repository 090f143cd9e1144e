package com.appsflyer;

public class ma2oyo9_jewelhunter_2 {
    @S78v43t_jewelhunter.SolmeMex_2("")
    public String id;
    @S78v43t_jewelhunter.SolmeMex_2("")
    public String orderId;
}
