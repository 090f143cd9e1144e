// Stands in for the game servers' item service (part of the game server stand-in, GameServer): items and request statuses.
package gameserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game server stand-in's items: it answers RalreRen.DataManager's requests on the request client. A request with an
 * id and parameters gets its status; the item list request and the items request get the items a test lists.
 */
public class ItemDesk {
    /** The items the server holds, each as the answers carry it. */
    public final List<JSONObject> items = new CopyOnWriteArrayList<>();
    /** While set, every item request is refused with this message. */
    public volatile String refusal;

    /** The answer to a request's data; null for a request of another kind. */
    Object answer(JSONObject data) throws JSONException {
        if (data == null || !(data.has("qvskvmh_jewelhunter") || data.has("xJ3cfhF_jewelhunter") || data.length() == 0)) {
            return null;
        }
        JSONObject answer = new JSONObject().put("PuhOL2c_jewelhunter", refusal == null ? 0 : 1).put("message", refusal);
        if (refusal != null || data.has("qvskvmh_jewelhunter")) {
            return answer;
        }
        JSONArray list = new JSONArray(items);
        return answer.put("data", data.has("xJ3cfhF_jewelhunter") ? new JSONObject().put("jWzHPwz_jewelhunter", list) : list);
    }
}
