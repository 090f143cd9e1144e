/*
 * An event ID with a JSON object nested under data.
 */
package events;

public class JsonEvent extends AnalyticsEvent {
    public JsonEvent(String eventID, org.json.JSONObject data) {
        super("eventID", eventID, "data", data);
    }
}
