package analytics;

import com.appsflyer.OCYkZer_jewelhunter_2;

// Count events of the billing flow
public class EventTracker {
    public static void track(String event, int count, boolean isEventLog) {
        OCYkZer_jewelhunter_2.d(event, "" + count);
    }
}
