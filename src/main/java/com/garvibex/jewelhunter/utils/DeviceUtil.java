package com.garvibex.jewelhunter.utils;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;

import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

import garriNex.DeviceUtils;

/** The device facts the engine's calls read, by the names they use, from calvivel.DeviceInfo and garriNex.DeviceUtils. */
public class DeviceUtil extends calvivel.DeviceInfo {

    public static String SystemVersion() {
        return getSystemVersion();
    }

    public static String SystemLanguge() {
        return getLanguage();
    }

    public static String SystemModel() {
        return DeviceUtils.getModel();
    }

    public static String SystemFrom() {
        return DeviceUtils.getManufacturer();
    }

    public static int SystemSDK() {
        return Build.VERSION.SDK_INT;
    }

    public static String SystemTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static int isRoot() {
        return DeviceUtils.isRooted() ? 1 : 0;
    }

    public static String getDeviceId() {
        return DeviceUtils.getAndroidIdSafe();
    }

    public static int UID() {
        return Process.myUid();
    }

    public static String NetConfig() {
        return garriNex.SolmeMex_2.isProxy() ? "proxy" : garriNex.SolmeMex_2.isVPN() ? "vpn" : "direct";
    }

    public static String getIMSI(Context context) {
        try {
            String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getNetWorkStates(Context context) {
        return DeviceUtils.getNetworkString(context);
    }

    public static String getScreenInfo(Context context) {
        return DeviceUtils.getScreenSize(context);
    }

    public static String sHA1(Context context) {
        return DeviceUtils.getSignatureHash();
    }

    public static String isoLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String isoCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String isoIdentifier() {
        return Locale.getDefault().toString();
    }

    public static String currencySymbol() {
        Currency currency = currency();
        return currency == null ? "" : currency.getSymbol();
    }

    public static String currencyCode() {
        Currency currency = currency();
        return currency == null ? "" : currency.getCurrencyCode();
    }

    private static Currency currency() {
        try {
            return Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
