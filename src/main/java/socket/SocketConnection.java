/*
 * Adapts WebSocket's protected lifecycle hooks into WebSocketListener calls. OkHttp responses are
 * wrapped in websocket.Response, and Okio byte strings in binary.ByteString.
 */
package socket;

import binary.ByteString;
import websocket.Response;
import websocket.WebSocket;
import websocket.WebSocketListener;

/** A WebSocket whose messages (as bytes) and events go to a {@link WebSocketListener} once one is set. */
public class SocketConnection extends WebSocket {
    protected WebSocketListener listener;

    protected SocketConnection(String url) {
        super(url);
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public boolean sendBinary(ByteString bytes) {
        return send(bytes.bytes);
    }

    @Override
    protected void opened(okhttp3.Response response) {
        // Events that come before setListener are dropped, not buffered.
        if (listener != null) listener.onOpen(this, new Response(response));
    }

    @Override
    protected void received(okio.ByteString bytes, String text) {
        // The text argument is ignored, so every message reaches the listener as bytes.
        if (listener != null) listener.onMessage(this, new ByteString(bytes));
    }

    @Override
    protected void closing(int code, String reason) {
        if (listener != null) listener.onClosing(this, code, reason);
    }

    @Override
    protected void closed(int code, String reason) {
        if (listener != null) listener.onClosed(this, code, reason);
    }

    @Override
    protected void failed(Throwable t, okhttp3.Response response) {
        // A failure may carry no response, and null is passed on unwrapped.
        if (listener != null) listener.onFailure(this, t, response == null ? null : new Response(response));
    }
}
