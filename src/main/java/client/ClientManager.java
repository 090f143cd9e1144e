/*
 * Keeps one shared socket client, connects its connection, message and error callbacks to the
 * event bus, the connection watcher and analytics, and passes sends and property updates on to it.
 * connect() must run first, because send, setProperty and setIdentifier do nothing while no client
 * is stored. EventSender reaches the client through getClient(), so its queries are also dropped
 * until connect() has stored one.
 */
package client;

import android.util.Log;

import com.appsflyer.UmengAnalytics;

import java.nio.ByteBuffer;

import org.json.JSONObject;

import callback.ErrorListener;
import callback.MessageListener;
import config.AppConfig;
import connection.ConnectionWatcher;
import event.EventBus;
import event.EventType;
import model.ResponseData;
import packet.Packet;
import socket.ConnectListener;
import socket.SocketClient;
import util.StringDecoder;

public class ClientManager
{
    private static ClientManager instance;
    private static final String TAG;
    private SocketClient client;
    /**
     * Starts at zero, so getTime falls back to the wall clock; nothing in this class assigns it
     * another value.
     */
    private long lastTime;

    static {
        TAG = StringDecoder.decode(new byte[0], "");
    }

    public ClientManager() {
        this.lastTime = 0L;
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static ClientManager getInstance() {
        if (ClientManager.instance == null) {
            ClientManager.instance = new ClientManager();
        }
        return ClientManager.instance;
    }

    public void init() {
        EventSender.getInstance().init();
    }

    public SocketClient getClient() {
        return this.client;
    }

    // Uses the stored time when one is set, otherwise the current time.
    public long getTime() {
        if (this.lastTime > 0L) {
            return this.lastTime;
        }
        return System.currentTimeMillis();
    }

    public void connect() {
        // A repeated connect() recycles and drops the previous client before building a fresh one
        // with new listeners.
        if (this.client != null) {
            this.client.recycle();
            this.client = null;
        }
        this.client = new SocketClient();
        this.client.setVerboseLogging(AppConfig.getDebug());
        this.client.setConnectListener(new ConnectListener() {
            @Override
            public void onConnected(final SocketClient socketClient, final JSONObject jsonObject) {
                Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                ConnectionWatcher.getInstance().onConnected();
                EventBus.getInstance().post(EventType.CONNECTED, null);
            }
        });
        this.client.setMessageListener(new MessageListener() {
            @Override
            public void onMessage(final String message) {
                // Exceptions from building or posting the message are caught and printed, so they
                // do not reach the socket client's message delivery.
                try {
                    final ResponseData data = new ResponseData();
                    data.content = message;
                    EventBus.getInstance().post(EventType.MESSAGE_RECEIVED, data);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        this.client.setErrorListener(new ErrorListener() {
            @Override
            public void onError() {
                // Any failure while reporting the error is swallowed.
                try {
                    UmengAnalytics.reportError(StringDecoder.decode(new byte[0], ""));
                }
                catch (Exception ex) {
                }
            }
        });
        // this.client already holds the new instance here, so requestAll's availability check
        // passes; its queries are issued before connect() is called.
        EventSender.getInstance().requestAll();
        // The watcher is reset before the connection attempt, so its onConnected call from the
        // listener follows the reset.
        ConnectionWatcher.getInstance().reset();
        this.client.connect();
    }

    public void send(final Packet packet) {
        if (this.client != null) {
            // The packet is turned into a byte array and wrapped in a ByteBuffer without copying.
            this.client.sendBytes(ByteBuffer.wrap(packet.toByteArray()));
        }
    }

    public void setProperty(final int key, final String value) {
        if (this.client != null) {
            this.client.setProperty(key, value);
        }
    }

    public void setIdentifier(final String identifier) {
        if (this.client != null) {
            this.client.setIdentifier(identifier);
        }
    }
}
