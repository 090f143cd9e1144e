package zalrilix;

import network_jewelhunter.Response;
import network_jewelhunter.Session;
import network_jewelhunter.SocketListener;

/**
 * A probe connection to one address. Its outcome goes to the selector's listener; the winner is then handed on
 * as a live {@link socket.SocketConnection}, whose events go to the listener set on it.
 */
public class Call extends socket.SocketConnection implements Session {
    public enum Status { CONNECTING, CONNECTED, CLOSED, FAILED, CANCELED }

    private final SocketListener probe;
    private Status state = Status.CONNECTING;

    public Call(String url, SocketListener probe) {
        super(url);
        this.probe = probe;
        open();
    }

    public Status getState() {
        return state;
    }

    @Override
    public void cancel() {
        state = Status.CANCELED;
        super.cancel();
    }

    @Override
    protected void opened(okhttp3.Response response) {
        state = Status.CONNECTED;
        if (listener == null) probe.onSuccess(this, new Response(response));
        else super.opened(response);
    }

    @Override
    protected void closed(int code, String reason) {
        if (state != Status.CANCELED) state = Status.CLOSED;
        if (listener == null) probe.onClosed(this, code, reason);
        else super.closed(code, reason);
    }

    @Override
    protected void failed(Throwable t, okhttp3.Response response) {
        if (state != Status.CANCELED) state = Status.FAILED;
        if (listener == null) probe.onFailure(this, t, response == null ? null : new Response(response));
        else super.failed(t, response);
    }
}
