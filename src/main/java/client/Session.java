package client;

import event.EventListener;
import event.EventType;
import events.EventCenter;
import events.SocketEvents;
import protocol.IncomingMessage;
import protocol.MessageTypes;

/** The login state of SocketClient's connection: logged in by the server's login reply, out when the socket closes or fails. */
public class Session implements EventListener {
	private static Session instance;
	private boolean loggedIn;

	public static Session getInstance() {
		if (instance == null) {
			instance = new Session();
			EventCenter.getInstance().register(instance, SocketEvents.MESSAGE);
			EventCenter.getInstance().register(instance, SocketEvents.CLOSED);
			EventCenter.getInstance().register(instance, SocketEvents.FAILED);
		}
		return instance;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	@Override
	public void onEvent(EventType key, Object param) {
		if (key == SocketEvents.MESSAGE) {
			loggedIn |= MessageTypes.s2cRegLogin.equals(((IncomingMessage) param).type);
		} else {
			loggedIn = false;
		}
	}
}
