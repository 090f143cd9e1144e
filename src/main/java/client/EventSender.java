/*
 * Sends named queries and JSON-serialised requests through the client held by ClientManager. Each
 * response with a body becomes a ResponseData that carries the body text and the request name.
 * Query results are posted on the event bus as two events, while sendEvent results go straight to
 * the caller's callback. Every public sending path first checks that ClientManager holds a client,
 * and sendEvent by default also needs the session to be ready.
 */
package client;

import android.util.Log;

import com.appsflyer.JsonMapper;

import callback.ResponseCallback;
import event.EventBus;
import event.EventListener;
import event.EventType;
import model.RequestData;
import model.ResponseData;
import protocol.Responses;
import session.SessionManager;
import socket.ResultCallback;
import util.StringDecoder;

public class EventSender implements EventListener {
    private static String TAG;
    private static EventSender instance;
    
    static {
        EventSender.TAG = StringDecoder.decode(new byte[0], "");
    }
    
    public static EventSender getInstance() {
        if (EventSender.instance == null) {
            EventSender.instance = new EventSender();
        }
        return EventSender.instance;
    }
    
    /**
     * Only checks that a client object exists, not that it is connected.
     */
    private boolean isAvailable() {
        return ClientManager.getInstance().getClient() != null;
    }
    
    /**
     * Passes the name and callback straight to the client, or returns quietly when no client
     * exists.
     */
    private void dispatch(final String name, final ResponseCallback callback) {
        if (!this.isAvailable()) {
            return;
        }
        ClientManager.getInstance().getClient().query(name, callback);
    }
    
    // Queries the server and broadcasts the response body on the event bus.
    private void request(final String name) {
        // Calls getClient() directly, so callers must make sure a client exists, as requestAll
        // does.
        ClientManager.getInstance().getClient().query(name, new ResponseCallback() {
            @Override
            public void onResponse(final Responses.Response response) {
                try {
                    if (response != null && response.getBody() != null) {
                        final ResponseData data = new ResponseData();
                        data.content = response.getBody().toString();
                        data.name = name;
                        // Both events carry the same ResponseData object, so subscribers of either
                        // event get the same instance.
                        EventBus.getInstance().post(EventType.QUERY_RESULT, data);
                        EventBus.getInstance().post(EventType.QUERY_RESULT_SYNC, data);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    
    public void init() {
    }
    
    /**
     * Issues four queries in a row, or none at all when no client exists, so calling this before
     * connect() posts no events.
     */
    public void requestAll() {
        if (!this.isAvailable()) {
            return;
        }
        this.request(StringDecoder.decode(new byte[0], ""));
        this.request(StringDecoder.decode(new byte[0], ""));
        this.request(StringDecoder.decode(new byte[0], ""));
        this.request(StringDecoder.decode(new byte[0], ""));
    }
    
    /**
     * Returns false without sending when no client exists, or when requireReady is true and the
     * session is not ready; otherwise returns what the client's sendRequest returns, with the
     * request serialised to JSON by Gson.
     */
    public boolean sendEvent(final String name, final RequestData request, final ResultCallback callback, final boolean requireReady) {
        if (!this.isAvailable()) {
            return false;
        }
        if (requireReady && !SessionManager.getInstance().isReady()) {
            Log.v(EventSender.TAG, StringDecoder.decode(new byte[0], ""));
            return false;
        }
        return ClientManager.getInstance().getClient().sendRequest(name, JsonMapper.gson().toJson(request), new ResponseCallback() {
            @Override
            public void onResponse(final Responses.Response response) {
                try {
                    // Null responses and empty bodies are dropped without calling back, and a null
                    // callback is allowed.
                    if (response != null && response.getBody() != null) {
                        final ResponseData data = new ResponseData();
                        data.content = response.getBody().toString();
                        data.name = name;
                        if (callback != null) {
                            callback.onResult(data);
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Always asks for a ready session, so calling this before the session is ready returns false
     * and sends nothing.
     */
    public boolean sendEvent(final String name, final RequestData request, final ResultCallback callback) {
        return this.sendEvent(name, request, callback, true);
    }
    
    @Override
    public void onEvent(final EventType eventType, final Object o) {
    }
}
