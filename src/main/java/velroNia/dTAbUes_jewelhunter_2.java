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
public class dTAbUes_jewelhunter_2 implements EventListener {

    public enum dTAbUes_jewelhunter_3 {
        gjXhRcl_jewelhunter, // not started
        DlkiuxY_jewelhunter, // connecting
        M5TOO9S_jewelhunter, // connected
        nyC3k2e_jewelhunter  // closed or failed
    }

    private static dTAbUes_jewelhunter_2 instance;
    private dTAbUes_jewelhunter_3 state = dTAbUes_jewelhunter_3.gjXhRcl_jewelhunter;

    public static dTAbUes_jewelhunter_2 hHkREYa_jewelhunter() {
        if (instance == null) {
            instance = new dTAbUes_jewelhunter_2();
            EventBus.getInstance().register(instance, EventType.CONNECTED);
            EventBus.getInstance().register(instance, EventType.CONNECTION_CLOSED);
            EventBus.getInstance().register(instance, EventType.CONNECTION_FAILED);
        }
        return instance;
    }

    public void connect() {
        setState(dTAbUes_jewelhunter_3.DlkiuxY_jewelhunter);
        ClientManager.getInstance().connect();
    }

    public dTAbUes_jewelhunter_3 utZdtom_jewelhunter() {
        return state;
    }

    // Connected or on the way there
    public boolean GxauFI5_jewelhunter() {
        return state == dTAbUes_jewelhunter_3.M5TOO9S_jewelhunter || state == dTAbUes_jewelhunter_3.DlkiuxY_jewelhunter;
    }

    // The connection was lost
    public boolean mNcI8KO_jewelhunter() {
        return state == dTAbUes_jewelhunter_3.nyC3k2e_jewelhunter;
    }

    @Override
    public void onEvent(EventType type, Object param) {
        setState(type == EventType.CONNECTED ? dTAbUes_jewelhunter_3.M5TOO9S_jewelhunter : dTAbUes_jewelhunter_3.nyC3k2e_jewelhunter);
    }

    private void setState(dTAbUes_jewelhunter_3 state) {
        this.state = state;
        sFv3aoc_jewelhunter.dTAbUes_jewelhunter_2.bMEcXfA_jewelhunter().dTAbUes_jewelhunter(sFv3aoc_jewelhunter.raldaLio_2.sDv4gUZ_jewelhunter, state);
    }
}
