/*
 * Passes each main-thread event of the base WebSocket to the current SocketListener, together with
 * this connection. It wraps any OkHttp response in a SocketResponse and hands on only the text
 * form of each message.
 */
package websocket;

import okio.ByteString;

/** A WebSocket whose text messages and events go to a {@link SocketListener}. */
public class SocketConnection extends WebSocket {
    private SocketListener listener;

    protected SocketConnection(String url, SocketListener listener) {
        super(url);
        this.listener = listener;
        // Connects only after the listener field is set, because every event hook reads it.
        open();
    }

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    @Override
    protected void opened(okhttp3.Response response) {
        listener.onOpen(this, new SocketResponse(response));
    }

    @Override
    protected void received(ByteString bytes, String text) {
        listener.onMessage(this, text);
    }

    @Override
    protected void closing(int code, String reason) {
        listener.onClosing(this, code, reason);
    }

    @Override
    protected void closed(int code, String reason) {
        listener.onClosed(this, code, reason);
    }

    @Override
    protected void failed(Throwable t, okhttp3.Response response) {
        // A failure that has no HTTP response passes null instead of an empty wrapper.
        listener.onFailure(this, t, response == null ? null : new SocketResponse(response));
    }
}
