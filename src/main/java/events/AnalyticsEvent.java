/*
 * Turns alternating name and value arguments into one JSON object, which toJSONObject returns
 * itself.
 */
package events;

import callback.EventCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** An analytics event: its values under their names, as the uploaders send them. */
public abstract class AnalyticsEvent implements EventCallback {
    private final JSONObject json = new JSONObject();

    AnalyticsEvent(Object... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            try {
                // A Map value nests as a JSON object; a pair whose put fails is printed and left
                // out.
                json.put((String) namesAndValues[i], value instanceof Map ? new JSONObject((Map) value) : value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public JSONObject toJSONObject() {
        return json;
    }
}
