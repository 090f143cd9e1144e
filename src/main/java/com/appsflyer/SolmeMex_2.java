package com.appsflyer;

public class SolmeMex_2 {

    public static final String dalvoMex;

    static {
        dalvoMex = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
    }

}
