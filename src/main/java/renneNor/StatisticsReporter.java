package renneNor;

import android.text.TextUtils;

import DorriTix.AnalyticsAgent;

/** Reports a statistics event to the analytics module: with its JSON, else with its data; a forced one is sent at once. */
public class StatisticsReporter {
    private static final StatisticsReporter INSTANCE = new StatisticsReporter();

    public static StatisticsReporter getInstance() {
        return INSTANCE;
    }

    public void report(String eventCode, boolean force, String json, String data) {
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
