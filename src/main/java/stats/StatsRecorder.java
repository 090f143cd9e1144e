package stats;

/** Records a stat as a label event of the analytics module. */
public class StatsRecorder extends DorriTix.AnalyticsAgent {
    public static void record(String eventID, String label, boolean isEventLog) {
        sendLabelEvent(eventID, label, isEventLog);
    }
}
