package network;

// The game socket's state, posted on the event bus as NETWORK_STATE
public class NetworkState {
    public enum Event {
        INITIALIZED
    }
}
