/*
 * Passes an event when a random draw in [0, 100) is below the configured percent.
 */
package filter;

import java.util.Map;
import java.util.Random;

import tracking.TrackingConfigManager;

/** Samples events by the tracking config's percent. */
public class EventFilter {
    private static final EventFilter INSTANCE = new EventFilter();
    private final Random random = new Random();

    public static EventFilter getInstance() {
        return INSTANCE;
    }

    public boolean accept(String eventID, Map<String, Object> data) {
        // Percent 30 passes about three in ten; 0 passes none, 100 or more passes all.
        return random.nextFloat() * 100 < TrackingConfigManager.getInstance().getPercent();
    }

    public boolean accept(String eventID, String data) {
        return accept(eventID, (Map<String, Object>) null);
    }
}
