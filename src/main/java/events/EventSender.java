package events;

import org.json.JSONObject;

/** The analytics module under the name the ad facade (ads.AdManager) sends its ad events by. */
public class EventSender extends DorriTix.AnalyticsAgent {
    public static void send(String eventID, JSONObject data) {
        sendEvent(eventID, data);
    }
}
