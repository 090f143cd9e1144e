package messaging;

import com.appsflyer.JsonMapper;

import binary.ByteString;
import message_jewelhunter.ServerMessage;
import quaterix.TimeSyncManager;
import socket.SocketClient;

/**
 * Hands the game socket's events (from network.ConnectionManager) on: every message to the request client that
 * ClientManager keeps, and a message with a body also as MESSAGE_RECEIVED on event_jewelhunter's bus, where the
 * server time sync, started by init(), reads it.
 */
public class MessageDispatcher {
    private static final MessageDispatcher instance = new MessageDispatcher();
    private SocketClient client;

    public static MessageDispatcher getInstance() {
        return instance;
    }

    public void init() {
        TimeSyncManager.getInstance().init();
    }

    public void setClient(SocketClient client) {
        this.client = client;
    }

    public void removeClient(SocketClient client) {
        if (this.client == client) {
            this.client = null;
        }
    }

    public void onConnected() {
        if (client != null) {
            client.onOpen();
        }
    }

    public void onMessage(ByteString message) {
        String text = message.bytes.utf8();
        ServerMessage serverMessage = null;
        try {
            serverMessage = JsonMapper.gson().fromJson(text, ServerMessage.class);
        } catch (RuntimeException ignored) {
            // not a JSON object
        }
        if (serverMessage != null && serverMessage.body != null) {
            event_jewelhunter.EventDispatcher.getInstance().post(event_jewelhunter.EventType.MESSAGE_RECEIVED, serverMessage);
        }
        if (client != null) {
            client.onMessage(text);
        }
    }

    public void onDisconnected(int code, String reason) {
        if (client != null) {
            client.onError();
        }
    }

    public void onError(String error) {
        if (client != null) {
            client.onError();
        }
    }
}
