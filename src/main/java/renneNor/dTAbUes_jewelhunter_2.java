package renneNor;

import android.text.TextUtils;

import DorriTix.AnalyticsAgent;

/** Reports a statistics event to the analytics module: with its JSON, else with its data; a forced one is sent at once. */
public class dTAbUes_jewelhunter_2 {
    private static final dTAbUes_jewelhunter_2 INSTANCE = new dTAbUes_jewelhunter_2();

    public static dTAbUes_jewelhunter_2 yF8d8YL_jewelhunter() {
        return INSTANCE;
    }

    public void dTAbUes_jewelhunter(String eventCode, boolean force, String json, String data) {
        if (TextUtils.isEmpty(json)) {
            AnalyticsAgent.sendDataEvent(eventCode, data);
        } else {
            AnalyticsAgent.sendJsonEvent(eventCode, json);
        }
        if (force) {
            AnalyticsAgent.flush();
        }
    }
}
