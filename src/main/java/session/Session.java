package session;

// The game session; its state is posted on the event bus as SESSION_STATE
public class Session {
    public enum State {
        READY
    }
}
