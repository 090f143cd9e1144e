/*
 * An event ID whose map is nested as a JSON object.
 */
package events;

public class MapEvent extends AnalyticsEvent {
    public MapEvent(String eventID, java.util.Map<String, Object> data) {
        super("eventID", eventID, "data", data);
    }
}
