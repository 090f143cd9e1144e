package com.appsflyer;

import android.content.Context;
import android.text.TextUtils;

public class FeatureSwitches {
    public static boolean dalvoMex() {
        return q0mFNHn_jewelhunter.contains(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "")) ||
                GXXMFY6_jewelhunter.contains(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "")) ||
                GXXMFY6_jewelhunter.contains(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""));
    }

    public static boolean isSwitchedPackage(Context context) {
        return TextUtils.equals(switchedPackageName, context.getPackageName());
    }

    public static boolean isUseNewSdk() {
        return TextUtils.equals(sdkSwitch, newSdkSwitch);
    }

    public static boolean isMiscAdsOn() {
        return TextUtils.equals(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), miscAdsSwitch);
    }

    public static boolean isNetOptOn() {
        return TextUtils.equals(dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), netOptSwitch);
    }

    private static String MsCUUki_jewelhunter = "";

    public static final String FflU6VY_jewelhunter;

    public static final String irm0D3W_jewelhunter;

    public static final String c3DAWff_jewelhunter;

    public static final String ZalriTec;

    public static String switchedPackageName = "";

    public static String netOptSwitch = "";

    public static String miscAdsSwitch = "all";

    public static String newSdkSwitch = "";

    public static String sdkSwitch = "";

    public static String GXXMFY6_jewelhunter = "";

    public static String q0mFNHn_jewelhunter = "";

    // Runs after the field initializers above, so the decoded values replace the defaults.
    static {
        q0mFNHn_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        FflU6VY_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        switchedPackageName = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        GXXMFY6_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        irm0D3W_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        c3DAWff_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        ZalriTec = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        newSdkSwitch = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        sdkSwitch = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        miscAdsSwitch = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        netOptSwitch = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
        MsCUUki_jewelhunter = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");
    }
}
