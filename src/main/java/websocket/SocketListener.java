/*
 * Callbacks of a SocketConnection, each an empty default, so a subclass overrides only the events
 * it needs.
 */
package websocket;

/** Events of a {@link SocketConnection}, on the main thread. */
public abstract class SocketListener {
    public void onOpen(SocketConnection connection, SocketResponse response) {}

    public void onMessage(SocketConnection connection, String text) {}

    public void onClosing(SocketConnection connection, int code, String reason) {}

    public void onClosed(SocketConnection connection, int code, String reason) {}

    public void onFailure(SocketConnection connection, Throwable t, SocketResponse response) {}
}
