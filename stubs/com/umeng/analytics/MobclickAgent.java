// Stands in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent): a small working replacement that keeps each
// event, error and page call with its arguments, in order, and logs it. Nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum EScenarioType { E_UM_NORMAL }

    private static final List<List<Object>> kept = new ArrayList<>();

    /** Every call kept so far, each as its name followed by its arguments (the Context left out). */
    public static synchronized List<List<Object>> getKept() {
        return new ArrayList<>(kept);
    }

    public static synchronized void keep(Object... call) {
        List<Object> entry = Arrays.asList(call);
        kept.add(entry);
        Log.i("MobclickAgent", entry.toString());
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        keep("setScenarioType", type);
    }

    public static void onEvent(Context context, String eventId) {
        keep("onEvent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        keep("onEvent", eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        keep("onEvent", eventId, map);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        keep("onEventObject", eventId, map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        keep("onEventValue", eventId, map, value);
    }

    public static void reportError(Context context, String error) {
        keep("reportError", error);
    }

    public static void onResume(Context context) {
        keep("onResume", context.getClass().getName());
    }

    public static void onPause(Context context) {
        keep("onPause", context.getClass().getName());
    }
}
