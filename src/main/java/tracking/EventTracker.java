package tracking;

import java.util.HashMap;

/** The analytics module under the name the Umeng start (com.appsflyer.UmengAnalytics) uses. */
public class EventTracker extends DorriTix.AnalyticsAgent {
    public static void trackEvent(String eventID, HashMap<String, Object> data) {
        sendEvent(eventID, data);
    }
}
