/*
 * Forwards count events to analytics.EventTracker.track, passing its three arguments unchanged.
 */
package alneto;

public class EventTracker extends analytics.EventTracker {
    public static void logEvent(String event, int count, boolean isEventLog) {
        track(event, count, isEventLog);
    }
}
