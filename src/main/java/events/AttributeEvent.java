/*
 * An analytics event holding an attribute name and its value.
 */
package events;

public class AttributeEvent extends AnalyticsEvent {
    public AttributeEvent(String attribute, String value) {
        super("attribute", attribute, "value", value);
    }
}
