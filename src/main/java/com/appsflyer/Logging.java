package com.appsflyer;

import android.util.Log;

/** Event logs the game forwards (JewelHunterSdk.forwardEventLog through SdkBootstrap): written to the log. */
public class Logging {

    public static class EventLogger {
        public static void logEvent(String eventName, String eventLevel, Object data) {
            Log.i(eventName, eventLevel + '\t' + data);
        }
    }
}
