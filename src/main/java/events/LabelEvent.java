/*
 * An event ID with a label string stored under label.
 */
package events;

public class LabelEvent extends AnalyticsEvent {
    public LabelEvent(String eventID, String label) {
        super("eventID", eventID, "label", label);
    }
}
