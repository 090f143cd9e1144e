package analytics;

import com.appsflyer.OCYkZer_jewelhunter_2;

import java.util.Map;

// Map events of the billing flow
public class EventLogger {
    public static void logEvent(String event, Map<String, Object> data) {
        OCYkZer_jewelhunter_2.d(event, "" + data);
    }
}
