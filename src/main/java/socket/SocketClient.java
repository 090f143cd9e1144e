/*
 * The client is driven from outside: connect() registers it with MessageDispatcher and opens
 * ConnectionManager's socket, and the socket's open, message and error events arrive through
 * onOpen, onMessage and onError. Two pieces of state link the calls. The pending map ties each
 * request id to its callback until the response comes, and the waiting list holds requests built
 * while not connected. recycle() reverses connect's registration and empties both.
 */
package socket;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ErrorListener;
import callback.MessageListener;
import callback.ResponseCallback;
import messaging.MessageDispatcher;
import network.ConnectionManager;
import protocol.Responses;

/**
 * The request client ClientManager keeps, on the game socket of network.ConnectionManager. On open it sends a
 * handshake with its identifier and properties; the server's handshake makes it connected. A request goes out as
 * {type, requestId, data} and the message with its requestId is its response; every other message goes to the
 * message listener. Requests made before the handshake wait for it.
 */
public class SocketClient {
    private static final String TAG = "SocketClient";
    private static final String HANDSHAKE = "handshake";
    private static final String REQUEST_ID = "requestId";

    /**
     * An entry leaves only when its response arrives or on recycle; a failed send or an error
     * keeps it.
     */
    private final Map<Integer, ResponseCallback> pending = new HashMap<>();
    private final List<JSONObject> waiting = new ArrayList<>();
    private final JSONObject properties = new JSONObject();
    private String identifier;
    /**
     * Pre-incremented, so ids start at 1 and never equal the -1 used for messages without an id.
     */
    private int lastId;
    private boolean connected;
    private boolean verbose;
    private ConnectListener connectListener;
    private MessageListener messageListener;
    private ErrorListener errorListener;

    public void setVerboseLogging(boolean verbose) {
        this.verbose = verbose;
    }

    public void setConnectListener(ConnectListener listener) {
        connectListener = listener;
    }

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    /**
     * The key is stored as its decimal string, so 3 becomes "3"; setting it again replaces the
     * value.
     */
    public void setProperty(int key, String value) {
        try {
            properties.put(String.valueOf(key), value);
        } catch (JSONException ignored) {
        }
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void connect() {
        MessageDispatcher.getInstance().setClient(this);
        ConnectionManager.getInstance().connect();
    }

    public void recycle() {
        MessageDispatcher.getInstance().removeClient(this);
        // Pending callbacks are dropped without being called, so their requesters get no response.
        connected = false;
        pending.clear();
        waiting.clear();
    }

    public boolean sendBytes(ByteBuffer buffer) {
        // Copies only the remaining bytes and leaves the buffer's position at its limit.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return ConnectionManager.getInstance().sendBytes(bytes);
    }

    public void query(String name, ResponseCallback callback) {
        sendRequest(name, null, callback);
    }

    public boolean sendRequest(String name, String json, ResponseCallback callback) {
        try {
            // For example, the first query("x", cb) builds {"type":"x","requestId":1}.
            JSONObject request = new JSONObject().put("type", name).put(REQUEST_ID, ++lastId);
            if (json != null) {
                // The text must be a JSON object; bad text returns false before the callback is
                // stored, but lastId has already advanced.
                request.put("data", new JSONObject(json));
            }
            // Stored before sending, so a fast response finds its callback.
            pending.put(lastId, callback);
            if (!connected) {
                waiting.add(request);
                // A queued request reports true although nothing has been sent yet.
                return true;
            }
            return send(request);
        } catch (JSONException e) {
            return false;
        }
    }

    private boolean send(JSONObject message) {
        if (verbose) {
            Log.v(TAG, "send " + message);
        }
        return ConnectionManager.getInstance().sendBytes(message.toString().getBytes());
    }

    public void onOpen() {
        try {
            // Identifier and properties are read now, so set them before the socket opens;
            // org.json drops a key whose value is null.
            send(new JSONObject().put(HANDSHAKE, new JSONObject().put("identifier", identifier).put("properties", properties)));
        } catch (JSONException ignored) {
        }
    }

    public void onMessage(String text) {
        if (verbose) {
            Log.v(TAG, "received " + text);
        }
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            // Unparseable text becomes an empty object with no handshake and requestId -1, so the
            // raw text goes to the message listener.
            message = new JSONObject();
        }
        if (message.has(HANDSHAKE)) {
            // Set before the listener runs, so requests it makes are sent at once, ahead of the
            // queued ones.
            connected = true;
            if (connectListener != null) {
                connectListener.onConnected(this, message.optJSONObject(HANDSHAKE));
            }
            for (JSONObject request : waiting) {
                send(request);
            }
            // Send results are not checked, and the queue is emptied either way.
            waiting.clear();
            return;
        }
        // Removing the entry means a second message with the same id goes to the message listener
        // instead.
        ResponseCallback callback = pending.remove(message.optInt(REQUEST_ID, -1));
        if (callback != null) {
            callback.onResponse(new Responses.Response(message.opt("data")));
        } else if (messageListener != null) {
            messageListener.onMessage(text);
        }
    }

    public void onError() {
        // Later requests queue until the next handshake, while pending callbacks stay stored.
        connected = false;
        if (errorListener != null) {
            errorListener.onError();
        }
    }
}
