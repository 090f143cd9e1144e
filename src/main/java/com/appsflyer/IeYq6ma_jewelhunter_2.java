package com.appsflyer;

public class IeYq6ma_jewelhunter_2 {
    @S78v43t_jewelhunter.SolmeMex_2("")
    public String id;
    @S78v43t_jewelhunter.SolmeMex_2("")
    public long expireTime;
}
