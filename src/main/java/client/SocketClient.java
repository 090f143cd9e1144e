/*
 * Keeps one shared web socket connection to the game servers. connect() builds a cached list of
 * candidate URLs from the base server list, a debug or release segment and optional parameters
 * chosen by ServerConfig, recycles any previous connection, and hands the list to
 * ConnectionManager, which reports a single winning ServerConnection. The winner becomes the
 * current connection with this object as its listener. Every listener callback ignores events from
 * any connection other than the current one, and parsed messages and state changes are broadcast
 * through EventCenter. Outgoing messages are serialized to JSON and sent only as login or register
 * requests or while Session reports a login.
 */
package client;

import requests.LoginRequest;
import requests.RegisterRequest;

import channel.ChannelInfo;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.GameServers;
import com.appsflyer.ApplicationHolder;
import com.appsflyer.DebugLogger;
import com.appsflyer.JsonMapper;

import config.ServerConfig;

import connector.ConnectionManager;
import connector.ServerConnection;

import events.EventCenter;
import events.SocketEvents;

import protocol.IncomingMessage;
import protocol.OutgoingMessage;

import stats.ConnectTracker;

import util.AppUtils;
import util.ChannelUtils;

import websocket.SocketConnection;
import websocket.SocketListener;
import websocket.SocketResponse;

/**
 * Web socket client
 */
public class SocketClient extends SocketListener {
	/**
	 * Created on the first getInstance call; later calls return the same object.
	 */
	private static SocketClient instance;
	private static String TAG = strings.StringDecoder.decode(
        new byte[]{},
    "");

	/**
	 * URL of the last winning connection; stays empty until the first successful connect.
	 */
	private String url = "";


	/**
	 * Current live connection, or null before a success and after a close or failure; the
	 * callbacks compare against it to drop events from old or losing connections.
	 */
	private ServerConnection connection;

	public String getUrl() {
		return url;
	}

	/**
	 * The flag makes the next connect rebuild the cached URLs; both fields are cleared once a
	 * connection succeeds.
	 */
	private boolean customUrlSet = false;
	private String customUrl = null;


	/**
	 * getInstance
	 */
	public static SocketClient getInstance() {
		if (instance == null) {
			instance = new SocketClient();
		}
		return instance;
	}

	public void init() {
		Session.getInstance(); // follows the login state from here on
	}

	/**
	 * Priority order: a value taken from the raw channel, else the custom URL, else the default
	 * channel. A non-empty raw channel whose extracted value is rejected yields an empty suffix
	 * and does not fall back.
	 */
	private String resolveSuffix() {
		String suffix = "";
		String channel = ChannelInfo.getRawChannel();
		if (!TextUtils.isEmpty(channel)) {
			suffix = extractValue(channel);
			Log.v(TAG, strings.StringDecoder.decode(
                new byte[]{},
            "") + suffix);
		} else if (customUrl != null) {
			suffix = customUrl;
			Log.v(TAG, strings.StringDecoder.decode(
                new byte[]{},
            "") + suffix);
		} else {
			suffix = ChannelUtils.getDefaultChannel();
			Log.v(TAG, strings.StringDecoder.decode(
                new byte[]{},
            "") + suffix);
		}
		return suffix;
	}

	/**
	 * Returns the last piece after splitting on a separator, but only when there is more than one
	 * piece and ChannelUtils accepts it; otherwise returns an empty string.
	 */
	private String extractValue(String input) {
		if (TextUtils.isEmpty(input)) {
			return "";
		}

		String value = "";
		if (!TextUtils.isEmpty(input) && input.contains(strings.StringDecoder.decode(
            new byte[]{},
        ""))) {
			String[] parts = input.split(strings.StringDecoder.decode(
                new byte[]{},
            ""));
			// split drops trailing empty strings, so input that ends in the separator can leave a
			// single piece and is rejected here.
			if (parts.length > 1) {
				String last = parts[parts.length - 1];
				if (ChannelUtils.isValidChannel(last)) {
					value = last;
				}
			}
		}
		return value;
	}

