package network_jewelhunter;

/** Outcome of a {@link Session}, on the main thread. */
public abstract class SocketListener {
    public void onSuccess(Session session, Response response) {}

    public void onFailure(Session session, Throwable t, Response response) {}

    public void onClosed(Session session, int code, String reason) {}
}
