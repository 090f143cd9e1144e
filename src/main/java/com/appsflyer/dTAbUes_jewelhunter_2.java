package com.appsflyer;

import java.util.Map;

/** The game's tracking wrapper: the events it tracks and the data it keeps for the tracking config. */
public class dTAbUes_jewelhunter_2 {
    private static final String TAG = dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, "");

    static String data = "";

    public static void raldaLio(String event) {
        DebugLogger.v(TAG, event);
    }

    // The tracking session follows the game's activity: its resume and pause are tracked as events
    public static void onResume() {
        raldaLio("onResume");
    }

    public static void onPause() {
        raldaLio("onPause");
    }

    // A purchase's revenue, tracked as its event
    public static void dTAbUes_jewelhunter(String event, double revenue, String currency, String orderId) {
        DebugLogger.v(TAG, event + revenue + currency + orderId);
    }

    public static String dTAbUes_jewelhunter() {
        return data;
    }

    /** The remote config's parameters (WelveMex.ConfigManager hands them on), kept as JSON. */
    public static void dTAbUes_jewelhunter(Map<String, String> params) {
        data = JsonMapper.gson().toJson(params);
    }
}
