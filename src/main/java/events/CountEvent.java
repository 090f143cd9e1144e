/*
 * An event ID with a count, stored as a JSON number.
 */
package events;

public class CountEvent extends AnalyticsEvent {
    public CountEvent(String eventID, int count) {
        super("eventID", eventID, "count", count);
    }
}
