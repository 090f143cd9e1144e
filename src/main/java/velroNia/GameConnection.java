package velroNia;

import client.ClientManager;

import event.EventBus;
import event.EventListener;
import event.EventType;

/**
 * The old SDK's game socket as the reconnect scheduler sees it: connect() starts ClientManager's request client on
 * network.ConnectionManager's socket; the handshake (CONNECTED) and the socket's close or failure set the state,
 * and each change is posted as sDv4gUZ_jewelhunter on the sFv3aoc_jewelhunter bus.
 */
public class GameConnection implements EventListener {

    public enum State {
        gjXhRcl_jewelhunter, // not started
        DlkiuxY_jewelhunter, // connecting
        M5TOO9S_jewelhunter, // connected
        nyC3k2e_jewelhunter  // closed or failed
    }

    private static GameConnection instance;
    private State state = State.gjXhRcl_jewelhunter;

    public static GameConnection getInstance() {
        if (instance == null) {
            instance = new GameConnection();
            EventBus.getInstance().register(instance, EventType.CONNECTED);
            EventBus.getInstance().register(instance, EventType.CONNECTION_CLOSED);
            EventBus.getInstance().register(instance, EventType.CONNECTION_FAILED);
        }
        return instance;
    }

    public void connect() {
        setState(State.DlkiuxY_jewelhunter);
        ClientManager.getInstance().connect();
    }

    public State getState() {
        return state;
    }

    // Connected or on the way there
    public boolean isConnectedOrConnecting() {
        return state == State.M5TOO9S_jewelhunter || state == State.DlkiuxY_jewelhunter;
    }

    // The connection was lost
    public boolean isDisconnected() {
        return state == State.nyC3k2e_jewelhunter;
    }

    @Override
    public void onEvent(EventType type, Object param) {
        setState(type == EventType.CONNECTED ? State.M5TOO9S_jewelhunter : State.nyC3k2e_jewelhunter);
    }

    private void setState(State state) {
        this.state = state;
        sFv3aoc_jewelhunter.AppEventBus.get().post(sFv3aoc_jewelhunter.AppEvent.sDv4gUZ_jewelhunter, state);
    }
}
