/*
 * Gathers device, locale, network and identity facts as plain strings or ints. Each static method
 * reads one source: the platform (Build, Process, TimeZone, Locale, Currency, display metrics,
 * TelephonyManager) or the DeviceUtils, AppHelper and inherited DeviceInfo helpers. The methods
 * keep no state between calls, and none of them depends on another having been called first.
 */
package com.garvibex.jewelhunter.utils;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import dalrito.AppHelper;
import garriNex.DeviceUtils;

import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

/** The device facts UAction reports; getPackageName comes from calvivel.DeviceInfo, the rest from DeviceUtils where it has them. */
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

    /**
     * Turns DeviceUtils' boolean into an int flag: 1 when rooted, 0 otherwise.
     */
    public static int isRoot() {
        return DeviceUtils.isRooted() ? 1 : 0;
    }

    public static String getDeviceId() {
        return DeviceUtils.getUtdid();
    }

    public static int UID() {
        return Process.myUid();
    }

    /** Proxy and VPN in use. */
    public static String NetConfig() {
        // Both AppHelper checks run again on each call. For example, no proxy properties and a
        // matching interface give "proxy:false,vpn:true".
        return "proxy:" + AppHelper.isProxy() + ",vpn:" + AppHelper.isVPN();
    }

    public static String getNetWorkStates(Context context) {
        return DeviceUtils.getNetworkString(context);
    }

    public static String getScreenInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Raw pixel width and height as the display metrics report them. For example, 1080 by 2340
        // gives "1080x2340".
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /** The subscriber id; "" where the app may not read the phone state. */
    public static String getIMSI(Context context) {
        try {
            // getSubscriberId throws a SecurityException without the phone-state permission and
            // may return null. The catch and the null check both turn those cases into "", so
            // callers never get null.
            String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The context argument is not read; the value comes from DeviceUtils alone.
     */
    public static String sHA1(Context context) {
        return DeviceUtils.getSignatureHash();
    }

    public static String isoLanguage() {
        return getLanguage();
    }

    public static String isoCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String isoIdentifier() {
        return Locale.getDefault().toString();
    }

    public static String currencySymbol() {
        // currency() returns null when the default locale has no usable country currency, and both
        // currency getters then return "".
        Currency currency = currency();
        return currency == null ? "" : currency.getSymbol();
    }

    public static String currencyCode() {
        Currency currency = currency();
        return currency == null ? "" : currency.getCurrencyCode();
    }

    private static Currency currency() {
        try {
            // Currency.getInstance throws for a locale whose country has no ISO 4217 currency, or
            // that has no country at all, such as a language-only locale.
            return Currency.getInstance(Locale.getDefault());
        } catch (Exception e) {
            return null;
        }
    }
}
