/*
 * Holds feature switches as static strings that the static initializer fills with decoded values
 * when the class loads, and answers yes-or-no questions by comparing them. The non-final switches
 * are public, so other code can overwrite them later; each query reads the current value when
 * called. Comparisons use TextUtils.equals, which treats two nulls as equal and a single null as
 * unequal.
 */
package com.appsflyer;

import android.content.Context;
import android.text.TextUtils;

public class FeatureSwitches {
    public static boolean dalvoMex() {
        // True when q0mFNHn_jewelhunter contains its decoded token, or GXXMFY6_jewelhunter
        // contains either of two decoded tokens; a null field here throws NullPointerException
        // from String.contains.
        return q0mFNHn_jewelhunter.contains(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")) ||
                GXXMFY6_jewelhunter.contains(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")) ||
                GXXMFY6_jewelhunter.contains(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Matches the running app's package name against switchedPackageName; context must be
     * non-null.
     */
    public static boolean isSwitchedPackage(Context context) {
        return TextUtils.equals(switchedPackageName, context.getPackageName());
    }

    public static boolean isUseNewSdk() {
        return TextUtils.equals(sdkSwitch, newSdkSwitch);
    }

    public static boolean isMiscAdsOn() {
        return TextUtils.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), miscAdsSwitch);
    }

    public static boolean isNetOptOn() {
        return TextUtils.equals(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), netOptSwitch);
    }

    private static String MsCUUki_jewelhunter = "";

    /**
     * These four blank finals must be assigned exactly once, which the static block does; Java
     * rejects the class otherwise.
     */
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
        q0mFNHn_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        FflU6VY_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        switchedPackageName = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        GXXMFY6_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        irm0D3W_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        c3DAWff_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        ZalriTec = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        newSdkSwitch = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        sdkSwitch = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        miscAdsSwitch = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        netOptSwitch = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        MsCUUki_jewelhunter = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    }
}
