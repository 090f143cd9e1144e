/*
 * An analytics event with no values: its JSON object is empty.
 */
package events;

public class BaseDataEvent extends AnalyticsEvent {
    public BaseDataEvent() {
        super();
    }
}
