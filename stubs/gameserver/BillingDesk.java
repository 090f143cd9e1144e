// Stands in for the game servers' billing (part of the game server stand-in, GameServer): orders, purchase checks, delivery.
// It takes a purchase that the client reports for a product a test listed as paid by Play; it checks no signature.
package gameserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game server stand-in's billing: it sells the products and subscriptions a test lists, makes orders for them,
 * takes a Play purchase of one of them as paid (an unknown product is refused), delivers it, and keeps the player's
 * purchases until they are consumed. Messages come as {command, seq, body}; a reply goes back under the same seq,
 * and what the server sends unasked has seq 0.
 */
public class BillingDesk {
    public final List<String> products = new CopyOnWriteArrayList<>();
    public final List<String> subscriptions = new CopyOnWriteArrayList<>();
    /** The player's purchases that are not consumed, by Play order id: {id, orderId, expireTime (s)}. */
    public final Map<String, JSONObject> purchases = new ConcurrentHashMap<>();
    /** Orders by server id: the product ids of the orders made, paid and consumed. */
    public final Map<Long, String> orders = new ConcurrentHashMap<>();
    public final List<Long> consumed = new CopyOnWriteArrayList<>();
    /** While set, every purchase is refused with this message (a server that can't verify now). */
    public volatile String refusal;
    private final List<String> delivered = new CopyOnWriteArrayList<>();
    private long lastOrder;

    /** Answers a billing message; false for a message of another kind. */
    boolean answer(WebSocket socket, String text) throws JSONException {
        JSONObject message = new JSONObject(text);
        if (!message.has("seq") || !message.optString("body").startsWith("{")) return false;
        JSONObject body = new JSONObject(message.getString("body"));
        JSONObject data = body.optJSONObject("data");
        String command = message.optString("command");
        Object reply;
        if (body.has("platforms")) reply = ok(config());
        else if (body.has("payId")) reply = order(body.getLong("payId"));
        else if (body.has("purchase")) reply = paid(socket, command, new JSONObject(body.getJSONObject("purchase").getString("purchaseData")));
        else if (body.has("order")) reply = ok(null);
        else if (data != null && data.has("payOrderInfo")) reply = verify(new JSONObject(data.getString("payOrderInfo")));
        else if (data != null && data.has("purchaseToken")) reply = verify(data);
        else if (data != null && data.has("orderId")) reply = purchaseList(purchases.remove(data.getString("orderId")) != null);
        else if (body.has("id")) reply = consume(body.getLong("id"));
        else return false;
        send(socket, command, message.getInt("seq"), reply);
        return true;
    }

    private void send(WebSocket socket, String command, int seq, Object body) throws JSONException {
        socket.send(new JSONObject().put("command", command).put("seq", seq).put("body", body.toString()).toString());
    }

    private static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("code", 0).put("data", data == null ? JSONObject.NULL : data);
    }

    private static JSONObject refused(String message) throws JSONException {
        return new JSONObject().put("code", 1).put("message", message);
    }

    private JSONObject config() throws JSONException {
        JSONArray sold = new JSONArray();
        JSONArray subs = new JSONArray();
        for (int i = 0; i < products.size() + subscriptions.size(); i++) {
            boolean product = i < products.size();
            String productId = product ? products.get(i) : subscriptions.get(i - products.size());
            (product ? sold : subs).put(new JSONObject().put("id", i + 1).put("product", new JSONObject().put("productId", productId)));
        }
        return new JSONObject().put("products", sold).put("subscriptions", subs);
    }

    private JSONObject order(long payId) throws JSONException {
        if (payId < 1 || payId > products.size() + subscriptions.size()) return refused("unknown product");
        String productId = payId <= products.size() ? products.get((int) payId - 1) : subscriptions.get((int) payId - 1 - products.size());
        long id = ++lastOrder;
        orders.put(id, productId);
        return ok(new JSONObject().put("orderId", id));
    }

    private String refuses(String productId) {
        return refusal != null ? refusal : products.contains(productId) || subscriptions.contains(productId) ? null : "unknown product";
    }

    /** A purchase of the old client: answered, then delivered as order status 1, once per Play order. */
    private JSONObject paid(WebSocket socket, String command, JSONObject purchase) throws JSONException {
        String productId = purchase.optString("productId");
        String why = refuses(productId);
        if (why != null) return refused(why);
        if (delivered.contains(purchase.optString("orderId"))) return ok(null);
        delivered.add(purchase.optString("orderId"));
        long id = ++lastOrder;
        orders.put(id, productId);
        JSONObject order = new JSONObject().put("productId", productId).put("purchase", new JSONObject().put("purchaseData", purchase));
        send(socket, command, 0, new JSONObject().put("id", id).put("status", 1).put("order", order));
        return ok(null);
    }

    private JSONObject consume(long id) throws JSONException {
        if (!orders.containsKey(id) || consumed.contains(id)) return refused("no such order");
        consumed.add(id);
        return ok(null);
    }

    /** A purchase of the new client: kept once per Play order, and answered with the player's purchases. */
    private JSONObject verify(JSONObject purchase) throws JSONException {
        String productId = purchase.optString("productId");
        String why = refuses(productId);
        if (why != null) return refused(why);
        if (delivered.contains(purchase.getString("orderId"))) return purchaseList(true);
        delivered.add(purchase.getString("orderId"));
        purchases.put(purchase.getString("orderId"), new JSONObject().put("id", productId).put("orderId", purchase.getString("orderId"))
                .put("expireTime", purchase.optLong("expiryTimeMillis") / 1000));
        return purchaseList(true);
    }

    private JSONObject purchaseList(boolean known) throws JSONException {
        return known ? new JSONObject().put("items", new JSONArray(purchases.values())) : refused("no such purchase");
    }
}
