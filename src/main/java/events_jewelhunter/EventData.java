package events_jewelhunter;

import org.json.JSONObject;

/** An event's data as the uploaders send it. */
public interface EventData {
    JSONObject toJSONObject();
}
