package com.appsflyer;

public class OwnedItem {
    @S78v43t_jewelhunter.SolmeMex_2("")
    public String id;
    @S78v43t_jewelhunter.SolmeMex_2("")
    public long expireTime;
}
