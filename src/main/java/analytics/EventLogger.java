package analytics;

import java.util.Map;

/** The analytics module's map events under the name billing uses. */
public class EventLogger extends DorriTix.AnalyticsAgent {
    public static void logEvent(String eventID, Map<String, Object> data) {
        sendEvent(eventID, data);
    }
}
