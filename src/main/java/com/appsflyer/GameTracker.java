package com.appsflyer;

import java.util.Map;

/** The game's tracking wrapper: the events it tracks and the data it keeps for the tracking config. */
public class GameTracker {
    private static final String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");

    static String configJson = "";

    public static void track(String event) {
        DebugLogger.v(TAG, event);
    }

    // The tracking session follows the game's activity: its resume and pause are tracked as events
    public static void onResume() {
        track("onResume");
    }

    public static void onPause() {
        track("onPause");
    }

    // A purchase's revenue, tracked as its event
    public static void trackRevenue(String event, double revenue, String currency, String orderId) {
        DebugLogger.v(TAG, event + revenue + currency + orderId);
    }

    public static String getConfigJson() {
        return configJson;
    }

    /** The remote config's parameters (WelveMex.ConfigManager hands them on), kept as JSON. */
    public static void setConfigParams(Map<String, String> params) {
        configJson = JsonMapper.gson().toJson(params);
    }
}
