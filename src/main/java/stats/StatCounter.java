/*
 * Static name for EventTracker.track, passing every argument on unchanged.
 */
package stats;

public class StatCounter extends analytics.EventTracker {
    public static void add(String event, int count, boolean isEventLog) {
        track(event, count, isEventLog);
    }
}
