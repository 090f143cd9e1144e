package network_jewelhunter;

import network.ConnectionManager;
import protocol.Message;

/** Sends a message on the game socket that network.ConnectionManager keeps. */
public class NetworkClient {
    private static final NetworkClient instance = new NetworkClient();

    public static NetworkClient getInstance() {
        return instance;
    }

    public boolean send(Message message) {
        return ConnectionManager.getInstance().sendEvent(message);
    }
}
