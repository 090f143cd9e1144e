package com.appsflyer;

import android.content.Context;
import android.text.TextUtils;

public class HYunoUM_jewelhunter_2 {
    public static boolean dalvoMex() {
        return q0mFNHn_jewelhunter.contains(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "")) ||
                GXXMFY6_jewelhunter.contains(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "")) ||
                GXXMFY6_jewelhunter.contains(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""));
    }

    public static boolean dTAbUes_jewelhunter(Context context) {
        return TextUtils.equals(kPbIZql_jewelhunter, context.getPackageName());
    }

    public static boolean hif4iEq_jewelhunter() {
        return TextUtils.equals(Ruu3Pdh_jewelhunter, renneNor);
    }

    public static boolean ValsaZa() {
        return TextUtils.equals(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), S78v43t_jewelhunter);
    }

    public static boolean ma2oyo9_jewelhunter() {
        return TextUtils.equals(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), SiGe4DV_jewelhunter);
    }

    private static String MsCUUki_jewelhunter = "";

    public static final String FflU6VY_jewelhunter;

    public static final String irm0D3W_jewelhunter;

    public static final String c3DAWff_jewelhunter;

    public static final String ZalriTec;

    public static String kPbIZql_jewelhunter = "";

    public static String SiGe4DV_jewelhunter = "";

    public static String S78v43t_jewelhunter = "all";

    public static String renneNor = "";

    public static String Ruu3Pdh_jewelhunter = "";

    public static String GXXMFY6_jewelhunter = "";

    public static String q0mFNHn_jewelhunter = "";

    // Runs after the field initializers above, so the decoded values replace the defaults.
    static {
        q0mFNHn_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        FflU6VY_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        kPbIZql_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        GXXMFY6_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        irm0D3W_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        c3DAWff_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        ZalriTec = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        renneNor = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        Ruu3Pdh_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        S78v43t_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        SiGe4DV_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        MsCUUki_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
    }
}
