package connector;

import websocket.SocketConnection;
import websocket.SocketListener;

/** A connection to one of the game server's addresses, tried by a {@link Connector}. */
public class ServerConnection extends SocketConnection {
    public ServerConnection(String url, SocketListener listener) {
        super(url, listener);
    }
}
