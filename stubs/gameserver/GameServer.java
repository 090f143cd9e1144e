// Stands in for the game's servers (their HTTP endpoints and the game socket), which can't be had here: an OkHttp
// MockWebServer on 127.0.0.1 that the example and the tests start. Every answer is built from the request.
package gameserver;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.appsflyer.JsonMapper;

import okio.ByteString;
import protocol.MessageTypes;
import response_jewelhunter.TimeResponse;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The code gets this address through what it already reads: the URLs a caller hands in, or a stored setting.
 *
 * The first path segment names the kind of request ({@link #url}, {@link #socketUrl}); {@link #dispatch} sends each
 * kind to its own method. A kind this stand-in doesn't know is answered 404. Socket text messages go to
 * {@link #onSocketText}. To answer a new kind, add one case and one method.
 */
public class GameServer extends Dispatcher {
    private static final String HOST = "127.0.0.1";
    private final MockWebServer server = new MockWebServer();
    /** The socket's text messages, in the order they came. */
    public final List<String> socketTexts = new CopyOnWriteArrayList<>();
    /** Answers the billing messages on the game socket. */
    public final BillingDesk billing = new BillingDesk();
    public final ItemDesk items = new ItemDesk();
    /** What a query (a request client's request without data) of each name is answered with; its name where none is set. */
    public final Map<String, Object> queries = new ConcurrentHashMap<>();
    /** Seconds this server's clock runs ahead of the machine's. */
    public volatile long clockAheadSeconds;
    private final Set<WebSocket> loggedIn = ConcurrentHashMap.newKeySet();
    private final Set<WebSocket> requestClients = ConcurrentHashMap.newKeySet();

    public GameServer start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName(HOST), 0);
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The http address of a path here, e.g. url("/echo"). */
    public String url(String path) {
        return server.url(path).newBuilder().host(HOST).build().toString();
    }

    /** The ws address of a path here, e.g. socketUrl("/socket"). */
    public String socketUrl(String path) {
        return "ws" + url(path).substring(4);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        switch (request.getRequestUrl().pathSegments().get(0)) {
            case "echo":
                return echo(request);
            case "socket":
                return socket(request);
            case "config":
                return config(request);
            default:
                return new MockResponse().setResponseCode(404).setBody(request.getPath());
        }
    }

    /** HTTP: answers the body it was sent (a GET's query instead). */
    private MockResponse echo(RecordedRequest request) {
        String body = "GET".equals(request.getMethod())
                ? String.valueOf(request.getRequestUrl().query()) : request.getBody().readUtf8();
        return new MockResponse().setBody(body);
    }

    /** The remote config: answers the config values it was sent in the envelope of the server's config answer. */
    private MockResponse config(RecordedRequest request) {
        String values = request.getBody().readUtf8();
        return new MockResponse().setBody("{\"PuhOL2c_jewelhunter\":0,\"data\":{\"TDZVbx1_jewelhunter\":"
                + (values.isEmpty() ? "null" : values) + "}}");
    }

    /** The game socket: upgrades to a WebSocket, after ?delay= milliseconds when asked (a slower server). */
    private MockResponse socket(RecordedRequest request) {
        String delay = request.getRequestUrl().queryParameter("delay");
        if (delay != null) {
            try {
                Thread.sleep(Long.parseLong(delay));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                onSocketText(socket, text);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                onSocketText(socket, bytes.utf8());
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, reason);
            }
        });
    }

    /** A message on the game socket (text, or binary holding text): kept, then a JSON message is answered. */
    protected void onSocketText(WebSocket socket, String text) {
        socketTexts.add(text);
        try {
            if (billing.answer(socket, text)) {
                return;
            }
            socket.send(answer(socket, new JSONObject(text)).toString());
        } catch (JSONException e) {
            // not a message: kept only
        }
    }

    /**
     * The game socket's answers. A handshake is answered with itself and makes the socket a request client's, whose
     * requests get their data (a query its set answer, or its name) back under their requestId. A time sync (it carries
     * clientTime) gets this server's time as a TimeResponse in the body of a message of its type. Any other message is a
     * login or register while the socket has not logged in (answered s2cRegLogin), then an echo (s2cEcho) of its data.
     */
    private JSONObject answer(WebSocket socket, JSONObject message) throws JSONException {
        if (message.has("handshake")) {
            requestClients.add(socket);
            return message;
        }
        if (message.has("clientTime")) {
            TimeResponse response = new TimeResponse();
            response.error = "";
            response.data = new TimeResponse.Data();
            response.data.time = (int) (System.currentTimeMillis() / 1000 + clockAheadSeconds);
            return new JSONObject().put("type", message.optString("type"))
                    .put("body", JsonMapper.gson().toJson(response));
        }
        JSONObject reply = new JSONObject().put("requestId", message.opt("requestId"));
        if (requestClients.contains(socket)) {
            Object items = this.items.answer(message.optJSONObject("data"));
            if (items != null) {
                return reply.put("data", items);
            }
            return reply.put("data", message.has("data") ? message.get("data") : queries.getOrDefault(message.optString("type"), message.opt("type")));
        }
        reply.put("data", message.opt("data"));
        return reply.put("type", loggedIn.add(socket) ? MessageTypes.s2cRegLogin : MessageTypes.s2cEcho);
    }
}
