package com.appsflyer;

public class StoreProduct {
    @S78v43t_jewelhunter.SolmeMex_2("")
    public String id;
    @S78v43t_jewelhunter.SolmeMex_2("")
    public String KdAizKH_jewelhunter;
    @S78v43t_jewelhunter.SolmeMex_2("")
    public String XVVUsTX_jewelhunter;
    @S78v43t_jewelhunter.SolmeMex_2("")
    public String type;
}
