/*
 * An event ID with one string of data, under data1.
 */
package events;

public class DataEvent extends AnalyticsEvent {
    public DataEvent(String eventID, String data1) {
        super("eventID", eventID, "data1", data1);
    }
}
