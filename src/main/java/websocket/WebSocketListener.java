/*
 * Callbacks of a WebSocket with empty defaults; a message arrives as a ByteString and a handshake
 * answer as the package's Response.
 */
package websocket;

import binary.ByteString;

/** Events of a {@link socket.SocketConnection}, on the main thread. */
public abstract class WebSocketListener {
    public void onOpen(WebSocket webSocket, Response response) {}

    public void onMessage(WebSocket webSocket, ByteString bytes) {}

    public void onClosing(WebSocket webSocket, int code, String reason) {}

    public void onClosed(WebSocket webSocket, int code, String reason) {}

    public void onFailure(WebSocket webSocket, Throwable t, Response response) {}
}
