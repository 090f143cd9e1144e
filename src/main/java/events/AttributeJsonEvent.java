/*
 * An event name with JSON text kept as a string, not parsed.
 */
package events;

public class AttributeJsonEvent extends AnalyticsEvent {
    public AttributeJsonEvent(String event, String json) {
        super("event", event, "json", json);
    }
}
