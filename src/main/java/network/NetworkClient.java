/*
 * Keeps one game socket and matches JSON messages to their replies. connect() asks SocketConnector
 * for a socket over GameServers.BASE_URLS. When one opens, it replaces any earlier socket, becomes
 * its listener and posts the ready events. send() numbers each message and files its callback
 * under that number, and onMessage() hands a reply to the callback with the same number. When the
 * current socket closes or fails, it is dropped with every pending callback, so send() returns
 * false until the next connect succeeds.
 */
package network;

import binary.ByteString;

import callbacks.ResponseCallback;

import com.appsflyer.GameServers;
import com.appsflyer.JsonMapper;

import event.EventBus;
import event.EventType;

import java.util.HashMap;
import java.util.Map;

import messages.NetMessage;

import protocol.Envelope;

import response.ServerResponse;

import session.Session;

import socket.SocketConnection;
import socket.SocketConnector;

import websocket.Response;
import websocket.WebSocket;
import websocket.WebSocketListener;

/**
 * The game socket billing talks over, to the best of the game servers' addresses (GameServers). Once it is
 * open the session is ready. A request goes out as a NetMessage and its reply comes back to its callback; what the
 * server sends unasked is posted as SERVER_PUSH.
 */
public class NetworkClient extends WebSocketListener {
    private static NetworkClient instance;
    /**
     * Reply callbacks by sequence number; each is removed when its reply comes, and all are
     * dropped when the socket closes.
     */
    private final Map<Integer, ResponseCallback> callbacks = new HashMap<>();
    private SocketConnection connection;
    /**
     * Last number handed out; the pre-increment in send() makes the first message 1 and the second
     * 2.
     */
    private int seq;

    public static NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }

    protected NetworkClient() {
    }

    // A new connection replaces the one before; with no valid server address billing stays offline
    public void connect() {
        try {
            SocketConnector.getInstance().connect(GameServers.BASE_URLS, new SocketConnector.Callback() {
                @Override
                public void onConnected(SocketConnection ws, Response response) {
                    // Once connection points at the new socket, the old one's messages and close
                    // fail the identity checks below and are ignored.
                    if (connection != null) {
                        connection.recycle();
                    }
                    connection = ws;
                    ws.setListener(NetworkClient.this);
                    EventBus.getInstance().post(EventType.NETWORK_STATE, NetworkState.Event.INITIALIZED);
                    EventBus.getInstance().post(EventType.SESSION_STATE, Session.State.READY);
                }

                @Override
                public void onFailed() {
                }
            });
        } catch (IllegalArgumentException noAddress) {
        }
    }

    public boolean send(String command, Object request, ResponseCallback callback) {
        if (connection == null) {
            return false;
        }
        NetMessage message = new NetMessage();
        message.command = command;
        // The request is JSON inside the body string, and the whole message is serialized to JSON
        // again for the wire.
        message.body = JsonMapper.gson().toJson(request);
        message.seq = ++seq;
        // Filed before sending, so a reply that arrives at once still finds its callback.
        callbacks.put(message.seq, callback);
        return connection.send(JsonMapper.gson().toJson(message));
    }

    // The reply is posted as SERVER_RESPONSE
    public boolean send(Envelope<?> request) {
        return send(request.type, request, new ResponseCallback() {
            @Override
            public void onResponse(NetMessage reply) {
                ServerResponse response = new ServerResponse();
                response.type = reply.command;
                response.body = reply.body;
                EventBus.getInstance().post(EventType.SERVER_RESPONSE, response);
            }
        });
    }

    @Override
    public void onMessage(WebSocket ws, ByteString bytes) {
        if (ws != connection) {
            return;
        }
        NetMessage message = JsonMapper.gson().fromJson(bytes.bytes.utf8(), NetMessage.class);
        // Removing means each callback runs at most once; a number with no callback, such as a
        // server-initiated message or a reply after close, is posted as SERVER_PUSH.
        ResponseCallback callback = callbacks.remove(message.seq);
        if (callback != null) {
            callback.onResponse(message);
        } else {
            EventBus.getInstance().post(EventType.SERVER_PUSH, message);
        }
    }

    @Override
    public void onClosed(WebSocket ws, int code, String reason) {
        // A late close of a socket that was already replaced leaves the current one and its
        // callbacks alone.
        if (ws == connection) {
            connection = null;
            callbacks.clear();
        }
    }

    @Override
    public void onFailure(WebSocket ws, Throwable t, Response response) {
        onClosed(ws, 0, "");
    }
}
