/*
 * Owns the app's single socket connection to a game server and bridges its lifecycle to
 * MessageDispatcher and NotificationCenter. connect builds the candidate server URLs once from
 * GameServers.BASE_URLS, drops any previous connection and asks SocketConnector to try the list.
 * On success the returned connection becomes the current one and this object its listener; on
 * failure the closed path runs. Every listener callback ignores sockets other than the current
 * one, so late events from a dropped socket change nothing. The send methods return false while no
 * connection is held.
 */
package network;

import events.CoreEvent;
import events.CoreRequest;

import socket.SocketConnection;
import socket.SocketConnector;

import storage.Preferences;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.UmengAnalytics;
import com.appsflyer.GameServers;
import com.appsflyer.ApplicationHolder;
import com.appsflyer.DebugLogger;
import com.appsflyer.JsonMapper;

import messaging.MessageDispatcher;
import notifications.NotificationCenter;
import notifications.NotificationKeys;
import progress.ConnectionProgress;
import protocol.Message;
import strings.StringDecoder;
import utils.DebugUtils;
import utils.LogUtils;
import utils.UrlUtils;

import websocket.Response;
import websocket.WebSocket;
import websocket.WebSocketListener;

import binary.ByteString;

public class ConnectionManager extends WebSocketListener {

    private static ConnectionManager instance;

    private static String TAG = "";
    public String getUrl() {
        return url;
    }
    /**
     * Created on the first call and reused by every later call.
     */
    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    static {
        // Runs when the class loads, replacing the empty initial tag with a decoded string.
        TAG = StringDecoder.decode(new byte[]{}, "");
    }
    private String url = "";
    private boolean delayed = false;

    /**
     * Set by setDelayed and cleared on a successful connect; resolveUrl returns it as the URL when
     * no cached URL exists.
     */
    private String delayMessage = null;

    private SocketConnection connection;
    public void init() {
        MessageDispatcher.getInstance().init();
    }

    /**
     * Checks sources in order: a non-empty cached value, then delayMessage, then the default URL.
     * A non-empty cached value that parseUrl rejects yields "" without falling through to the
     * later sources.
     */
    private String resolveUrl() {
        String url = "";
        String cachedUrl = Preferences.getCachedUrl();
        if (!TextUtils.isEmpty(cachedUrl)) {
            url = parseUrl(cachedUrl);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + url);
        } else if (delayMessage != null) {
            //already delayed reason
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + delayMessage);
            url = delayMessage;
        } else {
            url = UrlUtils.getDefaultUrl();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + url);
        }
        return url;
    }

    /**
     * Splits on a decoded separator and keeps only the last piece if there are at least two pieces
     * and it is a valid URL. For example, three pieces give pieces[2]; one piece or an invalid
     * candidate gives "".
     */
    private String parseUrl(String cachedUrl) {
        if (TextUtils.isEmpty(cachedUrl)) {
            return "";
        }
        if (TextUtils.isEmpty(cachedUrl) || !cachedUrl.contains(StringDecoder.decode(new byte[]{}, ""))) {
            return "";
        }
        String[] items = cachedUrl.split(StringDecoder.decode(new byte[]{}, ""));

        if (items.length > 1) {
            String urlCandidate = items[items.length - 1];
            if (UrlUtils.isValidUrl(urlCandidate)) {
                return urlCandidate;
            }
        }
        return "";
    }

    /**
     * Built on the first connect and reused afterwards, so the debug check only affects the first
     * build.
     */
    String[] urls;
    public void connect() {

        if (urls == null) {
            urls = new String[GameServers.BASE_URLS.length];
            String delim = DebugUtils.isDebug(ApplicationHolder.getContext()) ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                // Each candidate is a base URL, a debug-dependent delimiter and a fixed decoded
                // suffix.
                urls[i] = GameServers.BASE_URLS[i] + delim + StringDecoder.decode(new byte[]{}, "");
                LogUtils.d(TAG, urls[i]);
            }
        }
        if (connection != null) {
            // The field is cleared before recycle so that any callback the old socket raises sees
            // connection != ws and is ignored.
            SocketConnection tmp = connection;
            connection = null;
            tmp.recycle();
        }
        ConnectionProgress.getInstance().start();
        SocketConnector.getInstance().connect(urls, new SocketConnector.Callback() {
            @Override
            public void onConnected(SocketConnection ws, Response response) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                ConnectionProgress.getInstance().finish();
                delayed = false;
                delayMessage = null;
                // connection must be assigned before onOpen runs, because onOpen returns early
                // unless connection == ws.
                url = ws.getUrl();
                connection = ws;
                ws.setListener(ConnectionManager.this);
                onOpen(ws, response);
            }

            @Override
            public void onFailed() {
                // The field was cleared before connecting, so with ws null the check in onClosed
                // passes and the full closed handling runs with code 0.
                onClosed(null, 0, "");
            }
        });
    }

    /**
     * Returns false without a connection; otherwise returns the socket's own send result.
     */
    boolean send(String data) {
        if (connection == null) {
            return false;
        }
        return connection.send(data);
    }

    public boolean sendEvent(Message event) {
        //Ignore other events if not in debug mode
        if (!(event instanceof CoreEvent || event instanceof CoreRequest) && ServerConfig.getInstance().isDebugMode() == false) {
            return false;
        }
        return send(JsonMapper.gson().toJson(event));
    }

    public boolean sendBytes(byte[] bytes) {
        try {
            if (connection == null) {
                return false;
            }
            // Any exception during the binary send is swallowed and reported as false.
            return connection.sendBinary(ByteString.of(bytes));
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void onOpen(WebSocket ws, Response response) {
        if (connection != ws) {
            return;
        }
        DebugLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageDispatcher.getInstance().onConnected();
    }

    @Override
    public void onMessage(WebSocket ws, ByteString message) {
        if (connection != ws) {
            return;
        }
        MessageDispatcher.getInstance().onMessage(message);
    }

    @Override
    public void onClosing(WebSocket ws, int code, String reason) {
        if (connection != ws) {
            return;
        }
        DebugLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket ws, int code, String reason) {
        if (connection != ws) {
            return;
        }
        // Clears the connection before notifying others, so sends made during those notifications
        // return false.
        onClosed();
        DebugLogger.d(TAG, StringDecoder.decode(new byte[]{}, "") + code + reason);
        MessageDispatcher.getInstance().onDisconnected(code, reason);
        NotificationCenter.getInstance().post(NotificationKeys.CONNECTION_CLOSED, null);
        UmengAnalytics.reportError(StringDecoder.decode(new byte[]{}, "") + code + reason);
    }

    private void onClosed() {
        this.connection = null;
    }

    @Override
    public void onFailure(WebSocket ws, Throwable t, @Nullable Response response) {
        if (connection != ws) {
            return;
        }
        onClosed();
        DebugLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageDispatcher.getInstance().onError(StringDecoder.decode(new byte[]{}, ""));
        NotificationCenter.getInstance().post(NotificationKeys.CONNECTION_FAILED, null);
        // If the throwable has no message, string concatenation appends "null".
        UmengAnalytics.reportError(StringDecoder.decode(new byte[]{}, "") + t.getMessage());
    }


    /**
     * Marks the next connection as delayed; a later successful connect resets both fields.
     */
    public void setDelayed(String message) {
        delayed = true;
        delayMessage = message;
    }
}
