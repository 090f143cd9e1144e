/*
 * Wraps one OkHttp WebSocket to a fixed address. OkHttp calls back on its own threads, and each
 * callback is reposted through a shared Handler to a protected hook that runs on the Android main
 * thread. The OkHttp overrides are final, so a subclass cannot skip that step. open() must run
 * before send, cancel or recycle, because they use the socket it creates.
 */
package websocket;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.ByteString;

/**
 * A WebSocket to one server address, handed on to OkHttp. Its events reach the subclass on the main thread,
 * and the subclass passes them to its own kind of listener.
 */
public abstract class WebSocket extends okhttp3.WebSocketListener {
    /**
     * Every instance shares this one client, and with it OkHttp's connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private okhttp3.WebSocket socket;

    protected WebSocket(String url) {
        this.url = url;
    }

    /** Starts connecting; a subclass calls it once its listener is set. */
    protected final void open() {
        socket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), this);
    }

    public String getUrl() {
        return url;
    }

    public boolean send(String text) {
        return socket.send(text);
    }

    protected boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    public void cancel() {
        socket.cancel();
    }

    /** Closes the connection normally. */
    public void recycle() {
        // 1000 is the WebSocket code for a normal closure; no reason text is sent.
        socket.close(1000, null);
    }

    protected void opened(okhttp3.Response response) {}

    protected void received(ByteString bytes, String text) {}

    protected void closing(int code, String reason) {}

    protected void closed(int code, String reason) {}

    protected void failed(Throwable t, okhttp3.Response response) {}

    @Override
    public final void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
        MAIN.post(() -> opened(response));
    }

    @Override
    public final void onMessage(okhttp3.WebSocket webSocket, String text) {
        // Text frames are also passed as their UTF-8 bytes, so received gets both forms whatever
        // the frame type.
        MAIN.post(() -> received(ByteString.encodeUtf8(text), text));
    }

    @Override
    public final void onMessage(okhttp3.WebSocket webSocket, ByteString bytes) {
        // Binary frames are decoded as UTF-8 for the text argument; invalid bytes become
        // replacement characters.
        MAIN.post(() -> received(bytes, bytes.utf8()));
    }

    @Override
    public final void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
        MAIN.post(() -> closing(code, reason));
    }

    @Override
    public final void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
        MAIN.post(() -> closed(code, reason));
    }

    @Override
    public final void onFailure(okhttp3.WebSocket webSocket, Throwable t, okhttp3.Response response) {
        MAIN.post(() -> failed(t, response));
    }
}
