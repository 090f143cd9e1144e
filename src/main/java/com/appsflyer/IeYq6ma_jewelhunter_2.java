package com.appsflyer;

public class IeYq6ma_jewelhunter_2 {
    @S78v43t_jewelhunter.JsonName("")
    public String id;
    @S78v43t_jewelhunter.JsonName("")
    public long expireTime;
}