    /**
     * One full URL per base URL, in the same order; reused by later connect calls until
     * setCustomUrl forces a rebuild.
     */
    String[] urls;
	/**
	 * 连接
	 */
	public void connect() {

		if (customUrlSet) {
			// 设置URL后会回到这里重新获取Servers
			urls = null;
		}
        if (urls == null) {
			urls = new String[GameServers.BASE_URLS.length];
			String encodeApp = AppUtils.isDebug(ApplicationHolder.getContext()) ? strings.StringDecoder.decode(
				new byte[]{},
			"") : strings.StringDecoder.decode(
				new byte[]{},
			"");
			for (int i = 0; i < urls.length; i++) {
				urls[i] = GameServers.BASE_URLS[i] + encodeApp;

				// resolveSuffix is evaluated again for each URL.
				if (ServerConfig.getInstance().isChannelParamEnabled()) {
					urls[i] += strings.StringDecoder.decode(
                        new byte[]{},
                    "") + resolveSuffix();
				}
				if (ServerConfig.getInstance().isFlagParamEnabled()) {
					// The joining text for the flag parameter depends on whether a channel
					// parameter was already appended.
					if (ServerConfig.getInstance().isChannelParamEnabled()) {
						urls[i] += strings.StringDecoder.decode(
                            new byte[]{},
                        "");
					} else {
						urls[i] += strings.StringDecoder.decode(
                            new byte[]{},
                        "");
					}
				}
			}
		}

		// 每次重连，都完全重新开始。旧连接回收
		ServerConnection old = connection;
		// The field is cleared before recycling, so any late callback from the old connection
		// fails the identity check in the listener methods.
		connection = null;
		if (old != null) {
			old.recycle();
		}
		ConnectTracker.getInstance().onConnectStart();
		ConnectionManager.getInstance().connect(urls, new ConnectionManager.Callback() {
			@Override
			public void onConnected(ServerConnection winnerConnection, SocketResponse response) {
				Log.v(strings.StringDecoder.decode(
                    new byte[]{},
                ""), strings.StringDecoder.decode(
                    new byte[]{},
                ""));
				ConnectTracker.getInstance().onConnectSuccess();
				// A success uses up the custom URL, but the cached URLs built with it stay in use
				// until the next rebuild.
				customUrlSet = false;
				customUrl = null;
				url = winnerConnection.getUrl();
				// The field is assigned before onOpen is called, so that call passes its identity
				// check.
				connection = winnerConnection;
				connection.setListener(SocketClient.this);
				SocketClient.this.onOpen(winnerConnection, response);
			}

			@Override
			public void onAllFailed() {
				// Passes a null connection, which matches the field that connect already cleared,
				// so CLOSED is posted when every server fails.
				SocketClient.this.onClosed(null, 0, "");
			}
		});
	}

	boolean send(String content) {
		// Reads the field once, so the null check and the send use the same object even if the
		// field is cleared in between.
		SocketConnection c = connection;
		if (c == null) {
			return false;
		}
		return c.send(content);
	}

	public boolean sendMessage(OutgoingMessage message) {

		// Login and register requests may go out before login. Every other message is dropped,
		// with false returned, until Session reports a login.
		if (message instanceof LoginRequest || message instanceof RegisterRequest || Session.getInstance().isLoggedIn()) {
			return send(JsonMapper.gson().toJson(message));
		}
		return false;
	}

	/***************************************协议******************************************/
	@Override
	public void onOpen(SocketConnection client, SocketResponse response) {
		if (connection != client) {
			return;
		}
		DebugLogger.d(TAG, strings.StringDecoder.decode(
            new byte[]{},
        ""));

		EventCenter.getInstance().post(SocketEvents.OPENED, null);
	}

	@Override
	public void onMessage(SocketConnection webSocket, String text) {
		if (connection != webSocket) {
			return;
		}
		DebugLogger.d(TAG, strings.StringDecoder.decode(
            new byte[]{},
        ""));

		IncomingMessage msg = JsonMapper.gson().fromJson(text, IncomingMessage.class);
		// Keeps the unparsed text on the message for subscribers.
		msg.rawText = text;
		// 广播
		EventCenter.getInstance().post(SocketEvents.MESSAGE, msg);
	}

	@Override
	public void onClosing(SocketConnection c, int code, String reason) {
		if (connection != c) {
			return;
		}
		DebugLogger.d(TAG, strings.StringDecoder.decode(
            new byte[]{},
        ""));
	}

	@Override
	public void onClosed(SocketConnection c, int code, String reason) {
		if (connection != c) {
			return;
		}
		// The connection is cleared before CLOSED is posted, so handlers that call send see no
		// connection and get false.
		onClosed();
		DebugLogger.d(TAG, strings.StringDecoder.decode(
            new byte[]{},
        ""));
		EventCenter.getInstance().post(SocketEvents.CLOSED, null);
	}

	private void onClosed() {
		connection = null;
	}

	@Override
	public void onFailure(SocketConnection webSocket, Throwable t, @Nullable SocketResponse response) {
		if (connection != webSocket) {
			return;
		}
		// Same order as onClosed: clear first, then post FAILED.
		onClosed();
		DebugLogger.d(TAG, strings.StringDecoder.decode(
            new byte[]{},
        ""));
		EventCenter.getInstance().post(SocketEvents.FAILED, null);
	}

	/**
	 * Used only on the next connect and only as the suffix when the raw channel is empty.
	 */
	public void setCustomUrl(String url) {
		customUrlSet = true;
		customUrl = url;
	}
}
