package analytics;

/** The analytics module's count events under the name billing uses. */
public class EventTracker extends DorriTix.AnalyticsAgent {
    public static void track(String eventID, int count, boolean isEventLog) {
        sendCountEvent(eventID, count, isEventLog);
    }
}
